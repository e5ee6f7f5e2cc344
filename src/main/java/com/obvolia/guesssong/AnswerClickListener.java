/*
 * Handles a tap on an answer view in SpeedModeActivity. The tap is dropped while the activity's
 * answer lock is set or while the tapped group's fifth child is visible; otherwise the listener
 * sets the lock and passes the answer view to the activity.
 */
package com.obvolia.guesssong;

import android.view.View;
import android.view.ViewGroup;

import com.obvolia.guesssong.click.SafeClickListener;

class AnswerClickListener extends SafeClickListener {
    final SpeedModeActivity activity;
    final View answerView;

    AnswerClickListener(SpeedModeActivity activity, View answerView) {
        this.activity = activity;
        this.answerView = answerView;
    }

    @Override
    public void onSafeClick(View v) {
        if (activity.isCantClickAnswer) {
            return;
        }

        // The cast assumes the clicked view is a ViewGroup with at least five children, since
        // child index 4 must exist.
        if (((ViewGroup) v).getChildAt(4).getVisibility() == View.VISIBLE) {
            // 第五个子视图已显示时忽略点击
            return;
        }
        // The lock is set before answer runs, so repeated taps return early at the first check for
        // as long as it stays set.
        activity.isCantClickAnswer = true;

        activity.answer(answerView);
    }
}
