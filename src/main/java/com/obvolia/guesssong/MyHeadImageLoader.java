/*
 * Loads the avatar URL from myPkInfoBean into MatchSuccessActivity's own head image, with no crop,
 * placeholder or error image.
 */
package com.obvolia.guesssong;

import com.obvolia.guesssong.util.GlideLoader;

class MyHeadImageLoader extends GlideLoader.ImageLoadCallback {
    final MatchSuccessActivity activity;

    MyHeadImageLoader(MatchSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadImage() {
        getRequestManager()
                .load(activity.myPkInfoBean.getAvatar())
                .into(activity.ivMyHeadImg);
    }
}
