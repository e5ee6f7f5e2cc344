/*
 * Passes a click on its view to the speed-mode activity's back handling, through the
 * SafeClickListener base's onSafeClick hook.
 */
package com.obvolia.guesssong;

import android.view.View;

import com.obvolia.guesssong.click.SafeClickListener;

/**
 * 返回点击监听
 */
class BackClickListener extends SafeClickListener {
    private final SpeedModeActivity activity;

    BackClickListener(SpeedModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View v) {
        activity.onBackPressed();
    }
}
