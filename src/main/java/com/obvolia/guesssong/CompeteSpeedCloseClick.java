/*
 * Closes the speed-mode ready screen by finishing its activity when the close control is clicked.
 */
package com.obvolia.guesssong;

import android.view.View;

import com.obvolia.guesssong.click.SafeClickListener;

class CompeteSpeedCloseClick extends SafeClickListener
{
    final CompeteSpeedReadyActivity activity;

    CompeteSpeedCloseClick(CompeteSpeedReadyActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View v)
    {
        activity.finish();
    }
}
