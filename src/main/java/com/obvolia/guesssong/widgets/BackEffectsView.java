/*
 * Draws squares that spawn at the bottom edge, rise, drift sideways and fade out, as a background
 * effect. Each onDraw pass, while running, may add one particle when the spawn time has passed,
 * then moves and draws live particles and removes those marked dead on an earlier pass. Every pass
 * ends with scheduleTick, which sends message 1000 to the main-looper handler, so further frames
 * depend on that handler; stop removes pending 1000 messages. init also posts a runnable one
 * second after construction. All per-particle values come from randomInt, which takes its larger
 * bound first.
 */
package com.obvolia.guesssong.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * 上升方块背景效果
 */
public class BackEffectsView extends View {
    private float max_size = 80;
    private float min_size = 20;
    private float alphaMax = 0.8f;
    private float alphaMin = 0.1f;
    private boolean rotating = false;
    private float rotateSpeedMin = 70;
    private float rotateSpeedMax = 0;
    private float moveSpeedMin = 5;
    private float moveSpeedMax = 1;
    private final List<BackEffectParticle> particles = new ArrayList<>();
    private int spawnIntervalMin = 500;
    private int spawnIntervalMax = 100;
    public float fadeMax = 0.0025f;
    public float fadeMin = 0.0005f;
    private Handler handler;
    private Paint paint;
    private long nextSpawnTime = 0;
    private boolean running = false;
    private static final Random random = new Random();

    public BackEffectsView(Context context) {
        this(context, null);
    }

    public BackEffectsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BackEffectsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#ffb332ff"));
        handler = new BackEffectsHandler(this, getContext().getMainLooper());
        handler.postDelayed(new BackEffectsRunnable(this), 1000);
    }

    private void scheduleTick() {
        Message message = Message.obtain();
        message.what = 1000;
        handler.sendMessage(message);
        lastTickTime = System.currentTimeMillis();
    }

    /**
     * Returns early when already running, so a second start does not clear the particles on
     * screen.
     */
    public void start() {
        if (running) {
            return;
        }
        particles.clear();
        running = true;
        postInvalidate();
    }

    public void stop() {
        running = false;
        handler.removeMessages(1000);
        postInvalidate();
    }

    private long lastTickTime = 0;
    private long fpsWindowStart = 0;
    private int frameCount = 0;
    private int fps = 0;

    @Override
    protected void onDraw(Canvas canvas) {
        if (!running) {
            return;
        }
        // A nextSpawnTime of 0 means no particle has been spawned yet, so the first frame always
        // spawns one.
        if (nextSpawnTime == 0 || System.currentTimeMillis() > nextSpawnTime) {

            particles.add(createParticle());

            // The *Min fields are passed as randomInt's first (max) argument: randomInt(500, 100)
            // widens to 99..501, so the next spawn comes 99 to 501 ms later.
            nextSpawnTime = System.currentTimeMillis() + randomInt(spawnIntervalMin, spawnIntervalMax);
        }

        Iterator<BackEffectParticle> it = particles.iterator();
        while (it.hasNext()) {
            BackEffectParticle p = it.next();
            // A particle marks itself dead inside draw, so it is removed on the following pass
            // rather than the one on which it left the screen.
            if (p.isDead()) {
                it.remove(); // 移除死亡粒子
            } else {
                p.draw(canvas, paint);
            }
        }
        // 帧率统计
        if (fpsWindowStart == 0) {
            fpsWindowStart = System.currentTimeMillis();
        }
        // Once more than a second has passed, the frames counted in that window become fps and a
        // new window starts.
        if (System.currentTimeMillis() - fpsWindowStart > 1000) {
            fps = frameCount;
            frameCount = 0;
            fpsWindowStart = System.currentTimeMillis();
        }
        // 恢复paint透明度
        paint.setAlpha(255);
        paint.setTextSize(22);
        frameCount++;
        // onDraw is not followed by another frame directly; the next redraw waits on the handler's
        // response to message 1000.
        scheduleTick();
    }

    private class BackEffectParticle {
        public float x;
        public float y;
        public float size = 50;
        public float alpha = 0.9f;
        public float fadeSpeed = 0;

        public float rotateSpeed = 0.2f;
        public float moveSpeed = 2;
        public int direction = 1;
        private boolean dead = false;

        private float driftStep = 0.5f;

        //角度
        private float angle = 0;

        public BackEffectParticle() {
            // size is still the default 50 here because createParticle sets it after construction;
            // with a measured width of 1080, randomInt(1030, 0) places x in 0..1031 and y starts
            // at the bottom edge.
            this.x = randomInt(getMeasuredWidth() - (int) size, 0);
            this.y = getMeasuredHeight();
            // randomInt(2, 1) returns 0..3, and only 1 drifts left, so about one particle in four
            // drifts left and the rest drift right.
            direction = randomInt(2, 1);
        }

        public boolean isDead() {
            return dead;
        }

        public void draw(Canvas canvas, Paint paint) {
            y -= moveSpeed;
            if (direction == 1) {
                x -= driftStep;
            } else {
                x += driftStep;
            }
            alpha -= fadeSpeed;
            // Position and alpha are updated before this test, so a particle is marked dead on the
            // first pass where it is fully above the top, off either side, or fully transparent,
            // and is not drawn on that pass.
            if (y < -size || x < -size || x > getWidth() || alpha <= 0) {
                dead = true;
                return;
            }
            if (rotating) {
                if (direction == 1) {
                    angle -= rotateSpeed;
                } else {

                    angle += rotateSpeed;
                }
            }
            paint.setAlpha((int) (alpha * 255));
            canvas.save();
            canvas.rotate((float) (angle * Math.PI / 180), x + size / 2, y + size / 2);
            canvas.drawRect(x, y, x + size, y + size, paint);
            canvas.restore();
        }
    }

    private BackEffectParticle createParticle() {
        BackEffectParticle particle = new BackEffectParticle();
        particle.size = randomInt((int) max_size, (int) min_size);
        particle.alpha = (float) randomInt((int) (alphaMax * 100), (int) (alphaMin * 100)) / 100;
        particle.fadeSpeed = ((float) randomInt((int) (fadeMax * 10000), (int) (fadeMin * 10000))) / 10000;
        particle.rotateSpeed = (float) randomInt((int) (rotateSpeedMin * 100), (int) (rotateSpeedMax * 100)) / 100;
        particle.moveSpeed = (float) randomInt((int) (moveSpeedMin * 100), (int) (moveSpeedMax * 100)) / 100;
        return particle;
    }

    /**
     * 返回区间内一个随机数
     *
     * @param max 极大值
     * @param min 极小值
     * @return 区间内随机数
     */
    public static int randomInt(int max, int min) {
        // Both bounds are widened by one and min is clamped at 0, so the result lies in max(min-1,
        // 0)..max+1; for randomInt(80, 20) that is 19..81, and for randomInt(7000, 0) it is
        // 0..7001.
        max = max + 1;
        min = min - 1;
        if (min < 0) {
            min = 0;
        }
        int range = max - min;
        int number = random.nextInt(range + 1);
        return number + min;
    }

    public void setMax_size(float max_size) {
        this.max_size = max_size;
    }

    public void setMin_size(float min_size) {
        this.min_size = min_size;
    }
}
