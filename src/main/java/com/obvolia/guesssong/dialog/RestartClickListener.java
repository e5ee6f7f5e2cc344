/*
 * Click handler for a SpeedResultDialog button, run through SafeClickListener's onSafeClick, that
 * only forwards to owner.claimReward().
 */
package com.obvolia.guesssong.dialog;

import android.view.View;

import com.obvolia.guesssong.click.SafeClickListener;

class RestartClickListener extends SafeClickListener {

    SpeedResultDialog owner;

    RestartClickListener(SpeedResultDialog dialog) {
        super();
        owner = dialog;
    }

    @Override
    public void onSafeClick(View v) {
        owner.claimReward();
    }
}
