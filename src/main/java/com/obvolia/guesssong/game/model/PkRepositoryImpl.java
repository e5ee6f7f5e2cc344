package com.obvolia.guesssong.game.model;

import com.obvolia.guesssong.api.RetrofitClient;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.PkInfoBean;
import com.obvolia.guesssong.bean.PkRankListBean;
import com.obvolia.guesssong.bean.SearchPkOpponentV2Bean;
import com.obvolia.guesssong.view.PkApi;

import io.reactivex.Observable;

/**
 * 对战相关网络请求仓库实现类
 * 负责处理对战、排行榜等接口调用
 */
public class PkRepositoryImpl implements PkApi {


    /*
    * 对战状态查询
    * */
    @Override
    public Observable<BaseObjectBean<Boolean>> checkPkStatus() {
        // This is the same checkNewUserCashDrawUsed call as GameRepositoryImpl.checkAvailable and
        // SpeedRepositoryImpl.checkEligibility, so nothing here is specific to PK.
        return RetrofitClient.getInstance().getApi().checkNewUserCashDrawUsed();
    }

    /*
    * 获取对战排行榜
    * 固定参数 1 和 20
    * */
    @Override
    public Observable<BaseObjectBean<PkRankListBean>> getPkRankList() {


        //调用接口
        return RetrofitClient.getInstance().getApi().getPkRankList(1,20);
    }

    /**
     * 获取对战信息
     * @return 包含对战信息的响应体
     */
    @Override
    public Observable<BaseObjectBean<PkInfoBean>> getPkInfo() {
        // This read has no signing step.
        return RetrofitClient.getInstance().getApi().getPkInfo();
    }

    /**
     * 申请对战对手
     * @return 对战对手信息
     *
     */
    @Override
    public Observable<BaseObjectBean<SearchPkOpponentV2Bean>> searchPkOpponent() {
        // No matching criteria are passed from the client.
        return RetrofitClient.getInstance().getApi().matchPkOpponent();
    }
}
