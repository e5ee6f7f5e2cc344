/*
 * Sends a WeChat-logged-in user from MainActivity to PkReadyActivity. Without a login, it starts
 * nothing and posts MessageEvent("show") on the default EventBus. The login state is read on every
 * click.
 */
package com.obvolia.guesssong;

import android.content.Intent;
import android.view.View;

import com.obvolia.guesssong.bean.MessageEvent;
import com.obvolia.guesssong.click.SafeClickListener;
import com.obvolia.guesssong.util.WechatUtils;

import org.greenrobot.eventbus.EventBus;

class MainPkReadyClick extends SafeClickListener {
    final MainActivity activity;

    MainPkReadyClick(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View view) {
        if (WechatUtils.isWechatLoggedIn()) {
            activity.startActivity(new Intent(activity, PkReadyActivity.class));
        } else {
            EventBus.getDefault().post(new MessageEvent("show"));
        }
    }
}
