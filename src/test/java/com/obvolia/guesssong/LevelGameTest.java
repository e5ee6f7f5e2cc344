/*
 * Plays the level screen against the server with a user who is already logged in. The @Before
 * signs in through direct HTTP calls and stores the token and user info where the app reads them.
 * Each test then sets server state, launches the screen with level(), and answers by tapping
 * option rows. The position of the right row comes from the server's own question and answer.
 * Within a row, child 1 is the hint mark, child 2 the wrong mark, child 3 the text and child 4 the
 * strike mark. Checks read texts, dialogs and the server's request log.
 */
package com.obvolia.guesssong;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.obvolia.guesssong.bean.GameUserInfoBean;
import com.obvolia.guesssong.bean.UserInfoBean;
import com.obvolia.guesssong.dialog.ResultDialog;
import com.obvolia.guesssong.util.UserPrefs;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The level game (DefualtEmigratedActivity), launched as the home screen starts it: the user has
 * logged in and the home screen has loaded the user's info.
 */
public class LevelGameTest extends AppTestBase {
    /**
     * Does what the app's login does: each call's data is a token, and each token is sent with the
     * calls that follow.
     */
    @Before
    public void signIn() throws Exception {
        token = (String) call("GET", "anno-login");
        // The code login is sent with the first token and replaces it.
        token = (String) call("POST", "wx-login?code=level-test");
        UserPrefs.getInstance().put("token", token);
        UserInfoBean user = new Gson().fromJson(call("GET", "info").toString(), UserInfoBean.class);
        UserPrefs.getInstance().put("wxopenid", user.getWxOpenId());
        BaseApplication.setUserInfo(user);
        BaseApplication.setGameUserInfo(new Gson().fromJson(call("GET", "user-game-info").toString(), GameUserInfoBean.class));
    }

    @Test
    public void levelLoadsQuestionPlaysSongAndShowsOptions() throws Exception {
        // level() returns the question the screen shows, which the tests use to find the right
        // row.
        JSONObject question = level();
        assertEquals("1", text(R.id.tv_number));
        waitUntil("the song", () -> player().isPlaying());
        // The song must be the URL of the question the server issued.
        assertEquals(DataSource.toDataSource(question.getString("url")), shadowOf(player()).getDataSource());
    }

    @Test
    public void rightAnswerShowsRewardAndDoublePathLoadsNextLevel() throws Exception {
        JSONObject question = level();
        // The answer call returns the right option's text, and indexOf turns it into a row
        // position.
        tapRow(indexOf(question, (String) call("GET", "course/answer")));
        waitUntil("the success dialog", () -> find(R.id.double_button) != null);
        // A right answer on the first level is worth 1200 diamonds.
        assertEquals("1200", text(R.id.total_score));
        // One level of "Pass 5 levels today": the levels left to it show.
        waitUntil("the task progress", () -> find(R.id.bottom_layout) != null);

        tap(R.id.double_button);
        // The video pays the reward and the ad amount (1200 + 2400 diamonds, 0.36 yuan); the next level follows.
        waitUntil("the reward note", () -> screenTexts().contains("[领取成功，获得0.36元 猜歌赢红包]"));
        // Checks that the double path leads to the next level.
        waitUntil("the next level", () -> "2".equals(text(R.id.tv_number)));
        // The counter moves once the flying diamonds, drawn frame by frame, reach it.
        waitUntil("the diamonds", () -> drawFrame() && "1200".equals(text(R.id.tv_diamond)));
    }

    @Test
    public void fifthLevelOfTheDayShowsTheTaskChestBesideTheRewardButtons() throws Exception {
        // The fifth level of the day finishes "Pass 5 levels today".
        server.setLevelsToday(4);
        // The server now counts four levels done today, so this right answer completes the fifth.
        JSONObject question = level();
        tapRow(indexOf(question, (String) call("GET", "course/answer")));
        waitUntil("the chest and the reward buttons", () -> find(R.id.effect_view) != null
                && find(R.id.double_button) != null && find(R.id.btn_get_score) != null);
        // When the chest shows, the task progress bar does not.
        assertNull(find(R.id.bottom_layout));
    }

