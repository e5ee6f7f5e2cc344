/*
 * Click handler for a PkResultDialog button, run through SafeClickListener's onSafeClick, that
 * only forwards to owner.claimReward().
 */
package com.obvolia.guesssong.dialog;

import android.view.View;

import com.obvolia.guesssong.click.SafeClickListener;

class CloseClickListener2 extends SafeClickListener {

    PkResultDialog owner;

    CloseClickListener2(PkResultDialog dialog) {
        super();
        owner = dialog;
    }

    @Override
    public void onSafeClick(View v) {
        owner.claimReward();
    }
}
