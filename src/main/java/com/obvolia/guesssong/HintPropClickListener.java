/*
 * On a click of the hint prop, checks that a question is loaded, that hint props remain and that
 * useCorrectCount is not 1. It then shows the prop effect and calls the presenter's
 * loadCashDrawList with the question id.
 */
package com.obvolia.guesssong;

import android.view.View;
import android.widget.Toast;

import com.obvolia.guesssong.click.SafeClickListener;

class HintPropClickListener extends SafeClickListener {
  final DefualtEmigratedActivity activity;

  HintPropClickListener(DefualtEmigratedActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSafeClick(View v) {
    if (activity.examQuestionBean == null) {
      return;
    }
    if (activity.propCorrectCount <= 0) {
      return;
    }
    if (activity.useCorrectCount == 1) {
      Toast.makeText(activity, "已提示正确答案", Toast.LENGTH_SHORT).show();
      return;
    }
    activity.effectPropCorrect.setVisibility(View.VISIBLE);
    activity.mPresenter.loadCashDrawList(activity.examQuestionBean.getQuestionId());
  }
}
