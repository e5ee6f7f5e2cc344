/*
 * Handles the confirm dialog tied to an ExamQuestionObserver2. The right button asks that
 * observer's presenter to reload home data and then cancels the dialog; the left button does
 * nothing.
 */
package com.obvolia.guesssong.presenter;

import android.app.Dialog;

import com.obvolia.guesssong.dialog.ConfirmDialog2;

class ResetDialogListener implements ConfirmDialog2.ButtonListener {
    final ExamQuestionObserver2 observer;

    ResetDialogListener(ExamQuestionObserver2 observer) {
        this.observer = observer;
    }

    @Override
    public void doRight(Dialog dialog) {
        observer.presenter.loadHomeData();
        dialog.cancel();
    }

    @Override
    public void doLeft(Dialog dialog) {

    }
}
