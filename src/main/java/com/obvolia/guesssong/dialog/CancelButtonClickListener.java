/*
 * Click handler that cancels the PromptDialog it was built with when SafeClickListener passes a
 * click to onSafeClick.
 */
package com.obvolia.guesssong.dialog;

import android.view.View;

import com.obvolia.guesssong.click.SafeClickListener;

class CancelButtonClickListener extends SafeClickListener {
    final PromptDialog dialog;
    
    CancelButtonClickListener(PromptDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void onSafeClick(View v) {
        dialog.cancel();
    }
}
