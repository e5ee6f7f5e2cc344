/*
 * A click on the user info screen asks the presenter to checkVersion; the listener holds no state
 * besides the activity.
 */
package com.obvolia.guesssong;

import android.view.View;

import com.obvolia.guesssong.click.SafeClickListener;

class ProfileActionClickListener extends SafeClickListener {
  final UserInfoActivity activity;

  ProfileActionClickListener(UserInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSafeClick(View v) {
    activity.mPresenter.checkVersion();
  }
}
