/*
 * Bridges the presenter's online timer to the back main screen: each tick passes the slot's
 * remaining seconds to the activity, and finishing removes type-1 slots and reloads the task list
 * on the UI thread.
 */
package com.obvolia.guesssong;

import com.obvolia.guesssong.presenter.OnlinePresenter;

class BackEnergyListener implements OnlinePresenter.OnlineTimerCallback {
  final MainActivityBack activity;

  BackEnergyListener(MainActivityBack activity) {
    this.activity = activity;
  }

  @Override
  public void onTimerTick(OnlinePresenter.OnlineSlot slot) {
    activity.onEnergyTimeUpdate(slot.remainingSeconds);
  }

  @Override
  public void onTimerFinished(OnlinePresenter.OnlineSlot slot) {
    activity.mPresenter.removeSlotsByType(1);
    activity.runOnUiThread(() -> {
      activity.mPresenter.loadTaskList();
    });
  }
}