    @Test
    public void wrongAnswerFailsAndReviveRetriesTheSameQuestion() throws Exception {
        JSONObject question = level();
        String right = (String) call("GET", "course/answer");
        // The option after the right one, wrapping to the start; for example, right 3 gives wrong
        // 0. The modulus takes four options.
        int wrong = (indexOf(question, right) + 1) % 4;
        tapRow(wrong);
        waitUntil("the wrong mark", () -> row(wrong).getChildAt(2).getVisibility() == View.VISIBLE);
        waitUntil("the fail dialog", () -> find(R.id.icon) != null);

        // The icon revives the level, which brings back the same options.
        tap(R.id.icon);
        waitUntil("the fail dialog to close", () -> find(R.id.icon) == null);
        assertEquals(question.getJSONArray("options").toJavaList(String.class), rowTexts());
        tapRow(indexOf(question, right));
        waitUntil("the success dialog", () -> find(R.id.total_score) != null);
        // After the revive the level number has not moved on.
        assertEquals("1", text(R.id.tv_number));
    }

    @Test
    public void withoutEnergyAfterSkippingATapOnlyWarns() throws Exception {
        server.setEnergy(1);
        JSONObject question = level();
        tapRow((indexOf(question, (String) call("GET", "course/answer")) + 1) % 4);
        waitUntil("the fail dialog's skip", () -> find(R.id.skip_text) != null);
        tap(R.id.skip_text);
        waitUntil("the song again", () -> find(R.id.skip_text) == null && player().isPlaying());

        // Counted before the tap, so the check shows that the tap sent no answer.
        int submitted = submits();
        tapRow(0);
        // The toast must equal the app's string with this resource id.
        assertEquals(activity.getString(2131689723), ShadowToast.getTextOfLatestToast());
        assertEquals(submitted, submits());
    }

    @Test
    public void propsShowTheAnswerStrikeTwoWrongOnesAndALevelWinsOne() throws Exception {
        server.setProps(3, 2, 0);
        JSONObject question = level();
        int right = indexOf(question, (String) call("GET", "course/answer"));
        waitUntil("the prop counts", () -> "2".equals(text(R.id.tv_prop_correct_count)));

        tap(R.id.iv_prop_correct);
        // The hint mark shows on the right row before the prop count drops.
        waitUntil("the hint", () -> row(right).getChildAt(1).getVisibility() == View.VISIBLE);
        waitUntil("one hint prop less", () -> "1".equals(text(R.id.tv_prop_correct_count)));
        for (int i = 0; i < 3; i++) {
            sleep(1100);
            tap(R.id.iv_prop_del);
            int struck = i + 1;
            // Expects one strike, then two, then still two: the third tap strikes nothing more.
            waitUntil("struck options", () -> struck() == Math.min(struck, 2));
        }
        assertEquals("1", text(R.id.tv_prop_del_count));
        // The right option is never struck.
        assertEquals(View.GONE, row(right).getChildAt(4).getVisibility());

        tapRow(right);
        waitUntil("the claim button", () -> find(R.id.btn_get_score) != null);
        tap(R.id.btn_get_score);
        waitUntil("the prize dialog", () -> find(R.id.prize_text) != null);
        waitUntil("the next level", () -> "2".equals(text(R.id.tv_number)));
    }

