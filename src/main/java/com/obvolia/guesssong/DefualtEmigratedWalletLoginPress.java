/*
 * When WechatUtils reports a WeChat login, a filtered click starts MyWalletActivity from
 * DefualtEmigratedActivity. Without a login it posts MessageEvent("show") on the default EventBus
 * and leaves the response to that event's subscribers. The check is made afresh on each click.
 */
package com.obvolia.guesssong;

import android.content.Intent;
import android.view.View;

import com.obvolia.guesssong.bean.MessageEvent;
import com.obvolia.guesssong.click.SafeClickListener;
import com.obvolia.guesssong.util.WechatUtils;

import org.greenrobot.eventbus.EventBus;

class DefualtEmigratedWalletLoginPress extends SafeClickListener {
    final DefualtEmigratedActivity activity;

    DefualtEmigratedWalletLoginPress(DefualtEmigratedActivity activity) {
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
