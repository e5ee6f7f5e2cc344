package com.obvolia.guesssong;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvolia.guesssong.api.HeaderInterceptor;
import com.obvolia.guesssong.api.RetrofitClient;
import com.obvolia.guesssong.click.SafeClickListener;
import com.obvolia.guesssong.dialog.ConfirmDialog2;
import com.obvolia.guesssong.dialog.ConfirmDialog3;
import com.obvolia.guesssong.util.AppDataStore;
import com.obvolia.guesssong.util.MusicPlayer;
import com.obvolia.guesssong.util.SoundPlayer;
import com.obvolia.guesssong.util.ToastUtil;
import com.obvolia.guesssong.util.UserPrefs;
import com.obvolia.guesssong.util.prefs.PrefsHelper;

import com.alibaba.fastjson.JSON;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.Device;
import standin.GameServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app in Robolectric against the game server's stand-in: each test gets a fresh server on
 * a loopback port, the app's base-URL setting pointed at it, and helpers to drive screens as a
 * user does (follow the activity the app starts, tap a view, wait for the answer of the server).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = AppTestBase.FreshApplication.class)
public abstract class AppTestBase {
    protected GameServer server;
    protected Activity activity;
    /** The token call() sends, as the app sends its stored one. */
    protected String token;

    @Before
    public void startServer() throws Exception {
        server = GameServer.start();
        System.setProperty("guesssong.baseUrl", server.baseUrl());
        Device.registerMedia(3000);
        // The app registers each new Application on the default bus; a test starts with a clean one.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        EventBus.getDefault().register(RuntimeEnvironment.getApplication());
    }

    /**
     * The app as in a new process. Robolectric keeps the app's static state from one test to the
     * next, so what a previous test left (the stores, the server client and its base URL, the
     * players, the signed-in user, a confirm dialog still marked as showing) is cleared before the
     * app starts.
     */
    public static class FreshApplication extends BaseApplication {
        @Override
        public void onCreate() {
            try {
                for (Class<?> type : new Class<?>[]{UserPrefs.class, AppDataStore.class, PrefsHelper.class,
                        RetrofitClient.class, SoundPlayer.class, MusicPlayer.class}) {
                    reset(type, "instance");
                }
                reset(ToastUtil.class, "toast");
                reset(BaseApplication.class, "userInfo", "gameUserInfo", "sessionFlag", "loginKickDialogShown");
                reset(HeaderInterceptor.class, "needUpdateEnabled");
                reset(ConfirmDialog2.class, "showing");
                reset(ConfirmDialog3.class, "isShowing");
                // The last version header answered, as after a new start.
                sharedTag = "";
                // The click guard's window counts real time, so a tap of the last test must not
                // block this one's.
                lastClickTimes().clear();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            super.onCreate();
        }

        private static void reset(Class<?> type, String... names) throws ReflectiveOperationException {
            for (String name : names) {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, field.getType() == boolean.class ? (Object) false : null);
            }
        }
    }

    /** A field of an object, read past its access. */
    static Object field(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The player that MusicPlayer plays the songs with. */
    static MediaPlayer player() {
        return (MediaPlayer) field(MusicPlayer.getInstance(), "mediaPlayer");
    }

    /** SafeClickListener's times of the last accepted tap, by view id. */
    @SuppressWarnings("unchecked")
    static java.util.Map<Integer, Long> lastClickTimes() {
        try {
            Field clicks = SafeClickListener.class.getDeclaredField("lastClickTimes");
            clicks.setAccessible(true);
            return (java.util.Map<Integer, Long>) clicks.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The test's process ends here: its app's countdown thread (started by the home screen, which
     * no test destroys) stops, or it would post its events onto the next tests' bus.
     */
    @After
    public void stopServer() {
        ((BaseApplication) RuntimeEnvironment.getApplication()).stopTimer();
        server.stop();
    }

    /** Builds an activity as Android would and makes it the current one. */
    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        T started = Robolectric.buildActivity(type, intent).setup().get();
        activity = started;
        return started;
    }

    protected <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Builds the activity the app last started, if any, and makes it the current one. */
    @SuppressWarnings("unchecked")
    protected Activity follow() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null && activity != null) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        if (next == null || next.getComponent() == null) {
            return null;
        }
        // As on Android, a new task clears the activities of the old one.
        if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && activity != null) {
            activity.finish();
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return launch(type, next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the main looper run (its clock moving on) until the condition holds, or fails after 20 s. */
    protected void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what + "; screen: " + screenTexts());
            }
            idle(50);
            sleep(10);
        }
    }

    protected static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    protected static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    protected static Dialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && !ownerFinishing(dialog) ? dialog : null;
    }

    /** The windows a user sees: the current activity, then each dialog still showing. */
    protected List<View> windows() {
        List<View> roots = new ArrayList<>();
        if (activity != null && !activity.isFinishing()) {
            roots.add(activity.getWindow().getDecorView());
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null && !ownerFinishing(dialog)) {
                roots.add(dialog.getWindow().getDecorView());
            }
        }
        return roots;
    }

    /** Whether the activity a dialog was built on is finishing (its windows are gone on Android). */
    protected static boolean ownerFinishing(Dialog dialog) {
        Context context = dialog.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity && ((Activity) context).isFinishing();
    }

    /** The last dialog of this type that shows, or null. */
    protected static Dialog shown(Class<? extends Dialog> type) {
        Dialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing() && !ownerFinishing(dialog)) {
                found = dialog;
            }
        }
        return found;
    }

    /** The visible texts of one dialog, in order. */
    protected static String texts(Dialog dialog) {
        StringBuilder out = new StringBuilder();
        collectTexts(dialog.getWindow().getDecorView(), out);
        return out.toString();
    }

    /** The visible texts of every window, in order. */
    protected String screenTexts() {
        StringBuilder out = new StringBuilder();
        for (View root : windows()) {
            collectTexts(root, out);
        }
        return out.toString();
    }

    private static void collectTexts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append('[').append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }

    /** Finds a shown view by id in the topmost window that has it. */
    protected View find(int id) {
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = roots.get(i).findViewById(id);
            if (view != null && view.isShown()) {
                return view;
            }
        }
        return null;
    }

    /**
     * Taps a view as a user would (a press, so touch listeners run too), then lets the looper run.
     * A user's next tap on a view id comes after SafeClickListener's one-second window (real time,
     * kept by id), so a tap on an id tapped less than a second ago waits for the window to pass.
     */
    protected void tap(int id) {
        View view = find(id);
        if (view == null) {
            throw new AssertionError("no view shown with id " + id + "; screen: " + screenTexts());
        }
        Long last = lastClickTimes().get(id);
        if (last != null) {
            sleep(Math.max(0, last + 1010 - System.currentTimeMillis()));
        }
        view.performClick();
        idle(600);
    }

    /** Asks the server directly, as the app's other screens would have (the data of the answer). */
    protected Object call(String method, String path) throws Exception {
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
