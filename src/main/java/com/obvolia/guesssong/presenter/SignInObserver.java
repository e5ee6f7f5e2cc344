/*
 * Tells the HomeView for MainPresenter2 whether the current sign-in day is still open, based on
 * the sign-in reply. Errors are ignored.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.SignBean;
import com.obvolia.guesssong.view.HomeView;

class SignInObserver extends BaseRespObserver<BaseObjectBean<SignBean>> {
    final MainPresenter2 presenter;

    SignInObserver(MainPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(BaseObjectBean<SignBean> bean) {
        // currentSignInDate is a 1-based string index into userSignInData, so "3" reads element 2.
        // couldSignIn receives true only when that entry has not yet been signed in.
        int dayIndex = Integer.parseInt(bean.getData().getCurrentSignInDate()) - 1;
        ((HomeView) this.presenter.mView.get()).couldSignIn(!((SignBean.UserSignInDataBean) bean.getData().getUserSignInData().get(dayIndex)).isIsSignIn());
    }

    @Override
    public void netError(Throwable e) {
    }

    @Override
    public void respError(int code, String message) {
    }
}
