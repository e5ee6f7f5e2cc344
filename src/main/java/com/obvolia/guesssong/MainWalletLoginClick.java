/*
 * Wallet click handler for the main screen: when WechatUtils reports a login it opens
 * MyWalletActivity, otherwise it posts a MessageEvent with "show" on the default EventBus for a
 * subscriber to handle.
 */
package com.obvolia.guesssong;

import android.content.Intent;
import android.view.View;

import com.obvolia.guesssong.bean.MessageEvent;
import com.obvolia.guesssong.click.SafeClickListener;
import com.obvolia.guesssong.util.WechatUtils;

import org.greenrobot.eventbus.EventBus;

class MainWalletLoginClick extends SafeClickListener {
    final MainActivityBack back;

    MainWalletLoginClick(MainActivityBack back) {
        this.back = back;
    }

    @Override
    public void onSafeClick(View v) {
        if (WechatUtils.isWechatLoggedIn()) {
            back.startActivity(new Intent(back, MyWalletActivity.class));
        } else {
            EventBus.getDefault().post(new MessageEvent("show"));
        }
    }
}
