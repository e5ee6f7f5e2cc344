/*
 * Opens TaskCenterActivity only for a user logged in with WeChat; otherwise it posts a "show"
 * MessageEvent on the default EventBus and navigates nowhere, leaving the response to that event's
 * subscriber.
 */
package com.obvolia.guesssong;

import android.content.Intent;
import android.view.View;

import com.obvolia.guesssong.bean.MessageEvent;
import com.obvolia.guesssong.click.SafeClickListener;
import com.obvolia.guesssong.util.WechatUtils;

import org.greenrobot.eventbus.EventBus;

class EmigratedTaskCenterClick extends SafeClickListener
{
    final DefualtEmigratedActivity activity;

    EmigratedTaskCenterClick(DefualtEmigratedActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View v)
    {
        if (WechatUtils.isWechatLoggedIn()) {
            activity.startActivity(new Intent(activity, TaskCenterActivity.class));
        } else {
            EventBus.getDefault().post(new MessageEvent("show"));
        }
    }
}
