/*
 * Handles the splash load result. A timeout or failure runs the end callback at once, while
 * success shows the ad inside the container and logs its pre-ECPM value. After a successful load,
 * the end callback comes from SplashAdListener instead.
 */
package com.obvolia.guesssong.util

import android.view.ViewGroup
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback

/** 开屏广告加载回调 */
class SplashAdLoadCallback(private val callback: () -> Unit, private val ad: GMSplashAd, private val container: ViewGroup) : GMSplashAdLoadCallback {
    /** 回调：广告加载超时 */
    override fun onAdLoadTimeout() {
        AdManager.logDebug("onAdLoadTimeout")

        this.callback()
    }

    /** 回调：广告加载失败 */
    override fun onSplashAdLoadFail(p0: AdError) {
        AdManager.logDebug("onSplashAdLoadFail")

        this.callback()
    }

    /** 回调：广告加载成功 */
    override fun onSplashAdLoadSuccess() {
        AdManager.logDebug("onSplashAdLoadSuccess")

        // The ad is shown only after a successful load, so the container stays untouched on a
        // timeout or failure.
        ad.showAd(this.container)

        AdManager.logDebug("开屏广告ecpm = ${ad.getPreEcpm()}")
    }
}
