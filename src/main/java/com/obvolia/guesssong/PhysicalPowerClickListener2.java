/*
 * A click handler that logs the reply-now analytics event and then shows a rewarded video under
 * the key physicalPower, passing a RewardTimerCallback that wraps this listener.
 */
package com.obvolia.guesssong;

import android.view.View;

import com.obvolia.guesssong.click.SafeClickListener;
import com.obvolia.guesssong.util.AnalyticsEvents;
import com.obvolia.guesssong.util.RewardVideoAd;

class PhysicalPowerClickListener2 extends SafeClickListener {
    final MainActivityBack activity;

    PhysicalPowerClickListener2(MainActivityBack activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View view) {
        AnalyticsEvents.trackReplyNow();
        RewardVideoAd.getInstance().showRewardVideo(this.activity, "physicalPower", 0, "YOUR_AD_SLOT_ID", "", new RewardTimerCallback(this));
    }
}
