/*
 * Listens to reward-video events for the main screen. Every event except onSkip clears the host's
 * isShowAdve flag.
 */
package com.obvolia.guesssong;

import com.obvolia.guesssong.util.RewardVideoAd;

class AdCloseListener implements RewardVideoAd.RewardListener {
    final MainActivityBack back;
    boolean rewardPending;

    AdCloseListener(MainActivityBack back) {
        this.back = back;
        rewardPending = false;
    }

    @Override
    public void onReward() {
        back.isShowAdve = false;
        // rewardPending is set only by onSkip, so the question's need-ad mark is cleared only when
        // onSkip ran before onReward.
        if (rewardPending) {
            if (back.examQuestionBean != null) back.examQuestionBean.setNeedAd(false);
        }
    }

    @Override
    public void onSkip() {
        rewardPending = true;
    }

    @Override
    public void complete() {
        back.isShowAdve = false;
    }

    @Override
    public void onError() {
        back.isShowAdve = false;
    }
}
