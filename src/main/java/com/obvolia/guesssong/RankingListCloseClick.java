/*
 * Closes RankingListActivity by calling finish() on any click that SafeClickListener passes to
 * onSafeClick.
 */
package com.obvolia.guesssong;

import android.view.View;

import com.obvolia.guesssong.click.SafeClickListener;

class RankingListCloseClick extends SafeClickListener {
    final RankingListActivity activity;

    RankingListCloseClick(RankingListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View view) {
        activity.finish();
    }
}
