/*
 * Button actions for the update dialog's two-button prompt. Each button cancels the prompt first.
 * Left opens the system Settings screen. Right opens the dialog's apkUrl with ACTION_VIEW, and the
 * system picks the app that handles it.
 */
package com.obvolia.guesssong.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

class DialogActionHandler implements ConfirmDialog2.ButtonListener {
    final UpdateDialog dialog;

    DialogActionHandler(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void doLeft(Dialog dialog) {
        dialog.cancel();
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        // The activity is started from a Context that may not be an Activity, which requires
        // FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.dialog.context.startActivity(intent);
    }

    @Override
    public void doRight(Dialog dialog) {
        dialog.cancel();
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri url = Uri.parse(this.dialog.apkUrl);
        intent.setData(url);
        this.dialog.context.startActivity(intent);
    }
}
