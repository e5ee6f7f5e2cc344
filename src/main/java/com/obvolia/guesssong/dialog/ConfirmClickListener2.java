/*
 * Handles the later button of a RedpacketDialog by cancelling it and then sending the deny request
 * that refreshes red packet data.
 */
package com.obvolia.guesssong.dialog;

import android.view.View;

import com.obvolia.guesssong.click.SafeClickListener;

class ConfirmClickListener2 extends SafeClickListener {
    final RedpacketDialog dialog;
    ConfirmClickListener2(RedpacketDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSafeClick(View view) {
        dialog.cancel();
        dialog.refreshRedpackData();
    }
}
