/*
 * Reward-video callback held by PhysicalPowerClickListener. onSkip sets a flag. onReward, only
 * when the flag is set, waits 100 ms on the activity handler, then reloads sign info and shows a
 * LoadingDialog with argument 1. Complete and error do nothing.
 */
package com.obvolia.guesssong;

import com.obvolia.guesssong.dialog.LoadingDialog;
import com.obvolia.guesssong.util.RewardVideoAd;

class ReviveCallback implements RewardVideoAd.RewardListener {
  boolean rewardPending;
  final PhysicalPowerClickListener owner;

  ReviveCallback(PhysicalPowerClickListener owner)
  {
    this.owner = owner;
    rewardPending = false;
  }

  @Override
  public void onSkip() {
    rewardPending = true;
  }

  @Override
  public void onReward() {
    if(rewardPending){
      owner.activity.handler.postDelayed(() -> {
        owner.activity.mPresenter.loadSignInfo();
        new LoadingDialog(owner.activity, 1).show();
      }, 100);
    }
  }

  @Override
  public void complete() {

  }

  @Override
  public void onError() {

  }
}
