/*
 * Makes the back key cancel a RedpacketDialog. Returning true for that key consumes it, so nothing
 * else handles it; any other key returns false and passes through.
 */
package com.obvolia.guesssong.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

class CancelOnBackKeyListener implements DialogInterface.OnKeyListener {
    final RedpacketDialog dialog;
    CancelOnBackKeyListener(RedpacketDialog dialog) { this.dialog = dialog; }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        if (i == KeyEvent.KEYCODE_BACK) {
            dialog.cancel();
            return true;
        }
        return false;
    }
}
