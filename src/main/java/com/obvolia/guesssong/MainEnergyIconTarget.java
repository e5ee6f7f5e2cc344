/*
 * Paints one slot of llEnergySuper: child index shows ic_energy_fill while index is below
 * energyCount, else ic_no_energy. For energyCount 3, children 0 to 2 are filled and child 3 shows
 * empty; the child must be an ImageView for the cast.
 */
package com.obvolia.guesssong;

import android.widget.ImageView;

import com.obvolia.guesssong.util.GlideLoader;

class MainEnergyIconTarget extends GlideLoader.ImageLoadCallback
{
    final MainActivityBack activity;
    final int energyCount;
    final int index;

    MainEnergyIconTarget(MainActivityBack activity, int energyCount, int index)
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
                .load(energyCount > index ? R.drawable.ic_energy_fill : R.drawable.ic_no_energy)
                .into((ImageView) activity.llEnergySuper.getChildAt(index));
    }
}
