/*
 * Turns the events of one reward video into RewardListener calls and plays a reward sound on close
 * when a reward was verified.
 */
package com.obvolia.guesssong.util

import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener
import com.obvolia.guesssong.R

class RewardAdListener(private val callback: RewardVideoAd.RewardListener?, private val skipReward: Boolean) : GMRewardedAdListener {
    /**
     * Set by onRewardVerify, and closing plays the sound only when it is set and skipReward is
     * false.
     */
    private var rewarded = false
    /**
     * Makes complete() fire at most once, whichever of onVideoComplete and onRewardedAdClosed
     * comes first.
     */
    private var completed = false

    override fun onRewardClick() {
        AdManager.logDebug("激励 onRewardClick")
    }

    override fun onRewardVerify(rewardItem: RewardItem) {
        AdManager.logDebug("激励 onRewardVerify")
        rewarded = true
        // The listener gets onSkip() at verification time, before the ad closes.
        callback?.onSkip()
    }

    override fun onRewardedAdClosed() {
        AdManager.logDebug("激励 onRewardedAdClosed")
        if(rewarded && !skipReward) {
            // 播放音效
            SoundPlayer.getInstance().playSound(R.raw.reward)
        }
        if(!completed) {
            completed = true
            callback?.complete()
        }
        // onReward() runs on every close, whether or not a reward was verified.
        callback?.onReward()
    }

    override fun onRewardedAdShow() {
        AdManager.logDebug("激励 onRewardedAdShow")
    }

    override fun onRewardedAdShowFail(error: AdError) {
        AdManager.logDebug("激励 onRewardedAdShowFail")
        callback?.onError()
    }

    override fun onSkippedVideo() {
        AdManager.logDebug("激励 onSkippedVideo")
    }

    override fun onVideoComplete() {
        AdManager.logDebug("激励 onVideoComplete")
        if(!completed) {
            completed = true
            callback?.complete()
        }
    }

    override fun onVideoError() {
        AdManager.logDebug("激励 onVideoError")
    }
}
