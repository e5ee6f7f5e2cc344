/*
 * Shows the reward video on the stored activity as soon as it loads and counts loads in
 * AppDataStore. A load failure goes to onError().
 */
package com.obvolia.guesssong.util

import android.app.Activity
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback

class RewardLoadCallback(private val callback: RewardVideoAd.RewardListener?, private val ad: GMRewardAd, private val activity: Activity) : GMRewardedAdLoadCallback {
    override fun onRewardVideoAdLoad() {
        AdManager.logDebug("激励 onRewardVideoAdLoad")
        ad.showRewardAd(activity)
        // An absent key reads as 1, so the first successful load stores 2, and each later load
        // adds 1.
        AppDataStore.getInstance().put("REWARD_VIDEO_COUNT", (AppDataStore.getInstance().get("REWARD_VIDEO_COUNT", 1) as Int) + 1)
    }

    override fun onRewardVideoCached() {
        AdManager.logDebug("激励 onRewardVideoCached")
    }

    override fun onRewardVideoLoadFail(p0: AdError) {
        AdManager.logDebug("激励 onRewardVideoLoadFail")
        callback?.onError()
    }
}
