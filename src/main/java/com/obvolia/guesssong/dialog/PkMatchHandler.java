/*
 * Handler bound to a Looper supplied by the caller for PkResultDialog. Its handleMessage is empty,
 * so every message sent to it is ignored.
 */
package com.obvolia.guesssong.dialog;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class PkMatchHandler extends Handler {

    PkResultDialog owner;

    PkMatchHandler(PkResultDialog dialog, Looper looper) {
        super(looper);
        owner = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
    }
}
