/*
 * Third click listener of this kind for SpeedModeActivity: it holds the activity and ignores every
 * click.
 */
package com.obvolia.guesssong;

import android.view.View;

import com.obvolia.guesssong.click.SafeClickListener;

class SpeedEmptyClickListener3 extends SafeClickListener {
    final SpeedModeActivity activity;

    SpeedEmptyClickListener3(SpeedModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View v) {

    }
}
