/*
 * A Glide load callback that puts one of two drawable resources into child i of the activity's
 * llDoubleSuper. It uses the first when type is greater than i and the other otherwise, so type 2
 * gives children 0 and 1 the first image.
 */
package com.obvolia.guesssong;

import android.widget.ImageView;

import com.obvolia.guesssong.util.GlideLoader;

class DoubleIconLoader extends GlideLoader.ImageLoadCallback {
    final DefualtEmigratedActivity activity;
    final int type;
    final int i;

    DoubleIconLoader(DefualtEmigratedActivity activity, int type, int i) {
        this.activity = activity;
        this.type = type;
        this.i = i;
    }

    @Override
    public void onLoad() {
        int resId;
        if (this.type > this.i) {
            resId = 2131165422;
        } else {
            resId = 2131165692;
        }

        this.getRequestManager().asBitmap().load(resId)
                .into((ImageView) this.activity.llDoubleSuper.getChildAt(this.i));
    }
}
