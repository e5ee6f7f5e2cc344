/*
 * Confirm-dialog listener whose left button does nothing and whose right button resets the static
 * loginKickDialogShown flag, closes the dialog, wipes saved user prefs and restarts the app.
 */
package com.obvolia.guesssong;

import android.app.Dialog;

import com.obvolia.guesssong.dialog.ConfirmDialog2;
import com.obvolia.guesssong.util.UserPrefs;

class LogoutDialogListener implements ConfirmDialog2.ButtonListener {
    final BaseApplication application;

    LogoutDialogListener(BaseApplication application) {
        this.application = application;
    }

    @Override
    public void doLeft(Dialog dialog) {
    }

    @Override
    public void doRight(Dialog dialog) {
        BaseApplication.loginKickDialogShown = false;
        dialog.cancel();
        UserPrefs.getInstance().clear();
        BaseApplication.restartApp();
    }
}
