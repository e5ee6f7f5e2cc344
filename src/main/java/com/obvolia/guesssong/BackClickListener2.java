/*
 * Closes the wallet screen when its back control is clicked: SafeClickListener routes the click to
 * onSafeClick, which calls finish on the held activity.
 */
package com.obvolia.guesssong;

import android.view.View;

import com.obvolia.guesssong.click.SafeClickListener;

// Back button handler
class BackClickListener2 extends SafeClickListener
{
    final MyWalletActivity activity;
    BackClickListener2(MyWalletActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View v)
    {
        activity.finish();
    }
}
