/*
 * Draws a string as a row of glyph bitmaps instead of a font, left to right from the left padding.
 * FontCache decodes one glyph map per FontSet on first use and keeps it for later calls; set s1
 * maps only the digits 0 to 9, so any other character is skipped when measuring and drawing. Every
 * glyph is scaled so that its drawn height depends only on textSize and the shared baseHeight, and
 * is then placed vertically by gravity. onMeasure applies the standard MeasureSpec modes to
 * content size computed from the same scaling as onDraw.
 */
package com.obvolia.guesssong.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.obvolia.guesssong.R;
import com.obvolia.guesssong.util.ScreenUtils;

import java.util.HashMap;
import java.util.Map;

public class BitmapTextView  extends View {
    private Paint paint;
    private String text = "0";
    private FontCache.FontSet fontSet;
    private float textSize;
    private float textInterval;
    /**
     * Static, so all instances share one value, which every constructor recomputes from 12 px.
     */
    private static float baseHeight;
    private Matrix matrix = new Matrix();
    //gravity  
    private int gravity;

    public BitmapTextView(Context context) {
        this(context, null);
    }

    public BitmapTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BitmapTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        baseHeight = ScreenUtils.pxToDp(getContext(), 12);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.BitmapTextView);
        text = typedArray.getString(R.styleable.BitmapTextView_text);
        if (text == null) {
            text = "0";
        }
        // getDimension returns pixels, defaulting to 30 when the attribute is absent; the value is
        // truncated to an int before pxToDp, while textInterval stays in pixels.
        textSize = ScreenUtils.pxToDp(getContext(), (int) typedArray.getDimension(R.styleable.BitmapTextView_text_size, 30));
        textInterval = typedArray.getDimension(R.styleable.BitmapTextView_text_interval, 0);
        gravity = typedArray.getInt(R.styleable.BitmapTextView_gravity, 0);
        typedArray.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        setFontResource(FontCache.FontSet.s1);
    }

    public String getText() {
        return this.text;
    }

    public float getTextInterval() {
        return this.textInterval;
    }

    public float getTextSize() {
        return this.textSize;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float offsetX = getPaddingLeft();
        Map<String, Bitmap> glyphs = FontCache.getGlyphs(getContext(), fontSet);
        for (int i = 0; i < text.length(); i++) {
            String ch = text.substring(i, i + 1);
            Bitmap bitmap = glyphs.get(ch);
            // Characters with no glyph in the set, or whose bitmap failed to decode, take no
            // space.
            if (bitmap == null) {
                continue;
            }
            // scale = 0.6 * textSize * baseHeight / bitmapHeight, so the drawn height is always
            // 0.6 * textSize * baseHeight whatever the bitmap's own height; with textSize 10 and
            // baseHeight 6, every glyph is drawn 36 high and its width is scaled by the same
            // factor.
            float scale = (0.6f * textSize) * (1 / (bitmap.getHeight() / baseHeight));
            float scaledHeight = bitmap.getHeight() * scale;
            matrix.reset();
            matrix.postScale(scale, scale);

            // gravity 0 centres the glyph vertically, 1 aligns it to the bottom and 2 to the top;
            // any other value applies only the scale, so the glyph is drawn at the view's top-left
            // corner.
            switch (gravity) {
                case 0:
                    matrix.postTranslate(offsetX, this.getHeight()/2f - scaledHeight / 2f);
                    break;
                case 1:
                    matrix.postTranslate(offsetX, this.getHeight() - scaledHeight);
                    break;
                case 2:
                    matrix.postTranslate(offsetX, 0);
                    break;
                default:
                    break;
            }

            canvas.drawBitmap(bitmap, matrix, paint);
            // Advances by the scaled glyph width plus textInterval, so every drawn glyph is
            // followed by one interval gap.
            offsetX += bitmap.getWidth() * scale + textInterval;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = measureWidth(widthMeasureSpec);
        int heightSize = measureHeight(heightMeasureSpec);
        setMeasuredDimension(widthSize, heightSize);
    }

    private int measureWidth(int measureSpec) {
        int result = 0;
        int mode = MeasureSpec.getMode(measureSpec);//测量模式类型
        int widthMeasureSize = MeasureSpec.getSize(measureSpec);//测量后大小

        // UNSPECIFIED takes the content width, AT_MOST caps the content width at the parent's
        // limit, and EXACTLY uses the given size unchanged.
        switch (mode) {
            case MeasureSpec.UNSPECIFIED://未指定大小
                result = measureContentWidth();
                break;
            case MeasureSpec.AT_MOST://最多  宽或者高wrap_content(控件大小一般随着控件的子空间或内容进行变化，但是最多到达父控件大小)
                result = Math.min(measureContentWidth(), widthMeasureSize);
                break;
            case MeasureSpec.EXACTLY://精确  自定义宽高为具体指
                result = widthMeasureSize;
                break;
            default:
                break;
        }
        return result;
    }

    private int measureHeight(int measureSpec) {

        int result = 0;
        int mode = MeasureSpec.getMode(measureSpec);//测量模式类型
        int heightMeasureSize = MeasureSpec.getSize(measureSpec);//测量后大小

        switch (mode) {
            case MeasureSpec.UNSPECIFIED://未指定大小
                result = measureContentHeight();
                break;
            case MeasureSpec.AT_MOST://最多  宽或者高wrap_content
                result = Math.min(measureContentHeight(), heightMeasureSize);
                break;
            case MeasureSpec.EXACTLY://精确  自定义宽高为具体指
                result = heightMeasureSize;
                break;
            default:
                break;
        }
        return result;

    }

    private int measureContentWidth() {
        if (text == null) {
            return getPaddingLeft() + getPaddingRight();
        }
        float cw = getPaddingLeft();
        Map<String, Bitmap> glyphs = FontCache.getGlyphs(getContext(), fontSet);
        for (int i = 0; i < text.length(); i++) {
            String ch = text.substring(i, i + 1);
            Bitmap bitmap = glyphs.get(ch);
            if (bitmap == null) {
                continue;
            }
            float scale = (0.6f * textSize) * (1 / (bitmap.getHeight() / baseHeight));
            cw += bitmap.getWidth() * scale + textInterval;
        }
        // Subtracting one textInterval drops the gap added after the last glyph, so the width
        // matches what onDraw covers.
        return (int) (getPaddingLeft() + getPaddingRight() + cw - textInterval);
    }

    private int measureContentHeight() {
        if (text == null) {
            return getPaddingTop() + getPaddingBottom();
        }
        float thisHeight = 0;
        Map<String, Bitmap> glyphs = FontCache.getGlyphs(getContext(), fontSet);
        for (int i = 0; i < text.length(); i++) {
            String ch = text.substring(i, i + 1);
            Bitmap bitmap = glyphs.get(ch);
            if (bitmap == null) {
                continue;
            }
            float scale = (0.6f * textSize) * (1 / (bitmap.getHeight() / baseHeight));
            // Every glyph scales to the same height, so the result is 0.6 * textSize * baseHeight
            // when any glyph exists and only the vertical padding otherwise.
            thisHeight = Math.max(bitmap.getHeight() * scale, thisHeight);
        }
        return (int) (thisHeight + getPaddingTop() + getPaddingBottom());
    }

    public void setFontResource(FontCache.FontSet fontSet) {
        this.fontSet = fontSet;
        requestLayout();
    }

    /**
     * setText also invalidates; the other setters only request a new layout.
     */
    public void setText(String text) {
        this.text = text;
        requestLayout();
        invalidate();
    }

    public void setTextInterval(float textInterval) {
        this.textInterval = textInterval;
        requestLayout();
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        requestLayout();
    }

    public static class FontCache {

        private static final Map<FontSet, Map<String, Bitmap>> cache = new HashMap<>();

        /**
         * Synchronized on the class, so concurrent first calls decode each FontSet once; the
         * Context is used only on that first call, and the bitmaps stay in the static map from
         * then on.
         */
        public static synchronized Map<String, Bitmap> getGlyphs(Context context, FontSet fnt) {
            if (cache.containsKey(fnt)) {
                return cache.get(fnt);
            }

            Map<String, Bitmap> bitmaps = new HashMap<>();
            switch (fnt) {
                case s1:
                    bitmaps.put("0", BitmapFactory.decodeResource(context.getResources(), R.drawable.df_font_0));
                    bitmaps.put("1", BitmapFactory.decodeResource(context.getResources(), R.drawable.df_font_1));
                    bitmaps.put("2", BitmapFactory.decodeResource(context.getResources(), R.drawable.df_font_2));
                    bitmaps.put("3", BitmapFactory.decodeResource(context.getResources(), R.drawable.df_font_3));
                    bitmaps.put("4", BitmapFactory.decodeResource(context.getResources(), R.drawable.df_font_4));
                    bitmaps.put("5", BitmapFactory.decodeResource(context.getResources(), R.drawable.df_font_5));
                    bitmaps.put("6", BitmapFactory.decodeResource(context.getResources(), R.drawable.df_font_6));
                    bitmaps.put("7", BitmapFactory.decodeResource(context.getResources(), R.drawable.df_font_7));
                    bitmaps.put("8", BitmapFactory.decodeResource(context.getResources(), R.drawable.df_font_8));
                    bitmaps.put("9", BitmapFactory.decodeResource(context.getResources(), R.drawable.df_font_9));
                    break;
            }
            cache.put(fnt, bitmaps);
            return cache.get(fnt);
        }

        public enum FontSet {
            s1
        }
    }
}
