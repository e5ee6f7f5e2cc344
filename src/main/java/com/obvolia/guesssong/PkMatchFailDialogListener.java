package com.obvolia.guesssong;

import android.app.Dialog;

import com.obvolia.guesssong.dialog.ConfirmDialog2;
import com.obvolia.guesssong.event.PkMatchFailEvent;

import org.greenrobot.eventbus.EventBus;

class PkMatchFailDialogListener implements ConfirmDialog2.ButtonListener {
    final PkReadyActivity activity;
    final PkMatchFailEvent event;

    PkMatchFailDialogListener(PkReadyActivity activity, PkMatchFailEvent event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void doLeft(Dialog closeDialog) {
        // The left button cancels the dialog, then removes the stored sticky event. The
        // right button does nothing.
        closeDialog.cancel();
        EventBus.getDefault().removeStickyEvent(this.event);
    }

    @Override
    public void doRight(Dialog closeDialog2) {

    }

}
