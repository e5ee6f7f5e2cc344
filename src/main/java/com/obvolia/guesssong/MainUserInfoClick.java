/*
 * Opens UserInfoActivity from MainActivity when isWechatLoggedIn is true. When it is false, it
 * posts a MessageEvent carrying "show" to the default EventBus. The check is repeated on each
 * filtered click.
 */
package com.obvolia.guesssong;

import android.content.Intent;
import android.view.View;

import com.obvolia.guesssong.bean.MessageEvent;
import com.obvolia.guesssong.click.SafeClickListener;
import com.obvolia.guesssong.util.WechatUtils;

import org.greenrobot.eventbus.EventBus;

class MainUserInfoClick extends SafeClickListener {
    final MainActivity activity;

    MainUserInfoClick(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View view) {
        if (WechatUtils.isWechatLoggedIn()) {
            activity.startActivity(new Intent(activity, UserInfoActivity.class));
        } else {
            EventBus.getDefault().post(new MessageEvent("show"));
        }
    }
}
