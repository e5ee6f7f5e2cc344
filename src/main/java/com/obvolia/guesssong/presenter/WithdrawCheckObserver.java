/*
 * Handles OnlinePresenter's new-user withdrawal check. It logs the returned flag and runs the
 * caller's callback only when the flag is false. Network and response errors are logged under the
 * same tag, and the callback is skipped.
 */
package com.obvolia.guesssong.presenter;

import android.util.Log;

import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.bean.BaseObjectBean;

class WithdrawCheckObserver extends BaseRespObserver<BaseObjectBean<Boolean>> {
    final OnlinePresenter presenter;
    final Runnable callback;

    WithdrawCheckObserver(OnlinePresenter presenter, Runnable callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void success(BaseObjectBean<Boolean> NewUserWithdrawObserver2) {
        Log.d("newUserTest", "判断新用户是否提现：" + NewUserWithdrawObserver2.getData());
        // getData() is unboxed here, so a null flag throws NullPointerException instead of
        // choosing either branch.
        if (!NewUserWithdrawObserver2.getData()) {
            callback.run();
        }
    }

    @Override
    public void netError(Throwable e) {
        Log.d("newUserTest", "判断新用户是否提现错误：" + e.getMessage());
    }

    @Override
    public void respError(int ret, String errMsg) {
        Log.d("newUserTest", "判断新用户是否提现错误：" + errMsg);
    }
}
