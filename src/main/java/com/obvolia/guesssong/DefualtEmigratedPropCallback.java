/*
 * Handles SucceedDialog results for DefualtEmigratedActivity by storing a delay value, reloading
 * the exam question through GamePresenter and then calling queryIsGetProp. A claim stores 1 and
 * runs at once; a reward stores 2500, shows a LoadingDialog with the coin amount and runs later.
 */
package com.obvolia.guesssong;

import com.obvolia.guesssong.dialog.LoadingDialog;
import com.obvolia.guesssong.dialog.SucceedDialog;
import com.obvolia.guesssong.presenter.GamePresenter;

class DefualtEmigratedPropCallback implements SucceedDialog.RewardListener {
    final DefualtEmigratedActivity activity;

    DefualtEmigratedPropCallback(DefualtEmigratedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClaim(int coin) {
        activity.delay = 1;
        ((GamePresenter) activity.mPresenter).loadExamQuestion();
        activity.queryIsGetProp();
    }

    @Override
    public void onReward(int coin) {
        // The whole reward sequence waits 100 ms on the activity's handler, so delay is set only
        // when the posted task runs, not when onReward is called.
        activity.handler.postDelayed(() -> {
            activity.delay = 2500;
            ((GamePresenter) activity.mPresenter).loadExamQuestion();
            new LoadingDialog(activity, 4, coin).show();
            activity.queryIsGetProp();
        }, 100);
    }
}
