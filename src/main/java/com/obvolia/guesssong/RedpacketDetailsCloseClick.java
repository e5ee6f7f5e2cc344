/*
 * Finishes RedpacketDetailsActivity on a click that reaches onSafeClick, behaving the same as
 * RedpacketDetailsBackClick.
 */
package com.obvolia.guesssong;

import android.view.View;

import com.obvolia.guesssong.click.SafeClickListener;

class RedpacketDetailsCloseClick extends SafeClickListener {
    final RedpacketDetailsActivity activity;

    RedpacketDetailsCloseClick(RedpacketDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View view) {
        activity.finish();
    }
}
