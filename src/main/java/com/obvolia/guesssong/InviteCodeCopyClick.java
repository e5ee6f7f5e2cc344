/*
 * Copies the invite code shown in tv_inviteCode to the clipboard through AppUtils; the text is
 * trimmed first, so surrounding whitespace or line breaks are never copied.
 */
package com.obvolia.guesssong;

import android.view.View;

import com.obvolia.guesssong.click.SafeClickListener;
import com.obvolia.guesssong.util.AppUtils;

class InviteCodeCopyClick extends SafeClickListener
{
    final InviteFriendsActivity activity;

    InviteCodeCopyClick(InviteFriendsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View v)
    {
        String inviteCode = activity.tv_inviteCode.getText().toString().trim();
        AppUtils.copyToClipboard(activity, inviteCode);
    }
}
