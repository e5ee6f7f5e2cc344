/*
 * Handler bound to the given looper that holds its SignInDialog. handleMessage is empty, so sent
 * messages have no effect, while posted Runnables still run.
 */
package com.obvolia.guesssong.dialog;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

class RewardGridHandler extends Handler {

    final SignInDialog owner;

    RewardGridHandler(SignInDialog owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {

    }
}
