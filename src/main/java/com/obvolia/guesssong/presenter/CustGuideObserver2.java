/*
 * Receives a string response and passes its data to the main game view's custom guide display.
 * Response and network errors are ignored, so a failed request shows nothing.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.view.MainGameView;

class CustGuideObserver2 extends BaseRespObserver<BaseObjectBean<String>> {

    final GamePresenter presenter;

    CustGuideObserver2(GamePresenter gamePresenter) {
        this.presenter = gamePresenter;
    }

    public void success(BaseObjectBean<String> baseObjectBean) {
        ((MainGameView) this.presenter.mView.get()).showCustGuide(baseObjectBean.getData());
    }

    public void respError(int i, String str) {
    }

    public void netError(Throwable th) {
    }
}
