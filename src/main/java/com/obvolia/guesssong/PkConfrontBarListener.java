/*
 * Head-click listener for the PK confront bar that toggles the user detail panels: a left-head
 * click shows a panel and a right-head click hides one.
 */
package com.obvolia.guesssong;

import android.view.View;

import com.obvolia.guesssong.widgets.PKConfrontBar;

class PkConfrontBarListener implements PKConfrontBar.OnHeadClickListener {
    final PkMatchActivity activity;

    PkConfrontBarListener(PkMatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftHeadClick(boolean isCompleted) {
        // isCompleted picks the panel: true means the left details panel, false the right;
        // onRightHeadClick uses the same rule.
        if (isCompleted) {
            activity.ll_left_details_userinfo.setVisibility(View.VISIBLE);
        } else {
            activity.ll_right_details_userinfo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRightHeadClick(boolean isCompleted) {
        if (isCompleted) {
            activity.ll_left_details_userinfo.setVisibility(View.GONE);
        } else {
            activity.ll_right_details_userinfo.setVisibility(View.GONE);
        }
    }
}
