/*
 * Handles a click on the online reward. If WechatUtils reports no login, it posts a MessageEvent,
 * which BaseApplication turns into the agreement dialog. If canGetOnline is false, it shows a
 * toast. Otherwise it shows a loading dialog and a reward video whose reward comes from the
 * presenter's pending item.
 */
package com.obvolia.guesssong;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.obvolia.guesssong.bean.MessageEvent;
import com.obvolia.guesssong.click.SafeClickListener;
import com.obvolia.guesssong.presenter.OnlinePresenter;
import com.obvolia.guesssong.util.LoadingDialog;
import com.obvolia.guesssong.util.RewardVideoAd;
import com.obvolia.guesssong.util.WechatUtils;

import org.greenrobot.eventbus.EventBus;

class OnlineRewardClickListener extends SafeClickListener {
    final MainActivityBack activity;

    OnlineRewardClickListener(MainActivityBack activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View v) {
        if (!WechatUtils.isWechatLoggedIn()) {
            EventBus.getDefault().post(new MessageEvent("show"));
            return;
        }
        if (!activity.canGetOnline) {
            Toast.makeText(activity, activity.getString(R.string.toast1), Toast.LENGTH_SHORT).show();
            return;
        }
        Dialog loading = LoadingDialog.showDefaultLoadingDialogWithText(activity, false);
        loading.show();

        RewardVideoAd ad = RewardVideoAd.getInstance();
        // The cast requires mPresenter to be an OnlinePresenter; the loading dialog is handed to
        // OnlineRewardCallback along with this listener.
        ad.showRewardVideo(activity, "onlineReward", ((OnlinePresenter) activity.mPresenter).findPendingDispose().getReward(), "YOUR_AD_CODE_ID", null, new OnlineRewardCallback(this, loading));
    }
}
