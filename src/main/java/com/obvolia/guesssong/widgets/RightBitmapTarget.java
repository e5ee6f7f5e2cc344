/*
 * Receives a Glide bitmap decoded at the given width and height, stores it as the PKConfrontBar's
 * right badge, then calls postInvalidate so the bar redraws with it from any thread.
 */
package com.obvolia.guesssong.widgets;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class RightBitmapTarget extends SimpleTarget<Bitmap> {

    final PKConfrontBar owner;

    RightBitmapTarget(PKConfrontBar owner, int width, int height) {
        super(width, height);
        this.owner = owner;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        owner.rightBadge = resource;
        owner.postInvalidate();
    }

}
