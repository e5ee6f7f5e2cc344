/*
 * Starts the online-time reward flow on the main screen. A user who is not logged in causes a
 * MessageEvent "show" to be posted on the EventBus. A logged-in user who may still claim gets a
 * loading dialog and a reward video.
 */
package com.obvolia.guesssong;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.obvolia.guesssong.bean.MessageEvent;
import com.obvolia.guesssong.click.SafeClickListener;
import com.obvolia.guesssong.presenter.MainPresenter2;
import com.obvolia.guesssong.util.LoadingDialog;
import com.obvolia.guesssong.util.RewardVideoAd;
import com.obvolia.guesssong.util.WechatUtils;

import org.greenrobot.eventbus.EventBus;

class OnlineRewardClickListener2 extends SafeClickListener {
    final MainActivity activity;

    OnlineRewardClickListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View v) {
        if (WechatUtils.isWechatLoggedIn()) {
            // canGetOnline is cleared by OnlineRewardAdListener after a reward, so a repeat tap
            // only shows a toast.
            if (!activity.canGetOnline) {
                Toast.makeText(activity, activity.getString(R.string.can_not_got_reward), Toast.LENGTH_SHORT).show();
                return;
            }

            // The dialog is handed to OnlineRewardAdListener, which cancels it on reward,
            // completion or error.
            final Dialog dialog = LoadingDialog.showDefaultLoadingDialogWithText(activity, false);
            dialog.show();
            // The reward amount is read from the presenter's pending reward now, when the video is
            // requested.
            RewardVideoAd.getInstance().showRewardVideo(activity, "onlineReward", ((MainPresenter2) activity.mPresenter).getPendingReward().getReward(), "YOUR_AD_SLOT_ID", null, new OnlineRewardAdListener(this, dialog));
        } else {
            EventBus.getDefault().post(new MessageEvent("show"));
        }
    }
}
