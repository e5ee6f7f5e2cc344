/*
 * Runs the end callback when the splash is dismissed, skipped or fails to show. Clicks are ignored
 * and display is only logged. Together with SplashAdLoadCallback, this is how loadSplashAd reports
 * that the splash is over.
 */
package com.obvolia.guesssong.util

import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener

/** 开屏广告展示监听器 */
class SplashAdListener(private val callback: () -> Unit) : GMSplashAdListener {
    /** 回调：广告消失 */
    override fun onAdDismiss() {
        AdManager.logDebug("onAdDismiss")

        this.callback()
    }

    /** 回调：广告点击  */
    override fun onAdClicked() {
    }

    /** 回调：广告展现 */
    override fun onAdShow() {
        AdManager.logDebug("onAdShow")
    }

    /** 回调：广告展示异常 */
    override fun onAdShowFail(p0: AdError) {
        AdManager.logDebug("onAdShowFail")

        this.callback()
    }

    /** 回调：广告跳过 */
    override fun onAdSkip() {
        AdManager.logDebug("onAdSkip")

        this.callback()
    }
}
