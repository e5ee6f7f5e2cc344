/*
 * Reward-video callback for the PK result dialog. When the ad reports onReward, it grants or
 * declines the doubled reward according to owner.resultType, and then it always cancels the
 * dialog. The grant or decline runs only if onSkip was called earlier on the same instance, since
 * onSkip is the only method that sets rewarded. Results go out through owner.callback and EventBus
 * sticky events.
 */
package com.obvolia.guesssong.dialog;

import android.util.Log;

import com.obvolia.guesssong.event.PkMatchResultAdEvent;
import com.obvolia.guesssong.event.UpdateDiamondEvent;
import com.obvolia.guesssong.util.RewardVideoAd;

import org.greenrobot.eventbus.EventBus;

class PkAdCallback implements RewardVideoAd.RewardListener {
    PkResultDialog owner;

    PkAdCallback(PkResultDialog dialog) {
        owner = dialog;
        rewarded = false;
    }

    boolean rewarded;

    @Override
    public void onReward() {
        Log.d("fullAdvertising", "结束");
        if(rewarded)
        {
            PkMatchResultAdEvent adEvent = new PkMatchResultAdEvent();
            //win or draw
            if(owner.resultType == 1 || owner.resultType == 0)
            {
                // The doubled award is diamondAmount plus adDiamondAmount. For example, 40 and 40
                // give 80, which is passed to both the callback and the event.
                owner.callback.onDoubleReward(owner.result.getDiamondAmount() + owner.result.getAdDiamondAmount());
                adEvent.type = 0;
                adEvent.doubleAward = owner.result.getDiamondAmount() + owner.result.getAdDiamondAmount();
                // Sticky, so a subscriber that registers after this post still receives the latest
                // event of this type.
                EventBus.getDefault().postSticky(adEvent);
                EventBus.getDefault().post(new UpdateDiamondEvent());
            }
            // A loss (-1) calls onSkip and sends type 1 with a zero award. Any other
            // resultType posts nothing.
            if(owner.resultType == -1) {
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
