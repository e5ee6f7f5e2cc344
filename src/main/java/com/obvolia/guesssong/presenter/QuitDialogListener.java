package com.obvolia.guesssong.presenter;

import android.app.Dialog;

import com.obvolia.guesssong.dialog.ConfirmDialog2;

/**
 * The left button is a no-op. The right button reloads through the parent's presenter, then
 * cancels the dialog.
 */
class QuitDialogListener implements ConfirmDialog2.ButtonListener {
    final ExamQuestionObserver3 parent;

    QuitDialogListener(ExamQuestionObserver3 observer) {
        this.parent = observer;
    }

    @Override
    public void doLeft(Dialog dialog) {
    }

    @Override
    public void doRight(Dialog dialog) {
        this.parent.presenter.reload();
        dialog.cancel();
    }
}
