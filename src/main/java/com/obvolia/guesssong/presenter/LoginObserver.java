/*
 * Subscriber for a string response from the online presenter. Its success, response-error and
 * network-error handlers all do nothing, so the request's result is discarded.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.bean.BaseObjectBean;

class LoginObserver extends BaseRespObserver<BaseObjectBean<String>> {

    final OnlinePresenter presenter;

    LoginObserver(OnlinePresenter onlinePresenter) {
        this.presenter = onlinePresenter;
    }

    public void success(BaseObjectBean<String> baseObjectBean) {
    }

    public void respError(int i, String str) {
    }

    public void netError(Throwable th) {
    }
}
