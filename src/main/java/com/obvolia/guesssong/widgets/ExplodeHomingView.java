/*
 * Plays a two-phase particle effect that ends on a target view. explode stores the target's window
 * position as the destination and builds one particle per loop, each with a random origin around
 * this view's centre. While gathering, all particles spread from the centre towards their origins
 * as a shared progress rises from 0 to 1 and the image fades in; then each particle moves from its
 * origin to the destination at its own speed. onDraw keeps posting redraws until every particle
 * has arrived, and then the listener is told once.
 */
package com.obvolia.guesssong.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.obvolia.guesssong.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 爆炸归集效果
 */
public class ExplodeHomingView extends View {
    private ExplodeListener listener;
    private Paint paint;
    private Point center;
    private Bitmap particleBitmap;
    //是否正在扩散
    private boolean gathering = false;
    //是否完成
    private boolean finished = false;
    //目标
    private View target;
    //最小扩散范围
    private int minSpread = 5;
    //最大扩散范围
    private int maxSpread = 15;
    //最小半径
    private int minRadius = 50;
    //最大半径
    private int maxRadius = 250;

    private final List<HomingParticle> particles = new ArrayList<>();
    private float progress = 0;
    private float gatherSpeed = 0.05f;

    /**
     * The gathering phase ends with each particle at its origin, where homing starts; progress and
     * speed drive the homing phase only.
     */
    private class HomingParticle {
        public Point origin;
        public Point position;
        public float scale = 1;
        public int alpha = 127;
        public boolean arrived = false;
        public float progress = 0;
        public float speed = 0.01f;
    }

    public interface ExplodeListener {
        void onFinished();
    }

    public ExplodeHomingView(Context context) {
        this(context, null);
    }

    public ExplodeHomingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExplodeHomingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();

    }

    private void initPaint() {
        particleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_chatgpt);
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    public void explode(View target, int loops, ExplodeListener listener) {
        this.listener = listener;
        this.target = target;
        finished = false;
        int[] position = new int[2];
        target.getLocationInWindow(position);
        // The destination is in window coordinates while particle positions are relative to this
        // view, so particles end at the target's top-left corner only when this view's origin
        // coincides with the window's.
        center = new Point(position[0], position[1]);
        gathering = true;
        progress = 0f;
        particles.clear();
        for (int i = 0; i < loops; i++) {
            float offsetX = randomFloat(minRadius, maxRadius + (maxRadius - minRadius));
            float offsetY = randomFloat(minRadius, maxRadius + (maxRadius - minRadius));
            // randomFloat(50, 450) gives a value in [50, 451); below 250 it is negated, otherwise
            // it is shifted down by 200, so 120 becomes -120 and 300 becomes 100, leaving a 100 px
            // gap on each axis around the centre.
            offsetX = offsetX < maxRadius ? -offsetX : offsetX - maxRadius + minRadius;
            offsetY = offsetY < maxRadius ? -offsetY : offsetY - maxRadius + minRadius;
            Point particleCenter = new Point((int) (getWidth() / 2f + offsetX), (int) (getHeight() / 2f + offsetY));
            HomingParticle particle = new HomingParticle();
            particle.origin = particleCenter;
            // A speed in [0.03, 0.11) of progress per frame means a particle arrives after about
            // 10 to 34 homing frames; at 0.03, progress first exceeds 1 on frame 34.
            particle.speed = randomFloat(3, 10) / 100f;
            particle.position = new Point((int) (getWidth() / 2f), (int) (getHeight() / 2f));
            particles.add(particle);
        }
        postInvalidate();
    }

    private void drawGathering(Canvas canvas) {
        paint.setAlpha((int) (progress * 255));
        // 绘制扩散效果
        for(int i = 0; i < particles.size(); i++) {
            HomingParticle particle = particles.get(i);
            if(particle.arrived) continue;
            // Linear interpolation from the view centre at progress 0 to the particle's origin at
            // progress 1; the position is the top-left of the quarter-scale bitmap.
            particle.position.x = (int) (getWidth() / 2f + (particle.origin.x - getWidth() / 2f) * progress);
            particle.position.y = (int) (getHeight() / 2f + (particle.origin.y - getHeight() / 2f) * progress);

            Matrix matrix = new Matrix();
            // 缩放
            matrix.postScale(0.25f, 0.25f);
            matrix.postTranslate(particle.position.x, particle.position.y);
            canvas.drawBitmap(particleBitmap, matrix, paint);
        }
    }


    private void drawHoming(Canvas canvas) {
        // 透明度重置
        paint.setAlpha((int) (255));

        int arrived = 0;
        for(int i = 0; i < particles.size(); i++) {
            HomingParticle particle = particles.get(i);
            if(particle.arrived) {
                arrived ++;
                continue;
            }
            // 更新位置
            particle.progress += particle.speed;
            if(particle.progress > 1) {
                particle.arrived = true;
            } else {
                // Interpolates from the origin at progress 0 to the destination at progress 1,
                // using this particle's own progress.
                particle.position.x = (int) (particle.origin.x + (center.x - particle.origin.x) * particle.progress);
                particle.position.y = (int) (particle.origin.y  + (center.y -  particle.origin.y) * particle.progress);
                // 绘制粒子
                Matrix matrix = new Matrix();
                // 缩放
                matrix.postScale(0.25f, 0.25f);
                matrix.postTranslate(particle.position.x, particle.position.y);
                canvas.drawBitmap(particleBitmap, matrix, paint);
            }
        }
        // Once all particles have arrived, onDraw stops re-posting and the listener fires once.
        // With zero loops this happens on the first homing frame.
        if(!finished && arrived == particles.size()) {
            finished = true;
            if(listener != null) {
                listener.onFinished();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if(target == null) return;
        if(this.gathering) {
            drawGathering(canvas);
            // The step shrinks from 0.06 at progress 0 to 0.01 at progress 1, so the spread slows
            // as it nears its end; the 0.001 floor is never reached while progress is at most 1.
            float speed = 0.06f - gatherSpeed * this.progress;
            if(speed < 0.001f) speed = 0.001f;
            this.progress += speed;
            if(this.progress > 1) {
                gathering = false;
            }
        } else {
            drawHoming(canvas);
        }

        // Redraws continue through both phases and stop only once drawHoming sets finished.
        if(!finished) {
            postInvalidate();
        }
    }

    public static float randomFloat (float min, float max) {
        return (float) (Math.random() * (max - min + 1) + min);
    }
}
