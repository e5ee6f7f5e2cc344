/*
 * Click handler that only calls the activity's showSignInDialog; it adds no login check of its
 * own.
 */
package com.obvolia.guesssong;

import android.view.View;

import com.obvolia.guesssong.click.SafeClickListener;

class EmigratedSignInClick extends SafeClickListener
{
    final DefualtEmigratedActivity activity;

    EmigratedSignInClick(DefualtEmigratedActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View v)
    {
        activity.showSignInDialog();
    }
}
