/*
 * Loads one energy-slot icon, filled or empty, into the ready screen's energy row.
 */
package com.obvolia.guesssong;

import android.widget.ImageView;

import com.obvolia.guesssong.util.GlideLoader;

class EnergyIconLoader2 extends GlideLoader.ImageLoadCallback {
    final CompeteSpeedReadyActivity activity;
    final int energyCount;
    final int position;

    EnergyIconLoader2(CompeteSpeedReadyActivity activity, int energyCount, int position) {
        this.activity = activity;
        this.energyCount = energyCount;
        this.position = position;
    }

    @Override
    public void loadImage() {
        getRequestManager().asBitmap()
                .load(energyCount > position ? R.mipmap.ic_energy_h : R.mipmap.ic_energy_n)
                .into((ImageView) activity.llEnergySuper.getChildAt(position));
    }
}
