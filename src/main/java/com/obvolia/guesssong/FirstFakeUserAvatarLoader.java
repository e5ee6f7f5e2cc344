/*
 * Loads the first fake user's avatar from homeInfo into MainActivity's first default-user image as
 * a circle-cropped bitmap, with the default user drawable shown while loading and on error.
 */
package com.obvolia.guesssong;

import com.obvolia.guesssong.bean.HomeInfoBean;
import com.obvolia.guesssong.util.GlideLoader;

class FirstFakeUserAvatarLoader extends GlideLoader.ImageLoadCallback {
    final MainActivity activity;
    final HomeInfoBean homeInfo;

    FirstFakeUserAvatarLoader(MainActivity activity, HomeInfoBean homeInfo) {
        this.activity = activity;
        this.homeInfo = homeInfo;
    }

    @Override
    public void loadImage() {
        // get(0) needs at least one fake user; an empty list throws IndexOutOfBoundsException.
        getRequestManager().asBitmap()
                .circleCrop()
                .error(R.drawable.bg_default_user)
                .placeholder(R.drawable.bg_default_user)
                .circleCrop()
                .load(homeInfo.getBarriersFakeUser().get(0).getAvatarUrl())
                .into(activity.ivDefualtUser1)
        ;
    }
}
