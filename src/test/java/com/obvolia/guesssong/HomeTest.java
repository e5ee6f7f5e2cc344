/*
 * Drives the home screen as a user would. Each test first sets the server's account state
 * (diamonds, level, energy, sign-in day, online minutes, update flag), then opens the home screen
 * and, where a step needs it, logs in through the WeChat callback activity. It then taps entries
 * and checks texts, dialogs and the server's request log. openHome must run before the helpers
 * that read home. logInWithWeChat points the current activity back at home, so find and tap keep
 * searching the home windows. Each check of a started screen reads Robolectric's queue of started
 * intents, and each read takes one intent off that queue.
 */
package com.obvolia.guesssong;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolia.guesssong.dialog.ConfirmDialog2;
import com.obvolia.guesssong.dialog.LoadingDialog;
import com.obvolia.guesssong.dialog.ResultDialog;
import com.obvolia.guesssong.dialog.SignInDialog;
import com.obvolia.guesssong.dialog.TaskDialog;
import com.obvolia.guesssong.dialog.UpdateDialog;
import com.obvolia.guesssong.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.WeChatApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home screen (MainActivity) against the game server's stand-in: what it shows after the
 * session start, the screens its entries open, and the dialogs it opens in place.
 */
public class HomeTest extends AppTestBase {

    /**
     * Set by openHome and kept as the screen text and opened read, even after launch has made
     * another activity current.
     */
    private MainActivity home;

    private void openHome() {
        home = launch(MainActivity.class);
        // A non-empty level-card count is taken as the sign that the home data has arrived, so no
        // test reads texts before the server has answered.
        waitUntil("the level card", () -> text(R.id.tv_defualt_user_num).length() > 0);
    }

    /** Logs in as WeChat does: WeChat hands its code to WXEntryActivity, the home screen reloads. */
    private void logInWithWeChat() {
        WeChatApp.install(RuntimeEnvironment.getApplication());
        SendAuth.Resp resp = new SendAuth.Resp();
        // An errCode of 0 is the SDK's success code, so the app goes on to log in with the code.
        resp.errCode = 0;
        resp.code = "code-1";
        launch(WXEntryActivity.class, WeChatApp.answer(RuntimeEnvironment.getApplication(), resp));
        // launch made WXEntryActivity the current activity. Pointing it back at home lets find,
        // tap and follow work on the home windows again.
        activity = home;
        waitUntil("the home screen to reload", () -> requested("GET signIn") > 0);
    }

    private long requested(String request) {
        // Requests are logged as method, space, path. The short form's space is widened to the API
        // prefix and then matched as a prefix. For example, "GET signIn" matches "GET
        // /gsg-user/api/signIn" and also "GET /gsg-user/api/signIn/reward/double".
        return server.requests().stream().filter(r -> r.startsWith(request.replace(" ", " /gsg-user/api/"))).count();
    }

