/*
 * Dismisses the energy guide overlay. A tap on the guide or outside it hides the guide container
 * and stores energy_guide as true in the given preferences.
 */
package com.obvolia.guesssong;

import android.content.SharedPreferences;
import android.view.View;

import com.obvolia.guesssong.widgets.GuideView;

class EnergyGuideDismissListener implements GuideView.OnGuideClickListener {
    final MainActivityBack back;
    final SharedPreferences preferences;

    EnergyGuideDismissListener(MainActivityBack back, SharedPreferences preferences) {
        this.back = back;
        this.preferences = preferences;
    }

    @Override
    public void onOutsideTouch() {
        // An outside touch is handled the same as a tap.
        onClick();
    }

    @Override
    public void onClick() {
        back.flGuideSuper.setVisibility(View.GONE);
        // apply() writes to disk in the background, but later reads see the value at once.
        preferences.edit().putBoolean("energy_guide", true).apply();
    }
}
