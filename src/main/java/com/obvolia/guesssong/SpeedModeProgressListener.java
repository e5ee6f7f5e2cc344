/*
 * Links the speed-mode progress view to the activity: each progress update moves the lottie view
 * horizontally, and a pause reported by the view ends the game.
 */
package com.obvolia.guesssong;

import com.obvolia.guesssong.widgets.SpeedModeProgressView;

// Speed mode progress callbacks
class SpeedModeProgressListener implements SpeedModeProgressView.LifeCycleListener
{
    final SpeedModeActivity activity;
    SpeedModeProgressListener(SpeedModeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onProgress(int progress, float angleMoved)
    {
        // angleMoved is truncated to an int before use as the x position; for example, 37.8
        // becomes 37.
        activity.lottieView.setX((int) angleMoved);
    }

    @Override
    public void onPause()
    {
        activity.gameOver();
    }
}
