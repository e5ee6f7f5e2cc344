package com.obvolia.guesssong;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.obvolia.guesssong.api.RetrofitClient;
import com.obvolia.guesssong.api.GameApi;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.PkInfoBean;
import com.obvolia.guesssong.bean.PkRankListBean;
import com.obvolia.guesssong.dialog.PkResultDialog;
import com.obvolia.guesssong.bean.SearchPkOpponentV2Bean;
import com.obvolia.guesssong.util.AnswerDecoder;
import com.obvolia.guesssong.util.UserPrefs;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** PK matches: the ready screen, matching, the round and the result. */
public class PkTest extends AppTestBase {
    private GameApi api;

    @Before
    public void logIn() {
        // Frames come with the looper's clock only: a running animation (the 10 s count-down) must
        // not push the clock on by itself.
        ShadowChoreographer.setPaused(true);
        api = RetrofitClient.getInstance().getApi();
        UserPrefs.getInstance().put("token", data(api.annoLogin()));
        BaseApplication.setUserInfo(data(api.getUserInfo()));
    }

    /** A server call made right here (Retrofit runs it on subscribe), its data unwrapped. */
    private static <T> T data(Observable<BaseObjectBean<T>> call) {
        List<T> box = new ArrayList<>();
        call.subscribe(bean -> box.add(bean.getData()));
        return box.get(0);
    }

