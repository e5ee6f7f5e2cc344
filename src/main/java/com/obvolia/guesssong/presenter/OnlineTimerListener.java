/*
 * Connects an online-reward countdown slot to the view: each second it reports the remaining
 * seconds, and on expiry it removes all type-2 slots and reports 0.
 */
package com.obvolia.guesssong.presenter;

class OnlineTimerListener implements OnlinePresenter.OnlineTimerCallback {
    final OnlineStatusObserver outer;
    OnlineTimerListener(OnlineStatusObserver outer) {
        this.outer = outer;
    }

    @Override
    public void onTimerFinished(OnlinePresenter.OnlineSlot slot) {
        outer.presenter.removeSlotsByType(2);
        outer.presenter.mView.get().onlineTimeUpdate(0);
    }

    @Override
    public void onTimerTick(OnlinePresenter.OnlineSlot slot) {
        outer.presenter.mView.get().onlineTimeUpdate(slot.remainingSeconds);
    }
}
