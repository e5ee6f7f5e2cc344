/*
 * Handles the end of the revive video started by FailDialog.skipTollgate. onSkip sets the rewarded
 * flag. onReward then calls the dialog listener's onRetry and posts a diamond refresh only if that
 * flag is set. complete and onError only log.
 */
package com.obvolia.guesssong.dialog;

import android.util.Log;

import com.obvolia.guesssong.event.UpdateDiamondEvent;
import com.obvolia.guesssong.util.RewardVideoAd;

import org.greenrobot.eventbus.EventBus;

class AdRewardCallback implements RewardVideoAd.RewardListener {

    final FailDialog dialog;
    boolean rewarded;

    AdRewardCallback(FailDialog dialog) {
        this.dialog = dialog;
        rewarded = false;
    }

    @Override
    public void onReward() {
        Log.d("fullAdvertising", "结束");
        if (rewarded) {
            dialog.listener.onRetry();// 继续做题
            // 钻石数量
            EventBus.getDefault().post(new UpdateDiamondEvent());
        }

        // Runs whether or not the flag was set, so the failure dialog closes every time onReward
        // fires.
        dialog.cancel();
    }

    @Override
    public void onSkip() {
        rewarded = true;
    }

    @Override
    public void complete() {
        Log.d("fullAdvertising", "播放完成");
    }

    @Override
    public void onError() {
        Log.d("fullAdvertising", "播放出错");
    }
}
