/*
 * Handler for the server-error dialog of ExamQuestionRetryObserver. The right button reloads the
 * online status through the observer's presenter, then cancels the dialog. The left button does
 * nothing.
 */
package com.obvolia.guesssong.presenter;

import android.app.Dialog;

import com.obvolia.guesssong.dialog.ConfirmDialog2;

class ExitDialogListener3 implements ConfirmDialog2.ButtonListener {
    final ExamQuestionRetryObserver observer;

    public void doLeft(Dialog dialog) {
    }

    ExitDialogListener3(ExamQuestionRetryObserver examQuestionRetryObserver) {
        this.observer = examQuestionRetryObserver;
    }

    public void doRight(Dialog dialog) {
        this.observer.presenter.loadOnlineStatus();
        dialog.cancel();
    }
}
