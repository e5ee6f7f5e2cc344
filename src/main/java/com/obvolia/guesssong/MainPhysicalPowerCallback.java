/*
 * Reacts to the reward video started by MainPhysicalPowerClick. onSkip sets pending. onReward acts
 * only when pending is already true: after 100 ms on MainActivity's handler, it reloads user game
 * info through MainPresenter2 and shows a LoadingDialog built with 1.
 */
package com.obvolia.guesssong;

import com.obvolia.guesssong.dialog.LoadingDialog;
import com.obvolia.guesssong.presenter.MainPresenter2;
import com.obvolia.guesssong.util.RewardVideoAd;

class MainPhysicalPowerCallback implements RewardVideoAd.RewardListener {
    final MainPhysicalPowerClick owner;
    /**
     * Starts false, and each click builds a new callback, so it never carries over between videos.
     */
    boolean pending;

    MainPhysicalPowerCallback(MainPhysicalPowerClick owner) {
        this.owner = owner;
        this.pending = false;
    }

    @Override
    public void onReward() {
        if (pending) {
            owner.activity.handler.postDelayed(() -> {
                ((MainPresenter2) owner.activity.mPresenter).loadUserGameInfo();
                new LoadingDialog(owner.activity, 1).show();
            }, 100);
        }
    }

    @Override
    public void onSkip() {
        pending = true;
    }

    @Override
    public void onError() {
    }

    @Override
    public void complete() {
    }
}
