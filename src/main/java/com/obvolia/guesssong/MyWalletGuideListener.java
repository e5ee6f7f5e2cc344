/*
 * Runs a two-step withdrawal guide on MyWalletActivity. The first click or outside touch shows the
 * tip, moves the highlight and animation onto tv_withdrawal, and sets isShowTwo. The next one
 * hides flGuidSuper and saves withdraw_guide as true.
 */
package com.obvolia.guesssong;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;

import com.obvolia.guesssong.widgets.GuideView;

class MyWalletGuideListener implements GuideView.OnGuideClickListener {
    final MyWalletActivity activity;
    final SharedPreferences preferences;

    MyWalletGuideListener(MyWalletActivity activity, SharedPreferences preferences) {
        this.activity = activity;
        this.preferences = preferences;
    }

    @Override
    public void onOutsideTouch() {
        // Outside touches take the same path as clicks, so either gesture advances the guide one
        // step.
        onClick();
    }

    @Override
    public void onClick() {
        if (activity.isShowTwo) {
            activity.flGuidSuper.setVisibility(View.GONE);
            preferences.edit().putBoolean("withdraw_guide", true).apply();
        } else {
            activity.tvGuideTip.setVisibility(View.VISIBLE);
            // location[1] receives the withdrawal view's top y on screen.
            int[] location = new int[2];
            activity.tv_withdrawal.getLocationOnScreen(location);
            activity.guideView.setShowView(activity.tv_withdrawal);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) activity.guideAnim.getLayoutParams();
            // Lifts the animation a fifth of dp40 above that top. For example, a top of 800 px
            // with dp40 at 120 px gives 800 - 24 = 776.
            params.topMargin = (int) (location[1] - activity.getResources().getDimension(R.dimen.dp40) / 5);
            params.rightMargin = (int) activity.getResources().getDimension(R.dimen.dp10);
            activity.guideAnim.setLayoutParams(params);
            activity.guideView.setIsDispenseClick(true);
            activity.isShowTwo = true;
        }
    }
}
