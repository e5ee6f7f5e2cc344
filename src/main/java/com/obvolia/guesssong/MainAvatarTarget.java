/*
 * When its load callback fires, loads the current user's avatar URL as a circle-cropped bitmap
 * into ivUserHead, with loading_anime shown as both placeholder and error image.
 */
package com.obvolia.guesssong;

import com.obvolia.guesssong.util.GlideLoader;

class MainAvatarTarget extends GlideLoader.ImageLoadCallback
{
    final MainActivityBack activity;

    MainAvatarTarget(MainActivityBack activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResourceReady()
    {
        getRequestManager()
                .asBitmap()
                .circleCrop()
                .error(R.drawable.loading_anime)
                .placeholder(R.drawable.loading_anime)
                .circleCrop()
                .load(BaseApplication.getUserInfo().getAvatar())
                .into(activity.ivUserHead);
    }
}
