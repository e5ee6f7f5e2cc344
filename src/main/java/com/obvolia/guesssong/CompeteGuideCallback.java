/*
 * Dismisses the energy guide overlay and records that it was seen. A touch outside the guide is
 * handled exactly like a click on it, so both paths run the same two steps.
 */
package com.obvolia.guesssong;

import android.content.SharedPreferences;
import android.view.View;

import com.obvolia.guesssong.widgets.GuideView;

class CompeteGuideCallback implements GuideView.OnGuideClickListener
{
    final CompeteSpeedReadyActivity activity;
    final SharedPreferences preferences;

    CompeteGuideCallback(CompeteSpeedReadyActivity activity, SharedPreferences preferences)
    {
        this.activity = activity;
        this.preferences = preferences;
    }

    @Override
    public void onOutsideTouch()
    {
        onClick();
    }

    @Override
    public void onClick()
    {
        // GONE, unlike INVISIBLE, also takes the overlay out of layout and touch handling.
        activity.flGuideSuper.setVisibility(View.GONE);
        // Remember that the energy guide has been shown
        preferences.edit().putBoolean("energy_guide", true).apply();
    }
}
