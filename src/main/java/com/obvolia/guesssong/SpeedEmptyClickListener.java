/*
 * Click listener for SpeedModeActivity that keeps a reference to the activity but does nothing
 * when clicked.
 */
package com.obvolia.guesssong;

import android.view.View;

import com.obvolia.guesssong.click.SafeClickListener;

class SpeedEmptyClickListener extends SafeClickListener {
    final SpeedModeActivity activity;

    SpeedEmptyClickListener(SpeedModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View v) {
    }
}
