package com.obvolia.guesssong.dialog;

import android.view.View;

import com.obvolia.guesssong.click.SafeClickListener;

class RightClickListener extends SafeClickListener {
    final ConfirmDialog3 owner;

    RightClickListener(ConfirmDialog3 owner) {
        this.owner = owner;
    }

    @Override
    public void onSafeClick(View v) {
        // The dialog's listener decides the action. Nothing happens while it is null.
        if (this.owner.listener != null) {
            owner.listener.doRight(owner);
        }
    }
}
