/*
 * Handles game user info for the PK search screen. On success it stores the info in
 * BaseApplication and then passes it to the PkSearchView, while errors are ignored.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.BaseApplication;
import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.GameUserInfoBean;
import com.obvolia.guesssong.view.PkSearchView;

//游戏信息
class PkGameUserInfoObserver extends BaseRespObserver<BaseObjectBean<GameUserInfoBean>> {
    final PropPresenter presenter;

    PkGameUserInfoObserver(PropPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(BaseObjectBean<GameUserInfoBean> object) {
        // Saved globally before the view update, as UserGameInfoObserver3 also does for the home
        // screen.
        BaseApplication.setGameUserInfo(object.getData());
        ((PkSearchView) this.presenter.mView.get()).setUserGameInfo(object.getData());
    }

    @Override
    public void respError(int recode, String message) {
    }

    @Override
    public void netError(Throwable e) {
    }
}
