/*
 * Tells the OnlinePresenter view whether the user can sign in now by looking up today's entry in
 * the sign-in list. Errors are ignored.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.SignBean;

/**
 * 签到
 */

class SignInStatusObserver extends BaseRespObserver<BaseObjectBean<SignBean>> {
    final OnlinePresenter presenter;

    SignInStatusObserver(OnlinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(BaseObjectBean<SignBean> gameSignInDataBeanBaseObjectBean) {
        // The current sign-in date is 1-based and the list is 0-based, so a date of "3" reads
        // entry 2. A true isIsSignIn there becomes false for couldSignIn. A non-numeric date
        // throws NumberFormatException, and a date past the list size throws
        // IndexOutOfBoundsException.
        int position = Integer.parseInt(gameSignInDataBeanBaseObjectBean
                .getData().getCurrentSignInDate()) - 1;
        presenter.mView.get().couldSignIn(!gameSignInDataBeanBaseObjectBean.getData()
                .getUserSignInData().get(position).isIsSignIn());

    }


    @Override
    public void netError(Throwable e) {

    }

    @Override
    public void respError(int ret, String errMsg) {

    }
}
