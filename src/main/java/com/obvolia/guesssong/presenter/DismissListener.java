/*
 * Button handler built with a PropCorrectObserver. The right button cancels the dialog, and the
 * left button does nothing.
 */
package com.obvolia.guesssong.presenter;

import android.app.Dialog;

import com.obvolia.guesssong.dialog.ConfirmDialog2;

class DismissListener implements ConfirmDialog2.ButtonListener {

    final PropCorrectObserver observer;

    public void doLeft(Dialog dialog) {
    }

    DismissListener(PropCorrectObserver propCorrectObserver) {
        this.observer = propCorrectObserver;
    }

    public void doRight(Dialog dialog) {
        dialog.cancel();
    }
}
