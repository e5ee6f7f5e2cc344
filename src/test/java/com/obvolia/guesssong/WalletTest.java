package com.obvolia.guesssong;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolia.guesssong.api.GameApi;
import com.obvolia.guesssong.api.RetrofitClient;
import com.obvolia.guesssong.util.UserPrefs;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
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
        return ((TextView) activity.findViewById(id)).getText().toString();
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
}
