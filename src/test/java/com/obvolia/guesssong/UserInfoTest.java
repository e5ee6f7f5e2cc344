/*
 * Exercises the user info screen and the pages it opens, with the test server answering the app's
 * Retrofit calls. loggedIn calls the API synchronously to get a guest token, stores it, then
 * fetches and stores the user id. Most tests launch the screen and wait until tv_userid shows
 * 10001; by then a version check has been asked for, which the update test relies on. The web page
 * checks follow the started WebActivity and leave through its back button. WeChat answers reach
 * the app as intents from WeChatApp.answer to WXEntryActivity.
 */
package com.obvolia.guesssong;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvolia.guesssong.api.RetrofitClient;
import com.obvolia.guesssong.bean.MessageEvent;
import com.obvolia.guesssong.dialog.UpdateDialog;
import com.obvolia.guesssong.util.UserPrefs;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import standin.Device;
import standin.WeChatApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** User info, nickname, logout, version update, web pages and invitations. */
public class UserInfoTest extends AppTestBase {

    /** The guest login the start chain makes: token and user id stored as it stores them. */
    private void loggedIn() {
        // blockingFirst runs the call on the test thread and waits for its first answer; the
        // answer's data is the token.
        String token = RetrofitClient.getInstance().getApi().annoLogin().blockingFirst().getData();
        UserPrefs.getInstance().put("token", token);
        // The token is stored first, then the user info is fetched and its id kept as user_id, the
        // value openUserInfo waits for on screen.
        UserPrefs.getInstance().put("user_id", RetrofitClient.getInstance().getApi().getUserInfo().blockingFirst().getData().getId());
    }

