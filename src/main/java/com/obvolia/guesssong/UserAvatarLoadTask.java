/*
 * Loads the user's avatar URL as a circle-cropped bitmap into the user info screen's head image,
 * with no placeholder or error image set.
 */
package com.obvolia.guesssong;

import com.obvolia.guesssong.util.GlideLoader;

class UserAvatarLoadTask extends GlideLoader.ImageLoadCallback {
  final UserInfoActivity activity;

  UserAvatarLoadTask(UserInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void execute() {
    getRequestManager().asBitmap().circleCrop().
      load(BaseApplication.getUserInfo().getAvatar()).
      into(activity.ivUserHead);
  }
}
