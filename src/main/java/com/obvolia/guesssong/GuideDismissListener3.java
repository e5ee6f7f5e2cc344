/*
 * Dismisses the custom guide overlay by hiding the guide container and storing cust_guide as true
 * in the given preferences.
 */
package com.obvolia.guesssong;

import android.content.SharedPreferences;
import android.view.View;

import com.obvolia.guesssong.widgets.GuideView;

class GuideDismissListener3 implements GuideView.OnGuideClickListener {
    final MainActivityBack back;
    final SharedPreferences preferences;

    GuideDismissListener3(MainActivityBack back, SharedPreferences preferences) {
        this.back = back;
        this.preferences = preferences;
    }

    @Override
    public void onOutsideTouch() {
        // An outside touch calls the same code as a tap, so either one dismisses the guide.
        onClick();
    }

    @Override
    public void onClick() {
        back.flGuideSuper.setVisibility(View.GONE);
        preferences.edit().putBoolean("cust_guide", true).apply();
    }
}
