/*
 * Writes one debug log line under the TestActivity tag each time the combo animation it is
 * attached to finishes, and changes no state.
 */
package com.obvolia.guesssong;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.Log;

/**
 * Logs the end of the combo animation.
 */
class TestAnimatorListener extends AnimatorListenerAdapter {
    final TestActivity activity;

    TestAnimatorListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Log.d("TestActivity", "combo animation ended");
    }
}
