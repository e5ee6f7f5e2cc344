/*
 * A click opens a ConfirmDialog2 with the logout message and confirm and cancel labels;
 * LogoutDialogListener2 handles its buttons and keeps this listener as its owner.
 */
package com.obvolia.guesssong;

import android.view.View;

import com.obvolia.guesssong.dialog.ConfirmDialog2;
import com.obvolia.guesssong.click.SafeClickListener;

class LogoutClickListener extends SafeClickListener {
  final UserInfoActivity activity;

  LogoutClickListener(UserInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSafeClick(View v) {
    (new ConfirmDialog2(activity, true, activity.getString(R.string.tip_logout_message), activity.getString(R.string.button_confirm_logout), activity.getString(R.string.button_cancel),
      new LogoutDialogListener2(this))).show();
  }
}
