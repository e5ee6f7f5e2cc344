/*
 * Reward-video listener for the speed-mode ready screen whose four callbacks all ignore the ad
 * outcome; it keeps the activity reference but never reads it.
 */
package com.obvolia.guesssong;

import com.obvolia.guesssong.util.RewardVideoAd;

class CompeteEmptyCallback implements RewardVideoAd.RewardListener
{
    final CompeteSpeedReadyActivity activity;

    CompeteEmptyCallback(CompeteSpeedReadyActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onReward() {}

    @Override
    public void onSkip() {}

    @Override
    public void complete() {}

    @Override
    public void onError() {}
}
