/*
 * Runs after the user agrees in the agreement dialog: starts ad setup through the splash activity
 * reached via the layout listener, then initializes Umeng.
 */
package com.obvolia.guesssong;

import com.obvolia.guesssong.dialog.AgreementDialog2;

class SplashAdInitCallback implements AgreementDialog2.AgreeListener
{
    final SplashLayoutListener layoutListener;

    SplashAdInitCallback(SplashLayoutListener layoutListener)
    {
        this.layoutListener = layoutListener;
    }

    @Override
    public void onAgree()
    {
        layoutListener.activity.initAD();
        BaseApplication.getInstance().initUmeng();
    }
}
