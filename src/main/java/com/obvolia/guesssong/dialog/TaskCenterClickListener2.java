/*
 * Cancels the given TaskDialog on a click and then opens TaskCenterActivity, using the dialog's
 * context field to start it.
 */
package com.obvolia.guesssong.dialog;

import android.content.Intent;
import android.view.View;

import com.obvolia.guesssong.TaskCenterActivity;
import com.obvolia.guesssong.click.SafeClickListener;

/**
 * 任务中心点击监听器
 * 关闭弹窗并跳转到任务中心页面
 */
class TaskCenterClickListener2 extends SafeClickListener {

    // 需要关闭的弹窗
    final TaskDialog dialog;

    TaskCenterClickListener2(TaskDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * 点击回调
     * @param v 被点击的视图
     */
    @Override
    public void onSafeClick(View v) {
        // The dialog is cancelled first, then an explicit Intent for TaskCenterActivity is started
        // from the same context.
        dialog.cancel();
        dialog.context.startActivity(new Intent(dialog.context, TaskCenterActivity.class));
    }
}
