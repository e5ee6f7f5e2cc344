/*
 * Entry point for rewarded and interstitial ads. showRewardVideo substitutes a no-op listener for
 * null. When BaseApplication.sessionFlag is set it grants the reward straight away. Otherwise it
 * fires analytics at certain stored counts, then hands off to AdManager with a JSON extra string.
 */
package com.obvolia.guesssong.util;

import android.app.Activity;

import com.obvolia.guesssong.BaseApplication;

import java.util.Locale;

import stats.sdk.event.api.EventReporter;

public class RewardVideoAd {
  private RewardVideoAd() {
  }

  /**
   * Builds a new object on every call, which is harmless because the class keeps no state.
   */
  public static RewardVideoAd getInstance() {
    return new RewardVideoAd();
  }

  public void showRewardVideo(Activity activity, String appCodeId, int userId, String payType, String rewardAmount, RewardListener rewardCallback) {
    showRewardVideo(activity, appCodeId, userId, payType, rewardAmount, false, rewardCallback);
  }

  public void showRewardVideo(Activity activity, String channelLabel, int userId, String payType, String rewardAmount, boolean isGMAd, RewardListener rewardCallback) {
    RewardListener rewardCallback2 = rewardCallback == null ? new NoOpRewardCallback(this) : rewardCallback;
    // With sessionFlag set, no ad is shown: complete() and then onReward() fire at once, in
    // that order.
    if (BaseApplication.sessionFlag) {
      rewardCallback2.complete();
      rewardCallback2.onReward();
      return;
    }
    // The counter defaults to 1 when unset, and this method only reads it. Events fire on exact
    // matches, so 6 sends only event_1, while 10 sends a tracked event and event_2.
    int rewardCount = (Integer) AppDataStore.getInstance().get("REWARD_VIDEO_COUNT", Integer.valueOf(1));
    if (rewardCount == 5) {
      AnalyticsEvents.trackShow5Ad();
    }
    if (rewardCount == 6) {
      EventReporter.report("event_1");
    }
    if (rewardCount == 10) {
      AnalyticsEvents.trackShow10Ad();
      EventReporter.report("event_2");
    }
    if (rewardCount == 15) {
      AnalyticsEvents.trackShow15Ad();
    }
    if (rewardCount == 20) {
      AnalyticsEvents.trackShow20Ad();
    }
    // The listener is passed through, so AdManager drives its callbacks once the ad resolves.
    AdManager.instance.loadRewardAd(
      activity, userId, payType, String.format(
        Locale.getDefault(),
        "{\"rewardAmount\":%d,\"extra\":\"%s\",\"name\":\"%s\"}", Integer.valueOf(userId), rewardAmount, channelLabel
      ), isGMAd, rewardCallback2
    );
  }

  public void showAd(Activity activity) {
    // Interstitial with no listener, so no outcome is reported back.
    AdManager.instance.loadInterstitialAd(activity, null);
  }

  public interface RewardListener {
    void onReward();

    void onSkip();

    void complete();

    void onError();
  }
}
