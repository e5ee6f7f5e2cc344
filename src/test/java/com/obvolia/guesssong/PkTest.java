package com.obvolia.guesssong;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvolia.guesssong.api.RetrofitClient;
import com.obvolia.guesssong.api.GameApi;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.SearchPkOpponentV2Bean;
import com.obvolia.guesssong.util.AnswerDecoder;
import com.obvolia.guesssong.util.UserPrefs;
import com.obvolia.guesssong.widgets.PKConfrontBar;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** PK matches: the ready screen, matching, the round and the result. */
public class PkTest extends AppTestBase {
    private GameApi api;

    @Before
    public void logIn() {
        api = RetrofitClient.getInstance().getApi();
        UserPrefs.getInstance().put("token", data(api.annoLogin()));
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
        try {
            Field field = PKConfrontBar.class.getDeclaredField(side);
            field.setAccessible(true);
            return (String) field.get(activity.findViewById(R.id.bar_pk_confront));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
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

    @Test
    public void roundJudgesAnswersFollowsTheOpponentTimesOutAndQuits() {
        server.setProps(2, 2, 0);
        SearchPkOpponentV2Bean match = data(api.matchPkOpponent());
        List<SearchPkOpponentV2Bean.MachineAnswersBean> script = match.getMachineAnswers();
        launch(PkMatchActivity.class, roundIntent(match));

        // Question 1: the hint marks the right option, a delete strikes a wrong one; I pick the right one.
        waitForQuestion(match, 0);
        int right = optionIndex(rightOption(match, 0));
        tap(R.id.iv_prop_correct);
        waitUntil("hint", () -> shown(right, 1));
        tap(R.id.iv_prop_del);
        waitUntil("delete", () -> {
            for (int i = 0; i < 4; i++) {
                if (shown(i, 6)) return i != right;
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
    }
}
