/*
 * A click listener whose onSafeClick is empty, so a view given it takes taps with no effect.
 */
package com.obvolia.guesssong;

import android.view.View;

import com.obvolia.guesssong.click.SafeClickListener;

class PkEmptyClickListener extends SafeClickListener {
    final PkMatchActivity activity;

    PkEmptyClickListener(PkMatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View v) {

    }
}
