/*
 * Test screen for a reward burst effect built from a number label, a container view and a 20-frame
 * bitmap sequence. init loads the font, hides both views at scale 0 and decodes all 20 frames up
 * front. start resets the scales, runs a 200 ms 0-to-1 value animation through TestScaleListener
 * and plays a hit sound. playTextAniamtion pops the number in, steps through the frames and then
 * shrinks both views away, reporting to TestAnimatorListener.
 */
package com.obvolia.guesssong;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obvolia.guesssong.util.SoundPlayer;

public class TestActivity extends AppCompatActivity {

    ImageView ivBack_pass;
    /**
     * Twenty frames, indexed 0 to 19 by the frame animator in playTextAniamtion.
     */
    Bitmap[] spl = new Bitmap[20];
    ConstraintLayout animationSuper;
    private TextView tvNum;

    private void init()
    {
        ivBack_pass = findViewById(R.id.ivBack);
        animationSuper = findViewById(R.id.animationSuper);
        tvNum = findViewById(R.id.tvNum);

        // The label's typeface is a custom font loaded from the app assets.
        tvNum.setTypeface(Typeface.createFromAsset(getResources().getAssets(),
                "font/\u4f18\u8bbe\u6807\u9898\u9ed1-subfont.ttf"));
        // A shadow with zero offset and radius 12 draws as a glow around the text.
        tvNum.setShadowLayer(12, 0, 0, Color.parseColor("#FFFFE400"));

        // Both views start collapsed at scale 0 and stay invisible until an animation scales them
        // up.
        tvNum.setScaleX(0);
        tvNum.setScaleY(0);
        animationSuper.setScaleX(0);
        animationSuper.setScaleY(0);

        spl[0] = BitmapFactory.decodeResource(getResources(),  R.drawable.effect_downloadanimation_1);
        spl[1] = BitmapFactory.decodeResource(getResources(),  R.drawable.effect_downloadanimation_2);
        spl[2] = BitmapFactory.decodeResource(getResources(),  R.drawable.effect_downloadanimation_3);
        spl[3] = BitmapFactory.decodeResource(getResources(),  R.drawable.effect_downloadanimation_4);
        spl[4] = BitmapFactory.decodeResource(getResources(),  R.drawable.effect_downloadanimation_5);
        spl[5] = BitmapFactory.decodeResource(getResources(),  R.drawable.effect_downloadanimation_6);
        spl[6] = BitmapFactory.decodeResource(getResources(),  R.drawable.effect_downloadanimation_7);
        spl[7] = BitmapFactory.decodeResource(getResources(),  R.drawable.effect_downloadanimation_8);
        spl[8] = BitmapFactory.decodeResource(getResources(),  R.drawable.effect_downloadanimation_9);
        spl[9] = BitmapFactory.decodeResource(getResources(),  R.drawable.effect_downloadanimation_10);
        spl[10] = BitmapFactory.decodeResource(getResources(), R.drawable.effect_downloadanimation_11);
        spl[11] = BitmapFactory.decodeResource(getResources(), R.drawable.effect_downloadanimation_12);
        spl[12] = BitmapFactory.decodeResource(getResources(), R.drawable.effect_downloadanimation_13);
        spl[13] = BitmapFactory.decodeResource(getResources(), R.drawable.effect_downloadanimation_14);
        spl[14] = BitmapFactory.decodeResource(getResources(), R.drawable.effect_downloadanimation_15);
        spl[15] = BitmapFactory.decodeResource(getResources(), R.drawable.effect_downloadanimation_16);
        spl[16] = BitmapFactory.decodeResource(getResources(), R.drawable.effect_downloadanimation_17);
        spl[17] = BitmapFactory.decodeResource(getResources(), R.drawable.effect_downloadanimation_18);
        spl[18] = BitmapFactory.decodeResource(getResources(), R.drawable.effect_downloadanimation_19);
        spl[19] = BitmapFactory.decodeResource(getResources(), R.drawable.effect_downloadanimation_20);
    }

    final void playTextAniamtion()
    {
        // The label shrinks from five times its size down to normal size.
        ObjectAnimator objectAnimatorX1 = ObjectAnimator.ofFloat(tvNum, "scaleX", 5, 1);
        ObjectAnimator objectAnimatorY1 = ObjectAnimator.ofFloat(tvNum, "scaleY", 5, 1);

        ObjectAnimator objectAnimatorX2 = ObjectAnimator.ofFloat(tvNum, "scaleX", 1, 0);
        ObjectAnimator objectAnimatorY2 = ObjectAnimator.ofFloat(tvNum, "scaleY", 1, 0);

        // The container shrinks away together with the label in the final step.
        ObjectAnimator objectAnimatorX3 = ObjectAnimator.ofFloat(animationSuper, "scaleX", 1, 0);
        ObjectAnimator objectAnimatorY3 = ObjectAnimator.ofFloat(animationSuper, "scaleY", 1, 0);

        // Each update shows frame spl[value]. The 0 to 19 range matches the array's 20 slots, so
        // every index is valid.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 19);
        // 700 ms spread across 20 frames gives about 35 ms per frame.
        valueAnimator.setDuration(700);
        valueAnimator.setStartDelay(200);
        valueAnimator.addUpdateListener((o)->
        {
            int frameIndex = (int) o.getAnimatedValue();
            ivBack_pass.setImageBitmap(spl[frameIndex]);
        });

        AnimatorSet animatorSet1 = new AnimatorSet();
        animatorSet1.playTogether(objectAnimatorX1, objectAnimatorY1);
        animatorSet1.setDuration(300);
        // The overshoot interpolator makes the label dip slightly past normal size before
        // settling.
        animatorSet1.setInterpolator(new OvershootInterpolator());

        AnimatorSet animatorSet2 = new AnimatorSet();
        animatorSet2.playTogether(objectAnimatorX2, objectAnimatorY2, objectAnimatorX3, objectAnimatorY3);
        // Both views shrink to 0 over 100 ms after a 100 ms pause.
        animatorSet2.setDuration(100);
        animatorSet2.setStartDelay(100);

        AnimatorSet playAnimationSet = new AnimatorSet();
        // The steps run in order: a 300 ms pop, then a 200 ms delay and 700 ms of frames, then a
        // 100 ms delay and a 100 ms shrink, about 1400 ms in total.
        playAnimationSet.playSequentially(animatorSet1, valueAnimator, animatorSet2);
        playAnimationSet.addListener(new TestAnimatorListener(this));
        playAnimationSet.start();
    }

    private void start()
    {
        // Scales are reset to 0 so a replay starts collapsed even if an earlier run stopped
        // midway.
        tvNum.setScaleX(0);
        tvNum.setScaleY(0);
        animationSuper.setScaleX(0);
        animationSuper.setScaleY(0);

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.setDuration(200);
        // TestScaleListener receives each value from 0 to 1 over 200 ms.
        valueAnimator.addUpdateListener(new TestScaleListener(this));
        valueAnimator.start();

        SoundPlayer.getInstance().playSound(R.raw.double_hit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        init();
    }

    /**
     * Public with a single View parameter, the signature Android requires for a click handler
     * named in an XML layout.
     */
    public void play(View view)
    {
        start();
    }
}
