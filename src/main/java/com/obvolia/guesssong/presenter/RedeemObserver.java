/*
 * Reports the outcome of MainPresenter.redeem as toasts on the UserInfoView. Success shows a fixed
 * success string, a network error shows a network error string, and a response error shows the
 * server's own message. After success it calls loadUserInfo so the user info is fetched again.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.BaseApplication;
import com.obvolia.guesssong.R;
import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.base.BaseView;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.view.UserInfoView;

class RedeemObserver extends BaseRespObserver<BaseObjectBean<String>> {
    final MainPresenter presenter;

    RedeemObserver(MainPresenter presenter, BaseView view, boolean showLoading) {
        super(view, showLoading);
        this.presenter = presenter;
    }

    @Override
    public void success(BaseObjectBean<String> bean) {
        ((UserInfoView) this.presenter.mView.get()).showToast(BaseApplication.getInstance().getActivity().getString(R.string.REDEEM_SUCCESS));
        // Runs after the toast. It starts a new request whose result replaces the user info stored
        // in BaseApplication and shown on the view.
        this.presenter.loadUserInfo();
    }

    @Override
    public void netError(Throwable e) {
        ((UserInfoView) this.presenter.mView.get()).showToast(BaseApplication.getInstance().getActivity().getString(R.string.NETWORK_ERROR));
    }

    @Override
    public void respError(int code, String message) {
        ((UserInfoView) this.presenter.mView.get()).showToast(message);
    }
}
