/*
 * Hides the guide overlay and records that the guide has been seen. An outside touch is handled
 * exactly like a click: both hide flGuideSuper on the activity and store true under "cust_guide"
 * in the given preferences.
 */
package com.obvolia.guesssong;

import android.content.SharedPreferences;
import android.view.View;

import com.obvolia.guesssong.widgets.GuideView;

// Dismisses the guide view
class GuideDismissListener implements GuideView.OnGuideClickListener
{
    final DefualtEmigratedActivity activity;
    final SharedPreferences preferences;
    GuideDismissListener(DefualtEmigratedActivity activity, SharedPreferences preferences)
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
        activity.flGuideSuper.setVisibility(View.GONE);
        // apply queues the preference write without blocking the click handler.
        preferences.edit().putBoolean("cust_guide", true).apply();
    }
}
