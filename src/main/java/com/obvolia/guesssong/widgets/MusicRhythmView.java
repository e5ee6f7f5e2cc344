/*
 * Draws a row of bottom-aligned bars with random heights and requests a new frame every 100 ms, so
 * the bars keep jumping for as long as the view is drawn. The number of bars is set by the view
 * width and the bar pitch of barWidth plus barGap.
 */
package com.obvolia.guesssong.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 音乐波动View
 */
public class MusicRhythmView extends View {

    private float speed = 1;
    private float barGap = 4;
    private float barHeightScale = 4f;
    private float barWidth = 4;
    private int barColor = Color.argb(150, 228,210,29);
    private Paint paint;
    private PorterDuffXfermode xfermode;

    public MusicRhythmView(Context context) {
        this(context, null);
    }

    public MusicRhythmView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MusicRhythmView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setColor(barColor);
        paint.setStyle(Paint.Style.FILL);
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        if (speed == 0) {
            // Whole bars only: a 200 px view with 4 px bars and 4 px gaps fits 25.
            int barNums = (int) (getWidth() / (barGap + barWidth));
            for (int i = 0; i < barNums; i++) {
                drawBar(i, canvas);
            }
            postInvalidateDelayed(100);
            return;
        }
        // Nonzero speed draws the same bars, but into an offscreen layer made with the bar paint.
        int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), paint, Canvas.ALL_SAVE_FLAG);
        int barNums = (int) (getWidth() / (barGap + barWidth));
        for (int i = 0; i < barNums; i++) {
            drawBar(i, canvas);
        }
        canvas.restoreToCount(saveCount);
        paint.setColor(barColor);
        postInvalidateDelayed(100);
    }

    private void drawBar(int i, Canvas canvas) {
        // 柱状随机高度
        float curHeight = randomBetween(1, getHeight());
        float top = getHeight() - curHeight, bottom = getHeight();
        canvas.drawRect(i * (barGap + barWidth), top, i * (barGap + barWidth) + barWidth, bottom, paint);
    }

    public static float randomBetween(float small, float big) {
        // Result lies in [small, big + 1), so with small 1 a bar can reach up to one pixel above
        // the view's top.
        return (float) (Math.random() * (big - small + 1) + small);
    }
}
