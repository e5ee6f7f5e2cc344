/*
 * Once its callback fires, puts the opponent's avatar URL, read from
 * searchPkOpponentBean.getPkUser(), into avatarView as a circle-cropped bitmap; the same non-null
 * opponent data is needed when it runs.
 */
package com.obvolia.guesssong;

import android.widget.ImageView;

import com.obvolia.guesssong.util.GlideLoader;

class PkOpponentThumbTarget extends GlideLoader.ImageLoadCallback
{
    final PkMatchActivity activity;
    final ImageView avatarView;

    PkOpponentThumbTarget(PkMatchActivity activity, ImageView avatarView)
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
