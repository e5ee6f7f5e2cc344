/*
 * Hides the answer row, tips text and countdown while a transition animation plays and shows them
 * again when it ends. INVISIBLE rather than GONE keeps their space reserved, so the layout does
 * not shift.
 */
package com.obvolia.guesssong;

import android.animation.Animator;
import android.view.View;

class PkMatchAnimatorListener implements Animator.AnimatorListener
{
    final PkMatchActivity activity;

    PkMatchAnimatorListener(PkMatchActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation)
    {
        activity.llItemSuper.setVisibility(View.INVISIBLE);
        activity.tv_tips.setVisibility(View.INVISIBLE);
        activity.animCountDownView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        // frameBitmaps[0] is shown before the round UI returns.
        activity.ivBack_pass.setImageBitmap(activity.frameBitmaps[0]);
        activity.llItemSuper.setVisibility(View.VISIBLE);
        activity.tv_tips.setVisibility(View.VISIBLE);
        activity.animCountDownView.setVisibility(View.VISIBLE);
    }

    /**
     * A cancelled Animator still receives onAnimationEnd after this, so the round UI is restored
     * either way.
     */
    @Override
    public void onAnimationCancel(Animator animation) {}

    @Override
    public void onAnimationRepeat(Animator animation) {}
}
