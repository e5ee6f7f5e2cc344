/*
 * Loads the avatar from BaseApplication's user info into the activity's ivUserHead as a
 * circle-cropped bitmap. The same drawable is shown while the image loads and again if the load
 * fails.
 */
package com.obvolia.guesssong;

import com.obvolia.guesssong.util.GlideLoader;

class AvatarLoader extends GlideLoader.ImageLoadCallback {
    final DefualtEmigratedActivity activity;

    AvatarLoader(DefualtEmigratedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadAvatar() {
        getRequestManager().asBitmap()
                .circleCrop()
                .error(2131165496)
                .placeholder(2131165496)
                .circleCrop()
                .load(BaseApplication.getUserInfo().getAvatar())
                .into(activity.ivUserHead);
    }

}
