/*
 * Dims the whole view with a translucent black mask and cuts a rounded, padded hole over a target
 * view, so only that view shows through. setShowView records the target's screen position. onDraw
 * punches the hole at that position, and onTouchEvent uses the same padded rectangle to decide
 * whether a press goes to the target or counts as an outside touch. In dispense mode each gesture
 * is swallowed and reported as a click instead. Results reach the caller through
 * OnGuideClickListener.
 */
package com.obvolia.guesssong.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

public class GuideView extends View {

    private Paint maskPaint;
    private int showPadding = 15;
    private int roundRadius = 10;
    /**
     * Screen x and y of the target, from getLocationOnScreen; drawing and hit testing both use
     * them as local coordinates, so they line up only when this view's top-left sits at the screen
     * origin.
     */
    int[] targetLocation = new int[2];
    View targetView;
    // 将点击事件在外部执行
    private boolean dispenseClick = false;
    /**
     * When true, a finger lifted outside the hole reports onOutsideTouch even if the press never
     * started inside it.
     */
    private boolean outsideCancel = false;
    /**
     * True between an ACTION_DOWN inside the hole and the next ACTION_UP, so a lift outside can
     * cancel the target's pending press.
     */
    private boolean touchActive = false;
    private OnGuideClickListener clickListener;


    public interface OnGuideClickListener {
        void onClick();
        void onOutsideTouch();
    }

    public GuideView(Context context) {
        this(context, null);
    }

    public GuideView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maskPaint = new Paint();
        maskPaint.setColor(Color.argb(180, 0, 0, 0));
        maskPaint.setStyle(Paint.Style.FILL);
        maskPaint.setDither(true);//防抖
        maskPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // The mask and the hole are drawn into an offscreen layer so DST_OUT erases only the mask,
        // leaving the content beneath this view visible instead of clearing it.
        int saveCount = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);
        canvas.drawRect(new Rect(0, 0, getWidth(), getHeight()), maskPaint);


        if (targetView == null) {
            canvas.restoreToCount(saveCount);
            return;
        }
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        // Target rectangle grown by showPadding on every side; an 80x40 target at (100, 200) with
        // padding 15 gives (85, 185) to (195, 255).
        RectF round = new RectF(targetLocation[0] - showPadding, targetLocation[1] - showPadding,
                targetLocation[0] + targetView.getWidth() + showPadding, targetLocation[1] + targetView.getHeight() + showPadding);
        canvas.drawRoundRect(round, roundRadius, roundRadius, maskPaint);

        // Reset so the next frame's full mask is painted normally; left as DST_OUT, that fill
        // would erase instead of dimming.
        maskPaint.setXfermode(null);

        canvas.restoreToCount(saveCount);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The whole gesture is taken; onClick fires once, when the finger lifts.
        if (dispenseClick) {
            if (clickListener != null && event.getAction() == MotionEvent.ACTION_UP) {
                clickListener.onClick();
            }
            return true;
        }
        // With no target the view declines touches, letting them reach views below.
        if (targetView == null) {
            return false;
        }
        // 点击区域内传递点击事件
        if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_DOWN)
                && (event.getX() > targetLocation[0] - showPadding && event.getX() < targetLocation[0] + targetView.getWidth() + showPadding)
                && (event.getY() > targetLocation[1] - showPadding && event.getY() < targetLocation[1] + targetView.getHeight() + showPadding)) {
            targetView.dispatchTouchEvent(event);
            touchActive = event.getAction() == MotionEvent.ACTION_DOWN;
            if (clickListener != null && event.getAction() == MotionEvent.ACTION_UP) {
                clickListener.onClick();
            }
        } else {
            if (event.getAction() == MotionEvent.ACTION_UP && touchActive) {
                touchActive = false;
                // The event itself is turned into a cancel so the target drops its pressed state
                // without seeing a click.
                event.setAction(MotionEvent.ACTION_CANCEL);
                targetView.dispatchTouchEvent(event);
                if (clickListener != null) {
                    clickListener.onOutsideTouch();
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP && outsideCancel) {
                if (clickListener != null) {
                    clickListener.onOutsideTouch();
                }
            }
        }
        // Every other event is consumed, so nothing below the guide receives touches while a
        // target is set.
        return true;
    }

    /**
     * 是否将引导层的点击事件分发
     */
    public void setIsDispenseClick(boolean dispense) {
        dispenseClick = dispense;
    }
    public void setOutSideCancel(boolean cancel) {
        outsideCancel = cancel;
    }

    public void setClickToViewListener(OnGuideClickListener l) {
        clickListener = l;
    }

    public void setRound(int radius) {
        roundRadius = radius;
    }

    public void setShowPadding(int showPadding) {
        this.showPadding = showPadding;
    }

    public void setShowView(View view) {
        this.targetView = view;
        // The view passed in must be non-null. An attached view is located at once; otherwise a
        // GuideLayoutListener holding this guide is registered on the target's tree observer.
        if (targetView.isAttachedToWindow()) {  // 判断targetView是否放置在window上
            targetView.getLocationOnScreen(targetLocation);
        } else {
            targetView.getViewTreeObserver().addOnGlobalLayoutListener(new GuideLayoutListener(this));
        }
        postInvalidate();
    }
}
