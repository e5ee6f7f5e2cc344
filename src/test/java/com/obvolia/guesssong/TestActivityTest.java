/*
 * Taps TestActivity's content root and advances the clock, checking that the ImageView ends on
 * spl[19], the last of its frames, and that both animated views shrink to scale 0.
 */
package com.obvolia.guesssong;

import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

public class TestActivityTest extends AppTestBase {

    @Test
    public void tapPlaysTheComboAnimation() {
        TestActivity screen = launch(TestActivity.class);
        ImageView frame = screen.findViewById(R.id.ivBack);
        assertNotSame(screen.spl[19], ((BitmapDrawable) frame.getDrawable()).getBitmap());

        ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0).performClick();
        // 3000 ms of looper time covers the pop-in, all 20 frames and the shrink, so every check
        // below sees the end state.
        idle(3000);

        // The pop-in started the text and the 20 frames, which played to the last one, and then
        // everything shrank away.
        assertSame(screen.spl[19], ((BitmapDrawable) frame.getDrawable()).getBitmap());
        assertEquals(0f, screen.animationSuper.getScaleX(), 0f);
        assertEquals(0f, screen.findViewById(R.id.tvNum).getScaleX(), 0f);
    }
}
