package com.obvolia.guesssong.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.obvolia.guesssong.util.SoundPlayer;

/**
 * Animator listener that, once the spin animation ends, asks its LuckyDrawDialog to request the
 * draw result and then stops the spin sound.
 */
class AnimationEndListener2 extends AnimatorListenerAdapter {
    final LuckyDrawDialog dialog;

    AnimationEndListener2(LuckyDrawDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        dialog.requestLuckyDraw();

        // 转盘停下后停止音效
        if (dialog.soundId != -1) {
            // A soundId of -1 means no sound stream is held, so stopSound runs only for a real id.
            SoundPlayer.getInstance().stopSound(dialog.soundId);
        }
    }
}
