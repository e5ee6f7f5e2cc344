package com.obvolia.guesssong;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Hides the answer effect when it ends. showEffect adds one per answer, so it removes itself.
 */
class EffectAnimationListener extends AnimatorListenerAdapter {
    final PkMatchActivity activity;

    EffectAnimationListener(PkMatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.anim_ivEffect.setVisibility(View.GONE);
        activity.anim_ivEffect.removeAnimatorListener(this);
    }
}
