/*
 * Scales the test screen's animated container by the animator's current value on every frame. It
 * starts the text animation once, on the first frame whose value reaches 1.
 */
package com.obvolia.guesssong;

import android.animation.ValueAnimator;

class TestScaleListener implements ValueAnimator.AnimatorUpdateListener {
    final TestActivity activity;
    boolean textAnimationStarted;

    TestScaleListener(TestActivity activity) {
        this.activity = activity;
        textAnimationStarted = false;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float currentValue = (float) animation.getAnimatedValue();
        activity.animationSuper.setScaleX(currentValue);
        activity.animationSuper.setScaleY(currentValue);
        // textAnimationStarted stops later frames, including values above 1, from starting the
        // text animation again. If the value never reaches 1, the text animation never starts.
        if (!textAnimationStarted) {
            if (currentValue >= 1f) {
                textAnimationStarted = true;
                activity.playTextAniamtion();
            }
        }
    }
}
