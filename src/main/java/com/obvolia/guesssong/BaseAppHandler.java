/*
 * Handler on the given looper that keeps the application; handleMessage defers to Handler's empty
 * default, so only posted Runnables do work.
 */
package com.obvolia.guesssong;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class BaseAppHandler extends Handler {
    final BaseApplication application;

    BaseAppHandler(BaseApplication application, Looper looper) {
        super(looper);
        this.application = application;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
    }
}
