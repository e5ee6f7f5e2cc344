/*
 * Behaves the same as the other cancel listener: a click passed to onSafeClick cancels the
 * PromptDialog given at construction.
 */
package com.obvolia.guesssong.dialog;

import android.view.View;

import com.obvolia.guesssong.click.SafeClickListener;

class CancelClickListener extends SafeClickListener {
    final PromptDialog dialog;
    
    CancelClickListener(PromptDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void onSafeClick(View v) {
        dialog.cancel();
    }
}
