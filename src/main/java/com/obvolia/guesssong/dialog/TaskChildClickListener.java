/*
 * Handles taps on a task row's receive button in TaskDialog. The row's getIsReceive value picks
 * the path: 0 sends a claim for the task, and 1 goes on to check getIsCollect. If that is 0 and
 * progress has reached 100 percent, the dialog closes and the task center opens. Below 100
 * percent, the condition type decides: lottery closes the dialog and opens the wallet, while ad
 * and tollgate only close it. If getIsCollect is 1, a hint toast is shown.
 */
package com.obvolia.guesssong.dialog;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.obvolia.guesssong.MyWalletActivity;
import com.obvolia.guesssong.R;
import com.obvolia.guesssong.TaskCenterActivity;
import com.obvolia.guesssong.bean.TaskDailyInfoBean;
import com.obvolia.guesssong.util.ToastUtil;

class TaskChildClickListener implements OnItemChildClickListener {
    final TaskDialog dialog;
    TaskChildClickListener(TaskDialog dialog) { this.dialog = dialog; }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        TaskDailyInfoBean item = (TaskDailyInfoBean) adapter.getData().get(position);
        if (view.getId() == R.id.canReceiveBtn) {
            // Stored on the dialog before the claim and passed as the claim's argument.
            dialog.taskId = item.getId();

            int isComplete = item.getIsCollect();
            int isCollect = item.getIsReceive();
            String goalType = item.getConditionType();
            // Progress as a fraction of limitCount: count 3 of limit 5 gives 0.6, so percentage is
            // 60. A limit of 0 gives infinity or NaN, which the int cast turns into
            // Integer.MAX_VALUE or 0.
            float currentCount = (float) (item.getCount() / (double) item.getLimitCount());
            int percentage = (int) (currentCount * 100);

            if (isCollect == 0) { // 未领取
                // 调用领取任务
                dialog.claimReward(dialog.taskId);
            } else if (isCollect == 1) { // 已领取
                if (isComplete == 0) { // 未完成
                    if (percentage >= 100) {
                        dialog.cancel();
                        dialog.context.startActivity(new Intent(dialog.context, TaskCenterActivity.class));
                    } else {
                        if ("lottery".equals(goalType)) {
                            dialog.cancel();
                            dialog.context.startActivity(new Intent(dialog.context, MyWalletActivity.class));
                        }
                        if ("ad".equals(goalType)) {
                            dialog.cancel();
                        }
                        if ("tollgate".equals(goalType)) {
                            // 开启红包
                            dialog.cancel();
                        }
                    }
                } else if (isComplete == 1) { // 已完成
                    // 已完成任务
                    ToastUtil.showToast(dialog.context, dialog.context.getString(R.string.hint_dialog_close_again));
                }
            }
        }
    }
}
