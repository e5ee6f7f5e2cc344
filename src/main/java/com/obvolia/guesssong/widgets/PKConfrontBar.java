/*
 * Draws a two-sided contest bar: a dark track centred in the view, a blue left fill and a red
 * right fill split at ratio, a slider icon on the split, an animated count at each end and a head
 * image in a square at each side. animateRatio, setLeftText and setRightText drive the split and
 * the counts through ValueAnimators. onDraw ends by invalidating itself, so the view redraws every
 * frame and picks up their latest values. Every fourth frame a particle is spawned on the split
 * and drifts sideways while fading until onDraw drops it. Head URLs are handed to Glide, and
 * leftBadge and rightBadge are drawn over the heads when set.
 */
package com.obvolia.guesssong.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.obvolia.guesssong.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class PKConfrontBar extends View {
    private Paint paint;
    private Bitmap sliderIcon;

    private float barWidth = 360; // 最大宽度

    private float barHeight = 30;

    private float verticalInset = 5;

    private float horizontalInset = 5;

    private float initialRatio = 0.5f;

    private ValueAnimator barAnimator;

    private float leftTextX = 0;

    private float rightTextInset = 0;

    private String leftText = "0";
    private String rightText = "0";

    private String leftHeadUrl = "";
    private String rightHeadUrl = "";

    private Bitmap headBitmap;

    private int leftValue = 0;
    private int rightValue = 0;


    private LinearGradient leftGradient;
    private LinearGradient rightGradient;

    private ValueAnimator leftAnimator = null;
    private ValueAnimator rightAnimator = null;


    OnHeadClickListener listener;

    float ratio = 0.5f;

    Matrix matrix = new Matrix();

    private Rect textBounds = new Rect();

    Bitmap leftBadge;
    Bitmap rightBadge;

    private Bitmap particleBitmap;

    private int spawnCountdown = 4; // 初始生成粒子的延迟
    private Random random = new Random();
    final List<Particle> particles = new ArrayList<>();

    public PKConfrontBar(Context context) {
        this(context, null);
    }

    public PKConfrontBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PKConfrontBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.PKConfrontBar, defStyleAttr, 0);
        // Attributes are read by index (3 width, 0 height, 1 vertical inset, 2 horizontal inset, 4
        // left text x, 5 right text inset), each defaulting to 1 px.
        barWidth = typedArray.getDimension(3, 1);
        barHeight = typedArray.getDimension(0, 1);
        verticalInset = typedArray.getDimension(1, 1);
        horizontalInset = typedArray.getDimension(2, 1);
        leftTextX = typedArray.getDimension(4, 1);
        rightTextInset = typedArray.getDimension(5, 1);
        typedArray.recycle();

        initPaint();
    }

    /**
     * The first call animates from initialRatio; later calls pause the running animator and start
     * from the current ratio, each over one second.
     */
    public void animateRatio(float newRatio) {
        if (barAnimator != null) {
            barAnimator.pause();
            barAnimator = null;
            barAnimator = ValueAnimator.ofFloat(ratio, newRatio);
        } else {
            ratio = initialRatio;
            barAnimator = ValueAnimator.ofFloat(ratio, newRatio);
        }
        barAnimator.setDuration(1000); // 设置动画持续时间为1秒
        barAnimator.addUpdateListener(new PKAnimationUpdateListener(this));
        barAnimator.start();

    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        // onDraw uses sliderIcon, headBitmap and particleBitmap without null checks, so all three
        // must decode here.
        paint.setTypeface(Typeface.createFromAsset(getResources().getAssets(), "font/钻石字体.ttf"));
        sliderIcon = BitmapFactory.decodeResource(getResources(), 2131165506);
        headBitmap = BitmapFactory.decodeResource(getResources(), 2131165729);
        particleBitmap = BitmapFactory.decodeResource(getResources(), 2131165728);
        paint.setTextSize(getResources().getDimension(2131100398));

        setLeftHeadUrl(leftHeadUrl);
        setRightHeadUrl(rightHeadUrl);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Scale unit for the slider, badges, particles and head targets, read from a dimension
        // resource.
        float density = getResources().getDimension(2131099794);
        paint.setColor(Color.parseColor("#ff380A69"));
        // Centres the track horizontally; a 400 px view with a 360 px bar gives left 20.
        float left = (getMeasuredWidth() - barWidth) / 2.f;
        canvas.drawRect(left, (getMeasuredHeight() - barHeight) / 2.0f, left +  barWidth, (getMeasuredHeight() - barHeight) / 2.0f + barHeight , paint);

        float doubleHeadToWidth = barWidth - horizontalInset * 2;
        // Fill length left after the horizontal insets, split by ratio; barWidth 360 and inset 5
        // give 350, and ratio 0.6 gives 210 left and 140 right.
        float leftWidth = doubleHeadToWidth * ratio;
        float rightWidth = doubleHeadToWidth * (1 - ratio);

        paint.setShader(leftGradient);
        // The left fill runs from the track's left edge to the split at left + inset + leftWidth
        // (235 in the example). The right fill runs from there to left + barWidth (380), so both
        // touch the track ends and only top and bottom are inset.
        canvas.drawRect(left, (getMeasuredHeight() - barHeight) / 2.0f + verticalInset, horizontalInset + left + leftWidth, (getMeasuredHeight() - barHeight) / 2.0f + barHeight - verticalInset, paint);
        paint.setShader(rightGradient);
        canvas.drawRect(left + horizontalInset + leftWidth, (getMeasuredHeight() - barHeight) / 2.0f + verticalInset, horizontalInset * 2 + left + leftWidth + rightWidth, (getMeasuredHeight() - barHeight) / 2.0f + barHeight - verticalInset, paint);
        // 重置
        paint.setShader(null);

        matrix.reset();
        // The slider is scaled to 11 by 45 units and shifted back by half of each, centring it on
        // the split and on the view's middle.
        matrix.setScale(11 * density / sliderIcon.getWidth(), 45 * density / sliderIcon.getHeight());
        matrix.postTranslate(left + horizontalInset + leftWidth - 5.5f * density, getMeasuredHeight() / 2.0f - 22.5f * density);
        canvas.drawBitmap(sliderIcon, matrix, paint);

        paint.setColor(Color.WHITE);
        // Baseline that centres the font box vertically: middle + (bottom - top) / 2 - bottom.
        canvas.drawText(leftText, leftTextX, (getMeasuredHeight() / 2.0f + (paint.getFontMetrics().bottom - paint.getFontMetrics().top) / 2) - paint.getFontMetrics().bottom, paint);
        paint.getTextBounds(rightText, 0, rightText.length(), textBounds);
        // The right count is right-aligned: its measured width is subtracted from the view width
        // minus rightTextInset.
        canvas.drawText(rightText, getMeasuredWidth() - rightTextInset - textBounds.width(), (getMeasuredHeight() / 2.0f + (paint.getFontMetrics().bottom - paint.getFontMetrics().top) / 2) - paint.getFontMetrics().bottom, paint);

        matrix.reset();
        // Each head image is stretched to a square whose side is the view height, one at x 0 and
        // one flush with the right edge.
        matrix.setScale((float)getMeasuredHeight() / headBitmap.getWidth(), (float)getMeasuredHeight() / headBitmap.getHeight());
        matrix.postTranslate(0, 0);
        canvas.drawBitmap(headBitmap, matrix, paint);

        matrix.reset();
        matrix.setScale((float)getMeasuredHeight() / headBitmap.getWidth(), (float)getMeasuredHeight() / headBitmap.getHeight());
        matrix.postTranslate(getMeasuredWidth() - getMeasuredHeight(), 0);
        canvas.drawBitmap(headBitmap, matrix, paint);

        if (leftBadge != null) {
            matrix.reset();
            // Badges are drawn unscaled, 8 units in from the top-left of each head square.
            matrix.postTranslate(8 * density, 8 * density);
            canvas.drawBitmap(leftBadge, matrix, paint);
        }

        if (rightBadge != null) {
            matrix.reset();
            matrix.postTranslate(getMeasuredWidth() - getMeasuredHeight() + 8 * density, 8 * density);
            canvas.drawBitmap(rightBadge, matrix, paint);
        }
        spawnCountdown--;

        // The countdown resets to 4, so one particle is born every fourth frame.
        if (spawnCountdown <= 0) {
            float x = left + horizontalInset + leftWidth - particleBitmap.getWidth() / 2.f;
            // The random bound simplifies to barHeight - 2 * verticalInset - particle width; 30, 5
            // and 10 give nextInt(10), placing the particle inside the fill band. The bound must
            // be positive or nextInt throws.
            float initialY = (getMeasuredHeight() - barHeight) / 2.0f + verticalInset + random.nextInt((int)(getMeasuredHeight() - (getMeasuredHeight() - barHeight) / 2.0f - verticalInset - particleBitmap.getWidth() - ((getMeasuredHeight() - barHeight) / 2.0f + verticalInset)));
            // Particles drift left while the left side holds more than half.
            Particle particle = new Particle(x, initialY, ratio > 0.5f);
            particles.add(particle);
            spawnCountdown = 4;
        }

        Iterator<Particle> iterator = particles.iterator();
        while (iterator.hasNext()) {
            Particle particle = iterator.next();
            // Faded particles are removed here; Particle.draw only stops drawing them.
            if (particle.alpha <= 0) {
                iterator.remove();
            } else {
                particle.draw(canvas, paint);
            }
        }

        // Schedules the next frame unconditionally, which keeps particles, counts and ratio moving
        // on screen.
        PKConfrontBar.this.invalidate();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Gradients span the whole measured width, so each fill shows only the slice of its
        // gradient under it.
        leftGradient = new LinearGradient(0, getMeasuredHeight() / 2.0f, getMeasuredWidth(),getMeasuredHeight() / 2.0f,
                new int[]{Color.parseColor("#006CFF"), Color.parseColor("#43E2FF")},
                null, Shader.TileMode.CLAMP);
        rightGradient = new LinearGradient(0, getMeasuredHeight() / 2.0f, getMeasuredWidth(),getMeasuredHeight() / 2.0f,
                new int[]{Color.parseColor("#FC9B53"), Color.parseColor("#9B0908")},
                null, Shader.TileMode.CLAMP);
    }

    public void setLeftHeadUrl(String leftHeadUrl) {
        this.leftHeadUrl = leftHeadUrl;
        float density = getResources().getDimension(2131099794);
        Glide.with(this).asBitmap().circleCrop().load(leftHeadUrl).into(new LeftBitmapTarget(this, (int)(49 * density), (int)(49 * density)));
    }

    public void setLeftText(String leftCount) {
        if (leftAnimator != null) {
            leftAnimator.pause();
            leftAnimator = null;
        }
        // The count must parse as an int or NumberFormatException is thrown. It animates from the
        // currently shown value over 1.5 s, slowing at the end; the old animator is paused so it
        // stops writing leftValue.
        leftAnimator = ValueAnimator.ofInt(leftValue, Integer.parseInt(leftCount));
        leftAnimator.setDuration(1500); // 动画持续1.5秒
        leftAnimator.setInterpolator(new DecelerateInterpolator());
        leftAnimator.addUpdateListener(animation -> {
            leftValue = (int) animation.getAnimatedValue();
            leftText = String.valueOf(leftValue);
            
        });
        leftAnimator.start();
        
    }

    public void setOnClickHeadListener(OnHeadClickListener listener) {
        this.listener = listener;
        // Also replaces any touch listener on the view with a PKConfrontTouchListener bound to
        // this bar.
        super.setOnTouchListener(new PKConfrontTouchListener(PKConfrontBar.this));
    }

    public void setRightHeadUrl(String rightHeadUrl) {
        this.rightHeadUrl = rightHeadUrl;
        float density = getResources().getDimension(2131099794);
        Glide.with(this).asBitmap().circleCrop().load(rightHeadUrl).into(new RightBitmapTarget(this, (int)(49 * density), (int)(49 * density)));
    }

    public void setRightText(String rightCount) {
        if (rightAnimator != null) {
            rightAnimator.pause();
            rightAnimator = null;
        }
        rightAnimator = ValueAnimator.ofInt(rightValue, Integer.parseInt(rightCount));
        rightAnimator.setDuration(1500); // 动画持续1.5秒
        rightAnimator.setInterpolator(new DecelerateInterpolator());
        rightAnimator.addUpdateListener(animation -> {
            rightValue =  (int) animation.getAnimatedValue();;
            rightText = String.valueOf(rightValue);
        });
        rightAnimator.start();

    }

    public interface OnHeadClickListener {
        void onLeftHeadClick(boolean isAnim);

        void onRightHeadClick(boolean isAnim);
    }


    /**
     * One fading, drifting copy of particleBitmap; its position and motion live in the matrix,
     * while x and y keep the spawn point.
     */
    public class Particle {
        private Matrix matrix = new Matrix();
        private Random random = new Random();

        public boolean movesLeft = true;
        public float driftSpeed = 2;

        public float scale = 1;
        public float alpha = 1;

        public float fadeStep = 0.01f;



        public float x = 0;
        public float y = 0;

        public Particle(float x, float y, boolean movesLeft) {
            this.x = x;
            this.y = y;
            this.movesLeft = movesLeft;
            // Random scale in [0, 1), fixed for the particle's life and applied before the
            // translation, so the bitmap is scaled about its own top-left at (x, y).
            this.scale = random.nextFloat();
            matrix.setScale(scale, scale);
            matrix.postTranslate(x, y);
        }

        public void draw(Canvas canvas, Paint paint) {
            if (this.alpha <= 0) {
                return;
            }
            // Each draw moves the particle driftSpeed px and lowers alpha by fadeStep, so with the
            // defaults it travels about 200 px over 100 frames before alpha reaches 0.
            if (this.movesLeft) {
                this.matrix.postTranslate(-driftSpeed, 0);
            } else {
                this.matrix.postTranslate(driftSpeed, 0);
            }
            this.alpha = this.alpha - this.fadeStep;
            int cur = (int) (alpha * 255);
            if (cur < 0) {
                cur = 0;
                alpha = 0;
            }


            paint.setAlpha(cur > 255 ? 255 : cur);
            canvas.drawBitmap(particleBitmap, matrix, paint);
            // Restores full opacity so a particle's fade does not carry over to later draws with
            // the shared paint.
            paint.setAlpha(255);
        }


    }
}
