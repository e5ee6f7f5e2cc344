/*
 * Handles the exit confirmation dialog: the right button only dismisses it, while the left button
 * dismisses it and ends the app.
 */
package com.obvolia.guesssong;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;

import com.obvolia.guesssong.dialog.ConfirmDialog2;

import java.util.List;

class MainExitDialogListener implements ConfirmDialog2.ButtonListener
{
    final MainActivityBack activity;

    MainExitDialogListener(MainActivityBack activity)
    {
        this.activity = activity;
    }

    @Override
    public void doLeft(Dialog dialog)
    {
        dialog.cancel();
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // Below Lollipop the process is killed at once; from Lollipop on, each of the app's tasks
        // is first finished and removed from recents, then the process is killed. getAppTasks
        // exists only from API 21, which is why the branch is needed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            activity.killAppProcess();
        } else {
            List<ActivityManager.AppTask> tasks = manager.getAppTasks();
            for (ActivityManager.AppTask task : tasks) {
                task.finishAndRemoveTask();
            }
            activity.killAppProcess();
        }
    }

    @Override
    public void doRight(Dialog dialog)
    {
        dialog.cancel();
    }
}
