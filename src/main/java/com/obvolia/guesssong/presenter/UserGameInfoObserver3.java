/*
 * Handles game user info for the home screen. On success it saves the info in BaseApplication,
 * shows it on the HomeView, and then starts the home-info load, so home info is requested only
 * after this reply succeeds. Errors are ignored and stop that follow-up.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.BaseApplication;
import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.GameUserInfoBean;
import com.obvolia.guesssong.view.HomeView;

//获取游戏用户信息
class UserGameInfoObserver3 extends BaseRespObserver<BaseObjectBean<GameUserInfoBean>> {
    final MainPresenter2 presenter;

    UserGameInfoObserver3(MainPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(BaseObjectBean<GameUserInfoBean> object) {
        BaseApplication.setGameUserInfo(object.getData());
        ((HomeView) this.presenter.mView.get()).setUserGameInfo(object.getData());
        this.presenter.loadHomeInfo();
    }

    @Override
    public void respError(int recode, String message) {
    }

    @Override
    public void netError(Throwable e) {
    }
}
