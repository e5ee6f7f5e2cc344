package com.obvolia.guesssong;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.Log;

/**
 * Ends the combo animation: text and frames have shrunk to nothing, so the next tap starts over.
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
