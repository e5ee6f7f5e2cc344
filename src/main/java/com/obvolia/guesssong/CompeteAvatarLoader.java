/*
 * Loads the signed-in user's avatar into the ready screen's head image as a circle-cropped bitmap,
 * showing the logo while it loads and if the load fails.
 */
package com.obvolia.guesssong;

import com.obvolia.guesssong.util.GlideLoader;

class CompeteAvatarLoader extends GlideLoader.ImageLoadCallback {
    final CompeteSpeedReadyActivity activity;

    CompeteAvatarLoader(CompeteSpeedReadyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadImage() {
        getRequestManager().asBitmap()
                .circleCrop().error(R.mipmap.ic_logo).placeholder(R.mipmap.ic_logo)
                .circleCrop()
                .load(BaseApplication.getUserInfo().getAvatar())
                .into(activity.ivUserHead);
    }
}
