/*
 * Waits for a global layout so llResumeEnergy has its measured position, points the guide view at
 * it, then unregisters itself so this runs only once.
 */
package com.obvolia.guesssong;

import android.view.ViewTreeObserver;

class CompeteGuideLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    final CompeteSpeedReadyActivity activity;

    CompeteGuideLayoutListener(CompeteSpeedReadyActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout()
    {
        activity.guideView.setShowView(activity.llResumeEnergy);
        activity.llResumeEnergy.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
