/*
 * Chains ResultDialog's entrance animation into a follow-up. When the first animator ends, the
 * same Lottie view is resized, made visible and restarted with another asset that loops.
 */
package com.obvolia.guesssong.dialog;

import android.animation.Animator;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

class AnimationEndListener implements Animator.AnimatorListener {

    final ResultDialog dialog;

    AnimationEndListener(ResultDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ConstraintLayout.LayoutParams lp =
                (ConstraintLayout.LayoutParams) dialog.animationView.getLayoutParams();
        // Gives the view frameImage's current width so the looped asset is fitted inside the
        // frame. The params must be set back on the view for the new width to apply.
        lp.width = dialog.frameImage.getWidth();
        dialog.animationView.setLayoutParams(lp);
        dialog.animationView.setVisibility(View.VISIBLE);

        dialog.animationView.setAnimation("effects/闯关成功动画后续.zip");
        // FIT_CENTER scales the asset to fit the new width while keeping its aspect ratio.
        dialog.animationView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        dialog.animationView.loop(true);
        dialog.animationView.playAnimation();

    }

    @Override
    public void onAnimationCancel(Animator animation) {}

    @Override
    public void onAnimationRepeat(Animator animation) {}
}
