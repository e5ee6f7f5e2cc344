/*
 * Reward-video callback for SucceedDialog. onSkip only sets rewarded, and onReward then pays
 * through the dialog's callback, posts UpdateDiamondEvent(true) and cancels the dialog. complete
 * and onError only log.
 */
package com.obvolia.guesssong.dialog;

import android.util.Log;

import com.obvolia.guesssong.event.UpdateDiamondEvent;
import com.obvolia.guesssong.util.RewardVideoAd;

import org.greenrobot.eventbus.EventBus;

class FullAdCallback implements RewardVideoAd.RewardListener {
    final SucceedDialog dialog;

    /**
     * The flag is false for each new instance and never cleared, so an instance reused across ads
     * keeps a past skip.
     */
    boolean rewarded;
    FullAdCallback(SucceedDialog dialog) {
        this.dialog = dialog;

        rewarded = false;
    }

    @Override
    public void onReward() {
        Log.d("fullAdvertising", "结束");

        // After a skip, onReward gets score + tollgateId + bonus; otherwise it gets
        // score + bonus. Both paths post a diamond update and cancel the dialog.
        if (rewarded) {
            // Example: with score 10, tollgateId 3 and bonus 5, this branch pays 18 and the other
            // branch pays 15.
            dialog.callback.onReward(dialog.score + dialog.tollgateId + dialog.bonus);
            EventBus.getDefault().post(new UpdateDiamondEvent(true));
            dialog.cancel();
        } else {
            if (dialog.callback != null) {
                dialog.callback.onReward(dialog.score + dialog.bonus);
            }
            EventBus.getDefault().post(new UpdateDiamondEvent(true));
            dialog.cancel();
        }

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
