/*
 * Online reward button. A logged-in user who may still claim gets a loading dialog and a reward
 * video for the current online reward amount. A user who is not logged in triggers a "show"
 * MessageEvent on the default EventBus.
 */
package com.obvolia.guesssong;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.obvolia.guesssong.bean.MessageEvent;
import com.obvolia.guesssong.click.SafeClickListener;
import com.obvolia.guesssong.util.WechatUtils;
import com.obvolia.guesssong.util.RewardVideoAd;
import com.obvolia.guesssong.util.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

class OnlineRewardClickListener3 extends SafeClickListener {
  final DefualtEmigratedActivity activity;

  OnlineRewardClickListener3(DefualtEmigratedActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSafeClick(View v) {
    if (WechatUtils.isWechatLoggedIn()) {
      // When canGetOnline is false, the claim is refused with a short toast before any dialog or
      // video is started.
      if (!activity.canGetOnline) {
        Toast.makeText(activity, activity.getString(R.string.int_50), Toast.LENGTH_SHORT).show();
        return;
      }
      // The same dialog instance is passed to the video listener below.
      final Dialog dialog = LoadingDialog.showDefaultLoadingDialogWithText(activity, false);
      dialog.show();
      RewardVideoAd.getInstance().showRewardVideo(activity, "onlineReward",
          activity.mPresenter.getOnlineDispose().getReward(), "YOUR_REWARD_AD_CODE_ID", null,
          new DefaultOnlineRewardListener(this, dialog));
    } else {
      EventBus.getDefault().post(new MessageEvent("show"));
    }
  }
}
