/*
 * Splash-screen view callbacks. reset logs device info and, after a one-second delay on the
 * activity handler, goes to the main screen when the session flag is set or loads the splash ad
 * otherwise. show2 shows a confirm dialog with the given message, no left label and an exit label,
 * with buttons handled by SplashExitDialogListener.
 */
package com.obvolia.guesssong;

import android.util.Log;

import com.obvolia.guesssong.dialog.ConfirmDialog2;
import com.obvolia.guesssong.view.MessageView;
import com.obvolia.guesssong.util.DeviceInfo;

class SplashAdCallback implements MessageView
{
    final SplashActivity activity;

    SplashAdCallback(SplashActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void reset()
    {
        Log.d("oidh91uh91f", "开屏广告初始化");
        Log.d("oidh91uh91f", DeviceInfo.getInfo(activity));
        activity.handler.postDelayed(() -> {
            // sessionFlag is read when the delay ends, not when reset is called.
            if (BaseApplication.sessionFlag) {
                activity.goToMainActivity();
            } else {
                activity.loadSplashAd();
            }
        }, 1000L);
    }

    @Override
    public void show2(String message)
    {
        new ConfirmDialog2(
                activity,
                false,
                message,
                null,
                BaseApplication.getInstance().getActivity().getString(R.string.exit),
                new SplashExitDialogListener(this))
                .show();
    }
}
