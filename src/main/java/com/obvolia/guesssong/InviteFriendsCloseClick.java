/*
 * Finishes the invite-friends activity when its close control is clicked, returning to the screen
 * below it.
 */
package com.obvolia.guesssong;

import android.view.View;

import com.obvolia.guesssong.click.SafeClickListener;

class InviteFriendsCloseClick extends SafeClickListener
{
    final InviteFriendsActivity activity;

    InviteFriendsCloseClick(InviteFriendsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View v)
    {
        activity.finish();
    }
}
