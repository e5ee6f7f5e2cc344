/*
 * Image-load callback that loads the player's own avatar from myPkInfoBean as a circle-cropped
 * bitmap into the ImageView given at construction, using the callback's request manager.
 */
package com.obvolia.guesssong;

import android.widget.ImageView;

import com.obvolia.guesssong.util.GlideLoader;

class PkLeftAvatarImageLoader extends GlideLoader.ImageLoadCallback {
    final PkMatchActivity activity;
    final ImageView avatarView;

    PkLeftAvatarImageLoader(PkMatchActivity activity, ImageView avatarView) {
        this.activity = activity;
        this.avatarView = avatarView;
    }

    @Override
    public void execute() {
        getRequestManager().asBitmap().circleCrop()
                .load(activity.myPkInfoBean.getAvatar())
                .into(avatarView);
    }
}
