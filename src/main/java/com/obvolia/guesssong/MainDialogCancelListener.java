/*
 * Cancel listener that marks the update dialog as no longer shown; it fires on cancel, not on a
 * plain dismiss.
 */
package com.obvolia.guesssong;

import android.content.DialogInterface;

class MainDialogCancelListener implements DialogInterface.OnCancelListener {
    final MainActivityBack back;

    MainDialogCancelListener(MainActivityBack back) {
        this.back = back;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        back.updateDialogIsShow = false;
    }
}
