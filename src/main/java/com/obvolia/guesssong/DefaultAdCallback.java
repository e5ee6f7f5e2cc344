/*
 * Reward-video listener that clears the activity's isShowAdve flag on reward, completion or error,
 * and marks the current question as needing no ad only when a skip came first.
 */
package com.obvolia.guesssong;

import com.obvolia.guesssong.util.RewardVideoAd;

class DefaultAdCallback implements RewardVideoAd.RewardListener {
    final DefualtEmigratedActivity activity;
    /**
     * Set only by onSkip and never reset here, so one skip makes every later reward clear the
     * need-ad flag.
     */
    boolean adWatched;

    DefaultAdCallback(DefualtEmigratedActivity activity) {
        this.activity = activity;
        adWatched = false;
    }

    @Override
    public void onReward() {
        activity.isShowAdve = false;
        if (adWatched && activity.examQuestionBean != null) {
            activity.examQuestionBean.setNeedAd(false);
        }
    }

    @Override
    public void onSkip() {
        adWatched = true;
    }

    @Override
    public void complete() {
        activity.isShowAdve = false;
    }

    @Override
    public void onError() {
        activity.isShowAdve = false;

    }
}
