package com.obvolia.guesssong.dialog;

import android.view.View;

import com.obvolia.guesssong.click.SafeClickListener;

class ConfirmCancelClickListener extends SafeClickListener {

    final ConfirmDialog dialog;

    ConfirmCancelClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSafeClick(View view) {
        // Same order as ConfirmClickListener: the listener runs before the dialog closes.
        if (dialog.listener != null) {
            dialog.listener.onCancel(dialog);
        }

        dialog.cancel();
    }
}
