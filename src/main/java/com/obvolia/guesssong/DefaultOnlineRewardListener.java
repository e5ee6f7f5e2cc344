/*
 * Handles reward-video events for the online-time reward on the game screen. Every event except
 * onSkip cancels the loading dialog. onReward also clears the app's subscription-expired flag and
 * its type-2 timer events.
 */
package com.obvolia.guesssong;

import android.app.Dialog;

import com.obvolia.guesssong.dialog.LoadingDialog;
import com.obvolia.guesssong.presenter.GamePresenter;
import com.obvolia.guesssong.util.RewardVideoAd;

class DefaultOnlineRewardListener implements RewardVideoAd.RewardListener {
    final OnlineRewardClickListener3 parent;
    final Dialog dialog;
    boolean rewardPending;

    DefaultOnlineRewardListener(OnlineRewardClickListener3 parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
        rewardPending = false;
    }

    @Override
    public void onReward() {
        BaseApplication.getInstance().subscribeExpired = false;
        BaseApplication.getInstance().removeSubTimeEvents(2);
        dialog.cancel();
        // The reload and the reward popup run only when onSkip ran before onReward.
        if (rewardPending) {
            // The work runs 100 ms later on the activity's handler, and canGetOnline is cleared
            // before the reloads.
            parent.activity.handler.postDelayed(() -> {
                parent.activity.canGetOnline = false;
                ((GamePresenter) parent.activity.mPresenter).loadOnlineTime();
                // The reward amount is read from the presenter's online dispose data when the
                // delayed task runs, just after loadOnlineTime is called.
                new LoadingDialog(parent.activity, 2, ((GamePresenter) parent.activity.mPresenter).getOnlineDispose().getReward()).show();
                ((GamePresenter) parent.activity.mPresenter).loadGameUserInfo();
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
