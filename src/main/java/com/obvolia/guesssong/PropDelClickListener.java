/*
 * Uses the remove-wrong-answer prop in a PK question. It shows the prop's effect and asks the
 * presenter to remove an option from the current question, passing lastDelName along.
 */
package com.obvolia.guesssong;

import android.view.View;
import android.widget.Toast;

import com.obvolia.guesssong.click.SafeClickListener;
import com.obvolia.guesssong.presenter.PkMatchPresenter;

class PropDelClickListener extends SafeClickListener {
    final PkMatchActivity activity;

    PropDelClickListener(PkMatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View v) {
        if (activity.propDelCount <= 0) return;
        // Allows at most two uses: once useDelCount reaches 2, only a toast is shown. With zero
        // props left, the tap was already ignored.
        if (activity.useDelCount == 2) {
            Toast.makeText(activity, "已经去除了全部错误答案", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.effectPropDel.setVisibility(View.VISIBLE);
        ((PkMatchPresenter) activity.mPresenter).useDeleteProp(activity.examQuestionBean.getQuestionVO().getQuestionId(), activity.lastDelName);
    }
}
