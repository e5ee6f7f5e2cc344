/*
 * Retry button for ExamQuestionObserver's server-error dialog: it requests the exam question again
 * through the presenter and then cancels the dialog; the left button does nothing.
 */
package com.obvolia.guesssong.presenter;

import android.app.Dialog;

import com.obvolia.guesssong.dialog.ConfirmDialog2;

class ExamErrorListener implements ConfirmDialog2.ButtonListener {
    final ExamQuestionObserver outer;
    ExamErrorListener(ExamQuestionObserver outer) {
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
