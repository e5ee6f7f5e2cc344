/*
 * Passes the game user info from an OnlinePresenter request straight to the view. Unlike
 * UserInfoObserver3, it does not store the info in BaseApplication. Network and response errors
 * leave the view untouched.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.GameUserInfoBean;

/***
 * 用户信息/游戏
 */

class HomeUserInfoObserver extends BaseRespObserver<BaseObjectBean<GameUserInfoBean>> {
    final OnlinePresenter presenter;

    HomeUserInfoObserver(OnlinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(BaseObjectBean<GameUserInfoBean> gameUserInfoBeanBaseObjectBean) {
        presenter.mView.get().setUserGameInfo(gameUserInfoBeanBaseObjectBean.getData());
    }

    @Override
    public void netError(Throwable e) {

    }

    @Override
    public void respError(int ret, String errMsg) {

    }
}
