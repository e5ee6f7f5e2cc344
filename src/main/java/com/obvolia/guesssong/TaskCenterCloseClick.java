/*
 * Finishes the task-center activity on a click of its close control, returning to the screen
 * below.
 */
package com.obvolia.guesssong;

import android.view.View;

import com.obvolia.guesssong.click.SafeClickListener;

class TaskCenterCloseClick extends SafeClickListener
{
    final TaskCenterActivity activity;

    TaskCenterCloseClick(TaskCenterActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View v)
    {
        activity.finish();
    }
}
