/*
 * A click finishes the PK ready activity, closing that screen and returning to whatever lies below
 * it in the back stack.
 */
package com.obvolia.guesssong;

import android.view.View;

import com.obvolia.guesssong.click.SafeClickListener;

class PkReadyCloseClickListener extends SafeClickListener {
  final PkReadyActivity activity;

  PkReadyCloseClickListener(PkReadyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSafeClick(View v) {
    activity.finish();
  }
}
