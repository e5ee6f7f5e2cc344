package com.obvolia.guesssong;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolia.guesssong.api.GameApi;
import com.obvolia.guesssong.api.RetrofitClient;
import com.obvolia.guesssong.util.UserPrefs;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class WalletTest extends AppTestBase {

    /**
     * The wallet opens only for a user logged in with WeChat, from the home screen, which has
     * loaded the user's info (the avatar): token, open id and info stored as the app stores them.
     */
    private MyWalletActivity openWallet() {
        GameApi api = RetrofitClient.getInstance().getApi();
        UserPrefs.getInstance().put("token", api.wxLogin("", "wallet-code").blockingFirst().getData());
        UserPrefs.getInstance().put("wxopenid", "wallet-code");
        BaseApplication.setUserInfo(api.getUserInfo().blockingFirst().getData());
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
        // The new-user item (the only type 0) is preselected; 4 of 10 levels toward a draw.
        assertEquals("1", wallet.cashDrawListBean.getId());
        assertEquals(40, ((ProgressBar) wallet.findViewById(R.id.pb_progressBar)).getProgress());
        assertTrue(text(R.id.tv_progress), text(R.id.tv_progress).contains("6"));

        RecyclerView grid = wallet.findViewById(R.id.rv_search_result);
        grid.getChildAt(3).performClick();
        idle(300);
        assertEquals("4", wallet.cashDrawListBean.getId());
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
    public void luckyDrawGivesDoubledDiamondsThenCash() {
        server.setLevel(20);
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
        closeResult();
        waitUntil("time mode", () -> text(R.id.tv_progress_time).contains("0.3"));
        assertTrue(text(R.id.tv_progress_time), text(R.id.tv_progress_time).contains("59"));
        assertFalse(wallet.findViewById(R.id.tv_withdrawal_now).isEnabled());
    }
}
