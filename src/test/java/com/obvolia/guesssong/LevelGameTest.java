package com.obvolia.guesssong;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.obvolia.guesssong.bean.GameUserInfoBean;
import com.obvolia.guesssong.bean.UserInfoBean;
import com.obvolia.guesssong.util.MusicPlayer;
import com.obvolia.guesssong.util.UserPrefs;

import org.junit.Before;
import org.junit.Test;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The level game (DefualtEmigratedActivity), launched as the home screen starts it: the user has
 * logged in and the home screen has loaded the user's info.
 */
public class LevelGameTest extends AppTestBase {
    private String token;

    @Before
    public void signIn() throws Exception {
        // The music player is one per process; each test starts with a fresh one.
        Field instance = MusicPlayer.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        token = (String) call("GET", "anno-login");
        token = (String) call("POST", "wx-login?code=level-test");
        UserPrefs.getInstance().put("token", token);
        UserInfoBean user = new Gson().fromJson(call("GET", "info").toString(), UserInfoBean.class);
        UserPrefs.getInstance().put("wxopenid", user.getWxOpenId());
        BaseApplication.setUserInfo(user);
        BaseApplication.setGameUserInfo(new Gson().fromJson(call("GET", "user-game-info").toString(), GameUserInfoBean.class));
    }

    @Test
    public void levelLoadsQuestionPlaysSongAndShowsOptions() throws Exception {
        launch(DefualtEmigratedActivity.class);
        waitUntil("the first question", () -> !rowText(0).isEmpty());

        JSONObject question = (JSONObject) call("GET", "tollgate/new");
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_number)).getText().toString());
        assertEquals(question.getJSONArray("options").toJavaList(String.class), rowTexts());
        waitUntil("the song", () -> player().isPlaying());
        assertEquals(question.getString("url"), shadowOf(player()).getDataSource().toString());
    }

    private String rowText(int index) {
        FrameLayout row = (FrameLayout) rows().getChildAt(index);
        return ((TextView) row.getChildAt(3)).getText().toString();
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

    private static MediaPlayer player() {
        try {
            Field field = MusicPlayer.class.getDeclaredField("mediaPlayer");
            field.setAccessible(true);
            return (MediaPlayer) field.get(MusicPlayer.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Asks the server directly, as the app's other screens would have (the data of the answer). */
    private Object call(String method, String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) {
            c.setRequestProperty("TOKEN", token);
        }
        try (InputStream in = c.getInputStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).get("data");
        }
    }
}
