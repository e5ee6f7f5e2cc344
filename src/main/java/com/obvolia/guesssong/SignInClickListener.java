/*
 * A click on the back main screen delegates to the activity's showSignInDialog, where any sign-in
 * logic lives.
 */
package com.obvolia.guesssong;

import android.view.View;

import com.obvolia.guesssong.click.SafeClickListener;

class SignInClickListener extends SafeClickListener {
  final MainActivityBack activity;

  SignInClickListener(MainActivityBack activity) {
    this.activity = activity;
  }

  @Override
  public void onSafeClick(View v) {
    activity.showSignInDialog();
  }
}
