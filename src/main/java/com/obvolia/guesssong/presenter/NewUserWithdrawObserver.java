/*
 * Runs a callback when the server reports false for the new-user withdrawal check; otherwise it
 * only logs the result or the error. It is built with a PropPresenter and the Runnable to run.
 */
package com.obvolia.guesssong.presenter;

import android.util.Log;

import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.bean.BaseObjectBean;

class NewUserWithdrawObserver extends BaseRespObserver<BaseObjectBean<Boolean>> {
    final Runnable callback;
    final PropPresenter presenter;

    NewUserWithdrawObserver(PropPresenter presenter, Runnable runnable) {
        this.presenter = presenter;
        this.callback = runnable;
    }

    @Override
    public void success(BaseObjectBean<Boolean> object) {
        Log.d("newUserTest", "判断新用户是否提现：" + String.valueOf(object.getData()));
        // The callback runs only for false; true leaves nothing to do.
        if (!object.getData()) {
            this.callback.run();
        }
    }

    @Override
    public void respError(int recode, String message) {
        Log.d("newUserTest", "判断新用户是否提现错误：" + message);
    }

    @Override
    public void netError(Throwable e) {
        Log.d("newUserTest", "判断新用户是否提现错误：" + e.getMessage());
    }
}
