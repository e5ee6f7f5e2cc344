/*
 * Draws a horizontal progress bar: a dark rounded track with an inner blur and, over it, a rounded
 * fill whose width is progress divided by totalProgress, shaded orange to yellow. Position and
 * size come from styled attributes rather than from layout, and setProgress triggers a redraw.
 * Dropping progress from 100 or more to below 100 also resets a group of particle and timing
 * fields to their starting values.
 */
package com.obvolia.guesssong.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.obvolia.guesssong.R;

import java.util.ArrayList;
import java.util.List;

public class MainRedPackProgressView extends View {

    private int totalProgress = 100; //总进度值
    private int progress = 0;  //进度显示值
    private int stepLimit = 200;
    private float speedScale = 1;

    private Paint paint;
    private float width;  //进度条的宽度
    private float height;  //进度条的高度
    private float top;  //进度条距离顶部的距离
    private float left;  //进度条距离左边的距离
    private float smallRadius;
    private float bigRadius;  //背景圆角半径
    private float cornerRadius;  //进度圆角半径
    private float tailWidth = 5;
    private float halfWidth;  //进度条一半宽度
    private float cornerGap;
    private float ratio = 0.5f;
    private Float pendingValue = null;
    private long startTime = 0;
    public MainRedPackProgressView(Context context) {
        this(context, null);
    }

    public MainRedPackProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainRedPackProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.MainRedPackProgressView, defStyleAttr, 0);
        // Attributes are read by index: 3 gives width, 0 height, 2 top and 1 left, with pixel
        // defaults of 100, 10, 0 and 0.
        width = typedArray.getDimension(3, 100);
        height = typedArray.getDimension(0, 10);
        top = typedArray.getDimension(2, 0);
        left = typedArray.getDimension(1, 0);
        typedArray.recycle();
        // Corner radii are half the height, so both bars have fully rounded ends; smallRadius is a
        // sixth of the height, e.g. 5 for a height of 30.
        smallRadius = height / 3f / 2;
        bigRadius = height / 2;
        cornerRadius = height / 2;
        halfWidth = width / 2;
        cornerGap = smallRadius ;
        initPaint();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initPaint() {
        paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    public int getProgress() {
        return progress;
    }

    public int getTotalProgress() {
        return totalProgress;
    }

    @SuppressLint("DrawAllocation")
    @RequiresApi(api = android.os.Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Clamps the stored field itself, so getProgress reports at most totalProgress after a
        // draw.
        if (progress > totalProgress) {
            progress = totalProgress;
        }
        // Fraction of the track to fill; width 300 at progress 40 of 100 gives 120. totalProgress
        // must be positive for this to be a finite number.
        float fillWidth = width * ((float)progress / totalProgress);
        paint.setColor(Color.parseColor("#ff3A0569"));
        paint.setMaskFilter(new BlurMaskFilter(3, BlurMaskFilter.Blur.INNER)); //应用内部模糊效果
        canvas.drawRoundRect(left + 0, top, left + width, top + height, bigRadius, bigRadius,  paint);

        //重置滤镜
        paint.setMaskFilter(null);
        int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), paint, Canvas.ALL_SAVE_FLAG);
        // The gradient spans only the filled length, so the full orange-to-yellow range is shown
        // however short the fill is.
        Shader shader = new LinearGradient(left, top, left + fillWidth, top + height, new int[]{Color.parseColor("#ffFDA431"), Color.parseColor("#ffFFFE38")}, null, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        canvas.drawRoundRect(left + 0, top + 0, left + fillWidth, top + height, cornerRadius, cornerRadius,  paint);
        paint.setMaskFilter(null); //重置滤镜
        // Cleared so the next frame's track is drawn in plain color rather than with the gradient.
        paint.setShader(null);

        canvas.restoreToCount(saveCount);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measurement ignores the attribute size; the layout must give at least left plus width
        // and top plus height, or the bar is clipped.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    public void setProgress(int progress) {
        // Only a drop across 100 resets; raising progress, or moving it on one side of 100, keeps
        // those fields as they are.
        if (this.progress >= 100 && progress < 100) {
            particles.clear();
            lastFrameTime = 0;
            elapsedTime = 0;
            currentSize = baseSize;
            tailWidth = 5;
            startTime = 0;
            pendingValue = null;
        }
        this.progress = progress;
        postInvalidate();
    }

    public void setTotalProgress(int totalProgress) {
        // No redraw is requested; the new total applies at the next draw.
        this.totalProgress = totalProgress;
    }

    private float baseSize = 20;
    private float currentSize = 20;
    private float shrinkRatio = 0.4f;

    private List<Object> particles = new ArrayList<>();
    private long lastFrameTime = 0;
    private boolean isAnimating = false;
    private long elapsedTime = 0;
}
