/*
 * Left-button handler for ConfirmDialog3. It calls the dialog's listener doLeft with the dialog
 * itself, and does nothing while no listener is set.
 */
package com.obvolia.guesssong.dialog;

import android.view.View;

import com.obvolia.guesssong.click.SafeClickListener;

class LeftClickListener extends SafeClickListener {
    final ConfirmDialog3 owner;

    LeftClickListener(ConfirmDialog3 owner) {
        this.owner = owner;
    }

    @Override
    public void onSafeClick(View v) {
        if (this.owner.listener != null) {
            owner.listener.doLeft(owner);
        }
    }
}
