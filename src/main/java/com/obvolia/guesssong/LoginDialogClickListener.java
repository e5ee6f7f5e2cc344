/*
 * On a debounced click, a user logged in with WeChat gets the sign-in dialog; anyone else causes a
 * "show" MessageEvent to be posted on the default EventBus for whichever subscriber handles it.
 */
package com.obvolia.guesssong;

import android.view.View;

import com.obvolia.guesssong.bean.MessageEvent;
import com.obvolia.guesssong.click.SafeClickListener;
import com.obvolia.guesssong.dialog.SignInDialog;
import com.obvolia.guesssong.util.WechatUtils;

import org.greenrobot.eventbus.EventBus;

class LoginDialogClickListener extends SafeClickListener {
  final MainActivity activity;

  LoginDialogClickListener(MainActivity a) {
    this.activity = a;
  }

  @Override
  public void onSafeClick(View view) {
    if (WechatUtils.isWechatLoggedIn()) {
      new SignInDialog(activity).show();
    } else {
      EventBus.getDefault().post(new MessageEvent("show"));
    }
  }
}
