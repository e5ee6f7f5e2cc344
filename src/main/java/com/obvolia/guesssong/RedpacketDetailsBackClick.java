/*
 * Finishes RedpacketDetailsActivity on any click that SafeClickListener lets through to
 * onSafeClick, with no other work.
 */
package com.obvolia.guesssong;

import android.view.View;

import com.obvolia.guesssong.click.SafeClickListener;

class RedpacketDetailsBackClick extends SafeClickListener {
    final RedpacketDetailsActivity activity;

    RedpacketDetailsBackClick(RedpacketDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View view) {
        activity.finish();
    }
}
