/*
 * Skip, close and double reward from the result dialog all finish the speed-mode activity 100 ms
 * later through its handler; the double-reward amount is not used.
 */
package com.obvolia.guesssong;

import com.obvolia.guesssong.dialog.SpeedResultDialog;

class SpeedModeFinishListener implements SpeedResultDialog.RewardCallback {
  final SpeedModeActivity activity;

  SpeedModeFinishListener(SpeedModeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSkip() {
    activity.handler.postDelayed(() -> activity.finish(), 100);
  }

  @Override
  public void onClose() {
    activity.handler.postDelayed(() -> activity.finish(), 100);
  }

  @Override
  public void onDoubleReward(int i) {
    activity.handler.postDelayed(() -> activity.finish(), 100);
  }
}
