/*
 * Handles a task-center reward video for one tollgate. onReward acts only after onSkip has run: it
 * posts UpdateDiamondEvent, reloads the tollgate list and shows a type-2 popup for tollgateId.
 * Completion and errors are only logged.
 */
package com.obvolia.guesssong;

import android.os.Handler;
import android.util.Log;

import com.obvolia.guesssong.dialog.LoadingDialog;
import com.obvolia.guesssong.event.UpdateDiamondEvent;
import com.obvolia.guesssong.util.RewardVideoAd;

import org.greenrobot.eventbus.EventBus;

class TaskCenterRewardListener implements RewardVideoAd.RewardListener {
    final TaskCenterActivity activity;
    final int tollgateId;
    boolean rewardPending;

    TaskCenterRewardListener(TaskCenterActivity activity, int tollgateId) {
        this.activity = activity;
        this.tollgateId = tollgateId;
        rewardPending = false;
    }

    @Override
    public void onReward() {
        if (rewardPending) {
            EventBus.getDefault().post(new UpdateDiamondEvent());
            activity.getTaskTollgateList();
            // new Handler() binds to the calling thread's looper, so onReward must run on a thread
            // that has one, such as the main thread. The popup opens 100 ms after the reload call
            // returns.
            new Handler().postDelayed(() -> new LoadingDialog(activity, 2,tollgateId).show(),100);
        }
    }

    @Override
    public void onSkip() {
        rewardPending = true;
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
