/*
 * Handles the buttons of a ConfirmDialog2 opened for an ExamQuestionObserver3: the left button
 * does nothing, and the right button reloads through that observer's presenter.
 */
package com.obvolia.guesssong.presenter;

import android.app.Dialog;

import com.obvolia.guesssong.dialog.ConfirmDialog2;

class ConfirmExitDialogListener2 implements ConfirmDialog2.ButtonListener {
    /**
     * Its presenter field is the one reloaded when the right button is pressed.
     */
    final ExamQuestionObserver3 parent;

    ConfirmExitDialogListener2(ExamQuestionObserver3 observer) {
        this.parent = observer;
    }

    @Override
    public void doLeft(Dialog dialog) {
    }

    @Override
    public void doRight(Dialog dialog) {
        // Reloads through the parent's presenter first, then cancels the dialog.
        this.parent.presenter.reload();
        dialog.cancel();
    }
}
