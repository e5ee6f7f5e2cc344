/*
 * Clears the main screen's taskDialogIsShow flag whenever the attached dialog is cancelled, so the
 * flag follows the dialog closing.
 */
package com.obvolia.guesssong;

import android.content.DialogInterface;

class DialogCancelListener3 implements DialogInterface.OnCancelListener {
    final MainActivityBack back;

    DialogCancelListener3(MainActivityBack back) {
        this.back = back;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        back.taskDialogIsShow = false;
    }
}
