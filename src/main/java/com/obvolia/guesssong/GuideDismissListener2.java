/*
 * Guide-overlay listener that hides the guide container and records in preferences that the energy
 * guide was seen; a touch outside the guide is handled exactly like a click.
 */
package com.obvolia.guesssong;

import android.content.SharedPreferences;
import android.view.View;

import com.obvolia.guesssong.widgets.GuideView;

class GuideDismissListener2 implements GuideView.OnGuideClickListener {
    final DefualtEmigratedActivity activity;
    final SharedPreferences preferences;

    GuideDismissListener2(DefualtEmigratedActivity activity, SharedPreferences preferences) {
        this.activity = activity;
        this.preferences = preferences;
    }

    @Override
    public void onClick() {
        activity.flGuideSuper.setVisibility(View.GONE);
        // apply writes asynchronously, so the click does not wait on disk.
        preferences.edit().putBoolean("energy_guide", true).apply();
    }

    @Override
    public void onOutsideTouch() {
        onClick();
    }
}
