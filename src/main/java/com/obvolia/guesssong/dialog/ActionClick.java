/*
 * Routes each click that reaches onSafeClick to claimDiamonds on the SucceedDialog passed in at
 * construction.
 */
package com.obvolia.guesssong.dialog;

import android.view.View;

import com.obvolia.guesssong.click.SafeClickListener;

class ActionClick extends SafeClickListener {
    final SucceedDialog dialog;

    ActionClick(SucceedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSafeClick(View v) {
        dialog.claimDiamonds();
    }
}
