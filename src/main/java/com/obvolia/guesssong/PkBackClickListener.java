/*
 * Back-button click listener that calls onBackPressed, so a tap follows the same path as the
 * system back key.
 */
package com.obvolia.guesssong;

import android.view.View;

import com.obvolia.guesssong.click.SafeClickListener;

class PkBackClickListener extends SafeClickListener {
    final PkMatchActivity activity;

    PkBackClickListener(PkMatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View v) {
        activity.onBackPressed();
    }
}
