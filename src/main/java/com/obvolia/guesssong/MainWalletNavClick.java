/*
 * Wallet click handler on the main screen: a logged-in user, as WechatUtils reports it, is taken
 * to MyWalletActivity; anyone else triggers a MessageEvent with "show" on the default EventBus.
 */
package com.obvolia.guesssong;

import android.content.Intent;
import android.view.View;

import com.obvolia.guesssong.bean.MessageEvent;
import com.obvolia.guesssong.click.SafeClickListener;
import com.obvolia.guesssong.util.WechatUtils;

import org.greenrobot.eventbus.EventBus;

class MainWalletNavClick extends SafeClickListener {
    final MainActivityBack back;

    MainWalletNavClick(MainActivityBack back) {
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
