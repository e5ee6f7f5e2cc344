package com.obvolia.guesssong;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolia.guesssong.api.GameApi;
import com.obvolia.guesssong.api.RetrofitClient;
import com.obvolia.guesssong.util.UserPrefs;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class WalletTest extends AppTestBase {

    /**
     * The wallet opens only for a user logged in with WeChat, from the home screen, which has
     * loaded the user's info (the avatar): token, open id and info stored as the app stores them.
     */
    private GameApi logIn() {
        GameApi api = RetrofitClient.getInstance().getApi();
        UserPrefs.getInstance().put("token", api.wxLogin("", "wallet-code").blockingFirst().getData());
        UserPrefs.getInstance().put("wxopenid", "wallet-code");
        BaseApplication.setUserInfo(api.getUserInfo().blockingFirst().getData());
        return api;
    }

    private MyWalletActivity openWallet() {
        logIn();
        MyWalletActivity wallet = launch(MyWalletActivity.class);
        waitUntil("withdrawal items", () -> wallet.resultAdapter.getItemCount() == 6 && text(R.id.tv_actualMoney).length() > 0);
        return wallet;
    }

    private String text(int id) {
        return text(activity.findViewById(id));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The result dialog's close button shows after a few seconds. */
    private void closeResult() {
        waitUntil("close button", () -> find(R.id.close) != null);
        tap(R.id.close);
    }

    @Test
    public void walletShowsMoneyItemsAndProgress() {
        server.setDiamonds(15000);
        server.setLevel(4);
        MyWalletActivity wallet = openWallet();
        assertEquals("1.5元", text(R.id.tv_actualMoney));
        assertEquals("15.0k", text(R.id.tv_diamondAmount));
        // 4 of 10 levels toward a draw.
        assertEquals(40, ((ProgressBar) wallet.findViewById(R.id.pb_progressBar)).getProgress());
        assertEquals("再提现6次可抽奖", text(R.id.tv_progress));

        // The new-user item (the only type 0, 0.30 yuan) is preselected; a tap selects another.
        RecyclerView grid = wallet.findViewById(R.id.rv_search_result);
        assertEquals("0.30元", text(grid.getChildAt(0).findViewById(R.id.tv_money)));
        assertTrue(selected(grid, 0) && !selected(grid, 3));
        grid.getChildAt(3).performClick();
        idle(300);
        assertTrue(selected(grid, 3) && !selected(grid, 0));
        assertEquals("4", wallet.cashDrawListBean.getId());

        // The withdrawal guide: a tap moves it to the other button; the next tap hides it when
        // the finger lifts, not when it touches down.
        waitUntil("guide", () -> wallet.flGuidSuper.isShown());
        touch(wallet.guideView, MotionEvent.ACTION_DOWN, 1);
        touch(wallet.guideView, MotionEvent.ACTION_UP, 1);
        assertTrue(wallet.isShowTwo);
        touch(wallet.guideView, MotionEvent.ACTION_DOWN, 1);
        assertTrue(wallet.flGuidSuper.isShown());
        touch(wallet.guideView, MotionEvent.ACTION_UP, 1);
        assertFalse(wallet.flGuidSuper.isShown());
    }

    private static boolean selected(RecyclerView grid, int position) {
        return grid.getChildAt(position).findViewById(R.id.bev_bg).getVisibility() == View.VISIBLE;
    }

    @Test
    public void withdrawsTheSelectedItemOrSaysTheCountIsShort() {
        server.setDiamonds(15000);
        server.setLevel(5);
        MyWalletActivity wallet = openWallet();
        // The preselected new-user item (0.30 yuan) is withdrawn by its id.
        tap(R.id.tv_withdrawal_now);
        waitUntil("money after the withdrawal", () -> text(R.id.tv_actualMoney).equals("1.2元"));
        assertEquals(wallet.getString(R.string.CASH_TIPS), ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests().toString().contains("GET /gsg-user/api/wallet/cash-draws/1"));

        // A 1-yuan item needs 10 levels toward a draw; 5 are done.
        RecyclerView grid = wallet.findViewById(R.id.rv_search_result);
        grid.getChildAt(1).performClick();
        sleep(1000);
        tap(R.id.tv_withdrawal_now);
        assertEquals(wallet.getString(R.string.withdrawNum_tips), ShadowToast.getTextOfLatestToast());
        assertEquals("1.2元", text(R.id.tv_actualMoney));
    }

    @Test
    public void luckyDrawGivesDoubledDiamondsCashAndAProp() {
        server.setLevel(30);
        MyWalletActivity wallet = openWallet();
        tap(R.id.tv_withdrawal);
        waitUntil("eight prize icons", () -> server.requests().toString().contains("/files/prize-8.png"));
        assertTrue(server.requests().toString().contains("/files/prize-1.png"));

        // Cell 1 holds 100 diamonds; they are sent for doubling and shown with the bonus.
        server.setNextDrawCell(0);
        tap(R.id.draw_button);
        waitUntil("diamond result", () -> find(R.id.title_text) != null);
        assertTrue(text(find(R.id.title_text)), text(find(R.id.title_text)).contains("100"));
        assertTrue(server.requests().toString().contains("lottery/reward/double/draw1"));
        closeResult();
        waitUntil("wallet reloaded", () -> text(R.id.tv_diamondAmount).equals("100"));
        assertNull(find(R.id.draw_button));

        // Cell 2 holds 0.30 yuan: the result dialog, then the wallet counts down the prize's time.
        tap(R.id.tv_withdrawal);
        server.setNextDrawCell(1);
        tap(R.id.draw_button);
        waitUntil("cash result", () -> find(R.id.title_text) != null);
        assertTrue(text(find(R.id.title_text)), text(find(R.id.title_text)).contains("0.30"));
        // Closing reloads the wallet: the user info (count mode), then the prizes (time mode again).
        waitUntil("close button", () -> find(R.id.close) != null);
        long prizes = prizeRequests();
        tap(R.id.close);
        waitUntil("time mode", () -> prizeRequests() > prizes && find(R.id.tv_progress_time) != null
                && text(R.id.tv_progress_time).contains("0.3"));
        assertTrue(text(R.id.tv_progress_time), text(R.id.tv_progress_time).contains("59"));
        assertFalse(wallet.findViewById(R.id.tv_withdrawal_now).isEnabled());

        // Withdrawing the won cash ends time mode.
        sleep(1000);
        tap(R.id.tv_withdrawal);
        waitUntil("count mode again", () -> wallet.findViewById(R.id.tv_withdrawal_now).isEnabled());
        assertEquals(wallet.getString(R.string.customer_ok_2), ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests().toString().contains("GET /gsg-user/api/wallet/cash-draws,"));

        // Cell 3 holds a prop: the lucky draw closes and the prize dialog names it.
        sleep(1000);
        tap(R.id.tv_withdrawal);
        server.setNextDrawCell(2);
        tap(R.id.draw_button);
        waitUntil("prop prize", () -> find(R.id.prize_text) != null);
        assertTrue(text(find(R.id.prize_text)), text(find(R.id.prize_text)).endsWith("X1"));
        assertNull(find(R.id.draw_button));
    }

    @Test
    public void historyPagesAndReloads() {
        // 25 past withdrawals of won cash (0.30 yuan each), newest first.
        GameApi api = logIn();
        server.setLevel(250);
        for (int i = 0; i < 25; i++) {
            server.setNextDrawCell(1);
            api.getLuckyDraw().blockingFirst();
            api.getCashDraws().blockingFirst();
        }
        launch(WithdrawalRecordActivity.class);
        RecyclerView list = activity.findViewById(R.id.rv_result);
        waitUntil("first page", () -> list.getAdapter().getItemCount() == 20);
        assertTrue(screenTexts(), screenTexts().contains("[+￥0.30]"));
        assertTrue(screenTexts(), screenTexts().matches(".*\\[\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d].*"));

        // Scrolling to the end loads page 2 (5 rows); after that nothing more is asked for.
        list.scrollBy(0, 100000);
        waitUntil("second page", () -> list.getAdapter().getItemCount() == 25);
        list.scrollBy(0, 100000);
        idle(600);
        assertEquals(1, count(server.requests(), "currentPage=2"));
        assertEquals(0, count(server.requests(), "currentPage=3"));

        // Pulling down at the top reloads the first page.
        list.scrollToPosition(0);
        idle(100);
        View pull = activity.findViewById(R.id.refresh_layout);
        float far = 100 * activity.getResources().getDisplayMetrics().density;
        touch(pull, MotionEvent.ACTION_DOWN, 10);
        touch(pull, MotionEvent.ACTION_MOVE, 40);
        touch(pull, MotionEvent.ACTION_MOVE, 10 + far);
        touch(pull, MotionEvent.ACTION_UP, 10 + far);
        waitUntil("first page again", () -> count(server.requests(), "currentPage=1") == 2 && list.getAdapter().getItemCount() == 20);
    }

    private static void touch(View view, int action, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, 50, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private long prizeRequests() {
        return server.requests().stream().filter(r -> r.contains("/wallet/lottery-prizes")).count();
    }

    private static int count(List<String> requests, String query) {
        int n = 0;
        for (String request : requests) {
            if (request.contains("cash-draw-history") && request.contains(query)) n++;
        }
        return n;
    }
}
