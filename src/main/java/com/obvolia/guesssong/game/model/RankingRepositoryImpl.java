/*
 * Requests for the ranking screen. Both methods take no arguments and are not signed. Each returns
 * the API's Observable straight from the RetrofitClient singleton.
 */
package com.obvolia.guesssong.game.model;

import com.obvolia.guesssong.api.RetrofitClient;
import com.obvolia.guesssong.bean.BaseArrayBean;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.RankingListBean;
import com.obvolia.guesssong.bean.UserGameInfoBean;
import com.obvolia.guesssong.view.RankingApi;

import io.reactivex.Observable;

/**
 * 排行榜相关网络请求仓库实现类
 * 负责处理排行榜查询等功能接口调用
 */
public class RankingRepositoryImpl implements RankingApi {

    /**
     * 获取用户游戏数据
     * @return 用户游戏信息
     */
    @Override
    public Observable<BaseObjectBean<UserGameInfoBean>> getUserGameInfo() {
        // This is the same getUserGameInfo call that CashRepositoryImpl.getUserGameInfo makes.
        return RetrofitClient.getInstance().getApi().getUserGameInfo();
    }

    /**
     * 获取排行榜列表
     * @return 排行榜列表
     */
    @Override
    public Observable<BaseArrayBean<RankingListBean>> getRankingList() {
        // The ranking arrives as a BaseArrayBean, which is an array response and not a single
        // object.
        return RetrofitClient.getInstance().getApi().getRankingList();
    }
}
