/*
 * Close handler for PkResultDialog. It notifies owner.callback.onClose when a callback is set,
 * then cancels the dialog either way, so the callback runs first.
 */
package com.obvolia.guesssong.dialog;

import android.view.View;

import com.obvolia.guesssong.click.SafeClickListener;

class PkCancelClickListener extends SafeClickListener {

    PkResultDialog owner;

    PkCancelClickListener(PkResultDialog dialog) {
        super();
        owner = dialog;
    }

    @Override
    public void onSafeClick(View v) {
        if(owner.callback != null){
            owner.callback.onClose();
        }
        owner.cancel();
    }
}
