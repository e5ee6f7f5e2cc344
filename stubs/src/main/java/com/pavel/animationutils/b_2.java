// A small replacement for the short-named twin of the animation helper; it hands on to
// AnimationUtils2.
package com.pavel.animationutils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;

public class b_2 {
    public static void a(View view, View.OnClickListener l) {
        AnimationUtils2.setScaleClick(view, l);
    }

    public static void a(View view, float scale, View.OnClickListener l) {
        AnimationUtils2.setScaleClick(view, scale, l);
    }

    /** Wrong-answer shake. Not started. */
    public static Animator b(View view) {
        return AnimationUtils2.shake(view);
    }

    /** Pulse. Not started. */
    public static AnimatorSet c(View view) {
        return AnimationUtils2.pulse(view);
    }

    /** Pop-in of a view just made visible. Not started. */
    public static Animator e(View view) {
        return AnimationUtils2.createShowAnimator(view);
    }
}
