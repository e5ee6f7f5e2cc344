/*
 * Applies the outcome of a reward video shown from ResultDialog, branching on the dialog's type.
 * onSkip sets the rewarded flag that the reward branches check. onReward then calls the matching
 * listener method, posts a diamond refresh and cancels the dialog.
 */
package com.obvolia.guesssong.dialog;

import android.content.Intent;
import android.util.Log;

import com.obvolia.guesssong.MyWalletActivity;
import com.obvolia.guesssong.event.UpdateDiamondEvent;
import com.obvolia.guesssong.util.RewardVideoAd;
import com.obvolia.guesssong.util.WechatUtils;

import org.greenrobot.eventbus.EventBus;

class ResultAdCallback implements RewardVideoAd.RewardListener {

    final ResultDialog dialog;
    boolean rewarded;

    ResultAdCallback(ResultDialog dialog) {
        this.dialog = dialog;
        rewarded = false;
    }

    @Override
    public void onReward() {
        Log.d("fullAdvertising", "结束");

        // Type 3 with the flag opens the wallet only when WeChat is logged in. It returns either
        // way, so when not logged in the dialog stays open.
        if (dialog.type == 3 && rewarded) {// 查看明细
            if (WechatUtils.isWechatLoggedIn()) {// 微信是否已登录
                // 进入我的钱包
                dialog.getContext().startActivity(
                        new Intent(dialog.getContext(), MyWalletActivity.class)
                );
                dialog.cancel();
            }
            return;
        }

        if ((dialog.type == 7
                || dialog.type == 6
                || dialog.type == 1) && rewarded) {
            // Pays the base plus the bonus; for example, amount 10 and bonusAmount 10 give 20.
            dialog.listener.onReward(dialog.amount + dialog.bonusAmount);/// 加倍领取
            // 钻石数量
            EventBus.getDefault().post(new UpdateDiamondEvent());
        }

        if (dialog.type == 2 && rewarded) {
            dialog.listener.onWatchAd();// 继续做题
            // 钻石数量
            EventBus.getDefault().post(new UpdateDiamondEvent());
        }

        // && binds tighter than ||, so type 4 confirms whether or not the flag is set, while type
        // 6 needs it. A rewarded type 6 therefore gets both onReward and onConfirm.
        if (dialog.type == 4
                || (dialog.type == 6) && rewarded) {
            if (dialog.listener != null) dialog.listener.onConfirm();
        }

        // Reached by every path except the rewarded type 3 one, so the dialog also closes when no
        // reward was granted.
        dialog.cancel();
    }

    @Override
    public void onSkip() {
        rewarded = true;
    }

    @Override
    public void complete() {
        Log.d("fullAdvertising", "播放完成");
    }

    @Override
    public void onError() {
        Log.d("fullAdvertising", "播放出错");
    }
}
