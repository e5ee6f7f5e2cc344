/*
 * On a filtered click, logs trackReplyNow, then asks the shared RewardVideoAd instance to show a
 * video with "physicalPower" and 0. It passes a fresh MainPhysicalPowerCallback, which reaches
 * MainActivity through this click's activity field.
 */
package com.obvolia.guesssong;

import android.view.View;

import com.obvolia.guesssong.click.SafeClickListener;
import com.obvolia.guesssong.util.AnalyticsEvents;
import com.obvolia.guesssong.util.RewardVideoAd;

class MainPhysicalPowerClick extends SafeClickListener {
    final MainActivity activity;

    MainPhysicalPowerClick(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View view) {
        AnalyticsEvents.trackReplyNow();
        RewardVideoAd.getInstance().showRewardVideo(activity, "physicalPower", 0, "YOUR_AD_SLOT_ID", "", new MainPhysicalPowerCallback(this));
    }
}
