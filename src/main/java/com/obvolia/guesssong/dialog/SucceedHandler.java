/*
 * Main-looper handler for SucceedDialog: every message, whatever its what or contents, is logged
 * and runs the dialog's playZoomAnimation.
 */
package com.obvolia.guesssong.dialog;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

class SucceedHandler extends Handler {
    final SucceedDialog dialog;

    SucceedHandler(SucceedDialog dialog, Looper mainLooper) {
        super(mainLooper);
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        Log.d("SucceedDialog", "收到消息");

        dialog.playZoomAnimation();
    }
}
