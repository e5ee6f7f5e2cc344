/*
 * Handles a confirm dialog's buttons. The left button closes the dialog, finishes and removes each
 * app task on API 21 and later, then kills the app process. The right button only closes the
 * dialog.
 */
package com.obvolia.guesssong;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;

import com.obvolia.guesssong.dialog.ConfirmDialog2;

import java.util.List;

class ClearCacheDialogListener implements ConfirmDialog2.ButtonListener {
  final MainActivity activity;

  ClearCacheDialogListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doLeft(Dialog dialog) {
    dialog.cancel();

      ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
      // getAppTasks and AppTask.finishAndRemoveTask exist from API 21, so older devices go
      // straight to killing the process.
      if (Build.VERSION.SDK_INT >= 21) {
        List<ActivityManager.AppTask> tasks = am.getAppTasks();
        for (ActivityManager.AppTask task : tasks) {
          task.finishAndRemoveTask();
        }
        activity.killAppProcess();
      } else {
        activity.killAppProcess();
      }
  }

  @Override
  public void doRight(Dialog dialog) {
    dialog.cancel();
  }
}
