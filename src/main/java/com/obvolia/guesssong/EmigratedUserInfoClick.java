/*
 * Starts UserInfoActivity when WeChat login is present; without it, a "show" MessageEvent goes to
 * the default EventBus instead and no screen is opened here, so the subscriber decides what
 * follows.
 */
package com.obvolia.guesssong;

import android.content.Intent;
import android.view.View;

import com.obvolia.guesssong.bean.MessageEvent;
import com.obvolia.guesssong.click.SafeClickListener;
import com.obvolia.guesssong.util.WechatUtils;

import org.greenrobot.eventbus.EventBus;

class EmigratedUserInfoClick extends SafeClickListener
{
    final DefualtEmigratedActivity activity;

    EmigratedUserInfoClick(DefualtEmigratedActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View v)
    {
        if (WechatUtils.isWechatLoggedIn()) {
            activity.startActivity(new Intent(activity, UserInfoActivity.class));
        } else {
            EventBus.getDefault().post(new MessageEvent("show"));
        }
    }
}
