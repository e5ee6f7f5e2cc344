/*
 * Feeds a value animator's output into the PKConfrontBar's ratio and empties its particle list
 * whenever the ratio crosses 0.5.
 */
package com.obvolia.guesssong.widgets;

import android.animation.ValueAnimator;

class PKAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final PKConfrontBar owner;

    PKAnimationUpdateListener(PKConfrontBar owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // For example, ratio 0.6 moving to 0.4 clears the particles, while landing exactly on 0.5
        // does not.
        if (owner.ratio >= 0.5f && (float) animation.getAnimatedValue() < 0.5f) {
            owner.particles.clear();
        }
        if (owner.ratio <= 0.5f && (float) animation.getAnimatedValue() > 0.5f) {
            owner.particles.clear();
        }
        owner.ratio = (float) animation.getAnimatedValue();
    }

}