    @Test
    public void redPacketOpensThroughVideoAndLaterDeclines() throws Exception {
        // Level 6 is the state in which a packet can be opened.
        server.setLevel(6);
        level();
        waitUntil("a packet to open", () -> find(R.id.can_get_red_pack_back_anim) != null);
        // Kept so the test can return to the game after follow makes the packet screen current.
        Activity game = activity;

        tap(R.id.can_get_red_pack_back_anim);
        tap(R.id.openBtn);
        // follow returns null until the app has started the packet screen, so the wait retries it.
        waitUntil("the packet's details", () -> follow() != null);
        assertEquals("1000", text(R.id.tv_diamondAmount));
        assertEquals("0.10", text(R.id.tv_money));

        activity = game;
        sleep(1100);
        tap(R.id.can_get_red_pack_back_anim);
        waitUntil("the later button", () -> find(R.id.getLaterTv) != null);
        tap(R.id.getLaterTv);
        waitUntil("the bar without a packet", () -> find(R.id.can_get_red_pack_back_anim) == null
                && find(R.id.tv_cant_get_red_pack_hint) != null);
    }

    @Test
    public void guidesPointAtTheAnswerAndOfferTheNewUserCash() throws Exception {
        JSONObject question = level();
        int right = indexOf(question, (String) call("GET", "course/answer"));
        waitUntil("the guide on the right option", () -> guideTarget() == row(right));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_cust_tip).getVisibility());

        // Level 5 is the state in which the new-user cash dialog shows.
        server.setLevel(5);
        level();
        waitUntil("the new-user cash dialog", () -> latestDialog() instanceof ResultDialog);
    }

    @Test
    public void backArrowLeavesTheLevel() throws Exception {
        level();
        tap(R.id.iv_back);
        assertTrue(activity.isFinishing());
    }

    /** Launches the level screen and waits until it shows the question the server issued. */
    private JSONObject level() throws Exception {
        // Fetched before launch. The wait below checks that the screen shows these same options.
        JSONObject question = (JSONObject) call("GET", "tollgate/new");
        launch(DefualtEmigratedActivity.class);
        List<String> options = question.getJSONArray("options").toJavaList(String.class);
        waitUntil("the question", () -> options.equals(rowTexts()));
        return question;
    }

    private static int indexOf(JSONObject question, String option) {
        // Returns -1 if the text is not among the options.
        return question.getJSONArray("options").indexOf(option);
    }

    /** Taps an option row; the rows share one tap window of a second, so a user waits that long. */
    private void tapRow(int index) {
        sleep(1100);
        // Rows have no id, so they are clicked directly instead of through tap.
        row(index).performClick();
        idle(600);
    }

    private int struck() {
        int n = 0;
        for (int i = 0; i < rows().getChildCount(); i++) {
            // Child 4 of a row is its strike mark.
            n += row(i).getChildAt(4).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return n;
    }

    private int submits() {
        int n = 0;
        for (String r : server.requests()) {
            // Every POST to a tollgate path counts as a submitted answer.
            n += r.startsWith("POST /gsg-user/api/tollgate") ? 1 : 0;
        }
        return n;
    }

    /** Draws the level screen once, as the display does every frame. */
    private boolean drawFrame() {
        View root = activity.getWindow().getDecorView();
        // A bitmap cannot have zero width or height, so before layout it falls back to one pixel.
        root.draw(new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888)));
        return true;
    }

    private View guideTarget() {
        // The guide's target is read from its private field, as no accessor is used.
        return (View) field(activity.findViewById(R.id.gv_guide), "targetView");
    }

    private String text(int id) {
        // Returns null when no window shows the id. Unlike text in HomeTest, it also searches
        // dialogs.
        View view = find(id);
        return view == null ? null : ((TextView) view).getText().toString();
    }

    private FrameLayout row(int index) {
        return (FrameLayout) rows().getChildAt(index);
    }

    private String rowText(int index) {
        // Child 3 of a row is its option text.
        return ((TextView) row(index).getChildAt(3)).getText().toString();
    }

    private List<String> rowTexts() {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows().getChildCount(); i++) {
            texts.add(rowText(i));
        }
        return texts;
    }

    private LinearLayout rows() {
        return activity.findViewById(R.id.ll_item_super);
    }


}
