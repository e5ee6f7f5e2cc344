// A stand-in for the ad SDK's splash ad: it shows nothing. Loading always succeeds, and showAd
// reports the ad as shown and then dismissed, each callback posted to the main looper.
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

public class GMSplashAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private GMSplashAdListener listener;

    public GMSplashAd(Activity activity, String adUnitId) {
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotSplash slot, PangleNetworkRequestInfo info, final GMSplashAdLoadCallback callback) {
        handler.post(callback::onSplashAdLoadSuccess);
    }

    public void showAd(ViewGroup container) {
        final GMSplashAdListener l = listener;
        if (l == null) {
            return;
        }
        handler.post(l::onAdShow);
        handler.post(l::onAdDismiss);
    }

    public String getPreEcpm() {
        return "0";
    }

    // Drops the callbacks not yet delivered.
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
