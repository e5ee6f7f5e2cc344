/*
 * Timer task that runs on the Timer's thread and only sends a message to the owner's
 * timeoutHandler, which then cancels the loading dialog.
 */
package com.obvolia.guesssong.dialog;

import android.os.Message;

import java.util.TimerTask;

class DelayedMessageTask extends TimerTask {

   LoadingDialog owner;

    DelayedMessageTask(LoadingDialog dialog) {
        super();
        owner = dialog;
    }

    @Override
    public void run() {
        Message msg = Message.obtain();
        msg.what = 100;
        owner.timeoutHandler.sendMessage(msg);
    }
}
