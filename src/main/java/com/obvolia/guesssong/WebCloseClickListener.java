/*
 * A click only calls finish on the held WebActivity; nothing is saved or confirmed first.
 */
package com.obvolia.guesssong;

import android.view.View;

import com.obvolia.guesssong.click.SafeClickListener;

/**
 * WebActivity关闭按钮点击监听器
 */
class WebCloseClickListener extends SafeClickListener {
  final WebActivity activity;

  WebCloseClickListener(WebActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSafeClick(View v) {
    activity.finish();
  }
}