    private UserInfoActivity openUserInfo() {
        loggedIn();
        UserInfoActivity screen = launch(UserInfoActivity.class);
        // The user info arrives through an asynchronous call, so the id is waited for rather than
        // read at once.
        waitUntil("user info", () -> text(R.id.tv_userid).equals("10001"));
        return screen;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsAvatarNicknameIdAndVersion() {
        UserInfoActivity screen = openUserInfo();
        assertEquals("Guest 10001", text(R.id.tv_username));
        assertTrue(text(R.id.tv_versionName).endsWith("v1.0.41a80ce6"));
        // The avatar loads separately from the texts, so it gets its own wait.
        waitUntil("avatar", () -> ((ImageView) screen.findViewById(R.id.iv_userhead)).getDrawable() != null);
    }

    @Test
    public void changesNicknameAndIgnoresEmptyOne() {
        openUserInfo();
        tap(R.id.ll_username);
        ((EditText) find(R.id.text_field)).setText("Melody");
        tap(R.id.button_confirm);
        waitUntil("new name", () -> text(R.id.tv_username).equals("Melody"));
        assertTrue(server.requests().contains("PUT /gsg-user/api/info"));

        sleep(1000); // taps on one view id within a second count once (SafeClickListener)
        tap(R.id.ll_username);
        ((EditText) find(R.id.text_field)).setText("  ");
        tap(R.id.button_confirm);
        assertEquals(activity.getString(R.string.hint_ask_name), ShadowToast.getTextOfLatestToast());
        // One PUT in all proves the blank name never reached the server, and the shown name stays
        // the first one.
        assertEquals(1, server.requests().stream().filter(r -> r.startsWith("PUT ")).count());
        assertEquals("Melody", text(R.id.tv_username));
    }

    @Test
    public void logoutClearsStoreAndRestartsAtSplash() {
        openUserInfo();
        // Cleared first, so getNextStartedActivity below returns the activity that logout starts
        // and not an earlier one.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(R.id.fl_loginout);
        tap(R.id.leftButton);
        // Logging out leaves an empty token in UserPrefs.
        assertEquals("", UserPrefs.getInstance().get("token", ""));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.obvolia.guesssong.SplashActivity", next.getComponent().getClassName());
    }

    @Test
    public void updateDownloadsPackageAndStartsInstallerWithIt() throws Exception {
        openUserInfo();
        // The update dialog opens by itself after the version check, which sent the installed
        // version number 17.
        waitUntil("update dialog", () -> latestDialog() instanceof UpdateDialog);
        assertTrue(server.requests().contains("GET /gsg-user/api/version?versionNumber=17"));
        assertTrue(screenTexts().contains("New songs."));
        assertEquals(activity.getString(R.string.youxinbanbenwanba), text(R.id.tv_versioninfo));
        Application app = RuntimeEnvironment.getApplication();
        Device.installSignedWithUpdateKey(app);
        shadowOf(app).clearNextStartedActivities();

        tap(R.id.updateImage);
        waitUntil("download done", () -> "100%".equals(((TextView) find(R.id.progressText)).getText().toString()));
        // The package is saved under the external storage directory, named after the new version,
        // 18.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "update-18.apk").exists());
        // The stand-in's file is a package of this app signed like the installed app: the installer gets it.
        waitUntil("installer started", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer gets a content URI from the app's own FileProvider authority with read
        // permission granted, not a bare file path.
        assertEquals("content", install.getData().getScheme());
        assertEquals("com.obvolia.guesssong.TTFileProvider", install.getData().getAuthority());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // A file that is no package of this app is refused.
        File other = new File(app.getCacheDir(), "other.apk");
        Files.write(other.toPath(), "not a package".getBytes(StandardCharsets.UTF_8));
        // Calling installApk directly with a file of plain text: the null below shows that no
        // activity was started for it.
        UpdateDialog.installApk(app, other.getPath());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void versionCheckWithoutNetworkSaysSo() {
        loggedIn();
        // The server stops after login but before launch, so the screen's version check fails and
        // gives the NONET toast instead of a dialog.
        server.stop();
        launch(UserInfoActivity.class);
        waitUntil("no-network toast", () -> activity.getString(R.string.NONET).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(latestDialog() instanceof UpdateDialog);
    }

    @Test
    public void agreementPrivacyAndSurveyOpenTheirPages() {
        UserInfoActivity screen = openUserInfo();
        int[] rows = {R.id.ll_yhxy, R.id.ll_yszc, R.id.ll_wjdc};
        String[] urls = {"http://api.songquiz.example/gsg-user/api/view/service-agreement.html",
                "http://api.songquiz.example/gsg-user/api/view/privacy-agreement.html", "https://www.wenjuan.com/s/UZBZJvrLWOg/#"};
        String[] titles = {screen.getString(R.string.agreement_service), screen.getString(R.string.privacy_prompt), "问卷调查"};
        for (int i = 0; i < rows.length; i++) {
            // follow() in checkWebPage moves the current activity to the web page, so each pass
            // first points activity back at the user info screen before tapping.
            activity = screen;
            tap(rows[i]);
            checkWebPage(titles[i], urls[i]);
        }
        // The agreement dialog (any MessageEvent) links to the same page.
        activity = screen;
        EventBus.getDefault().post(new MessageEvent(""));
        // Lets EventBus deliver the event and the agreement dialog come up before its link is
        // tapped.
        idle(100);
        tap(R.id.serviceText);
        checkWebPage(screen.getString(R.string.user_agreement), "http://api.service.example/gsg-user/api/view/service-agreement.html");
    }

    private void checkWebPage(String title, String url) {
        // follow returns the activity just started and makes it current, so the text checks below
        // read the web page's views.
        WebActivity web = (WebActivity) follow();
        assertEquals(title, text(R.id.tv_title));
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webVIew)).getLastLoadedUrl());
        sleep(1000); // taps on one view id within a second count once (SafeClickListener)
        tap(R.id.iv_back);
        assertTrue(web.isFinishing());
    }

    @Test
    public void inviteCopiesCodeAndSharesThroughWeChat() {
        Application app = RuntimeEnvironment.getApplication();
        // Installed first, so the share has a WeChat app to start.
        WeChatApp.install(app);
        launch(InviteFriendsActivity.class, new Intent(app, InviteFriendsActivity.class));
        // Nothing in the app fills the code yet; a code in the field is what the copy takes.
        ((TextView) activity.findViewById(R.id.tv_inviteCode)).setText("K7Q2P9");
        tap(R.id.iv_inviteCopy);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("K7Q2P9", clipboard.getText().toString());

        shadowOf(app).clearNextStartedActivities();
        tap(R.id.iv_inviteDown);
        // The dialog is taken before the confirm tap, so it can be checked after the tap that it
        // has closed.
        Dialog share = latestDialog();
        tap(R.id.confirm_button);
        assertFalse(share.isShowing());
        Intent toWeChat = shadowOf(app).getNextStartedActivity();
        assertNotNull(toWeChat);
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        // The dialog's confirm button shares to the timeline.
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, toWeChat.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));

        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_SENT_FAILED;
        // A failed send answer makes WXEntryActivity finish at once and show the
        // toast_share_failed toast.
        launch(com.obvolia.guesssong.wxapi.WXEntryActivity.class, WeChatApp.answer(app, resp));
        assertTrue(activity.isFinishing());
        assertEquals(app.getString(R.string.toast_share_failed), ShadowToast.getTextOfLatestToast());
    }
}
