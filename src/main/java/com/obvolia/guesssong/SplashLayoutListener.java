/*
 * On a layout of the splash container, shows the agreement dialog, whose agree listener starts ad
 * setup.
 */
package com.obvolia.guesssong;

import android.view.ViewTreeObserver;

import com.obvolia.guesssong.dialog.AgreementDialog2;

class SplashLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    final SplashActivity activity;

    SplashLayoutListener(SplashActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout()
    {
        // Removed before the dialog is shown, so later layout passes cannot open a second one.
        activity.container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        AgreementDialog2 dialog = new AgreementDialog2(activity);
        dialog.setListener(new SplashAdInitCallback(this));
        dialog.show();
    }
}
