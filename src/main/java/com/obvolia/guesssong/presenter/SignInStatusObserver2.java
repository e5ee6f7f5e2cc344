/*
 * Tells MainGameView whether the user can sign in, based on a successful sign-in reply. Reply-code
 * and network errors are ignored.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.SignBean;
import com.obvolia.guesssong.view.MainGameView;

class SignInStatusObserver2 extends BaseRespObserver<BaseObjectBean<SignBean>> {
    final GamePresenter owner;

    SignInStatusObserver2(GamePresenter gamePresenter) {
        this.owner = gamePresenter;
    }

    /**
     * currentSignInDate is parsed as a 1-based day and used as an index into userSignInData. For
     * example, "3" reads element 2, and signing in is allowed when that day's isIsSignIn is false.
     */
    @Override
    public void success(BaseObjectBean<SignBean> baseObjectBean) {
        ((MainGameView) this.owner.mView.get()).couldSignIn(!((SignBean.UserSignInDataBean) baseObjectBean.getData().getUserSignInData().get(Integer.parseInt(baseObjectBean.getData().getCurrentSignInDate()) - 1)).isIsSignIn());
    }

    @Override
    public void respError(int i, String str) {
    }

    @Override
    public void netError(Throwable e) {
    }
}
