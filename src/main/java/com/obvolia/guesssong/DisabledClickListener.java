/*
 * Click listener whose onSafeClick body is empty, so a click on the view it is set on triggers no
 * action.
 */
package com.obvolia.guesssong;

import android.view.View;

import com.obvolia.guesssong.click.SafeClickListener;

class DisabledClickListener extends SafeClickListener {
  final DefualtEmigratedActivity activity;

  DisabledClickListener(DefualtEmigratedActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSafeClick(View v) {
    // 禁用点击
  }
}
