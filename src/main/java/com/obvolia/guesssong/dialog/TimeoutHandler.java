/*
 * Cancels its LoadingDialog on any message, whatever msg.what holds, and does so on the Looper it
 * was created on.
 */
package com.obvolia.guesssong.dialog;

import android.os.Handler;
import android.os.Message;

class TimeoutHandler extends Handler
{

    LoadingDialog owner;

    TimeoutHandler(LoadingDialog dialog)
    {
        super();
        owner = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        owner.cancel();
    }
}
