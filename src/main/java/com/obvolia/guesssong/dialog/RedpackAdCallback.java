/*
 * Reward-video listener for a red packet claim that holds the amount to display. The details
 * screen opens and a diamond update event is posted only when onReward comes after onSkip has set
 * received. onReward cancels the dialog in every case.
 */
package com.obvolia.guesssong.dialog;

import android.content.Intent;
import android.util.Log;

import com.obvolia.guesssong.RedpacketDetailsActivity;
import com.obvolia.guesssong.event.UpdateDiamondEvent;
import com.obvolia.guesssong.util.RewardVideoAd;

import org.greenrobot.eventbus.EventBus;

class RedpackAdCallback implements RewardVideoAd.RewardListener {
    final RedpacketDialog owner;
    /**
     * Starts false and is set to true only by onSkip.
     */
    boolean received;
    final int count;

    RedpackAdCallback(RedpacketDialog owner, int count) {
        this.owner = owner;
        this.count = count;
        received = false;
    }

    @Override
    public void onReward() {
        if (received) {
            owner.activity.startActivity(new Intent(owner.activity, RedpacketDetailsActivity.class).putExtra("count", count));
            EventBus.getDefault().post(new UpdateDiamondEvent());
        }
        owner.cancel();
    }

    @Override
    public void onSkip() {
        received = true;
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
