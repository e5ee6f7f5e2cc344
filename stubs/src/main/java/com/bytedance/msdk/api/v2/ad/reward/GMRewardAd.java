// A stand-in for the ad SDK's rewarded video: it plays nothing. Loading always succeeds, and
// showRewardAd reports the video as shown, completed, reward verified and closed, each callback
// posted to the main looper.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

public class GMRewardAd {
    private static final RewardItem REWARD_ITEM = new RewardItem() {
    };

    private final Handler handler = new Handler(Looper.getMainLooper());
    private GMRewardedAdListener listener;

    public GMRewardAd(Activity activity, String adUnitId) {
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotRewardVideo slot, final GMRewardedAdLoadCallback callback) {
        handler.post(callback::onRewardVideoAdLoad);
        handler.post(callback::onRewardVideoCached);
    }

    public void showRewardAd(Activity activity) {
        final GMRewardedAdListener l = listener;
        if (l == null) {
            return;
        }
        handler.post(l::onRewardedAdShow);
        handler.post(l::onVideoComplete);
        handler.post(() -> l.onRewardVerify(REWARD_ITEM));
        handler.post(l::onRewardedAdClosed);
    }
}
