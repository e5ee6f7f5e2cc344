/*
 * A click records a trackReplyNow analytics event and then shows the physicalPower reward video.
 * PhysicalPowerCallback, holding this listener, reaches the activity through it when the reward
 * arrives.
 */
package com.obvolia.guesssong;

import android.view.View;

import com.obvolia.guesssong.click.SafeClickListener;
import com.obvolia.guesssong.util.AnalyticsEvents;
import com.obvolia.guesssong.util.RewardVideoAd;

class PhysicalPowerClickListener4 extends SafeClickListener {
  final DefualtEmigratedActivity activity;

  PhysicalPowerClickListener4(DefualtEmigratedActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSafeClick(View v) {
    AnalyticsEvents.trackReplyNow();

    RewardVideoAd.getInstance().
      showRewardVideo(activity, "physicalPower", 0, "YOUR_REWARD_AD_CODE_ID", "",
        new PhysicalPowerCallback(this));
  }
}
