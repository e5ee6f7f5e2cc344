/*
 * Loads the signed-in user's avatar URL into the main screen's head image as a circle-cropped
 * bitmap, with the default head drawable as placeholder and error image.
 */
package com.obvolia.guesssong;

import com.obvolia.guesssong.util.GlideLoader;

class CircleAvatarLoadTask extends GlideLoader.ImageLoadCallback {
  final MainActivity activity;

  CircleAvatarLoadTask(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void execute() {
    getRequestManager().asBitmap().circleCrop().
      error(R.drawable.main_user_default_head_bg).
      placeholder(R.drawable.main_user_default_head_bg).
      circleCrop().load(BaseApplication.getUserInfo().getAvatar()).
      into(activity.ivUserHead);
  }
}
