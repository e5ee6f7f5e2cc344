/*
 * A tap records an analytics event, then shows a physical-power reward video with amount 0 and an
 * empty extra string. The video's events go to PhysicalPowerRewardListener.
 */
package com.obvolia.guesssong;

import android.view.View;

import com.obvolia.guesssong.click.SafeClickListener;
import com.obvolia.guesssong.util.AnalyticsEvents;
import com.obvolia.guesssong.util.RewardVideoAd;

class PhysicalPowerClickListener3 extends SafeClickListener {
    final CompeteSpeedReadyActivity activity;

    PhysicalPowerClickListener3(CompeteSpeedReadyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View v) {
        AnalyticsEvents.trackReplyNow();
        RewardVideoAd.getInstance().showRewardVideo(activity, "physicalPower", 0, "YOUR_AD_SLOT_ID", "", new PhysicalPowerRewardListener(this));

    }
}
