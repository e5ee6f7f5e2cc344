/*
 * Retry button for ExamQuestionObserver's network-error dialog: it asks the presenter to load the
 * exam question again and then cancels the dialog; the left button does nothing.
 */
package com.obvolia.guesssong.presenter;

import android.app.Dialog;

import com.obvolia.guesssong.dialog.ConfirmDialog2;

class ExamRetryCancelListener implements ConfirmDialog2.ButtonListener {
    final ExamQuestionObserver outer;
    ExamRetryCancelListener(ExamQuestionObserver outer) {
        this.outer = outer;
    }

    @Override
    public void doRight(Dialog dialog) {
        outer.presenter.loadExamQuestion();
        dialog.cancel();
    }

    @Override
    public void doLeft(Dialog dialog) {

    }
}
