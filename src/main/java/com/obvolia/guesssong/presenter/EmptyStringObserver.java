/*
 * Subscribes to a String reply for GamePresenter2 and ignores every outcome. Success, reply-code
 * errors and network errors all do nothing, so the result of the request is discarded.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.bean.BaseObjectBean;

class EmptyStringObserver extends BaseRespObserver<BaseObjectBean<String>> {
    final GamePresenter2 presenter;

    EmptyStringObserver(GamePresenter2 gamePresenter2) {
        this.presenter = gamePresenter2;
    }

    @Override
    public void success(BaseObjectBean<String> baseObjectBean) {
    }

    @Override
    public void respError(int i, String str) {
    }

    @Override
    public void netError(Throwable e) {
    }
}
