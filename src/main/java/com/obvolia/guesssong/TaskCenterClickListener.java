/*
 * On a debounced click, a user logged in with WeChat is taken to TaskCenterActivity. Anyone else
 * causes a "show" MessageEvent to be posted on the default EventBus, the same event
 * LoginDialogClickListener posts.
 */
package com.obvolia.guesssong;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.obvolia.guesssong.bean.MessageEvent;
import com.obvolia.guesssong.click.SafeClickListener;
import com.obvolia.guesssong.util.WechatUtils;

import org.greenrobot.eventbus.EventBus;

class TaskCenterClickListener extends SafeClickListener {
  final MainActivity activity;

  TaskCenterClickListener(MainActivity a) {
    this.activity = a;
  }

  @Override
  public void onSafeClick(View view) {
    if (WechatUtils.isWechatLoggedIn()) {
      // The local variable hides the field and only serves as the context for the intent.
      Activity activity = this.activity;
      activity.startActivity(new Intent(activity, TaskCenterActivity.class));
    } else {
      EventBus.getDefault().post(new MessageEvent("show"));
    }
  }
}
