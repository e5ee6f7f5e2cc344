/*
 * Opens the red-packet dialog on click when the main activity has packs left. A user not logged in
 * to WeChat instead gets a "show" MessageEvent posted on the default EventBus, and no dialog
 * opens.
 */
package com.obvolia.guesssong;

import android.view.View;

import com.obvolia.guesssong.bean.MessageEvent;
import com.obvolia.guesssong.click.SafeClickListener;
import com.obvolia.guesssong.dialog.RedpacketDialog;
import com.obvolia.guesssong.util.WechatUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 打开红包点击监听
 */
class OpenPackClickListener extends SafeClickListener {
    private final MainActivityBack activity;

    OpenPackClickListener(MainActivityBack activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View v) {
        // When nowPackCount is zero or below, the click does nothing at all, whatever the login
        // state.
        if (activity.nowPackCount > 0) {
            if (!WechatUtils.isWechatLoggedIn()) {
                EventBus.getDefault().post(new MessageEvent("show"));
                return;
            }
            new RedpacketDialog(activity).show();
        }
    }
}
