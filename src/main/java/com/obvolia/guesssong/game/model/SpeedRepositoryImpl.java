/*
 * Queries for speed mode. All four methods take no arguments, are not signed, and return the API's
 * Observable from the RetrofitClient singleton. Eligibility uses the checkNewUserCashDrawUsed
 * call. Topics, best record and info come from the racing endpoints, and RacingRepositoryImpl uses
 * the racing endpoints as well.
 */
package com.obvolia.guesssong.game.model;

import com.obvolia.guesssong.api.RetrofitClient;
import com.obvolia.guesssong.bean.BaseArrayBean;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.SpeedBestInfoBean;
import com.obvolia.guesssong.bean.SpeedInfoBean;
import com.obvolia.guesssong.bean.SpeedTopicBean;
import com.obvolia.guesssong.view.SpeedModeApi;

import io.reactivex.Observable;

/**
 * 速答模式相关网络请求仓库实现类
 */
public class SpeedRepositoryImpl implements SpeedModeApi {

    /*查询速答参与资格*/
    @Override
    public Observable<BaseObjectBean<Boolean>> checkEligibility() {
        // This is the same checkNewUserCashDrawUsed call as GameRepositoryImpl.checkAvailable and
        // PkRepositoryImpl.checkPkStatus.
        return RetrofitClient.getInstance().getApi().checkNewUserCashDrawUsed();
    }

    /*获取速答题题库信息*/
    @Override
    public Observable<BaseArrayBean<SpeedTopicBean>> getSpeedTopicList() {
        // The topics come back as a BaseArrayBean list. This is the same getRacingQuestions call
        // that RacingRepositoryImpl.getSpeedTopics makes.
        return RetrofitClient.getInstance().getApi().getRacingQuestions();
    }

    /*获取当前用户最佳速答战绩*/
    @Override
    public Observable<BaseObjectBean<SpeedBestInfoBean>> getSpeedBest() {
        // The best record comes from the getRacingBestRecord endpoint.
        return RetrofitClient.getInstance().getApi().getRacingBestRecord();
    }

    /*获取速答信息*/
    @Override
    public Observable<BaseObjectBean<SpeedInfoBean>> getSpeedInfo() {
        // The speed info comes from the getRacingInfo endpoint.
        return RetrofitClient.getInstance().getApi().getRacingInfo();
    }
}
