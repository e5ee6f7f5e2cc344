/*
 * Click handler for the share control that forwards to the activity's showShareDialog and does
 * nothing else.
 */
package com.obvolia.guesssong;

import android.view.View;

import com.obvolia.guesssong.click.SafeClickListener;

class InviteShareClick extends SafeClickListener
{
    final InviteFriendsActivity activity;

    InviteShareClick(InviteFriendsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View v)
    {
        activity.showShareDialog();
    }
}
