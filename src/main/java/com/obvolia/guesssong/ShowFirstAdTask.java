/*
 * Runnable wrapper so showFirstAd(true) can be posted or scheduled on a handler.
 */
package com.obvolia.guesssong;

class ShowFirstAdTask implements Runnable {

    final DefualtEmigratedActivity activity;

    ShowFirstAdTask(DefualtEmigratedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showFirstAd(true);
    }
}
