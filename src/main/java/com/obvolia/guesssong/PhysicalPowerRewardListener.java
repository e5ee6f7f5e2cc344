/*
 * Handles the physical-power reward video on the ready screen. Only onReward acts: it reloads the
 * user's game info and shows a type-1 popup, and only after onSkip has set rewardPending.
 */
package com.obvolia.guesssong;

import com.obvolia.guesssong.dialog.LoadingDialog;
import com.obvolia.guesssong.presenter.HomePresenter;
import com.obvolia.guesssong.util.RewardVideoAd;

class PhysicalPowerRewardListener implements RewardVideoAd.RewardListener {
    final PhysicalPowerClickListener3 parent;
    boolean rewardPending;

    PhysicalPowerRewardListener(PhysicalPowerClickListener3 parent) {
        this.parent = parent;
        rewardPending = false;
    }

    @Override
    public void onReward() {
        if (rewardPending) {
            // Deferred 100 ms on the activity's handler. complete and onError are empty, so a
            // failed or finished video with no reward leaves the screen unchanged.
            parent.activity.handler.postDelayed(() -> {
                ((HomePresenter) parent.activity.mPresenter).loadUserGameInfo();
                new LoadingDialog(parent.activity, 1).show();
            }, 100);
        }
    }

    @Override
    public void onSkip() {
        rewardPending = true;
    }

    @Override
    public void complete() {
    }

    @Override
    public void onError() {
    }
}
