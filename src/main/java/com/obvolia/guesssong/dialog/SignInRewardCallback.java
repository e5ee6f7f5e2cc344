/*
 * Reacts to the rewarded video for one sign-in day. When the reward is granted, it waits 100 ms on
 * the panel's handler, reloads the sign list, shows a type 5 ResultDialog with that day's reward
 * and posts UpdateDiamondEvent. A skipped video only sets cancelled, and complete and onError do
 * nothing.
 */
package com.obvolia.guesssong.dialog;

import com.obvolia.guesssong.BaseApplication;
import com.obvolia.guesssong.event.UpdateDiamondEvent;
import com.obvolia.guesssong.util.RewardVideoAd;

import org.greenrobot.eventbus.EventBus;

class SignInRewardCallback implements RewardVideoAd.RewardListener {
    final SignInDialog signInPanel;
    /**
     * Index into signDays captured when the ad starts, so the reward shown matches that day even
     * if currentDay changes.
     */
    final int position;
    boolean cancelled;
    SignInRewardCallback(SignInDialog dialog,
                         int position) {
        this.signInPanel = dialog;
        this.position = position;
        cancelled = false;
    }
    @Override
    public void onReward() {
        signInPanel.handler.postDelayed(()->{
            signInPanel.loadSignList(); //刷新列表
            // signDays is read when the delayed task runs, after loadSignList has been called.
            ResultDialog resultDialog = new ResultDialog(BaseApplication.getInstance().getActivity(), 5,
                    signInPanel.signDays.get(position).getReward(),null);
            resultDialog.show();
            EventBus.getDefault().post(new UpdateDiamondEvent());//更新钻石数量
        },100);
    }

    @Override
    public void complete() {
    }

    @Override
    public void onSkip() {
        // Records the skip in cancelled; no reward dialog is shown because onReward is not called
        // on this path.
        cancelled = true;
    }

    @Override
    public void onError() {
    }
}
