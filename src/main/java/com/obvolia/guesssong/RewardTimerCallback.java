/*
 * Reward-video listener that acts for PhysicalPowerClickListener2's activity. A skip marks the
 * callback pending, and a later reward then reloads the task list and shows a LoadingDialog 100 ms
 * afterwards on the activity handler. Without an earlier skip, onReward does nothing, and once
 * set, pending stays true.
 */
package com.obvolia.guesssong;

import com.obvolia.guesssong.dialog.LoadingDialog;
import com.obvolia.guesssong.presenter.OnlinePresenter;
import com.obvolia.guesssong.util.RewardVideoAd;

class RewardTimerCallback implements RewardVideoAd.RewardListener {

    final PhysicalPowerClickListener2 owner;
    boolean pending;

    RewardTimerCallback(PhysicalPowerClickListener2 a) {
        owner = a;
        pending = false;
    }

    @Override
    public void onError() {

    }

    @Override
    public void onReward() {
        if (pending) {
            owner.activity.handler.postDelayed(() -> {
                ((OnlinePresenter) owner.activity.mPresenter).loadTaskList();
                LoadingDialog loadingDialog = new LoadingDialog(owner.activity, 1);
                loadingDialog.show();
            }, 100);
        }
    }

    @Override
    public void onSkip() {
        pending = true;
    }

    @Override
    public void complete() {

    }
}
