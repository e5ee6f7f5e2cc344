/*
 * Sets the activity's updateDialogIsShow flag to false whenever the dialog this listener is
 * attached to is cancelled, whether by back press, outside touch or cancel().
 */
package com.obvolia.guesssong;

import android.content.DialogInterface;

class DefualtEmigratedCancelListener implements DialogInterface.OnCancelListener {
    final DefualtEmigratedActivity activity;

    DefualtEmigratedCancelListener(DefualtEmigratedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        activity.updateDialogIsShow = false;
    }
}
