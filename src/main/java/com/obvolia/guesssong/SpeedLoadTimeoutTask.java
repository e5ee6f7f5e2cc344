/*
 * Timeout task for SpeedModeLoadCallback: unless the activity is destroyed or a failure dialog is
 * already up, it resets the player and reports failure through onStop.
 */
package com.obvolia.guesssong;

import com.obvolia.guesssong.util.MusicPlayer;

class SpeedLoadTimeoutTask implements Runnable {
    final SpeedModeLoadCallback owner;

    SpeedLoadTimeoutTask(SpeedModeLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.activity.isDestroyed()) return;
        if (!owner.loading) {
            MusicPlayer.getInstance().resetPlayer();
            owner.onStop();
        }
    }
}
