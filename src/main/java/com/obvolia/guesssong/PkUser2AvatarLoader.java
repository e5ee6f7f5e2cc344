/*
 * Glide callback that puts the second fake PK user's avatar into ivPkUser2 as a circular bitmap,
 * using one drawable as both placeholder and error image.
 */
package com.obvolia.guesssong;

import android.graphics.Bitmap;

import com.bumptech.glide.RequestBuilder;
import com.obvolia.guesssong.bean.HomeInfoBean;
import com.obvolia.guesssong.util.GlideLoader;

class PkUser2AvatarLoader extends GlideLoader.ImageLoadCallback {
    final MainActivity activity;
    final HomeInfoBean bean;

    PkUser2AvatarLoader(MainActivity activity, HomeInfoBean bean2) {
        this.activity = activity;
        bean = bean2;
    }

    @Override
    public void onLoad() {
        RequestBuilder<Bitmap> requestBuilder =
                getRequestManager().asBitmap().circleCrop().error(2131165496).placeholder(2131165496);
        HomeInfoBean homeInfoBean = bean;
        // get(1) requires at least two fake users.
        requestBuilder.circleCrop().load((homeInfoBean.getPkFakeUser()).get(1).getAvatarUrl()).into(activity.ivPkUser2);
    }
}
