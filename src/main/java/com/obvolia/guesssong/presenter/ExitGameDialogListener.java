/*
 * Handles the confirm dialog tied to an ExamQuestionObserver3. The right button calls reload on
 * that observer's presenter and then cancels the dialog; the left button does nothing.
 */
package com.obvolia.guesssong.presenter;

import android.app.Dialog;

import com.obvolia.guesssong.dialog.ConfirmDialog2;

class ExitGameDialogListener implements ConfirmDialog2.ButtonListener {
    final ExamQuestionObserver3 observer;

    ExitGameDialogListener(ExamQuestionObserver3 observer) {
        this.observer = observer;
    }

    @Override
    public void doRight(Dialog dialog) {
        observer.presenter.reload();
        dialog.cancel();
    }

    @Override
    public void doLeft(Dialog dialog) {

    }
}
