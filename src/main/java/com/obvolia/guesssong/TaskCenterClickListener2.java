/*
 * A logged-in user is sent to TaskCenterActivity; otherwise a "show" MessageEvent is posted on the
 * default EventBus, the same fallback the wallet and user info buttons use.
 */
package com.obvolia.guesssong;

import android.content.Intent;
import android.view.View;

import com.obvolia.guesssong.bean.MessageEvent;
import com.obvolia.guesssong.click.SafeClickListener;
import com.obvolia.guesssong.util.WechatUtils;

import org.greenrobot.eventbus.EventBus;

class TaskCenterClickListener2 extends SafeClickListener {
  final MainActivityBack activity;

  TaskCenterClickListener2(MainActivityBack activity) {
    this.activity = activity;
  }

  @Override
  public void onSafeClick(View v) {
    if (WechatUtils.isWechatLoggedIn()) {
      activity.startActivity(new Intent(activity, TaskCenterActivity.class));
    } else {
      EventBus.getDefault().post(new MessageEvent("show"));
    }
  }
}
