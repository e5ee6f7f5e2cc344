/*
 * Reward-video listener for the PK ready screen whose four callbacks are all empty, so skip,
 * reward, completion and error change nothing.
 */
package com.obvolia.guesssong;

import com.obvolia.guesssong.util.RewardVideoAd;

class PkReadyCallback implements RewardVideoAd.RewardListener{
  final PkReadyActivity activity;

  PkReadyCallback(PkReadyActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onSkip() {

  }

  @Override
  public void onReward() {

  }

  @Override
  public void complete() {

  }

  @Override
  public void onError() {

  }
}
