/*
 * BaseView extension for the home screen; apart from setHomeInfo, each of its callbacks matches
 * one in MainGameView by name and signature.
 */
package com.obvolia.guesssong.view;

import com.obvolia.guesssong.base.BaseView;
import com.obvolia.guesssong.bean.BaseArrayBean;
import com.obvolia.guesssong.bean.DrawsHintsBean;
import com.obvolia.guesssong.bean.GameUserInfoBean;
import com.obvolia.guesssong.bean.HomeInfoBean;

public interface HomeView extends BaseView {
    /**
     * Takes the unwrapped HomeInfoBean, not the BaseObjectBean that GameApi.getHomeInfo returns.
     */
    void setHomeInfo(HomeInfoBean info);

    void isSightseer(boolean isSight);

    void invisibleOnline(boolean isInvisible);

    /**
     * 签到图标闪光显示/隐藏
     * @param show 是否显示
     */
    void couldSignIn(boolean show);

    void setUserGameInfo(GameUserInfoBean info);
    void ShowUpdateVersionDialog();

    void drawsHint(BaseArrayBean<DrawsHintsBean> info);
}
