/*
 * Loads the logged-in user's avatar into PkReadyActivity's head image as a circle-cropped bitmap,
 * with the default user drawable shown while loading and on error.
 */
package com.obvolia.guesssong;

import com.obvolia.guesssong.util.GlideLoader;

class UserHeadImageLoader extends GlideLoader.ImageLoadCallback {
    final PkReadyActivity activity;

    UserHeadImageLoader(PkReadyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadImage() {
        // getUserInfo stays null until user info is restored from preferences or set, and then
        // getAvatar would throw.
        getRequestManager().asBitmap()
                .circleCrop()
                .error(R.drawable.bg_default_user)
                .placeholder(R.drawable.bg_default_user)
                .circleCrop()
                .load(BaseApplication.getUserInfo().getAvatar())
                .into(activity.ivUserHead)
        ;
    }
}
