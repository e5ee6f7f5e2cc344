/*
 * Main-looper handler for MatchSuccessActivity. Message 1 ends matching and plays the match
 * animation; message 2 opens PkMatchActivity with both players' data and records the match.
 */
package com.obvolia.guesssong;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.obvolia.guesssong.util.UserPrefs;

class MatchSuccessHandler extends Handler {
    final MatchSuccessActivity activity;

    MatchSuccessHandler(MatchSuccessActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            // Once a match is found, the cancel button is hidden and its delayed reveal is
            // removed.
            activity.handler.removeCallbacks(activity.showQuiteBtnRunnable);
            activity.ivCancelMatch.setVisibility(View.GONE);
            try {
                activity.player.pause();
            } catch (Exception e) {
                e.printStackTrace();
            }
            activity.showMatchAnimation();
        }
        if (msg.what == 2) {
            activity.matchIsFail = false;
            Intent intent = new Intent(activity, PkMatchActivity.class);
            intent.putExtra("opponentInfo", activity.searchPkOpponentBean);
            intent.putExtra("myPkInfo", activity.myPkInfoBean);
            intent.putExtra("opponentInfo_v2", activity.searchPkOpponentBeanV2);
            activity.startActivity(intent);
            activity.finish();

            // The PK counter goes up by one per started match, and pk_count_ad_show is set to
            // false.
            int count = (int) UserPrefs.getInstance().get("pk_count", 0);
            count++;
            UserPrefs.getInstance().put("pk_count", count);
            UserPrefs.getInstance().put("pk_count_ad_show", false);
        }
    }
}
