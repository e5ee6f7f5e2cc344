/*
 * Cancels the PrizeDialog it was built with when its view is clicked, going through the
 * SafeClickListener base class.
 */
package com.obvolia.guesssong.dialog;

import android.view.View;

import com.obvolia.guesssong.click.SafeClickListener;

class DismissClickListener extends SafeClickListener {
    final PrizeDialog dialog;
    DismissClickListener(PrizeDialog dialog) {
        super();
        this.dialog = dialog;
    }
    @Override
    public void onSafeClick(View view) {
        dialog.cancel();
    }
}
