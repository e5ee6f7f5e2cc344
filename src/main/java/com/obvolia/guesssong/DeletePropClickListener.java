/*
 * On a click of the delete prop, checks that a question is loaded, that delete props remain and
 * that useDelCount is not 2. It then shows the prop effect and calls the presenter's bindAccount
 * with the question id and lastDelName.
 */
package com.obvolia.guesssong;

import android.view.View;
import android.widget.Toast;

import com.obvolia.guesssong.click.SafeClickListener;

class DeletePropClickListener extends SafeClickListener {
  final DefualtEmigratedActivity activity;

  DeletePropClickListener(DefualtEmigratedActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSafeClick(View v) {
    if (activity.examQuestionBean == null) {
      return;
    }
    if (activity.propDelCount <= 0) {
      return;
    }
    // At exactly 2 a short toast is shown and no presenter request is made.
    if (activity.useDelCount == 2) {
      Toast.makeText(activity, "已经去除了全部错误答案", Toast.LENGTH_SHORT).show();
      return;
    }
    activity.effectPropDel.setVisibility(View.VISIBLE);
    activity.mPresenter.bindAccount(activity.examQuestionBean.getQuestionId(), activity.lastDelName);
  }
}
