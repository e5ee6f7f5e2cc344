/*
 * When propDelCount is positive and useDelCount is not 2, shows effectPropDel and calls
 * loadSongPair. It passes the question id of taskBean at nowIndex plus lastDelName. Neither
 * counter is changed here.
 */
package com.obvolia.guesssong;

import android.view.View;
import android.widget.Toast;

import com.obvolia.guesssong.click.SafeClickListener;
import com.obvolia.guesssong.presenter.GamePresenter2;

class SpeedModeDeleteClick extends SafeClickListener {
    final SpeedModeActivity activity;

    SpeedModeDeleteClick(SpeedModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View view) {
        //删除按钮
        if (activity.propDelCount <= 0) {
            return;
        }

        // Only the exact value 2 stops the click here, with a toast saying all wrong answers were
        // removed.
        if (activity.useDelCount == 2) {
            Toast.makeText(activity, "已经去除了全部错误答案", Toast.LENGTH_SHORT).show();
            return;
        }

        activity.effectPropDel.setVisibility(View.VISIBLE);
        ((GamePresenter2) activity.mPresenter).loadSongPair(activity.taskBean.get(activity.nowIndex).getQuestionId(), activity.lastDelName);
    }
}
