/*
 * Retry button for the dialog that ExamQuestionObserver shows when a response has no data: it
 * calls the presenter's loadExamQuestion and makes no call on the dialog.
 */
package com.obvolia.guesssong.presenter;

import android.app.Dialog;

import com.obvolia.guesssong.dialog.ConfirmDialog2;

class ExamRetryListener implements ConfirmDialog2.ButtonListener {
    final ExamQuestionObserver outer;
    ExamRetryListener(ExamQuestionObserver outer) {
        this.outer = outer;
    }

    @Override
    public void doRight(Dialog dialog) {
        outer.presenter.loadExamQuestion();
    }

    @Override
    public void doLeft(Dialog dialog) {

    }
}
