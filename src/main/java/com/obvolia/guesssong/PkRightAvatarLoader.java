/*
 * Image-load callback that loads the opponent's avatar URL as a circle-cropped bitmap into the
 * right header; searchPkOpponentBean and its PK user must be set before execute.
 */
package com.obvolia.guesssong;

import com.obvolia.guesssong.util.GlideLoader;

class PkRightAvatarLoader extends GlideLoader.ImageLoadCallback {
    final PkMatchActivity activity;

    PkRightAvatarLoader(PkMatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {
        getRequestManager().asBitmap().circleCrop()
                .load(activity.searchPkOpponentBean.getPkUser().getAvatarUrl())
                .into(activity.iv_userinfo_right_header);
    }
}
