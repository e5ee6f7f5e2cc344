/*
 * Reward-video listener for the main screen that clears activity.isShowAdve on reward, completion
 * and error, but not on skip.
 */
package com.obvolia.guesssong;

import com.obvolia.guesssong.util.RewardVideoAd;

class MainAdCallback implements RewardVideoAd.RewardListener
{
    final MainActivityBack activity;

    /**
     * Set only by onSkip and never reset, so after one skip on this instance every later onReward
     * also clears the current question's ad requirement.
     */
    private boolean rewardGranted;

    MainAdCallback(MainActivityBack activity)
    {
        this.activity = activity;
        this.rewardGranted = false;
    }

    @Override
    public void onReward()
    {
        activity.isShowAdve = false;
        // The null check covers a reward arriving while no question is loaded.
        if (rewardGranted && activity.examQuestionBean != null) {
            activity.examQuestionBean.setNeedAd(false);
        }
    }

    @Override
    public void onSkip()
    {
        rewardGranted = true;
    }

    @Override
    public void complete()
    {
        activity.isShowAdve = false;
    }

    @Override
    public void onError()
    {
        activity.isShowAdve = false;
    }
}
