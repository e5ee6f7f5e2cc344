/*
 * BaseView extension whose two callbacks take the results of RankingApi's getRankingList and
 * getUserGameInfo still in their wrapper types.
 */
package com.obvolia.guesssong.view;

import com.obvolia.guesssong.base.BaseView;
import com.obvolia.guesssong.bean.BaseArrayBean;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.RankingListBean;
import com.obvolia.guesssong.bean.UserGameInfoBean;

public interface RankingView extends BaseView {
    void setRankBoardData(BaseArrayBean<RankingListBean> mRankingListBean);

    void userGameInfo(BaseObjectBean<UserGameInfoBean> info);

}
