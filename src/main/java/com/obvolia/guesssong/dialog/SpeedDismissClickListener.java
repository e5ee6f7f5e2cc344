/*
 * Close handler for SpeedResultDialog. It calls owner.callback.onClose only when a callback is
 * set, then cancels the dialog regardless, so the callback runs before cancellation.
 */
package com.obvolia.guesssong.dialog;

import android.view.View;

import com.obvolia.guesssong.click.SafeClickListener;

class SpeedDismissClickListener extends SafeClickListener {

    SpeedResultDialog owner;

    SpeedDismissClickListener(SpeedResultDialog dialog) {
        super();
        owner = dialog;
    }

    @Override
    public void onSafeClick(View v) {
        if(owner.callback != null)
        {
            owner.callback.onClose();
        }
        owner.cancel();
    }
}
