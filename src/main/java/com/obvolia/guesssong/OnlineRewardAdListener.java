/*
 * Handles reward-video events for the online-time reward on the main screen. Every event except
 * onSkip cancels the loading dialog. onReward also clears the app's subscription-expired flag and
 * its type-2 timer events.
 */
package com.obvolia.guesssong;

import android.app.Dialog;

import com.obvolia.guesssong.dialog.LoadingDialog;
import com.obvolia.guesssong.presenter.MainPresenter2;
import com.obvolia.guesssong.util.RewardVideoAd;

class OnlineRewardAdListener implements RewardVideoAd.RewardListener {
    final OnlineRewardClickListener2 controller;
    final Dialog dialog;
    /**
     * Starts false and only onSkip sets it, so onReward reloads nothing and shows no popup while
     * it is false.
     */
    boolean rewardPending;

    OnlineRewardAdListener(OnlineRewardClickListener2 controller, Dialog dialog) {
        this.controller = controller;
        this.dialog = dialog;
        rewardPending = false;
    }

    @Override
    public void onReward() {
        BaseApplication.getInstance().subscribeExpired = false;
        BaseApplication.getInstance().removeSubTimeEvents(2);
        dialog.cancel();
        if (rewardPending) {
            controller.activity.handler.postDelayed(() -> {
                // Runs 100 ms later on the main handler. Clearing canGetOnline makes
                // OnlineRewardClickListener2 show a toast on the next tap instead of another ad.
                controller.activity.canGetOnline = false;
                ((MainPresenter2) controller.activity.mPresenter).loadOnlineRewards();
                // The reward shown is read from the presenter's pending reward after
                // loadOnlineRewards is called.
                new LoadingDialog(controller.activity, 2, ((MainPresenter2) controller.activity.mPresenter).getPendingReward().getReward()).show();
                ((MainPresenter2) controller.activity.mPresenter).loadUserGameInfo();
            }, 100);
        }
    }

    @Override
    public void onSkip() {
        rewardPending = true;
    }

    @Override
    public void complete() {
        dialog.cancel();
    }

    @Override
    public void onError() {
        dialog.cancel();
    }
}
