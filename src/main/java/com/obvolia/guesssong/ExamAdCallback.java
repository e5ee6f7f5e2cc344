/*
 * Reacts to reward-video events for the exam screen. Each outcome except a skip clears the
 * activity's isShowAdve flag, and a reward after a skip marks the current question as no longer
 * needing an ad.
 */
package com.obvolia.guesssong;

import com.obvolia.guesssong.util.RewardVideoAd;

/**
 * 测试题激励视频回调处理类
 */
class ExamAdCallback implements RewardVideoAd.RewardListener {
    private final DefualtEmigratedActivity activity;
    /**
     * This flag is set only by onSkip and is never reset during the callback's lifetime.
     */
    private boolean adWatched = false;

    ExamAdCallback(DefualtEmigratedActivity activity) {
        this.activity = activity;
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
