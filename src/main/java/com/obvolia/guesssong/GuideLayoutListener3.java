/*
 * After a layout pass, points the guide view at the resume-energy area, then unregisters itself so
 * later layouts do not call it again.
 */
package com.obvolia.guesssong;

import android.view.ViewTreeObserver;

class GuideLayoutListener3 implements ViewTreeObserver.OnGlobalLayoutListener {
  final PkReadyActivity activity;

  GuideLayoutListener3(PkReadyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onGlobalLayout() {
    activity.guideView.setShowView(activity.llResumeEnergy);
    activity.llResumeEnergy.getViewTreeObserver().removeOnGlobalLayoutListener(this);
  }
}
