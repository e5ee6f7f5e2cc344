/*
 * Reward-video callback for physical power. onSkip sets a flag. onReward, only when the flag is
 * set, waits 100 ms on the activity handler, then reloads the game user info and shows a
 * LoadingDialog with argument 1.
 */
package com.obvolia.guesssong;

import com.obvolia.guesssong.dialog.LoadingDialog;
import com.obvolia.guesssong.util.RewardVideoAd;

class PhysicalPowerCallback implements RewardVideoAd.RewardListener{
  boolean rewardPending;
  final PhysicalPowerClickListener4 owner;

  PhysicalPowerCallback(PhysicalPowerClickListener4 owner)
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
        owner.activity.mPresenter.loadGameUserInfo();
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
