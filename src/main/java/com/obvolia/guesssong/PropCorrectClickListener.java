/*
 * Uses the show-correct-answer prop in a PK question. It shows the prop's effect and asks the
 * presenter to apply the prop to the current question's id.
 */
package com.obvolia.guesssong;

import android.view.View;
import android.widget.Toast;

import com.obvolia.guesssong.click.SafeClickListener;
import com.obvolia.guesssong.presenter.PkMatchPresenter;

class PropCorrectClickListener extends SafeClickListener {
    final PkMatchActivity activity;

    PropCorrectClickListener(PkMatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View v) {
        // A tap does nothing with no props left. When useCorrectCount is 1, only a toast is shown.
        // examQuestionBean must be non-null once these checks pass.
        if (activity.propCorrectCount <= 0) return;
        if (activity.useCorrectCount == 1) {
            Toast.makeText(activity, "已提示正确答案", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.effectPropCorrect.setVisibility(View.VISIBLE);
        ((PkMatchPresenter) activity.mPresenter).useCorrectProp(activity.examQuestionBean.getQuestionVO().getQuestionId());
    }
}
