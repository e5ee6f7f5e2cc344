/*
 * Second click listener for SpeedModeActivity with an empty click handler; it only stores the
 * activity reference.
 */
package com.obvolia.guesssong;

import android.view.View;

import com.obvolia.guesssong.click.SafeClickListener;

class SpeedEmptyClickListener2 extends SafeClickListener {
    final SpeedModeActivity activity;

    SpeedEmptyClickListener2(SpeedModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View v) {

    }
}
