/*
 * Click handler for starting a speed competition. When WechatUtils reports a login, it opens
 * CompeteSpeedReadyActivity; otherwise it posts a "show" MessageEvent on the default EventBus.
 */
package com.obvolia.guesssong;

import android.content.Intent;
import android.view.View;

import com.obvolia.guesssong.bean.MessageEvent;
import com.obvolia.guesssong.click.SafeClickListener;
import com.obvolia.guesssong.util.WechatUtils;

import org.greenrobot.eventbus.EventBus;

class CompeteStartClickListener extends SafeClickListener {
    final MainActivity activity;

    CompeteStartClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View view) {
        if (WechatUtils.isWechatLoggedIn()) {
            activity.startActivity(new Intent(activity, CompeteSpeedReadyActivity.class));
        } else {
            // Nothing is opened here; any reaction to the "show" event is left to subscribers of
            // that event.
            EventBus.getDefault().post(new MessageEvent("show"));
        }
    }
}
