// A stand-in for the ad SDK's banner ad: loading always succeeds (posted to the main looper) and
// the banner is an empty View.
package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

public class GMBannerAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private View bannerView;

    public GMBannerAd(Activity activity, String adUnitId) {
        this.activity = activity;
    }

    // The empty banner raises no events, so the listener is not kept.
    public void setAdBannerListener(GMBannerAdListener listener) {
    }

    public void loadAd(GMAdSlotBanner slot, final GMBannerAdLoadCallback callback) {
        handler.post(() -> {
            bannerView = new View(activity);
            callback.onAdLoaded();
        });
    }

    // Null until the load has finished.
    public View getBannerView() {
        return bannerView;
    }

    // Drops the callbacks not yet delivered.
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        bannerView = null;
    }
}
