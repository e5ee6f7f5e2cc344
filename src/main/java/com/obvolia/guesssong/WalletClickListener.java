/*
 * From the back main screen, a logged-in user opens MyWalletActivity, and anyone else causes a
 * "show" MessageEvent on the default EventBus; the login state is checked anew on each click.
 */
package com.obvolia.guesssong;

import android.content.Intent;
import android.view.View;

import com.obvolia.guesssong.bean.MessageEvent;
import com.obvolia.guesssong.click.SafeClickListener;
import com.obvolia.guesssong.util.WechatUtils;

import org.greenrobot.eventbus.EventBus;

class WalletClickListener extends SafeClickListener {
  final MainActivityBack activity;

  WalletClickListener(MainActivityBack activity) {
    this.activity = activity;
  }

  @Override
  public void onSafeClick(View v) {
    if (WechatUtils.isWechatLoggedIn()) {
      activity.startActivity(new Intent(activity, MyWalletActivity.class));
    } else {
      EventBus.getDefault().post(new MessageEvent("show"));
    }
  }
}
