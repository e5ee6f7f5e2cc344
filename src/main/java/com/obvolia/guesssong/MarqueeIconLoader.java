/*
 * Loads a marquee entry's icon from iconUrl into the main screen's marquee icon view as a
 * circle-cropped bitmap. The default user icon shows while it loads and if the load fails.
 */
package com.obvolia.guesssong;

import com.obvolia.guesssong.util.GlideLoader;

class MarqueeIconLoader extends GlideLoader.ImageLoadCallback {
    final MainActivity activity;
    final String iconUrl;

    MarqueeIconLoader(MainActivity activity, String iconUrl) {
        this.activity = activity;
        this.iconUrl = iconUrl;
    }

    @Override
    public void loadImage() {
        getRequestManager().asBitmap()
                .circleCrop().error(R.mipmap.ic_user_default).placeholder(R.mipmap.ic_user_default)
                .circleCrop()
                .load(iconUrl)
                .into(activity.iv_MarqueeTextView_info);
    }
}
