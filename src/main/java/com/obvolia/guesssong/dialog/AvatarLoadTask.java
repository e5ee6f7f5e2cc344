/*
 * Loads the avatar URL from owner.pkInfo as a circle-cropped bitmap into owner.extraImage. It uses
 * the request manager that the GlideLoader callback base class provides.
 */
package com.obvolia.guesssong.dialog;

import com.obvolia.guesssong.util.GlideLoader;

class AvatarLoadTask extends GlideLoader.ImageLoadCallback {

    PkResultDialog owner;

    AvatarLoadTask(PkResultDialog dialog) {
        super();
        owner = dialog;
    }

    @Override
    public void loadAvatar() {
        getRequestManager().asBitmap()
                .circleCrop()
                .load(owner.pkInfo.getAvatar())
                .into(owner.extraImage);
    }
}
