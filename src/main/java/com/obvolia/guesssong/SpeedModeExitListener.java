/*
 * Listens to the buttons of the speed-mode exit dialog. The left button charges physical power,
 * stops pending handler work, the countdown animation and the music, then closes the dialog and
 * finishes the activity; the right button closes the dialog and resumes the game.
 */
package com.obvolia.guesssong;

import android.app.Dialog;

import com.obvolia.guesssong.dialog.ConfirmDialog2;
import com.obvolia.guesssong.presenter.GamePresenter2;
import com.obvolia.guesssong.util.MusicPlayer;

class SpeedModeExitListener implements ConfirmDialog2.ButtonListener {
  final SpeedModeActivity activity;

  SpeedModeExitListener(SpeedModeActivity activity) {
    this.activity = activity;
  }

  @Override public void doLeft(Dialog dialog) {
    ((GamePresenter2)activity.mPresenter).deductPhysicalPower();
    // Passing null removes every pending callback and message.
    activity.handler.removeCallbacksAndMessages(null);
    if(activity.lottieCountDown.isAnimating()) {
      activity.lottieCountDown.cancelAnimation();
    }
    activity.lottieCountDown.removeAllAnimatorListeners();
    MusicPlayer.getInstance().resetPlayer();
    dialog.cancel();
    activity.finish();
  }

  @Override public void doRight(Dialog dialog) {
    dialog.cancel();
    activity.resumeGame();
  }
}
