/*
 * When its load callback fires, loads the player's own avatar from myPkInfoBean as a
 * circle-cropped bitmap into the given view. myPkInfoBean must be set by then, or the call throws.
 */
package com.obvolia.guesssong;

import android.widget.ImageView;

import com.obvolia.guesssong.util.GlideLoader;

class PkMyAvatarTarget extends GlideLoader.ImageLoadCallback
{
    final PkMatchActivity activity;
    final ImageView avatarView;

    PkMyAvatarTarget(PkMatchActivity activity, ImageView avatarView)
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
                .load(activity.myPkInfoBean.getAvatar())
                .into(avatarView);
    }
}
