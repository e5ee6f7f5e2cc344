/*
 * Click listener that cancels its LuckyDrawDialog when onSafeClick fires, so any cancel listener
 * on that dialog runs.
 */
package com.obvolia.guesssong.dialog;

import android.view.View;

import com.obvolia.guesssong.click.SafeClickListener;

class CancelClick extends SafeClickListener {
    final LuckyDrawDialog dialog;

    CancelClick(LuckyDrawDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSafeClick(View v) {
        dialog.cancel();
    }
}
