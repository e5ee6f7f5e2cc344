/*
 * Player listener that pauses the speed-mode game while music buffers, then either resumes it in
 * onPrepared or shows a retry-or-exit dialog in onStop. onCacheStart shows loading and arms a
 * ten-second timeout task that, if it fires first, resets the player and calls onStop itself.
 */
package com.obvolia.guesssong;

import com.obvolia.guesssong.dialog.ConfirmDialog2;
import com.obvolia.guesssong.util.MusicPlayer;

class SpeedModeLoadCallback implements MusicPlayer.PlayerListener {
    final SpeedModeActivity activity;
    private Runnable loadTimeoutTask;
    /**
     * True from onStop until a failure-dialog button is pressed; while it is set the timeout task
     * does nothing.
     */
    boolean loading;
    /**
     * Set by onCacheStart and cleared by onStop or onPrepared; if it is still set 100 ms later,
     * the countdown animation is paused.
     */
    boolean timedOut;

    SpeedModeLoadCallback(SpeedModeActivity activity) {
        this.activity = activity;
        loading = false;
        timedOut = false;
        loadTimeoutTask = new SpeedLoadTimeoutTask(this);
    }

    @Override
    public void onCacheStart() {
        if (activity.isDestroyed()) return;
        timedOut = true;
        activity.handler.postDelayed(() -> {
            if (timedOut) {
                activity.lottieCountDown.pauseAnimation();
                timedOut = false;
            }
        }, 100);
        activity.pauseGame();
        activity.onShowLoading("努力加载中", false);
        activity.handler.postDelayed(loadTimeoutTask, 1000 * 10);//超过10秒直接显示加载失败的弹窗
    }

    @Override
    public void onStop() {
        if (activity.isDestroyed()) return;
        activity.handler.removeCallbacks(loadTimeoutTask);
        activity.onHideLoading();
        timedOut = false;
        loading = true;
        activity.pauseGame();
        ConfirmDialog2 dialog2 = new ConfirmDialog2(activity, false,
                "音乐加载失败了,请检查网络后重试或退出竞速",
                "退出", "重试", new SpeedLoadFailDialogListener(this));
        dialog2.show();
    }

    @Override
    public void onPrepared() {
        if (activity.isDestroyed()) return;
        activity.handler.removeCallbacks(loadTimeoutTask);
        activity.onHideLoading();
        timedOut = false;
        activity.resumeGame();
    }
}
