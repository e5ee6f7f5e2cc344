/*
 * Sets one energy indicator image. The slot at slotIndex inside llEnergySuper shows the filled
 * drawable when filledCount exceeds the index, and the empty one otherwise.
 */
package com.obvolia.guesssong;

import android.widget.ImageView;

import com.obvolia.guesssong.util.GlideLoader;

class EnergySlotImageTask extends GlideLoader.ImageLoadCallback {
  final MainActivity activity;
  final int filledCount;
  final int slotIndex;

  EnergySlotImageTask(MainActivity activity, int filledCount, int slotIndex) {
    this.activity = activity;
    this.filledCount = filledCount;
    this.slotIndex = slotIndex;
  }

  @Override
  public void execute() {
    // Slots are zero-based, so filledCount 3 fills indices 0, 1 and 2 and leaves index 3 empty.
    boolean isFilled = filledCount > slotIndex;
    int resId = isFilled ? R.drawable.energy_indicator : R.drawable.no_energy_indicator;
    // The child at slotIndex must be an ImageView, or the cast throws ClassCastException.
    getRequestManager().asBitmap().load(resId).into((ImageView) activity.llEnergySuper.getChildAt(slotIndex));
  }
}
