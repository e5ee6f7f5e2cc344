/*
 * Close button for SignInDialog; a tap cancels the dialog and does nothing else, with no listener
 * or analytics call.
 */
package com.obvolia.guesssong.dialog;

import android.view.View;

import com.obvolia.guesssong.click.SafeClickListener;

class RewardCloseClickListener extends SafeClickListener {

    final SignInDialog dialog;

    RewardCloseClickListener(SignInDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSafeClick(View view) {
        dialog.cancel();
    }
}
