/*
 * Loads the avatar URL from owner.opponentInfo.getPkUser() as a circle-cropped bitmap into
 * owner.bottomImage, using the base class's Glide request manager.
 */
package com.obvolia.guesssong.dialog;

import com.obvolia.guesssong.util.GlideLoader;

class PkAvatarLoadTask extends GlideLoader.ImageLoadCallback {

    PkResultDialog owner;

    PkAvatarLoadTask(PkResultDialog dialog) {
        super();
        owner = dialog;
    }

    @Override
    public void loadAvatar() {
        getRequestManager().asBitmap()
                .circleCrop()
                .load(owner.opponentInfo.getPkUser().getAvatarUrl())
                .into(owner.bottomImage);
    }
}
