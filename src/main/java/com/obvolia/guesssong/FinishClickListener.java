/*
 * Finishes the user info screen when the attached view is tapped, through the base click
 * listener's onSafeClick hook.
 */
package com.obvolia.guesssong;

import android.view.View;

import com.obvolia.guesssong.click.SafeClickListener;

class FinishClickListener extends SafeClickListener {
    final UserInfoActivity activity;

    FinishClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View v) {
        activity.finish();
    }
}