    private String text(int id) {
        // Reads home directly, not through find, so it still works while a dialog covers the
        // screen. It throws if the id is missing or is not a TextView.
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /** The screen the app started last, by class name. */
    private String opened() {
        Intent next = shadowOf(home).getNextStartedActivity();
        // getNextStartedActivity removes the intent it returns, so each started screen is reported
        // once, and null means nothing was started since the last read. The short class name of an
        // app class starts with a dot, as in ".TaskCenterActivity".
        return next == null ? null : next.getComponent().getShortClassName();
    }

    /** Waits until a dialog of this type shows, and returns it. */
    private Dialog waitForDialog(Class<? extends Dialog> type) {
        waitUntil(type.getSimpleName(), () -> shown(type) != null);
        // Looked up again after the wait, because the condition only reports whether the dialog is
        // there.
        return shown(type);
    }

    @SafeVarargs
    private final void closeDialogs(Class<? extends Dialog>... types) {
        // Dismisses every shown dialog that matches any of the given types, so passing
        // Dialog.class closes them all.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            for (Class<? extends Dialog> type : types) {
                if (type.isInstance(dialog)) dialog.dismiss();
            }
        }
        // Lets the main looper run the dismissals before the next step looks at the windows.
        idle(100);
    }

    @Test
    public void homeShowsTheAccountAndOpensEachEntry() {
        // Set before openHome so that the first load reads these values.
        server.setDiamonds(12345);
        server.setLevel(4);
        server.setEnergy(1);
        openHome();
        assertEquals("12345", text(R.id.tv_diamond));
        // The diamonds are shown as money at 10000 diamonds to a yuan, to two places: 12345
        // becomes ≈1.23元. The other tests show the same rate, with 2000 becoming 0.20.
        assertEquals("≈1.23元", text(R.id.tv_money));
        // The level set is 4 and the card shows the one to play next.
        assertEquals("第5关", text(R.id.tv_my_customs));
        assertTrue(text(R.id.tv_pk_user_num), text(R.id.tv_pk_user_num).matches("\\d+人在玩"));
        waitUntil("the avatars", () -> ((ImageView) home.findViewById(R.id.iv_pk_user_3)).getDrawable() != null);
        // With energy at 1 the recovery countdown runs. The pattern accepts 04 or 05 minutes
        // because the countdown may already have ticked.
        waitUntil("the energy countdown", () -> text(R.id.tv_energy_time).matches("0[45]:\\d\\d后恢复"));
        // The level game needs no login.
        tap(R.id.fl_item_emigrated);
        assertEquals(".DefualtEmigratedActivity", opened());

        logInWithWeChat();
        // After login, dialogs that open by themselves would cover the entries, so all of them are
        // closed first.
        closeDialogs(Dialog.class);
        int[] entries = {R.id.fl_item_1v1pk, R.id.fl_item_speed, R.id.fl_item_task, R.id.frame_withdraw_super, R.id.iv_user_head};
        String[] screens = {".PkReadyActivity", ".CompeteSpeedReadyActivity", ".TaskCenterActivity", ".MyWalletActivity", ".UserInfoActivity"};
        // entries and screens are parallel arrays. Each tap consumes one started intent, so the
        // two orders must match.
        for (int i = 0; i < entries.length; i++) {
            tap(entries[i]);
            assertEquals(screens[i], opened());
        }
    }

    @Test
    public void marqueeShowsAWithdrawalAndComesAgain() {
        openHome();
        View info = home.findViewById(R.id.ll_MarqueeTextView_info);
        waitUntil("the marquee", () -> text(R.id.tv_MarqueeTextView_info).matches("用户“.+”提现了\\d+元"));
        // Exactly one hint request is expected by the time the marquee first shows.
        assertEquals(1, requested("GET rank/board/draws-hint"));
        waitUntil("the avatar", () -> ((ImageView) home.findViewById(R.id.iv_MarqueeTextView_info)).getDrawable() != null);
        waitUntil("the marquee to slide out", () -> info.getVisibility() == View.GONE);
        // Moves the paused looper's clock on 30 s, so the delayed return of the marquee becomes
        // due without real waiting.
        idle(30000);
        waitUntil("the marquee to come again", () -> info.getVisibility() == View.VISIBLE);
    }

    @Test
    public void recoveringEnergyPlaysAVideoThenRefreshes() {
        // Energy 0 is what brings up the recovery row.
        server.setEnergy(0);
        openHome();
        waitUntil("the recovery row", () -> home.findViewById(R.id.ll_resume_energy).getVisibility() == View.VISIBLE);
        // The session start has already requested user-game-info, so the refresh is judged against
        // this baseline count.
        long before = requested("GET user-game-info");
        tap(R.id.ll_resume_energy);
        waitForDialog(LoadingDialog.class);
        waitUntil("the refresh", () -> requested("GET user-game-info") > before);
    }

    @Test
    public void onlineRewardIsClaimedThroughAVideo() {
        openHome();
        // Five minutes online: the first stage (2000 diamonds) is due now, the second in five minutes.
        server.setOnlineMinutes(5);
        // Logs in after setting the minutes, so that the reloaded home reads them.
        logInWithWeChat();
        waitUntil("the countdown to end", () -> text(R.id.tv_online_time).equals("可领取"));
        tap(R.id.ll_inline_red_packet);
        // The dialog shows the 2000 diamonds as money.
        Dialog reward = waitForDialog(LoadingDialog.class);
        assertTrue(texts(reward), texts(reward).contains("获得0.20元"));
    }

    @Test
    public void signInOpensByItselfAndSigns() {
        openHome();
        // The sign-in week began yesterday, which was missed.
        server.setSignDay(1);
        logInWithWeChat();
        Dialog signIn = waitForDialog(SignInDialog.class);
        RecyclerView days = signIn.findViewById(R.id.recyclerView);
        // The list binds its rows only as the looper runs, so the wait idles until all seven day
        // rows exist.
        waitUntil("the seven days", () -> days.getChildCount() == 7);
        assertTrue(texts(signIn), texts(signIn).contains("[第一天][1000][第二天][2000]"));
        // Row 0 is the missed first day; its visible retry icon marks it as one that can still be
        // signed.
        View missed = days.getChildAt(0);
        assertEquals(View.VISIBLE, missed.findViewById(R.id.retryIcon).getVisibility());
        missed.performClick();
        assertTrue(texts(waitForDialog(ResultDialog.class)).contains("1000"));
        // Closing the result dialog leaves the sign-in dialog on top for the next tap.
        closeDialogs(ResultDialog.class);
        // The double reward of today runs through a video.
        tap(R.id.contentLayout);
        assertTrue(texts(waitForDialog(LoadingDialog.class)).contains("获得0.20元"));
        assertEquals(1, requested("GET signIn/reward/double"));
        closeDialogs(LoadingDialog.class);
        // Today's plain sign-in gives the reward dialog.
        idle(3000);
        tap(R.id.tipText);
        assertTrue(texts(waitForDialog(ResultDialog.class)).contains("2000"));
        // Row 1 is today, because the week began yesterday. The list is fetched from the dialog
        // again inside the condition.
        waitUntil("the day signed", () -> ((RecyclerView) signIn.findViewById(R.id.recyclerView)).getChildAt(1)
                .findViewById(R.id.okIcon).getVisibility() == View.VISIBLE);
        closeDialogs(Dialog.class);
        // The entry opens it again.
        tap(R.id.fl_item_sign);
        waitForDialog(SignInDialog.class);
    }

    @Test
    public void dailyTasksAreTakenAndFinishedOnesOpenTheTaskCenter() {
        openHome();
        server.setLevelsToday(5);
        logInWithWeChat();
        // Login opens the sign-in dialog first; closing it brings up the task dialog.
        waitForDialog(SignInDialog.class);
        tap(R.id.closeButton);
        Dialog dialog = waitForDialog(TaskDialog.class);
        waitUntil("the tasks with their progress", () -> texts(dialog).contains("[Pass 5 levels today][5][/][5]"));
        // Not taken yet: it is taken.
        taskButton(dialog, "Pass 5 levels today").performClick();
        // The take is a POST for task 1. The status list is then expected to be fetched a second
        // time, making two requests in all.
        waitUntil("the task taken", () -> requested("POST task/daily-collect/1") == 1
                && requested("GET task/daily-complete-status") == 2);
        idle(1000);
        // Taken and finished: the task center opens.
        taskButton(dialog, "Pass 5 levels today").performClick();
        assertEquals(".TaskCenterActivity", opened());
        assertFalse(dialog.isShowing());
    }

    /**
     * Only rows that are bound can be found, so a task outside the laid-out rows fails the test.
     */
    private static View taskButton(Dialog dialog, String name) {
        RecyclerView list = dialog.findViewById(R.id.contentRv);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) {
                return row.findViewById(R.id.canReceiveBtn);
            }
        }
        throw new AssertionError("no task " + name + " in " + texts(dialog));
    }

    @Test
    public void newerVersionIsOffered() {
        // Set before opening, so the first answer of the server already asks for the update.
        server.setNeedUpdate(true);
        openHome();
        waitForDialog(UpdateDialog.class);
        assertTrue(screenTexts(), screenTexts().contains("New songs."));
    }

    @Test
    public void backAsksBeforeClosing() {
        openHome();
        // Called directly, as no view stands for the back key.
        home.onBackPressed();
        waitForDialog(ConfirmDialog2.class);
        assertTrue(screenTexts(), screenTexts().contains("确定要退出游戏吗？"));
        // The right button keeps the game open: the home screen does not finish and no dialog is
        // left showing.
        tap(R.id.rightButton);
        assertFalse(home.isFinishing());
        assertEquals(null, latestDialog());
    }
}
