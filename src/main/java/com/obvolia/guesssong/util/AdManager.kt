/*
 * Builds ad slots and starts loading for reward video, banner, interstitial and splash ads through
 * the com.bytedance.msdk GM API. Each load method creates the ad object, attaches an event
 * listener and passes a load callback. The reward, interstitial and splash load callbacks show the
 * ad as soon as it loads. The banner ad is returned to the caller, and its load result goes to the
 * caller's callback. Callers get results through the RewardListener, InterstitialCallback or end
 * lambda they pass in.
 */
package com.obvolia.guesssong.util

import android.app.Activity
import android.util.Log
import android.view.ViewGroup
import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash
import org.json.JSONObject

/**
 * 聚合广告管理器
 *
 * 提供开屏、banner等广告加载方法
 */
object AdManager {
    /** Java 调用入口：AdManager.instance */
    @JvmField val instance = this

    /** 插屏广告回调接口 */
    interface InterstitialCallback {
        /** 回调：插屏关闭 */
        fun close()

        /** 回调：广告加载或展示失败 */
        fun error()

        /** 回调：插屏展示 */
        fun show()
    }

    /** 调试日志 */
    fun logDebug(o: Any) {
        // Every message uses the tag "App", and any object is logged through toString().
        Log.d("App", o.toString())
    }

    /** 加载激励视频广告
     * @param activity 上下文
     * @param rewardAmount 奖励数量
     * @param channelID 广告位置ID
     * @param extra 自定义参数(json)
     * @param skipReward 为true时关闭广告后不播放奖励音效
     * @param listener 广告监听器*/
    fun loadRewardAd(
        activity: Activity,
        rewardAmount: Int,
        channelID: String,
        extra: String,
        skipReward: Boolean,
        listener: RewardVideoAd.RewardListener?
    ) {
        val rewardAd = GMRewardAd(activity, channelID)
        // The same extra string is sent as custom data under each of the keys pangle, gdt and ks.
        val map: MutableMap<String, String> = HashMap()
        map["pangle"] = extra
        map["gdt"] = extra
        map["ks"] = extra
        // Fallback reward name, kept when extra is not valid JSON or has no name field; for
        // example, extra {"name":"coins"} yields coins.
        var rewardName = "未知异常"
        try {
            val jo = JSONObject(extra)
            rewardName = jo.getString("name")
        } catch (e: Exception) {
        }
        // Muted at zero volume, and the same rewardName is used for the reward name and the extra
        // object "name". The user ID is read from UserPrefs, with an empty default.
        val slot = GMAdSlotRewardVideo.Builder()
            .setMuted(true)
            .setVolume(0f)
            .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
            .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
            .setCustomData(map)
            .setRewardName(rewardName)
            .setRewardAmount(rewardAmount)
            .setExtraObject("name", rewardName)
            .setUserID(UserPrefs.getInstance().get("user_id", "") as String)
            .setOrientation(1)
            .build()
        // The event listener is attached before loadAd, so it is already in place when the load
        // callback shows the ad.
        rewardAd.setRewardAdListener(RewardAdListener(listener, skipReward))
        // RewardLoadCallback shows the ad as soon as it loads, and a load failure reaches
        // listener.onError().
        rewardAd.loadAd(slot, RewardLoadCallback(listener, rewardAd, activity))
    }

    /** 加载Banner广告
     * @param activity 上下文
     * @param width 广告图片宽度
     * @param height 广告图片高度
     * @param codeId 广告位置ID
     * @param callback banner广告回调*/
    fun loadBannerAd(
        activity: Activity,
        width: Int,
        height: Int,
        codeId: String,
        callback: GMBannerAdLoadCallback
    ): GMBannerAd {
        val ad = GMBannerAd(activity, codeId)
        ad.setAdBannerListener(BannerEventListener())

        val slot = GMAdSlotBanner.Builder()
            .setBannerSize(6)
            .setImageAdSize(width, height)
            .setAllowShowCloseBtn(true)
            .build()

        // The ad is returned right after loadAd, before loading completes, so the load result
        // reaches the caller only through callback.
        ad.loadAd(slot, callback)

        return ad
    }

    /** 加载插屏广告
     * @param activity 上下文
     * @param callback 插屏事件回调*/
    fun loadInterstitialAd(activity: Activity, callback: InterstitialCallback?) {
        val ad = GMInterstitialAd(activity, "YOUR_INTERSTITIAL_AD_UNIT_ID")

        // The image size is 80% of the screen width by 1.5 times that width, both passed through
        // ScreenUtils.pxToDp. For example, a screen 1080 px wide gives 864 by 1296 px before
        // conversion.
        val screenWidth = activity.resources.displayMetrics.widthPixels

        val slot = GMAdSlotInterstitial.Builder()
            .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
            .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
            .setUseSurfaceView(true)
            .setMuted(true)
            .setImageAdSize(
                ScreenUtils.pxToDp(activity, (screenWidth * 0.8f).toInt()),
                ScreenUtils.pxToDp(activity, (screenWidth * 0.8f * 1.5f).toInt())
            )
            .build()
        ad.setAdInterstitialListener(InterstitialEventListener(callback))
        // On load, the callback shows the ad at once. Show, close and show-failure events reach
        // callback through InterstitialEventListener.
        ad.loadAd(slot, InterstitialLoadCallback(callback, ad, activity))
    }

    /** 加载开屏广告
     * @param activity 上下文
     * @param con 显示广告的容器
     * @param end 广告结束（关闭、跳过或失败）的回调*/
    fun loadSplashAd(
        activity: Activity,
        con: ViewGroup,
        end: () -> Unit
    ): GMSplashAd {
        val gdtInfo = PangleNetworkRequestInfo("YOUR_PANGLE_APP_ID", "YOUR_PANGLE_SPLASH_AD_UNIT_ID")
        // The slot is sized to the full screen width and height through ScreenUtils.pxToDp,
        // preloaded, unmuted at full volume and given a timeout of 3000.
        val mAdSlot = GMAdSlotSplash.Builder()
            .setImageAdSize(
                ScreenUtils.pxToDp(activity, activity.resources.displayMetrics.widthPixels),
                ScreenUtils.pxToDp(activity, activity.resources.displayMetrics.heightPixels)
            )
            .setSplashPreLoad(true)
            .setMuted(false)
            .setVolume(1f)
            .setTimeOut(3000)
            .setSplashButtonType(1)
            .setDownloadType(1)
            .build()
        val ad = GMSplashAd(activity, "YOUR_SPLASH_AD_UNIT_ID")
        ad.setAdSplashListener(SplashAdListener(end))
        // end is wired into both the show listener and the load callback. It runs on dismiss,
        // skip, show failure, load failure or load timeout, and on success the ad is shown inside
        // con.
        ad.loadAd(mAdSlot, gdtInfo, SplashAdLoadCallback(end, ad, con))

        return ad
    }
}
