/*
 * Starts DefualtEmigratedActivity from MainActivity on a filtered click, with no WeChat login
 * check, unlike the wallet, PK and user-info buttons.
 */
package com.obvolia.guesssong;

import android.content.Intent;
import android.view.View;

import com.obvolia.guesssong.click.SafeClickListener;

class MainEmigratedClick extends SafeClickListener {
    final MainActivity activity;

    MainEmigratedClick(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View view) {
        activity.startActivity(new Intent(activity, DefualtEmigratedActivity.class));
    }
}
