package com.obvolia.guesssong;

import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class TestActivityTest extends AppTestBase {

    @Test
    public void tapPlaysTheComboAnimation() {
        TestActivity screen = launch(TestActivity.class);
        assertEquals(0f, screen.animationSuper.getScaleX(), 0f);

        ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0).performClick();
        idle(250);
        assertEquals(1f, screen.animationSuper.getScaleX(), 0f);

        // The frames play after the text has popped in.
        idle(700);
        ImageView frame = screen.findViewById(R.id.ivBack);
        assertTrue(Arrays.asList(screen.spl).contains(((BitmapDrawable) frame.getDrawable()).getBitmap()));

        // Then text and frames shrink away.
        idle(1000);
        assertEquals(0f, screen.animationSuper.getScaleX(), 0f);
    }
}
