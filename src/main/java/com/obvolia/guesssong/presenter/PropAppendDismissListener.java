/*
 * Handler for the add-time prop error dialog. The right button cancels the dialog, and the left
 * button does nothing.
 */
package com.obvolia.guesssong.presenter;

import android.app.Dialog;

import com.obvolia.guesssong.dialog.ConfirmDialog2;

class PropAppendDismissListener implements ConfirmDialog2.ButtonListener {
    final PropAppendTimeObserver observer;

    public void doLeft(Dialog dialog) {
    }

    PropAppendDismissListener(PropAppendTimeObserver propAppendTimeObserver) {
        this.observer = propAppendTimeObserver;
    }

    public void doRight(Dialog dialog) {
        dialog.cancel();
    }
}
