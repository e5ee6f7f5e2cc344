package com.obvolia.guesssong.util

import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener

/**
 * Banner events are only logged; AdvertisingView handles the loaded banner through its load
 * callback.
 */
class BannerEventListener : GMBannerAdListener {
    /** 回调：广告展示 */
    override fun onAdShow() {
        AdManager.logDebug("banner : onAdShow")
    }

    /** 回调：广告展示失败 */
    override fun onAdShowFail(adError: AdError) {
        AdManager.logDebug("banner : onAdShowFail")
    }

    /** 回调：广告被关闭 */
    override fun onAdClosed() {
        AdManager.logDebug("banner : onAdClosed")
    }
}
