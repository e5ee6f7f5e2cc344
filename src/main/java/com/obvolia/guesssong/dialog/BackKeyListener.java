/*
 * Handles key presses for UpdateDialog. Back exits the whole app when the update is forced, and
 * otherwise cancels the dialog. Back is always consumed by returning true. Other keys return false
 * so the dialog's normal handling still applies.
 */
package com.obvolia.guesssong.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.obvolia.guesssong.BaseApplication;

class BackKeyListener implements DialogInterface.OnKeyListener {
    final UpdateDialog dialog;

    BackKeyListener(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (this.dialog.forceUpdate) {
                // The stored context is cast to Activity, so the dialog must have been built with
                // one.
                BaseApplication.exitAppCompletely((Activity) this.dialog.context);
            } else {
                this.dialog.cancel();
            }
            return true;
        }
        return false;
    }
}
