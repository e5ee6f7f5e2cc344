/*
 * Reads a boolean reply for MainPresenter2 and runs the supplied callback only when the data is
 * false. A true value, a network error or a response error only writes a debug log under the
 * newUserTest tag.
 */
package com.obvolia.guesssong.presenter;

import android.util.Log;

import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.bean.BaseObjectBean;

class NewUserCashCheckObserver extends BaseRespObserver<BaseObjectBean<Boolean>> {
    final MainPresenter2 presenter;
    final Runnable callback;

    NewUserCashCheckObserver(MainPresenter2 presenter, Runnable callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void success(BaseObjectBean<Boolean> bean) {
        Log.d("newUserTest", "判断新用户是否提现：" + String.valueOf(bean.getData()));
        if (!bean.getData()) {
            this.callback.run();
        }

    }

    @Override
    public void netError(Throwable e) {
        Log.d("newUserTest", "判断新用户是否提现错误：" + e.getMessage());
    }

    @Override
    public void respError(int code, String message) {
        Log.d("newUserTest", "判断新用户是否提现错误：" + message);
    }
}
