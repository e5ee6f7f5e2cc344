/*
 * Handler for the empty-question dialog of ExamQuestionRetryObserver. The right button reaches the
 * online presenter through the observer and reloads the online status. The left button does
 * nothing.
 */
package com.obvolia.guesssong.presenter;

import android.app.Dialog;

import com.obvolia.guesssong.dialog.ConfirmDialog2;

class ExitConfirmListener implements ConfirmDialog2.ButtonListener {
    final ExamQuestionRetryObserver observer;

    public void doLeft(Dialog dialog) {
    }

    ExitConfirmListener(ExamQuestionRetryObserver examQuestionRetryObserver) {
        this.observer = examQuestionRetryObserver;
    }

    public void doRight(Dialog dialog) {
        this.observer.presenter.loadOnlineStatus();
    }
}
