/*
 * Checks a Boolean reply for GamePresenter and runs the supplied Runnable only when the value is
 * false. Reply-code and network errors are only logged, and the Runnable does not run.
 */
package com.obvolia.guesssong.presenter;

import android.util.Log;

import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.bean.BaseObjectBean;

class WithdrawCheckObserver2 extends BaseRespObserver<BaseObjectBean<Boolean>> {
    final Runnable onDone;
    final GamePresenter owner;

    WithdrawCheckObserver2(GamePresenter gamePresenter, Runnable runnable) {
        this.owner = gamePresenter;
        this.onDone = runnable;
    }

    @Override
    public void success(BaseObjectBean<Boolean> baseObjectBean) {
        Log.d("newUserTest", "判断新用户是否提现：" + baseObjectBean.getData());
        // A true value skips the Runnable. A null value throws NullPointerException on unboxing.
        if (!baseObjectBean.getData().booleanValue()) {
            this.onDone.run();
        }
    }

    @Override
    public void netError(Throwable e) {
        Log.d("newUserTest", "判断新用户是否提现错误：" + e.getMessage());
    }

    @Override
    public void respError(int i, String str) {
        Log.d("newUserTest", "判断新用户是否提现错误：" + str);
    }
}
