/*
 * Stands in for a missing reward listener, so RewardVideoAd can invoke any callback without null
 * checks. Every method does nothing.
 */
package com.obvolia.guesssong.util;

/*
 * 未传入回调时使用的空实现
 */
class NoOpRewardCallback implements RewardVideoAd.RewardListener {
	final RewardVideoAd rewardVideoAd;

	NoOpRewardCallback(RewardVideoAd rewardVideoAd) {
		this.rewardVideoAd = rewardVideoAd;
	}

	@Override
	public void onReward() {
	}

	@Override
	public void onSkip() {
	}

	@Override
	public void complete() {
	}

	@Override
	public void onError() {
	}
}
