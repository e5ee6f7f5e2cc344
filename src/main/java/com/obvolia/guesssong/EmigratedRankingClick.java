/*
 * Click handler that starts RankingListActivity from the current screen, with no login check,
 * unlike the task-center and user-info handlers.
 */
package com.obvolia.guesssong;

import android.content.Intent;
import android.view.View;

import com.obvolia.guesssong.click.SafeClickListener;

class EmigratedRankingClick extends SafeClickListener
{
    final DefualtEmigratedActivity activity;

    EmigratedRankingClick(DefualtEmigratedActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View v)
    {
        activity.startActivity(new Intent(activity, RankingListActivity.class));
    }
}
