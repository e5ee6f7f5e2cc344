/*
 * One-shot layout listener: after the first global layout, when llResumeEnergy has its real size
 * and position, it points the guide view at it and unregisters itself.
 */
package com.obvolia.guesssong;

import android.view.ViewTreeObserver;

class GuideLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final DefualtEmigratedActivity activity;

    GuideLayoutListener(DefualtEmigratedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        activity.guideView.setShowView(activity.llResumeEnergy);
        activity.llResumeEnergy.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
