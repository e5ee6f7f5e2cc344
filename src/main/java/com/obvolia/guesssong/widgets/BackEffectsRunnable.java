/*
 * Wraps a BackEffectsView's start call in a Runnable so it can be posted or scheduled.
 */
package com.obvolia.guesssong.widgets;

class BackEffectsRunnable implements Runnable {

    final BackEffectsView owner;

    BackEffectsRunnable(BackEffectsView view) {
        this.owner = view;
    }

    @Override
    public void run() {
        owner.start();
    }

}
