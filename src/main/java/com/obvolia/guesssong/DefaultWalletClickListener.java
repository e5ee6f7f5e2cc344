/*
 * Wallet click handler for DefualtEmigratedActivity: when WechatUtils reports a login it opens
 * MyWalletActivity, otherwise it posts a MessageEvent with "show" on the default EventBus; the
 * login state is checked on each click.
 */
package com.obvolia.guesssong;

import android.content.Intent;
import android.view.View;

import com.obvolia.guesssong.bean.MessageEvent;
import com.obvolia.guesssong.click.SafeClickListener;
import com.obvolia.guesssong.util.WechatUtils;

import org.greenrobot.eventbus.EventBus;

class DefaultWalletClickListener extends SafeClickListener {
    final DefualtEmigratedActivity activity;

    DefaultWalletClickListener(DefualtEmigratedActivity activity) {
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
