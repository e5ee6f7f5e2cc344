/*
 * Click listener that closes the given DefualtEmigratedActivity through finish when its view is
 * clicked.
 */
package com.obvolia.guesssong;

import android.view.View;

import com.obvolia.guesssong.click.SafeClickListener;

class DefaultFinishClickListener extends SafeClickListener {
    final DefualtEmigratedActivity activity;

    DefaultFinishClickListener(DefualtEmigratedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View v) {
        activity.finish();
    }
}
