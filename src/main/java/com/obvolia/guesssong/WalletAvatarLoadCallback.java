/*
 * When GlideLoader calls onLoad, loads the current user's avatar from BaseApplication, cropped to
 * a circle, into the wallet screen's profile image.
 */
package com.obvolia.guesssong;

import com.obvolia.guesssong.util.GlideLoader;

class WalletAvatarLoadCallback extends GlideLoader.ImageLoadCallback {
  final MyWalletActivity activity;

  WalletAvatarLoadCallback(MyWalletActivity a) {
    this.activity = a;
  }

  @Override public void onLoad() {
    getRequestManager().asBitmap().circleCrop().load(
        BaseApplication.getUserInfo().getAvatar())
        .into(activity.profile_image);
  }
}
