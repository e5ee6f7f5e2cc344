/*
 * On click, records the reply-now analytics event, then shows a physical power reward video with a
 * reward value of 0; ReviveCallback handles the outcome.
 */
package com.obvolia.guesssong;

import android.view.View;

import com.obvolia.guesssong.click.SafeClickListener;
import com.obvolia.guesssong.util.AnalyticsEvents;
import com.obvolia.guesssong.util.RewardVideoAd;

class PhysicalPowerClickListener extends SafeClickListener {
    final PkReadyActivity activity;

    PhysicalPowerClickListener(PkReadyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View view) {
        AnalyticsEvents.trackReplyNow();
        RewardVideoAd.getInstance().showRewardVideo(activity, "physicalPower", 0, "YOUR_AD_CODE_ID", "", new ReviveCallback(this));
    }
}
