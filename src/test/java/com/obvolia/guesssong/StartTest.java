package com.obvolia.guesssong;

import android.app.Application;
import android.content.Intent;

import com.obvolia.guesssong.dialog.AgreementDialog;
import com.obvolia.guesssong.dialog.AgreementDialog2;
import com.obvolia.guesssong.util.UserPrefs;
import com.obvolia.guesssong.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

import standin.WeChatApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The way in: the agreement, the guest start, refusing, WeChat login and the server's "log in again".
 */
public class StartTest extends AppTestBase {

    /** The agreement shows; agreeing leads to the home screen as a guest. */
    @Test
    public void agreeingLeadsToTheHomeScreenAsAGuest() {
        server.setLevel(7);
        openSplash();
        tap(R.id.agreeButton);
        startHome();
        waitUntil("the guest's game info on the home screen", () -> screenTexts().contains("[第8关]"));
        assertTrue(server.requests().contains("GET /gsg-user/api/version/review"));
        assertTrue(server.requests().contains("GET /gsg-user/api/anno-login"));
        assertEquals("10001", UserPrefs.getInstance().get("user_id", ""));
    }

    /** Refusing the agreement ends the app (System.exit is trapped here, and only here). */
    @Test
    @SuppressWarnings("removal")
    public void refusingTheAgreementEndsTheApp() {
        openSplash();
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                throw new ExitTrapped(status);
            }
        });
        try {
            tap(R.id.exitButton);
            fail("the app went on after the agreement was refused");
        } catch (ExitTrapped exit) {
            assertEquals(0, exit.status);
        } finally {
            System.setSecurityManager(before);
        }
        assertFalse(shown(AgreementDialog2.class) != null);
    }

    /** A guest logs in with WeChat and the home screen reloads as that user. */
    @Test
    public void wechatLoginReloadsTheHomeScreenAsThatUser() {
        startAsGuest();
        Application app = RuntimeEnvironment.getApplication();
        WeChatApp.install(app);
        tap(R.id.fl_item_sign);
        waitUntil("the login prompt", () -> shown(AgreementDialog.class) != null);
        tap(R.id.agreeButton);
        assertEquals(app.getString(R.string.view_agree) + "《" + app.getString(R.string.user_agreement) + "》",
                ShadowToast.getTextOfLatestToast());
        tap(R.id.checkLayout);
        sleep(1000); // the agree button takes one tap a second
        tap(R.id.agreeButton);
        Intent request = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", request.getComponent().getPackageName());
        assertEquals("snsapi_userinfo", request.getStringExtra("_wxapi_sendauth_req_scope"));

        answer(BaseResp.ErrCode.ERR_OK, "wx-code-1");
        waitUntil("the home screen reloaded as the WeChat user",
                () -> server.requests().contains("GET /gsg-user/api/online/reward"));
        assertTrue(server.requests().contains("POST /gsg-user/api/wx-login?annoUserId=10001&code=wx-code-1"));
        assertEquals(app.getString(R.string.wx_login_success), ShadowToast.getTextOfLatestToast());
        assertEquals("wx-code-1", UserPrefs.getInstance().get("wxopenid", ""));
        assertEquals("10001", UserPrefs.getInstance().get("user_id", ""));
    }

    /** A denied or cancelled WeChat answer gives its toast and logs nobody in. */
    @Test
    public void refusedWechatAnswersGiveTheirToasts() {
        startAsGuest();
        Application app = RuntimeEnvironment.getApplication();
        answer(BaseResp.ErrCode.ERR_AUTH_DENIED, null);
        assertEquals(app.getString(R.string.toast_err_auth_denied), ShadowToast.getTextOfLatestToast());
        answer(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        assertEquals(app.getString(R.string.toast_err_user_cancel), ShadowToast.getTextOfLatestToast());
        assertEquals("", UserPrefs.getInstance().get("wxopenid", ""));
    }

    /** When the server ends the session, its "log in again" answer brings up the login prompt. */
    @Test
    public void logInAgainAnswerBringsUpTheLoginPrompt() {
        startAsGuest();
        server.endSessions();
        launch(SplashActivity.class);
        startHome();
        waitUntil("the login prompt", () -> shown(AgreementDialog.class) != null);
    }

    /** Launches SplashActivity, following the restart its first launch makes, until the agreement shows. */
    private void openSplash() {
        launch(SplashActivity.class);
        waitUntil("the agreement dialog", () -> {
            follow();
            return shown(AgreementDialog2.class) != null;
        });
    }

    /** Waits through the review flag and the splash ad to the home screen. */
    private void startHome() {
        waitUntil("the home screen", () -> {
            follow();
            return activity instanceof MainActivity;
        });
    }

    private void startAsGuest() {
        openSplash();
        tap(R.id.agreeButton);
        startHome();
        waitUntil("the guest's user info", () -> "10001".equals(UserPrefs.getInstance().get("user_id", "")));
    }

    /** WeChat answers the app's authorisation request. */
    private void answer(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        Robolectric.buildActivity(WXEntryActivity.class, WeChatApp.answer(RuntimeEnvironment.getApplication(), resp)).setup();
        idle(600);
    }

    /** Thrown instead of ending the test's JVM when the app calls System.exit. */
    private static final class ExitTrapped extends SecurityException {
        final int status;

        ExitTrapped(int status) {
            this.status = status;
        }
    }
}
