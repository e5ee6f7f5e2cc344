/*
 * Reward-video callback for the speed result dialog that branches on owner.isWin. A win grants
 * rewardAmount plus bonusAmount, and a loss calls onSkip. Either branch runs only when onSkip has
 * already set rewarded, and owner.cancel() runs on every onReward. complete and onError only log.
 */
package com.obvolia.guesssong.dialog;

import android.util.Log;

import com.obvolia.guesssong.event.SpeedResultAdEvent;
import com.obvolia.guesssong.event.UpdateDiamondEvent;
import com.obvolia.guesssong.util.RewardVideoAd;

import org.greenrobot.eventbus.EventBus;

class SpeedAdCallback implements RewardVideoAd.RewardListener {
    SpeedResultDialog owner;

    SpeedAdCallback(SpeedResultDialog dialog) {
        owner = dialog;
        rewarded = false;
    }

    boolean rewarded;

    @Override
    public void onReward() {
        Log.d("fullAdvertising", "结束");
        if(rewarded)
        {
            SpeedResultAdEvent adEvent = new SpeedResultAdEvent();
            //win
            if(owner.isWin)
            {
                // Example: a rewardAmount of 30 and a bonusAmount of 20 send 50 to onDoubleReward
                // and as doubleAward. UpdateDiamondEvent is posted only on this branch.
                owner.callback.onDoubleReward(owner.rewardAmount + owner.bonusAmount);
                adEvent.type = 0;
                adEvent.doubleAward = owner.rewardAmount + owner.bonusAmount;

                EventBus.getDefault().postSticky(adEvent);
                EventBus.getDefault().post(new UpdateDiamondEvent());
            }
            else{
                // A loss calls onSkip and sends type 1 with a zero award. callback is used
                // here without the null check the close listeners make.
                owner.callback.onSkip();
                adEvent.type = 1;
                adEvent.doubleAward = 0;
                EventBus.getDefault().postSticky(adEvent);
            }
        }
        owner.cancel();
    }

    @Override
    public void onSkip() {
        this.rewarded = true;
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
