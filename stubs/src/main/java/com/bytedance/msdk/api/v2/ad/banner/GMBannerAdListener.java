// A stand-in for the ad SDK's banner event listener. The stand-in banner raises none of these
// events, so each has an empty default and an implementer overrides only what it logs.
package com.bytedance.msdk.api.v2.ad.banner;

import com.bytedance.msdk.api.AdError;

public interface GMBannerAdListener {
    default void onAdOpened() {
    }

    default void onAdLeftApplication() {
    }

    default void onAdClosed() {
    }

    default void onAdClicked() {
    }

    default void onAdShow() {
    }

    default void onAdShowFail(AdError adError) {
    }
}
