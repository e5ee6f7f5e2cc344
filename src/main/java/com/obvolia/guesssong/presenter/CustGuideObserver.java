/*
 * Passes the String data of a successful reply to GameView.showCustGuide on the OnlinePresenter's
 * view. Reply-code errors and network errors are both ignored.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.view.GameView;

class CustGuideObserver extends BaseRespObserver<BaseObjectBean<String>> {
    final OnlinePresenter presenter;

    CustGuideObserver(OnlinePresenter onlinePresenter) {
        this.presenter = onlinePresenter;
    }

    @Override
    public void success(BaseObjectBean<String> baseObjectBean) {
        ((GameView) this.presenter.mView.get()).showCustGuide(baseObjectBean.getData());
    }

    /**
     * No dialog and no retry: a failed request leaves the guide unshown.
     */
    @Override
    public void respError(int i, String str) {
    }

    @Override
    public void netError(Throwable e) {
    }
}
