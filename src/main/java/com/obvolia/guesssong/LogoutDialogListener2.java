/*
 * Handles the logout dialog buttons: left closes the dialog, clears the stored user preferences
 * and restarts the app; right only closes the dialog.
 */
package com.obvolia.guesssong;

import android.app.Dialog;

import com.obvolia.guesssong.dialog.ConfirmDialog2;
import com.obvolia.guesssong.util.UserPrefs;

class LogoutDialogListener2 implements ConfirmDialog2.ButtonListener {
  final LogoutClickListener owner;

  LogoutDialogListener2(LogoutClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void doLeft(Dialog dialog) {
    dialog.cancel();
    UserPrefs.getInstance().clear();
    BaseApplication.restartApp();
  }

  @Override
  public void doRight(Dialog dialog) {
    dialog.cancel();
  }
}
