/*
 * Handler bound to the given looper for the speed-mode ready screen; it handles no message kinds
 * itself and passes each message to the base Handler.
 */
package com.obvolia.guesssong;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class CompeteSpeedHandler extends Handler
{
    final CompeteSpeedReadyActivity activity;

    CompeteSpeedHandler(CompeteSpeedReadyActivity activity, Looper looper)
    {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
    }
}
