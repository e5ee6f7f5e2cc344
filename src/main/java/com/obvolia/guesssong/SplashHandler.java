/*
 * Handler on the given looper that keeps the splash activity; handleMessage defers to Handler's
 * empty default, so only posted Runnables do work.
 */
package com.obvolia.guesssong;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class SplashHandler extends Handler {
    final SplashActivity activity;

    SplashHandler(SplashActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
    }
}
