package com.obvolia.guesssong;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvolia.guesssong.api.GameApi;
import com.obvolia.guesssong.api.RetrofitClient;
import com.obvolia.guesssong.bean.SpeedInfoBean;
import com.obvolia.guesssong.bean.SpeedTopicBean;
import com.obvolia.guesssong.bean.UserInfoBean;
import com.obvolia.guesssong.dialog.PrizeDialog;
import com.obvolia.guesssong.dialog.SpeedResultDialog;
import com.obvolia.guesssong.game.model.RacingRepositoryImpl;
import com.obvolia.guesssong.util.MusicPlayer;
import com.obvolia.guesssong.util.UserPrefs;
import com.obvolia.guesssong.widgets.SpeedModeProgressView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Speed mode: the ready screen, the timed round, its end and leaving early. */
public class SpeedModeTest extends AppTestBase {

    /** The round's clocks (countdowns, timer bar) move only as the test lets time pass. */
    @Before
    public void frameByFrame() {
        ShadowChoreographer.setPaused(true);
    }

    /**
     * The guest login the start chain makes (token and user id stored as it stores them), and the
     * user's info the home screen loads before it opens speed mode.
     */
    private void loggedIn() {
        String token = RetrofitClient.getInstance().getApi().annoLogin().blockingFirst().getData();
        UserPrefs.getInstance().put("token", token);
        UserInfoBean user = RetrofitClient.getInstance().getApi().getUserInfo().blockingFirst().getData();
        UserPrefs.getInstance().put("user_id", user.getId());
        BaseApplication.setUserInfo(user);
    }

