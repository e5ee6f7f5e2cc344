/*
 * Loads the matched opponent's avatar URL into MatchSuccessActivity's opponent head image, with no
 * crop, placeholder or error image.
 */
package com.obvolia.guesssong;

import com.obvolia.guesssong.util.GlideLoader;

class OpponentHeadImageLoader extends GlideLoader.ImageLoadCallback {
    final MatchSuccessActivity activity;

    OpponentHeadImageLoader(MatchSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadImage() {
        getRequestManager()
                .load(activity.searchPkOpponentBean.getPkUser().getAvatarUrl())
                .into(activity.ivOpponentHeadImg);
    }
}
