/*
 * Captures a guide target's on-screen position once layout is done, then redraws the GuideView.
 */
package com.obvolia.guesssong.widgets;

import android.view.ViewTreeObserver;

class GuideLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final GuideView owner;

    GuideLayoutListener(GuideView owner) {
        this.owner = owner;
    }

    @Override
    public void onGlobalLayout() {
        owner.targetView.getLocationOnScreen(owner.targetLocation);
        // Unregisters right away, since global layout fires on every layout pass.
        owner.targetView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        owner.invalidate();
    }
}
