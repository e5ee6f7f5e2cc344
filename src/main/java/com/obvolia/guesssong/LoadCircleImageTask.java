/*
 * Loads the image at the given URL as a circle-cropped bitmap into the activity's marquee info
 * image view, using the request manager that GlideLoader supplies. The default head drawable shows
 * while loading and on error.
 */
package com.obvolia.guesssong;

import com.obvolia.guesssong.util.GlideLoader;

/**
 * 加载圆形图片任务
 */
class LoadCircleImageTask extends GlideLoader.ImageLoadCallback {
    private final MainActivityBack activity;
    private final String imageUrl;

    LoadCircleImageTask(MainActivityBack activity, String imageUrl) {
        this.activity = activity;
        this.imageUrl = imageUrl;
    }

    @Override
    public void execute() {
        getRequestManager().asBitmap().circleCrop()
                .error(R.drawable.default_head)
                .placeholder(R.drawable.default_head)
                .circleCrop()
                .load(imageUrl).into(activity.iv_MarqueeTextView_info);
    }
}
