/*
 * Handles HomePresenter's game user info request. The data is stored application-wide through
 * BaseApplication.setGameUserInfo and then shown in the speed-mode view. Errors are ignored and
 * leave both unchanged.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.BaseApplication;
import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.GameUserInfoBean;

/***
 * 用户信息 极速模式
 */

class UserInfoObserver3 extends BaseRespObserver<BaseObjectBean<GameUserInfoBean>> {
    final HomePresenter presenter;

    UserInfoObserver3(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(BaseObjectBean<GameUserInfoBean> gameUserInfoBeanBaseObjectBean) {
        // The global copy is stored first, so it is already current when the view update runs.
        BaseApplication.setGameUserInfo(gameUserInfoBeanBaseObjectBean.getData());
        presenter.mView.get().setUserGameInfo(gameUserInfoBeanBaseObjectBean.getData());
    }

    @Override
    public void netError(Throwable e) {

    }

    @Override
    public void respError(int ret, String errMsg) {

    }
}
