/*
 * Reward-video callback for the online reward. onSkip sets a flag. onReward closes the loading
 * dialog and, if the flag is set, after 100 ms sets canGetOnline to false, reloads the online and
 * task lists and shows a reward dialog. Complete and error only close the dialog.
 */
package com.obvolia.guesssong;

import android.app.Dialog;

import com.obvolia.guesssong.dialog.LoadingDialog;
import com.obvolia.guesssong.util.RewardVideoAd;

class OnlineRewardCallback implements RewardVideoAd.RewardListener {
  final OnlineRewardClickListener owner;

  boolean rewardPending;
  final Dialog dialog;
  OnlineRewardCallback(OnlineRewardClickListener owner, Dialog dialog)
  {
    this.owner = owner;
    this.dialog = dialog;
    rewardPending = false;
  }

  @Override
  public void onSkip() {
    rewardPending = true;
  }

  @Override
  public void onReward() {
    dialog.cancel();
    // Without a prior onSkip, onReward only closes the dialog.
    if (rewardPending) {
      owner.activity.handler.postDelayed(()-> {
        owner.activity.canGetOnline = false;
        owner.activity.mPresenter.loadOnlineList();
        new LoadingDialog(owner.activity, 2, owner.activity.mPresenter.findPendingDispose().getReward()).show();
        owner.activity.mPresenter.loadTaskList();
      }, 100);
    }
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
