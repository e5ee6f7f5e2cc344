/*
 * Loads imageUrl into the marquee avatar view as a circle-cropped bitmap, with the default avatar
 * drawable shown while loading and on error.
 */
package com.obvolia.guesssong;

import com.obvolia.guesssong.util.GlideLoader;

class MarqueeImageLoader extends GlideLoader.ImageLoadCallback {
    final DefualtEmigratedActivity activity;
    final String imageUrl;

    MarqueeImageLoader(DefualtEmigratedActivity activity, String imageUrl) {
        this.activity = activity;
        this.imageUrl = imageUrl;
    }

    @Override
    public void loadImage() {
        getRequestManager().asBitmap()
                .circleCrop()
                .error(R.drawable.ic_default_avatar1)
                .placeholder(R.drawable.ic_default_avatar1)
                .circleCrop()
                .load(imageUrl)
                .into(activity.iv_MarqueeTextView_info)
        ;
    }
}
