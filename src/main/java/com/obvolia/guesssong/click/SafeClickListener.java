/*
 * Throttles clicks per view id: a click within 1000 ms of the last accepted click on that id is
 * dropped, and an accepted click plays the click sound, then calls onSafeClick.
 */
package com.obvolia.guesssong.click;

import android.view.View;

import com.obvolia.guesssong.R;
import com.obvolia.guesssong.util.SoundPlayer;

import java.util.HashMap;
import java.util.Map;

/**
 * 防快速重复点击
 */
public abstract class SafeClickListener implements View.OnClickListener {
    /**
     * Static, so every subclass instance shares one record per view id.
     */
    private static final Map<Integer, Long> lastClickTimes = new HashMap<>();

    @Override
    public void onClick(View view) {
        if (lastClickTimes.containsKey(view.getId())) {
            if ((System.currentTimeMillis() - lastClickTimes.get(view.getId())) < 1000) {
                return;
            }
        }
        lastClickTimes.put(view.getId(), System.currentTimeMillis());
        SoundPlayer.getInstance().playSound(R.raw.click);
        onSafeClick(view);
    }

    public abstract void onSafeClick(View view);
}
