/*
 * Observer that ignores every outcome: success, error reply and network error all do nothing.
 * MainPresenter2.loadAppConfig subscribes it, so the reply to that request is discarded.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.bean.BaseObjectBean;

class EmptyResultObserver extends BaseRespObserver<BaseObjectBean<String>> {
    final MainPresenter2 presenter;

    EmptyResultObserver(MainPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(BaseObjectBean<String> object) {
    }

    @Override
    public void respError(int recode, String message) {
    }

    @Override
    public void netError(Throwable e) {
    }
}
