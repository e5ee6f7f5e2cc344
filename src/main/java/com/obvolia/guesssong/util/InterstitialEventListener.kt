/*
 * Forwards the interstitial's show, close and show-failure events to the optional
 * InterstitialCallback and only logs the other events. If the callback is null, every event is
 * only logged.
 */
package com.obvolia.guesssong.util

import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdListener

class InterstitialEventListener(private val callback: AdManager.InterstitialCallback?): GMInterstitialAdListener {
    /** 回调：离开应用 */
    override fun onAdLeftApplication() {
        AdManager.logDebug("插屏 : onAdLeftApplication")
    }

    /** 回调：打开广告落地页  */
    override fun onAdOpened() {
        AdManager.logDebug("插屏 : onAdOpened")
    }

    /** 回调：广告点击 */
    override fun onInterstitialAdClick() {
        AdManager.logDebug("插屏 : onInterstitialAdClick")
    }

    /** 回调：广告被关闭  */
    override fun onInterstitialClosed() {
        AdManager.logDebug("插屏 : onInterstitialClosed")
        callback?.close()
    }

    /** 回调：插屏广告展示 */
    override fun onInterstitialShow() {
        AdManager.logDebug("插屏 : onInterstitialShow")
        callback?.show()
    }

    /** 回调：广告展示异常 */
    override fun onInterstitialShowFail(p0: AdError) {
        AdManager.logDebug("插屏 : onInterstitialShowFail")
        // InterstitialLoadCallback also calls error() when loading fails, so callers get error()
        // for both load and show failures.
        callback?.error()
    }
}