    /**
     * Opens the round as the ready screen does: racing/info and racing/question, the first two songs
     * cached, then the intent SpeedResourceCallback builds.
     */
    private SpeedModeActivity startRound() {
        loggedIn();
        GameApi api = RetrofitClient.getInstance().getApi();
        SpeedInfoBean info = api.getRacingInfo().blockingFirst().getData();
        ArrayList<SpeedTopicBean> topics = new ArrayList<>(api.getRacingQuestions().blockingFirst().getData());
        List<String> urls = new ArrayList<>();
        for (SpeedTopicBean topic : topics) {
            urls.add(topic.getUrl());
        }
        boolean[] cached = {false};
        MusicPlayer.getInstance().cacheMusic(urls, 0, 2, failed -> cached[0] = failed == null);
        waitUntil("first songs cached", () -> cached[0]);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpeedModeActivity.class);
        intent.putExtra("task", info);
        intent.putParcelableArrayListExtra("topics", topics);
        SpeedModeActivity round = launch(SpeedModeActivity.class, intent);
        waitUntil("first song playing", () -> playing(topics.get(0).getUrl()));
        return round;
    }

    /** The ready screen, built as Android builds it; the test pauses and resumes it as screens cover it. */
    private ActivityController<CompeteSpeedReadyActivity> ready;

    private CompeteSpeedReadyActivity openReady() {
        ready = Robolectric.buildActivity(CompeteSpeedReadyActivity.class).setup();
        activity = ready.get();
        return ready.get();
    }

    /** Taps start on the ready screen and follows into the round it opens. */
    private SpeedModeActivity startFromReady() {
        tap(R.id.iv_start_match);
        waitUntil("round opened", () -> shadowOf(ready.get()).peekNextStartedActivity() != null);
        ready.pause().stop();
        return (SpeedModeActivity) follow();
    }

    /** Whether the app's player is playing this song, streamed or from the cache the app keeps. */
    private static boolean playing(String url) {
        File cached = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_MUSIC),
                url.substring(url.lastIndexOf('/') + 1));
        DataSource source = shadowOf(player()).getDataSource();
        return player().isPlaying() && (DataSource.toDataSource(url).equals(source)
                || DataSource.toDataSource(cached.toString()).equals(source));
    }

    /** The text of a shown view, in the topmost window that has it. */
    private String text(int id) {
        View view = find(id);
        return view == null ? "" : ((TextView) view).getText().toString();
    }

    private ViewGroup option(int index) {
        return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.ll_item_super)).getChildAt(index);
    }

    private int optionIndex(SpeedModeActivity round, boolean right) {
        for (int i = 0; i < 3; i++) {
            String label = ((TextView) option(i).getChildAt(3)).getText().toString();
            if (label.equals(round.taskBean.get(round.nowIndex).getAnswer()) == right) {
                return i;
            }
        }
        throw new AssertionError("no such option; screen: " + screenTexts());
    }

    private long lastTap;

    /**
     * Taps an option of the current question and waits for the next one. The app ignores a second
     * tap on an option within a second of wall-clock time, so taps are spaced a little more.
     */
    private void answer(SpeedModeActivity round, boolean right) {
        int question = round.nowIndex;
        sleep(Math.max(0, lastTap + 1300 - System.currentTimeMillis()));
        lastTap = System.currentTimeMillis();
        option(optionIndex(round, right)).performClick();
        waitUntil("question " + (question + 2), () -> round.nowIndex == question + 1);
    }

    @Test
    public void roundChecksAnswersFetchesMoreAndUsesProps() {
        SpeedModeActivity round = startRound();
        assertEquals("0/8", text(R.id.tv_speed_target));
        waitUntil("props", () -> text(R.id.tv_prop_correct_count).equals("2"));

        answer(round, true);
        // The runner on the round's timer bar moves on as the seconds pass.
        assertTrue(activity.findViewById(R.id.lottieView).getX() > 0);
        assertEquals("1", text(R.id.tv_answer_correct));
        assertEquals("100%", text(R.id.tv_correct_rate));
        assertEquals("1/8", text(R.id.tv_speed_target));
        waitUntil("second song", () -> playing(round.taskBean.get(1).getUrl()));
        answer(round, false);
        assertEquals("1", text(R.id.tv_answer_correct));
        assertEquals("50%", text(R.id.tv_correct_rate));
        assertTrue(text(R.id.tv_average_use_time), text(R.id.tv_average_use_time).matches("\\d+\\.\\ds"));

        // Hint marks the right option, delete strikes a wrong one, add time lengthens the round.
        tap(R.id.iv_prop_correct);
        int right = optionIndex(round, true);
        waitUntil("hint", () -> option(right).getChildAt(1).getVisibility() == View.VISIBLE);
        tap(R.id.iv_prop_del);
        waitUntil("delete", () -> text(R.id.tv_prop_del_count).equals("1"));
        int struck = 0;
        for (int i = 0; i < 3; i++) {
            if (option(i).getChildAt(4).getVisibility() == View.VISIBLE) {
                struck++;
                assertTrue(i != right);
            }
        }
        assertEquals(1, struck);
        SpeedModeProgressView bar = activity.findViewById(R.id.sp_progress);
        tap(R.id.iv_prop_append);
        waitUntil("add time", () -> text(R.id.tv_prop_append_count).equals("1"));
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("/props/overtime")));
        assertTrue(bar.getDurationSec() > 60);

        // Fewer than 10 questions ahead: the next batch is fetched.
        while (round.nowIndex < 6) {
            answer(round, true);
        }
        waitUntil("next batch", () -> round.taskBean.size() >= 30);
        assertEquals("5", text(R.id.tv_answer_correct));

        // Short of the target when the time is up: the result tells how many were missing, also
        // where the decimal mark is a comma.
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        while (!(latestDialog() instanceof SpeedResultDialog)) {
            idle(1000);
            sleep(5);
        }
        Locale.setDefault(before);
        assertEquals(View.VISIBLE, find(R.id.ivLose).getVisibility());
        assertEquals("还差3首就达到目标了，再接再厉！", text(R.id.tvRewardLabel));
    }

    @Test
    public void readyScreenShowsRecordAndEnergyAndStartsTheRound() {
        loggedIn();
        // A round played before: 9 right, 2.5 s on average, 90 %.
        RacingRepositoryImpl racing = new RacingRepositoryImpl();
        racing.getSpeedTopics().blockingFirst();
        racing.submitSpeedResult(9, 2.5f, 90f, 50).blockingFirst();
        int diamonds = RetrofitClient.getInstance().getApi().getGameUserInfo().blockingFirst().getData().getDiamondAmount();
        server.setEnergy(0);

        CompeteSpeedReadyActivity screen = openReady();
        waitUntil("best record", () -> text(R.id.tv_right_wins).equals("9"));
        assertEquals("90%", text(R.id.tv_accuracy));
        assertEquals("2.5s", text(R.id.tv_average_time));
        waitUntil("diamonds", () -> text(R.id.tv_diamond).equals("" + diamonds));
        waitUntil("energy", () -> screen.nowEnergy == 0);

        // No energy: start only warns.
        tap(R.id.iv_start_match);
        assertEquals(screen.getString(R.string.not_energy), ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests().stream().noneMatch(r -> r.contains("/racing/info")));
        assertEquals(null, shadowOf(screen).peekNextStartedActivity());

        // With energy again (seen when the screen comes back), start loads the round and opens it.
        server.setEnergy(2);
        ready.pause().resume();
        waitUntil("energy back", () -> screen.nowEnergy == 2);
        // The app ignores a second tap on the same view within a second of wall-clock time.
        sleep(1000);
        SpeedModeActivity round = startFromReady();
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("/racing/info")));
        assertEquals(15, round.taskBean.size());
        assertEquals("0/8", text(R.id.tv_speed_target));
        waitUntil("first song playing", () -> playing(round.taskBean.get(0).getUrl()));
    }

    @Test
    public void timeUpSubmitsShowsTheWinAndTheClaimUpdatesDiamonds() {
        loggedIn();
        int before = RetrofitClient.getInstance().getApi().getGameUserInfo().blockingFirst().getData().getDiamondAmount();
        CompeteSpeedReadyActivity screen = openReady();
        waitUntil("energy", () -> screen.nowEnergy == 3);
        SpeedModeActivity round = startFromReady();
        waitUntil("first song playing", () -> playing(round.taskBean.get(0).getUrl()));

        // The target is 8 right answers; then the time runs out.
        for (int i = 0; i < 8; i++) {
            answer(round, true);
        }
        while (!(latestDialog() instanceof SpeedResultDialog)) {
            idle(1000);
            sleep(5);
        }
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("POST /gsg-user/api/racing?answerNum=8&")));
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("/racing/double-reward")));
        assertEquals("8/8", text(R.id.tvProgress));
        assertEquals(View.VISIBLE, find(R.id.ivWin).getVisibility());
        assertEquals("50", text(R.id.tvReward));

        // Claiming through the reward video closes the round; the ready screen shows the doubled
        // reward, the new balance and the prop the win brought.
        tap(R.id.ivResult);
        waitUntil("round closed", round::isFinishing);
        assertTrue(screenTexts(), screenTexts().contains("[获得0.01元 猜歌赢红包]"));
        ready.restart().start().resume();
        activity = screen;
        waitUntil("random prop", () -> latestDialog() instanceof PrizeDialog);
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("/props/random")));
        // The new balance counts up once the diamonds' burst, drawn frame by frame, has landed.
        Canvas frame = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        waitUntil("diamonds", () -> {
            screen.findViewById(R.id.explode_homing_view).draw(frame);
            return text(R.id.tv_diamond).equals("" + (before + 50));
        });
    }

    @Test
    public void leavingEarlyAsksAndCostsOneEnergy() {
        loggedIn();
        CompeteSpeedReadyActivity screen = openReady();
        waitUntil("energy", () -> screen.nowEnergy == 3);
        SpeedModeActivity round = startFromReady();
        waitUntil("first song playing", () -> playing(round.taskBean.get(0).getUrl()));

        // Back asks first; staying goes on with the round at no cost.
        tap(R.id.iv_back);
        assertTrue(screenTexts(), screenTexts().contains("扣除 1 格能量"));
        tap(R.id.rightButton);
        waitUntil("song again", () -> playing(round.taskBean.get(0).getUrl()));
        assertTrue(server.requests().stream().noneMatch(r -> r.contains("/physical/power/deduct")));

        // Leaving costs one energy, as the ready screen shows when it comes back.
        round.onBackPressed();
        idle(100);
        tap(R.id.leftButton);
        waitUntil("round closed", round::isFinishing);
        waitUntil("energy deducted", () -> server.requests().contains("PUT /gsg-user/api/physical/power/deduct"));
        ready.restart().start().resume();
        activity = screen;
        waitUntil("energy after leaving", () -> screen.nowEnergy == 2);
    }
}
