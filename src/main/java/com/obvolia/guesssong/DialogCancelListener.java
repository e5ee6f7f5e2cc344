/*
 * Clears the activity's shared taskDialogIsShow flag when the dialog is cancelled, so the activity
 * no longer treats the task dialog as showing.
 */
package com.obvolia.guesssong;

import android.content.DialogInterface;

// Dialog cancel callback
class DialogCancelListener implements DialogInterface.OnCancelListener
{
    final DefualtEmigratedActivity activity;
    DialogCancelListener(DefualtEmigratedActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog)
    {
        activity.taskDialogIsShow = false;
    }
}
