/*
 * Click listener on SucceedDialog that starts TaskCenterActivity from the dialog's context and
 * leaves the dialog open.
 */
package com.obvolia.guesssong.dialog;

import android.content.Intent;
import android.view.View;

import com.obvolia.guesssong.TaskCenterActivity;
import com.obvolia.guesssong.click.SafeClickListener;

class OpenTaskCenterClick extends SafeClickListener {
    final SucceedDialog dialog;

    OpenTaskCenterClick(SucceedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSafeClick(View v) {

        // The dialog's context launches the activity, so it needs to be one that can start
        // activities, such as the hosting Activity.
        Intent intent = new Intent(dialog.getContext(), TaskCenterActivity.class);
        dialog.getContext().startActivity(intent);
    }
}
