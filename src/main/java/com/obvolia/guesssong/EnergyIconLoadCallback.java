/*
 * Fills one slot of the activity's energy row with a full or grey energy icon once GlideLoader
 * calls onLoad.
 */
package com.obvolia.guesssong;

import android.widget.ImageView;

import com.obvolia.guesssong.util.GlideLoader;

class EnergyIconLoadCallback extends GlideLoader.ImageLoadCallback {
  final DefualtEmigratedActivity activity;
  final int energy;
  final int index;

  EnergyIconLoadCallback(DefualtEmigratedActivity a, int energy, int index) {
    this.activity = a;
    this.energy = energy;
    this.index = index;
  }

  @Override public void onLoad() {
    // Slots below the energy count get the full icon and the rest get grey: with energy 3, indexes
    // 0 to 2 are full and index 3 is grey.
    getRequestManager().asBitmap().load(energy > index
        ? R.drawable.ic_new_energy
        : R.drawable.ic_new_energy_grey)
    .into((ImageView)activity.llEnergySuper.getChildAt(index));
  }
}
