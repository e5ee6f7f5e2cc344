/*
 * BaseView extension for PK matchmaking; searchPkOpponent_V2, setPkInfo and setRankList take the
 * unwrapped beans from PkApi's matching, info and rank-list calls.
 */
package com.obvolia.guesssong.view;

import com.obvolia.guesssong.base.BaseView;
import com.obvolia.guesssong.bean.GameUserInfoBean;
import com.obvolia.guesssong.bean.PkInfoBean;
import com.obvolia.guesssong.bean.PkRankListBean;
import com.obvolia.guesssong.bean.SearchPkOpponentV2Bean;

public interface PkSearchView extends BaseView {

    /**
     * Same signature as in SpeedModeView.
     */
    void getAProp(int propType);

    void searchPkOpponent_V2(SearchPkOpponentV2Bean bean);

    void setUserGameInfo(GameUserInfoBean info);

    void setRankList(PkRankListBean info);

    void setPkInfo(PkInfoBean info);

}
