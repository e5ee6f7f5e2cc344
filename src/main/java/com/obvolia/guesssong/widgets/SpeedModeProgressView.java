/*
 * Draws a countdown bar for a timed mode: a translucent rounded track, a gradient fill that grows
 * with elapsed seconds, and the remaining seconds as text. startAnimation runs a linear animator
 * from the current second to durationSec, updating the fill rectangle, the warning flag and the
 * listener each frame. onMeasure must run before drawing, since it sizes the track and builds both
 * gradients. extendDuration and resume use the animator without a null check, so startAnimation
 * must come first.
 */
package com.obvolia.guesssong.widgets;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.obvolia.guesssong.R;

public class SpeedModeProgressView extends View {

    private int durationSec = 60;  // 倒计时总时长
    private int warnThreshold = 10;  // 预警阈值
    private boolean warning = false;  // 是否触发预警
    private float progressSec = 0f;  // 已经进行到第几秒
    private int colorStart = Color.parseColor("#ff006CFF");
    private int colorEnd = Color.parseColor("#ff43E2FF");
    private int hotColorStart = Color.parseColor("#ff5E0000");
    private int hotColorEnd = Color.parseColor("#ffFF1402");
    private RectF bgRect = new RectF();
    private RectF progressRect = new RectF();
    /**
     * SOLID blur keeps the fill opaque inside and adds a 12 px glow outside it; it is applied only
     * in the warning state.
     */
    private BlurMaskFilter blurFilter = new BlurMaskFilter(12f, BlurMaskFilter.Blur.SOLID);
    private ValueAnimator animator;
    private Rect textBounds = new Rect();
    private Paint paint = new Paint();
    /**
     * Notified each frame with elapsed whole seconds and fill length; may be null.
     */
    LifeCycleListener listener;

    public SpeedModeProgressView(Context context) {
        this(context, null);
    }

    public SpeedModeProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpeedModeProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setTextSize(getResources().getDimension(R.dimen.countdownSize10));
    }

    public void resume() {
        animator.resume();
    }

    public void startAnimation() {
        // 进度条动画
        animator = ValueAnimator.ofFloat(progressSec, durationSec);
        // Runs only the remaining time: with 60 s total and 20 s elapsed, the animator lasts 40000
        // ms.
        animator.setDuration((long) ((durationSec - progressSec) * 1000));
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            progressSec = (float) animation.getAnimatedValue();
            // Warning turns on once fewer than warnThreshold seconds remain, e.g. 60 - 50.5 = 9.5
            // < 10.
            warning = durationSec - progressSec < warnThreshold;
            float percent = progressSec / durationSec;
            float ovalWidth = this.getResources().getDimension(R.dimen.mm3);
            // Fill spans from ovalWidth to scaleWidth, keeping an ovalWidth margin at both ends;
            // with width 206 and ovalWidth 3, half progress gives 0.5*200+3 = 103.
            float scaleWidth = percent * (this.getMeasuredWidth() - ovalWidth * 2) + ovalWidth;
            progressRect.set(ovalWidth, ovalWidth, scaleWidth, this.getMeasuredHeight() - ovalWidth);
            postInvalidate();
            if (listener != null) {
                // Passes the fill's length, not its right edge, e.g. 100 in the example above.
                listener.onProgress((int) progressSec, scaleWidth - ovalWidth);
            }
        });
        animator.addListener(new SpeedModeAnimatorListener(this));
        animator.start();
    }

    public int getDurationSec() {
        return durationSec;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 绘制一个半透明背景色
        paint.setColor(Color.parseColor("#4C060606"));
        // A corner radius of half the height makes the track ends fully round.
        float ovalWidth = this.getMeasuredHeight() / 2f;
        canvas.drawRoundRect(bgRect, ovalWidth, ovalWidth, paint);
        // 绘制进度条
        canvas.saveLayer(0, 0, this.getMeasuredWidth(), this.getMeasuredHeight(), null, Canvas.ALL_SAVE_FLAG);
        paint.setColor(Color.parseColor("#FFFF1402"));
        if (warning) {
            // 警告状态下渐变色和模糊处理
            paint.setShader(hotGradient);
            paint.setMaskFilter(blurFilter);
        } else {
            paint.setShader(normalGradient);
        }
        canvas.drawRoundRect(progressRect, ovalWidth, ovalWidth, paint);
        // Reset so the text below is plain white, with no shader or glow.
        paint.setMaskFilter(null);
        paint.setShader(null);
        // 文字绘制
        canvas.saveLayer(0, 0, this.getMeasuredWidth(), this.getMeasuredHeight(), null, Canvas.ALL_SAVE_FLAG);
        paint.setColor(Color.WHITE);
        // Remaining whole seconds, truncated: 60 - 12.3 gives "47s".
        String text = (int) (durationSec - progressSec) + "s";
        Log.d("zpwdraw", "ascent:" + paint.getFontMetrics().ascent + "   descent:" + paint.getFontMetrics().descent);
        paint.getTextBounds(text, 0, text.length(), textBounds);
        // The baseline centres the text's top-to-bottom span on half the height, starting mm7 from
        // the left.
        canvas.drawText(text, getResources().getDimension(R.dimen.mm7),
                ovalWidth + (paint.getFontMetrics().bottom - paint.getFontMetrics().top) / 2 - paint.getFontMetrics().bottom,
                paint);
        canvas.restore();
    }

    private LinearGradient normalGradient;
    private LinearGradient hotGradient;

    @SuppressLint("DrawAllocation")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        bgRect.set(0, 0, this.getMeasuredWidth(), this.getMeasuredHeight());
        // Gradients span the full measured width, so each colour maps to a position on the bar,
        // not to progress.
        normalGradient = new LinearGradient(0, this.getMeasuredHeight() / 2f,
                this.getMeasuredWidth(), this.getMeasuredHeight() / 2f,
                new int[]{colorStart, colorEnd}, null, Shader.TileMode.CLAMP);
        hotGradient = new LinearGradient(0, this.getMeasuredHeight() / 2f,
                this.getMeasuredWidth(), this.getMeasuredHeight() / 2f,
                new int[]{hotColorStart, hotColorEnd}, null, Shader.TileMode.CLAMP);
    }

    public void setDurationSec(int durationSec) {
        this.durationSec = durationSec;
    }

    public void extendDuration(int sec) {
        // 剩余时长不超过 60 秒
        if(durationSec + sec - progressSec > 60){
            // Trims the extension so the remaining time stays at most 60 s: with 60 total and 20
            // elapsed, +30 becomes +20, leaving 80 total and 60 remaining.
            sec = (int) (sec - (durationSec + sec - progressSec - 60));
        }
        durationSec += sec;
        animator.pause();
        // The old animator is paused and its lifecycle listeners removed before startAnimation
        // replaces it with one starting at the current second.
        animator.removeAllListeners();
        startAnimation();
    }

    public void pause() {
        if (animator != null) {
            animator.pause();
        }
    }

    public void setLifeCycleListener(LifeCycleListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for the bar's owner; onProgress fires on each animation frame.
     */
    public interface LifeCycleListener {
        void onProgress(int sec, float progress);

        void onPause();
    }
}
