/*
 * Handler on the given looper that sets the user info screen's count2 to 1000 on every message,
 * whatever its what code.
 */
package com.obvolia.guesssong;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class UserInfoTimerHandler extends Handler {
    final UserInfoActivity activity;

    UserInfoTimerHandler(UserInfoActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.count2 = 1000;
    }
}
