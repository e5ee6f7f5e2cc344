/*
 * Handles the interstitial load result. On success it shows the ad on the stored activity right
 * away, and on failure it calls error() on the optional callback.
 */
package com.obvolia.guesssong.util

import android.app.Activity
import c.d.a.c.a_2
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdLoadCallback
import com.obvolia.guesssong.BaseApplication

class InterstitialLoadCallback(private val callback: AdManager.InterstitialCallback?, private val ad: GMInterstitialAd, private val activity: Activity): GMInterstitialAdLoadCallback {
    /** 回调：广告加载完成 */
    override fun onInterstitialLoad() {
        AdManager.logDebug("插屏 : onInterstitialLoad")

        // Called on the application instance each time an interstitial loads, before showAd runs.
        a_2.a(BaseApplication.getInstance(), "YOUR_APP_KEY", "_default_")

        ad.showAd(activity)
    }

    /** 回调：广告加载失败 */
    override fun onInterstitialLoadFail(p0: AdError) {
        AdManager.logDebug("插屏 : onInterstitialLoadFail")
        callback?.error()
    }
}
