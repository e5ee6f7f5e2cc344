/*
 * Stores the fetched game user info in BaseApplication and shows it on the MainGameView; errors
 * are ignored, leaving any earlier cached value in place.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.BaseApplication;
import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.GameUserInfoBean;
import com.obvolia.guesssong.view.MainGameView;

class GameUserInfoObserver extends BaseRespObserver<BaseObjectBean<GameUserInfoBean>> {
    final GamePresenter presenter;

    GameUserInfoObserver(GamePresenter gamePresenter) {
        presenter = gamePresenter;
    }


    @Override
    public void netError(Throwable e) {

    }

    @Override
    public void success(BaseObjectBean<GameUserInfoBean> result) {
        // Caching first lets a later loadUserInfo show this info immediately.
        BaseApplication.setGameUserInfo(result.getData());
        ((MainGameView) presenter.mView.get()).setUserGameInfo(result.getData());
    }


    @Override
    public void respError(int code, String err) {

    }
}
