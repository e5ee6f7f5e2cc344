/*
 * Another main-screen wallet click handler: it opens MyWalletActivity if WechatUtils reports a
 * login, and otherwise posts a MessageEvent with "show" on the default EventBus for a subscriber.
 */
package com.obvolia.guesssong;

import android.content.Intent;
import android.view.View;

import com.obvolia.guesssong.bean.MessageEvent;
import com.obvolia.guesssong.click.SafeClickListener;
import com.obvolia.guesssong.util.WechatUtils;

import org.greenrobot.eventbus.EventBus;

class MainWalletSignClick extends SafeClickListener {
    final MainActivityBack back;

    MainWalletSignClick(MainActivityBack back) {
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
