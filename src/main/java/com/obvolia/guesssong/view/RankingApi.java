/*
 * Declares the ranking screen's calls: the ranking list arrives as a BaseArrayBean, and the user's
 * game info as a BaseObjectBean, the same type CashApi.getUserGameInfo returns.
 */
package com.obvolia.guesssong.view;

import com.obvolia.guesssong.bean.BaseArrayBean;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.RankingListBean;
import com.obvolia.guesssong.bean.UserGameInfoBean;

import io.reactivex.Observable;

public interface RankingApi {

    /**
     * 排行榜查询
     */
    Observable<BaseArrayBean<RankingListBean>> getRankingList();

    /**
     * 个人信息查询
     */
    Observable<BaseObjectBean<UserGameInfoBean>> getUserGameInfo();

}
