/*
 * Handler bound to a Looper supplied by the caller for SpeedResultDialog. Its empty handleMessage
 * ignores every message it receives.
 */
package com.obvolia.guesssong.dialog;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class SpeedResultHandler extends Handler {

    SpeedResultDialog owner;

    SpeedResultHandler(SpeedResultDialog dialog, Looper looper) {
        super(looper);
        owner = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
    }
}
