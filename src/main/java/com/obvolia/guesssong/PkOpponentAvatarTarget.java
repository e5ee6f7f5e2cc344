/*
 * Loads the opponent's avatar URL from searchPkOpponentBean's pkUser into the given view as a
 * circle-cropped bitmap once the callback fires; searchPkOpponentBean and its pkUser must both be
 * non-null at that point.
 */
package com.obvolia.guesssong;

import android.widget.ImageView;

import com.obvolia.guesssong.util.GlideLoader;

class PkOpponentAvatarTarget extends GlideLoader.ImageLoadCallback
{
    final PkMatchActivity activity;
    final ImageView avatarView;

    PkOpponentAvatarTarget(PkMatchActivity activity, ImageView avatarView)
    {
        this.activity = activity;
        this.avatarView = avatarView;
    }

    @Override
    public void onResourceReady()
    {
        getRequestManager()
                .asBitmap()
                .circleCrop()
                .load(activity.searchPkOpponentBean.getPkUser().getAvatarUrl())
                .into(avatarView);
    }
}
