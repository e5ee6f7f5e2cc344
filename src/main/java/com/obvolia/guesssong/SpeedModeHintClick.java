/*
 * When propCorrectCount is positive and useCorrectCount is not 1, shows effectPropCorrect and
 * calls loadSong with the question id of taskBean at nowIndex. A zero or negative count returns
 * silently.
 */
package com.obvolia.guesssong;

import android.view.View;
import android.widget.Toast;

import com.obvolia.guesssong.click.SafeClickListener;
import com.obvolia.guesssong.presenter.GamePresenter2;

class SpeedModeHintClick extends SafeClickListener {
    final SpeedModeActivity activity;

    SpeedModeHintClick(SpeedModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View view) {
        //提示按钮
        if (activity.propCorrectCount <= 0) {
            return;
        }
        // A useCorrectCount of 1 blocks the request with a toast saying the correct answer was
        // already shown.
        if (activity.useCorrectCount == 1) {
            Toast.makeText(activity, "已提示正确答案", Toast.LENGTH_SHORT).show();
            return;
        }

        activity.effectPropCorrect.setVisibility(View.VISIBLE);
        ((GamePresenter2) activity.mPresenter).loadSong(activity.taskBean.get(activity.nowIndex).getQuestionId());
    }
}
