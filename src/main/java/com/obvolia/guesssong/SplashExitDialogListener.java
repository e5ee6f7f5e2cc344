/*
 * Buttons of the splash message dialog: the left one does nothing, and the right one calls initAD
 * and then dismisses the dialog.
 */
package com.obvolia.guesssong;

import android.app.Dialog;

import com.obvolia.guesssong.dialog.ConfirmDialog2;

class SplashExitDialogListener implements ConfirmDialog2.ButtonListener
{
    final SplashAdCallback owner;

    SplashExitDialogListener(SplashAdCallback owner)
    {
        this.owner = owner;
    }

    @Override
    public void doLeft(Dialog dialog) {}

    @Override
    public void doRight(Dialog dialog)
    {
        owner.activity.initAD();
        dialog.cancel();
    }
}
