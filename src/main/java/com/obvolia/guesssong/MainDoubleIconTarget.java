/*
 * Paints one icon in llDoubleSuper: the child at index gets ic_double_fill when energyCount is
 * greater than index, otherwise ic_no_double. With energyCount 2, children 0 and 1 are filled and
 * child 2 is not; that child must be an ImageView.
 */
package com.obvolia.guesssong;

import android.widget.ImageView;

import com.obvolia.guesssong.util.GlideLoader;

class MainDoubleIconTarget extends GlideLoader.ImageLoadCallback
{
    final MainActivityBack activity;
    final int energyCount;
    final int index;

    MainDoubleIconTarget(MainActivityBack activity, int energyCount, int index)
    {
        this.activity = activity;
        this.energyCount = energyCount;
        this.index = index;
    }

    @Override
    public void onResourceReady()
    {
        getRequestManager()
                .asBitmap()
                .load(energyCount > index ? R.drawable.ic_double_fill : R.drawable.ic_no_double)
                .into((ImageView) activity.llDoubleSuper.getChildAt(index));
    }
}
