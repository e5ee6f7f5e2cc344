/*
 * Loads the third fake user's avatar from homeInfo into MainActivity's third default-user image as
 * a circle-cropped bitmap, with the default user drawable shown while loading and on error.
 */
package com.obvolia.guesssong;

import com.obvolia.guesssong.bean.HomeInfoBean;
import com.obvolia.guesssong.util.GlideLoader;

class ThirdFakeUserAvatarLoader extends GlideLoader.ImageLoadCallback {
    final MainActivity activity;
    final HomeInfoBean homeInfo;

    ThirdFakeUserAvatarLoader(MainActivity activity1, HomeInfoBean homeInfo) {
        this.activity = activity1;
        this.homeInfo = homeInfo;
    }

    @Override
    public void loadImage() {
        // get(2) needs at least three fake users; a shorter list throws IndexOutOfBoundsException.
        getRequestManager().asBitmap()
                .circleCrop()
                .error(R.drawable.bg_default_user)
                .placeholder(R.drawable.bg_default_user)
                .circleCrop()
                .load(homeInfo.getBarriersFakeUser().get(2).getAvatarUrl())
                .into(activity.ivDefualtUser3)
        ;
    }

}
