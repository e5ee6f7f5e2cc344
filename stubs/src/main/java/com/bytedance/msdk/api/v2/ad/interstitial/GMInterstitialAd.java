// A stand-in for the ad SDK's interstitial ad: it shows nothing. Loading always succeeds, and
// showAd reports the ad as shown and then closed, each callback posted to the main looper.
package com.bytedance.msdk.api.v2.ad.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;

public class GMInterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private GMInterstitialAdListener listener;

    public GMInterstitialAd(Activity activity, String adUnitId) {
    }

    public void setAdInterstitialListener(GMInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotInterstitial slot, final GMInterstitialAdLoadCallback callback) {
        handler.post(callback::onInterstitialLoad);
    }

    public void showAd(Activity activity) {
        final GMInterstitialAdListener l = listener;
        if (l == null) {
            return;
        }
        handler.post(l::onInterstitialShow);
        handler.post(l::onInterstitialClosed);
    }
}