    /** The intent MatchSuccessActivity builds for the round, from a match the server hands out. */
    private Intent roundIntent(SearchPkOpponentV2Bean match) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PkMatchActivity.class);
        intent.putExtra("opponentInfo", match.getPkMatchInfo());
        intent.putExtra("myPkInfo", data(api.getPkInfo()));
        intent.putExtra("opponentInfo_v2", match);
        return intent;
    }

    private FrameLayout option(int i) {
        return (FrameLayout) ((LinearLayout) activity.findViewById(R.id.ll_item_super)).getChildAt(i);
    }

    private int optionIndex(String text) {
        for (int i = 0; i < 4; i++) {
            if (((TextView) option(i).getChildAt(3)).getText().toString().equals(text)) {
                return i;
            }
        }
        return -1;
    }

    private boolean shown(int optionIndex, int child) {
        return option(optionIndex).getChildAt(child).getVisibility() == View.VISIBLE;
    }

    /** The score the confront bar draws on one side ("leftText" or "rightText"). */
    private String barText(String side) {
        return (String) field(activity.findViewById(R.id.bar_pk_confront), side);
    }

    /** The cached copy of a question's song (MusicPlayer keeps it under its file name). */
    private static File cached(String url) {
        return new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_MUSIC),
                url.substring(url.lastIndexOf('/') + 1));
    }

    private static boolean playing(String url) {
        DataSource source = shadowOf(player()).getDataSource();
        return player().isPlaying() && (DataSource.toDataSource(url).equals(source)
                || DataSource.toDataSource(cached(url).toString()).equals(source));
    }

    private String rightOption(SearchPkOpponentV2Bean match, int question) {
        return AnswerDecoder.decode(match.getQuestions().get(question).getAnswer(), "YOUR_ANSWER_KEY_");
    }

    private void waitForQuestion(SearchPkOpponentV2Bean match, int question) {
        String first = match.getQuestions().get(question).getOptions().get(0);
        waitUntil("question " + (question + 1), () -> ((PkMatchActivity) activity).examQuestionBean != null
                && optionIndex(first) == 0 && !((PkMatchActivity) activity).cantAnswerStatus
                && activity.findViewById(R.id.ll_item_super).getVisibility() == View.VISIBLE);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The ready screen once the server's answers are shown: my record and my diamonds. */
    private PkReadyActivity readyScreen() {
        PkReadyActivity ready = launch(PkReadyActivity.class);
        PkInfoBean record = data(api.getPkInfo());
        int diamonds = data(api.getGameUserInfo()).getDiamondAmount();
        waitUntil("record and diamonds", () -> text(R.id.tvRecordTotalSession).equals("" + record.getTotalTimes())
                && text(R.id.tvRecordStarNum).equals("" + record.getStart()) && text(R.id.tvDiamond).equals("" + diamonds));
        return ready;
    }

    @Test
    public void readyScreenShowsRanksRecordDiamondsAndEnergy() {
        server.setEnergy(2);
        readyScreen();
        ListView ranks = (ListView) activity.findViewById(R.id.listView);
        List<PkRankListBean.RecordsBean> records = data(api.getPkRankList(1, 20)).getRecords();
        waitUntil("rank list", () -> ranks.getAdapter().getCount() == records.size() && ranks.getChildCount() > 0);
        View first = ranks.getChildAt(0);
        assertEquals(records.get(0).getNickname(), ((TextView) first.findViewById(R.id.tvNickName)).getText().toString());
        assertEquals("" + records.get(0).getStart(), ((TextView) first.findViewById(R.id.tvStarNum)).getText().toString());
        assertEquals("0%", text(R.id.tvRecordWinRate));
        // Two of three energy points: the row to win energy back shows with its count-down (the
        // timer home starts).
        BaseApplication.getInstance().startTimer();
        try {
            waitUntil("energy", () -> ((PkReadyActivity) activity).nowEnergy == 2
                    && activity.findViewById(R.id.llResumeEnergy).getVisibility() == View.VISIBLE
                    && text(R.id.tvEnergyTime).endsWith(activity.getString(R.string.min)));
        } finally {
            BaseApplication.getInstance().stopTimer();
        }
    }

    @Test
    public void startFindsAnOpponentAndOpensTheRoundButOnlyWarnsWithoutEnergy() {
        readyScreen();
        waitUntil("energy", () -> ((PkReadyActivity) activity).nowEnergy == 3);
        tap(R.id.ivStartMatch);
        waitUntil("opponent found", () -> shadowOf(activity).peekNextStartedActivity() != null);
        follow();
        assertTrue(activity instanceof MatchSuccessActivity);
        String me = data(api.getPkInfo()).getNickname();
        assertEquals(me, text(R.id.tvMyName));
        String opponent = text(R.id.tvOpponentName);
        assertTrue(opponent, !opponent.isEmpty() && !opponent.equals(me));
        // The songs are cached, the VS animation runs, then the round opens.
        waitUntil("the round", () -> shadowOf(activity).peekNextStartedActivity() != null);
        follow();
        assertTrue(activity instanceof PkMatchActivity);
        SearchPkOpponentV2Bean match = ((PkMatchActivity) activity).searchPkOpponentBeanV2;
        for (SearchPkOpponentV2Bean.QuestionsBean question : match.getQuestions()) {
            assertTrue(question.getUrl(), cached(question.getUrl()).isFile());
        }
        assertEquals(opponent, text(R.id.tv_userinfo_right_name));

        server.setEnergy(0);
        readyScreen();
        waitUntil("no energy", () -> ((PkReadyActivity) activity).nowEnergy == 0);
        tap(R.id.ivStartMatch);
        assertEquals(activity.getString(R.string.int_35), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Plays a whole round, picking each question's right option (or a wrong one) at once. */
    private SearchPkOpponentV2Bean playRound(boolean right) {
        SearchPkOpponentV2Bean match = data(api.matchPkOpponent());
        launch(PkMatchActivity.class, roundIntent(match));
        for (int q = 0; q < match.getPkMatchInfo().getTotalQuestion(); q++) {
            waitForQuestion(match, q);
            int rightIndex = optionIndex(rightOption(match, q));
            option(right ? rightIndex : (rightIndex + 1) % 4).performClick();
            idle(100);
        }
        waitUntil("result", () -> latestDialog() instanceof PkResultDialog);
        // The result video gets its surface and player before anything closes the dialog.
        waitUntil("the result video", () -> field(latestDialog(), "mediaPlayer") != null);
        return match;
    }

    @Test
    public void aLostOrDrawnRoundIsSubmittedAsSuchAndItsClaimSkipsTheReward() {
        int diamondsBefore = data(api.getGameUserInfo()).getDiamondAmount();
        SearchPkOpponentV2Bean match = playRound(false);
        int machine = match.getMachineAnswers().stream().mapToInt(SearchPkOpponentV2Bean.MachineAnswersBean::getPoint).sum();
        String outcome = machine > 0 ? "-1" : "0";
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("pk/v2/pk_result") && r.contains("win=" + outcome)));
        String title = "[" + activity.getString(machine > 0 ? R.string.pk_lose_title : R.string.pk_draw_title) + "]";
        waitUntil("loss or draw", () -> screenTexts().contains(title) && (machine == 0 || screenTexts().contains("[-1]")));
        // Its video plays to the end, then the result's image shows.
        waitUntil("the result image", () -> find(R.id.ivClick) != null);

        tap(R.id.ivResult);
        waitUntil("back to the ready screen", () -> activity.isFinishing());
        readyScreen();
        // A loss claims nothing (a draw gets its 10 diamonds and the doubled award).
        assertTrue(screenTexts(), screenTexts().contains(activity.getString(machine > 0 ? R.string.dk_submitting : R.string.pk_get_reward)));
        assertEquals("" + (diamondsBefore + (machine > 0 ? 0 : 10)), text(R.id.tvDiamond));
    }

    @Test
    public void resultIsSubmittedShownAndClaimedThroughAVideo() {
        int diamondsBefore = data(api.getGameUserInfo()).getDiamondAmount();
        playRound(true);
        // Every answer right at once beats the opponent's script (at most 80 points a question).
        assertTrue(server.requests().toString(), server.requests().stream().anyMatch(r -> r.contains("pk/v2/pk_result") && r.contains("win=1")));
        String won = "[" + activity.getString(R.string.pk_win_title) + "]";
        waitUntil("win, reward and star", () -> screenTexts().contains(won) && screenTexts().contains("[30]") && screenTexts().contains("[+][1]")
                && find(R.id.ivDiamond3) != null);

        tap(R.id.ivResult);
        waitUntil("back to the ready screen", () -> activity.isFinishing());
        // The ready screen shows the doubled award and the new diamond total.
        readyScreen();
        assertTrue(screenTexts(), screenTexts().contains(activity.getString(R.string.pk_get_reward)));
        assertEquals("" + (diamondsBefore + 30), text(R.id.tvDiamond));
    }

    @Test
    public void roundJudgesAnswersFollowsTheOpponentTimesOutAndQuits() {
        server.setProps(2, 2, 0);
        SearchPkOpponentV2Bean match = data(api.matchPkOpponent());
        List<SearchPkOpponentV2Bean.MachineAnswersBean> script = match.getMachineAnswers();
        launch(PkMatchActivity.class, roundIntent(match));

        // Question 1 plays its song; the hint marks the right option, a delete strikes a wrong
        // one, each costing a prop; I pick the right one.
        waitForQuestion(match, 0);
        waitUntil("song 1", () -> playing(match.getQuestions().get(0).getUrl()));
        int right = optionIndex(rightOption(match, 0));
        tap(R.id.iv_prop_correct);
        waitUntil("hint", () -> shown(right, 1) && text(R.id.tv_prop_correct_count).equals("1"));
        tap(R.id.iv_prop_del);
        waitUntil("delete", () -> {
            for (int i = 0; i < 4; i++) {
                if (shown(i, 6)) return i != right && text(R.id.tv_prop_del_count).equals("1");
            }
            return false;
        });
        option(right).performClick();
        waitUntil("my score", () -> !"0".equals(barText("leftText")) && shown(right, 4));
        waitUntil("opponent's score", () -> String.valueOf(script.get(0).getPoint()).equals(barText("rightText")));

        // Question 2: a wrong pick scores nothing; question 3 left alone times out.
        waitForQuestion(match, 1);
        int wrong = (optionIndex(rightOption(match, 1)) + 1) % 4;
        String before = barText("leftText");
        option(wrong).performClick();
        waitUntil("wrong mark", () -> shown(wrong, 2));
        waitForQuestion(match, 2);
        assertEquals(before, barText("leftText"));
        waitForQuestion(match, 3);
        assertEquals(before, barText("leftText"));
        assertEquals(String.valueOf(script.get(0).getPoint() + script.get(1).getPoint() + script.get(2).getPoint()),
                barText("rightText"));

        // Back asks to quit; quitting leaves.
        activity.onBackPressed();
        idle(100);
        assertTrue(screenTexts(), latestDialog() != null);
        tap(R.id.leftButton);
        waitUntil("leaving", () -> activity.isFinishing());
        waitUntil("energy spent", () -> server.requests().contains("PUT /gsg-user/api/physical/power/deduct"));
    }
}
