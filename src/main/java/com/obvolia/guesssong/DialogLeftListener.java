/*
 * Button handler for a two-button confirm dialog: the left button cancels the dialog and the right
 * button does nothing.
 */
package com.obvolia.guesssong;

import android.app.Dialog;

import com.obvolia.guesssong.dialog.ConfirmDialog2;

class DialogLeftListener implements ConfirmDialog2.ButtonListener {
    final SpeedResourceCallback host;

    DialogLeftListener(SpeedResourceCallback host) {
        this.host = host;
    }

    @Override
    public void doLeft(Dialog dialog) {
        dialog.cancel();
    }

    @Override
    public void doRight(Dialog dialog) {

    }
}
