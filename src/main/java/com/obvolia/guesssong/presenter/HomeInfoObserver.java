/*
 * Delivers home-screen info to the HomeView on success; error replies and network errors are
 * ignored, so the view keeps what it already shows. MainPresenter2.loadHomeInfo starts this
 * request, and UserGameInfoObserver3 calls that method once game user info arrives.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.HomeInfoBean;
import com.obvolia.guesssong.view.HomeView;

//首页信息
class HomeInfoObserver extends BaseRespObserver<BaseObjectBean<HomeInfoBean>> {
    final MainPresenter2 presenter;

    HomeInfoObserver(MainPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(BaseObjectBean<HomeInfoBean> object) {
        ((HomeView) this.presenter.mView.get()).setHomeInfo(object.getData());
    }

    @Override
    public void respError(int recode, String message) {
    }

    @Override
    public void netError(Throwable e) {
    }
}
