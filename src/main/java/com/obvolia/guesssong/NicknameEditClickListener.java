/*
 * A click opens an input dialog prefilled with the shown user name; the code the dialog returns is
 * passed to the presenter's redeem method.
 */
package com.obvolia.guesssong;

import android.view.View;

import com.obvolia.guesssong.dialog.InputDialog;
import com.obvolia.guesssong.click.SafeClickListener;

class NicknameEditClickListener extends SafeClickListener {
  final UserInfoActivity activity;

  NicknameEditClickListener(UserInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSafeClick(View v) {
    new InputDialog(activity, activity.tvUserName.getText().toString(),
      (dialog, code) -> activity.mPresenter.redeem(code)).show();
  }
}
