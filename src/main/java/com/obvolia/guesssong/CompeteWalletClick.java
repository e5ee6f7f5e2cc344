/*
 * Opens the wallet screen when a WeChat login exists; otherwise it posts a "show" MessageEvent on
 * the default EventBus and navigates nowhere, leaving the reaction to whichever subscriber
 * receives that event.
 */
package com.obvolia.guesssong;

import android.content.Intent;
import android.view.View;

import com.obvolia.guesssong.bean.MessageEvent;
import com.obvolia.guesssong.click.SafeClickListener;
import com.obvolia.guesssong.util.WechatUtils;

import org.greenrobot.eventbus.EventBus;

class CompeteWalletClick extends SafeClickListener
{
    final CompeteSpeedReadyActivity activity;

    CompeteWalletClick(CompeteSpeedReadyActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View v)
    {
        if (WechatUtils.isWechatLoggedIn()) {
            activity.startActivity(new Intent(activity, MyWalletActivity.class));
        } else {
            EventBus.getDefault().post(new MessageEvent("show"));
        }
    }
}
