/*
 * Red-packet button. Nothing happens while nowPackCount is 0 or less. With packs left, a logged-in
 * user gets a new RedpacketDialog, and anyone else triggers a "show" MessageEvent on the default
 * EventBus.
 */
package com.obvolia.guesssong;

import android.view.View;

import com.obvolia.guesssong.bean.MessageEvent;
import com.obvolia.guesssong.click.SafeClickListener;
import com.obvolia.guesssong.dialog.RedpacketDialog;
import com.obvolia.guesssong.util.WechatUtils;

import org.greenrobot.eventbus.EventBus;

class RewardDialogClickListener extends SafeClickListener {
  final DefualtEmigratedActivity activity;

  RewardDialogClickListener(DefualtEmigratedActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSafeClick(View v) {
    if (activity.nowPackCount > 0) {
      if (WechatUtils.isWechatLoggedIn()) {
        (new RedpacketDialog(activity)).show();
      } else {
        EventBus.getDefault().post(new MessageEvent("show"));
      }
    }
  }
}
