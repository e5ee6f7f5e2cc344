/*
 * Waits for a layout pass, then points the guide view at the energy-resume row. It removes itself
 * straight after, so the work happens once.
 */
package com.obvolia.guesssong;

import android.view.ViewTreeObserver;

class GuideLayoutListener2 implements ViewTreeObserver.OnGlobalLayoutListener {
    final MainActivityBack back;

    GuideLayoutListener2(MainActivityBack back) {
        this.back = back;
    }

    @Override
    public void onGlobalLayout() {
        back.guideView.setShowView(back.llResumeEnergy);
        // Without this removal, every later layout pass would reset the guide target.
        back.llResumeEnergy.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
