/*
 * Runnable that calls showFirstAd(true) on the main screen, so the call can be posted or delayed
 * on a handler.
 */
package com.obvolia.guesssong;

class ShowFirstAdRunnable implements Runnable {
    final MainActivityBack back;

    ShowFirstAdRunnable(MainActivityBack back) {
        this.back = back;
    }

    @Override
    public void run() {
        back.showFirstAd(true);
    }
}
