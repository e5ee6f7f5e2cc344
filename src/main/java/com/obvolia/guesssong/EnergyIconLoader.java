/*
 * Sets the energy icon at one index: filled when index < energyCount, empty otherwise. With
 * energyCount 2, indices 0 and 1 are filled and index 2 is empty. Every child must be an
 * ImageView.
 */
package com.obvolia.guesssong;

import android.widget.ImageView;

import com.obvolia.guesssong.util.GlideLoader;

class EnergyIconLoader extends GlideLoader.ImageLoadCallback {

    final PkReadyActivity activity;
    final int energyCount;
    final int index;

    EnergyIconLoader(PkReadyActivity activity, int energyCount, int index) {
        this.activity = activity;
        this.energyCount = energyCount;
        this.index = index;
    }

    @Override
    public void onLoad() {
        getRequestManager().asBitmap().load(energyCount > index ? 2131165424 : 2131165694)
                .into((ImageView) activity.llEnergySuper.getChildAt(index));
    }
}
