/*
 * Image-load callback that loads the player's own avatar from myPkInfoBean as a circle-cropped
 * bitmap into the activity's left header view.
 */
package com.obvolia.guesssong;

import com.obvolia.guesssong.util.GlideLoader;

class PkLeftAvatarLoader extends GlideLoader.ImageLoadCallback {
    final PkMatchActivity activity;

    PkLeftAvatarLoader(PkMatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {
        getRequestManager().asBitmap().circleCrop()
                .load(activity.myPkInfoBean.getAvatar())
                .into(activity.iv_userinfo_left_header);
    }
}
