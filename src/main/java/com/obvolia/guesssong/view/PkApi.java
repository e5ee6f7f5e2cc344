/*
 * Declares the PK mode server calls for opponent matching, mode info, the rank list and an
 * eligibility check, each an RxJava Observable of a BaseObjectBean; the check returns a Boolean.
 */
package com.obvolia.guesssong.view;

import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.PkInfoBean;
import com.obvolia.guesssong.bean.PkRankListBean;
import com.obvolia.guesssong.bean.SearchPkOpponentV2Bean;

import io.reactivex.Observable;

public interface PkApi {

    /**
     * 匹配PK对手
     */
    Observable<BaseObjectBean<SearchPkOpponentV2Bean>> searchPkOpponent();

    /**
     * 查询PK模式信息
     */
    Observable<BaseObjectBean<PkInfoBean>> getPkInfo();

    /**
     * 查询Pk排行榜
     */
    Observable<BaseObjectBean<PkRankListBean>> getPkRankList();

    /**
     * 检查是否可参加指定模式
     */
    Observable<BaseObjectBean<Boolean>> checkPkStatus();
}
