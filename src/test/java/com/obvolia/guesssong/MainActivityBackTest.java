/*
 * Launches MainActivityBack, waits until the first question's options and the home counters (0
 * diamonds, level 1) show, then taps the right option and expects a success dialog with 1200
 * points. The right answer comes from the server's course/answer call, so the inherited token is
 * set from UserPrefs first. After each test the presenter's timer is stopped so its countdown does
 * not keep running.
 */
package com.obvolia.guesssong;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvolia.guesssong.util.UserPrefs;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The older one-screen home and game, opened by its intent. */
public class MainActivityBackTest extends AppTestBase {

    /** The screen's presenter counts down on its own thread; it stops as on the screen's end. */
    @After
    public void stopCountdown() {
        if (activity instanceof MainActivityBack) {
            ((MainActivityBack) activity).mPresenter.stopTimer();
        }
    }

    @Test
    public void showsHomeAndAQuestionAndJudgesTheAnswer() throws Exception {
        launch(MainActivityBack.class);
        waitUntil("the question", () -> !option(0).isEmpty());
        waitUntil("the home part", () -> "0".equals(text(R.id.tv_diamond)) && "1".equals(text(R.id.tv_number)));

        token = (String) UserPrefs.getInstance().get("token", "");
        String right = (String) call("GET", "course/answer");
        int index = 0;
        // Scans the option rows in order until one's label equals the server's answer.
        while (!option(index).equals(right)) {
            index++;
        }
        sleep(1100);
        ((LinearLayout) activity.findViewById(R.id.ll_item_super)).getChildAt(index).performClick();
        waitUntil("the success dialog", () -> find(R.id.total_score) != null);
        assertEquals("1200", text(R.id.total_score));
    }

    private String option(int index) {
        FrameLayout row = (FrameLayout) ((LinearLayout) activity.findViewById(R.id.ll_item_super)).getChildAt(index);
        // Child 3 of each option row is the TextView holding the option's label.
        return ((TextView) row.getChildAt(3)).getText().toString();
    }

    private String text(int id) {
        // Gives null while the view is absent, so the string comparisons in waitUntil stay false
        // instead of throwing.
        return find(id) == null ? null : ((TextView) find(id)).getText().toString();
    }
}
