package com.obvolia.guesssong;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start: runs the program in its host, Robolectric. The game server's stand-in answers on a
 * loopback port, SplashActivity is built as Android would and the looper runs; the screen showing
 * is printed with its visible texts and written to target/screen-N.png. The views named (by id)
 * in -Dtaps=a,b,c are tapped in order, the screen printed after each.
 * Run: mvn -q test -Dtest=StartApp [-Dtaps=agreeButton]
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws IOException {
        launch(SplashActivity.class);
        settle();
        show(0);
        String taps = System.getProperty("taps", "");
        int step = 1;
        for (String name : taps.split(",")) {
            if (name.trim().isEmpty()) {
                continue;
            }
            int id = activity.getResources().getIdentifier(name.trim(), "id", activity.getPackageName());
            System.out.println("== tap " + name.trim());
            tap(id);
            settle();
            show(step++);
        }
    }

    /** Lets the app run for a few seconds of its clock, following the screens it opens. */
    private void settle() {
        for (int i = 0; i < 60; i++) {
            idle(100);
            sleep(20);
            while (follow() != null) {
                idle(100);
            }
        }
    }

    private void show(int step) throws IOException {
        Activity current = activity;
        System.out.println("== screen " + step + ": " + current.getClass().getSimpleName()
                + (latestDialog() != null ? " + " + latestDialog().getClass().getSimpleName() : ""));
        System.out.println(screenTexts());
        View decor = current.getWindow().getDecorView();
        int width = Math.max(decor.getWidth(), 1);
        int height = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View root : windows()) {
            canvas.save();
            canvas.translate((width - root.getWidth()) / 2f, (height - root.getHeight()) / 2f);
            root.draw(canvas);
            canvas.restore();
        }
        File file = new File("target", "screen-" + step + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   written " + file);
    }
}
