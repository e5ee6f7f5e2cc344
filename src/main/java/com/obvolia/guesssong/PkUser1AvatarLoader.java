/*
 * Glide callback that loads the first fake PK user's avatar from the home info into ivPkUser1,
 * cropped to a circle, using the same drawable as placeholder and error image.
 */
package com.obvolia.guesssong;

import android.graphics.Bitmap;

import com.bumptech.glide.RequestBuilder;
import com.obvolia.guesssong.bean.HomeInfoBean;
import com.obvolia.guesssong.util.GlideLoader;

class PkUser1AvatarLoader extends GlideLoader.ImageLoadCallback {
    final MainActivity activity;
    final HomeInfoBean bean;

    PkUser1AvatarLoader(MainActivity activity, HomeInfoBean bean2) {
        this.activity = activity;
        bean = bean2;
    }

    @Override
    public void onLoad() {
        RequestBuilder<Bitmap> requestBuilder =
                getRequestManager().asBitmap().circleCrop().error(2131165496).placeholder(2131165496);
        HomeInfoBean homeInfoBean = bean;
        // get(0) throws if getPkFakeUser returns an empty list.
        requestBuilder.circleCrop().load((homeInfoBean.getPkFakeUser()).get(0).getAvatarUrl()).into(activity.ivPkUser1);
    }
}
