/*
 * A filtered click on MainActivity starts MyWalletActivity for a WeChat-logged-in user. Otherwise
 * it posts MessageEvent("show") on the default EventBus rather than opening the wallet.
 */
package com.obvolia.guesssong;

import android.content.Intent;
import android.view.View;

import com.obvolia.guesssong.bean.MessageEvent;
import com.obvolia.guesssong.click.SafeClickListener;
import com.obvolia.guesssong.util.WechatUtils;

import org.greenrobot.eventbus.EventBus;

class MainWalletClick extends SafeClickListener {
    final MainActivity activity;

    MainWalletClick(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View view) {
        if (WechatUtils.isWechatLoggedIn()) {
            activity.startActivity(new Intent(activity, MyWalletActivity.class));
        } else {
            EventBus.getDefault().post(new MessageEvent("show"));
        }
    }
}
