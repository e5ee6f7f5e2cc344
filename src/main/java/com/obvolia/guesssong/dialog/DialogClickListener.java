/*
 * Click listener that starts the update download through the owning UpdateDialog.
 */
package com.obvolia.guesssong.dialog;

import android.view.View;

class DialogClickListener implements View.OnClickListener {
    final UpdateDialog dialog;

    DialogClickListener(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.startDownload();
    }
}
