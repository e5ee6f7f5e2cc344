/*
 * Binds a FailDialog to a Handler on the given looper; messages delivered to it are received with
 * no action taken.
 */
package com.obvolia.guesssong.dialog;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class MessageHandler extends Handler {
    final FailDialog dialog;
    MessageHandler(FailDialog dialog, Looper looper) {
        super(looper);
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
    }
}
