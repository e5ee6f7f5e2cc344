package com.obvolia.guesssong;

import com.obvolia.guesssong.dialog.LoadingDialog;
import com.obvolia.guesssong.dialog.SucceedDialog;
import com.obvolia.guesssong.presenter.OnlinePresenter;

class MainEnergyCallback implements SucceedDialog.RewardListener
{
    final MainActivityBack activity;

    MainEnergyCallback(MainActivityBack activity)
    {
        this.activity = activity;
    }

    @Override
    public void onReward(final int rewardNum)
    {
        // Deferred 100 ms on the activity handler. delay is set to 2500 before loadOnlineStatus,
        // so that call reads the new value.
        activity.handler.postDelayed(() -> {
            activity.delay = 2500;
            ((OnlinePresenter) activity.mPresenter).loadOnlineStatus();
            new LoadingDialog(activity, 4, rewardNum).show();
        }, 100L);
    }

    @Override
    public void onClaim(final int rewardNum)
    {
        // Claiming skips the dialog and uses delay 1 instead of 2500.
        activity.delay = 1;
        ((OnlinePresenter) activity.mPresenter).loadOnlineStatus();
    }
}
