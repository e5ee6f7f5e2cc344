/*
 * A click finishes the withdrawal record activity it holds, with no confirmation or saved state.
 */
package com.obvolia.guesssong;

import android.view.View;

import com.obvolia.guesssong.click.SafeClickListener;

class WithdrawalCloseClickListener extends SafeClickListener {
  final WithdrawalRecordActivity activity;

  WithdrawalCloseClickListener(WithdrawalRecordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSafeClick(View v) {
    activity.finish();
  }
}
