/*
 * Reacts to banner load results for an AdvertisingView: on success, if the view's autoShow is set,
 * it asks the view's handler to attach the banner, and load failures are ignored.
 */
package com.obvolia.guesssong.widgets;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;

class AdLoadCallback implements GMBannerAdLoadCallback {
    final AdvertisingView owner;

    AdLoadCallback(AdvertisingView owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded() {
        if (owner.autoShow) {
            try {
                owner.handler.sendEmptyMessage(2);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onAdFailedToLoad(@NonNull AdError adError) {

    }
}
