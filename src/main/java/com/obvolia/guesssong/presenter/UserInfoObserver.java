/*
 * Stores the user info from MainPresenter.loadUserInfo in BaseApplication and then shows it on the
 * UserInfoView. Network and response errors leave both untouched.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.BaseApplication;
import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.base.BaseView;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.UserInfoBean;
import com.obvolia.guesssong.view.UserInfoView;

class UserInfoObserver extends BaseRespObserver<BaseObjectBean<UserInfoBean>> {
    final MainPresenter presenter;

    UserInfoObserver(MainPresenter presenter, BaseView view, boolean showLoading) {
        super(view, showLoading);
        this.presenter = presenter;
    }

    @Override
    public void success(BaseObjectBean<UserInfoBean> bean) {
        // The application-wide copy is set before the view is updated. Any code that setUserInfo
        // runs can therefore already read the new value from BaseApplication.
        BaseApplication.setUserInfo(bean.getData());
        ((UserInfoView) this.presenter.mView.get()).setUserInfo(bean.getData());
    }

    @Override
    public void netError(Throwable e) {
    }

    @Override
    public void respError(int code, String message) {
    }
}
