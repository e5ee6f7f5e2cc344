package com.obvolia.guesssong;

import android.animation.Animator;
import android.view.View;

/**
 * Shows the answer effect (perfect, great, good or wrong) while it plays and hides it afterwards.
 */
class EffectAnimListener implements Animator.AnimatorListener {
    final SpeedModeActivity activity;

    EffectAnimListener(SpeedModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.perfectEffect.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.perfectEffect.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
