/*
 * Routes taps on a daily-task row's tv_go button by state. isReceive 0 calls collectTaskTollgate;
 * isReceive 1 with isCollect 0 either sends the player off or requests the reward once progress
 * reaches 100; isCollect 1 shows a toast. Other child views and other flag values do nothing.
 */
package com.obvolia.guesssong;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.obvolia.guesssong.bean.TaskDailyInfoBean;
import com.obvolia.guesssong.presenter.TaskPresenter;
import com.obvolia.guesssong.util.ToastUtil;

import java.util.List;

class TaskDailyItemClick implements OnItemChildClickListener
{
    final TaskCenterActivity activity;

    TaskDailyItemClick(TaskCenterActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position)
    {
        List data = adapter.getData();
        TaskDailyInfoBean taskDailyInfoBean = (TaskDailyInfoBean) data.get(position);
        int id = view.getId();
        if (id == R.id.tv_go) {
            // Stored on the activity for every tv_go tap, whichever branch follows.
            activity.dailyTaskId = taskDailyInfoBean.getId();
            int isCollect = taskDailyInfoBean.getIsCollect();
            int isReceive = taskDailyInfoBean.getIsReceive();
            String conditionType = taskDailyInfoBean.getConditionType();
            if (isReceive == 0) {
                ((TaskPresenter) activity.mPresenter).collectTaskTollgate(activity.dailyTaskId);
            } else if (isReceive == 1) {
                if (isCollect == 0) {
                    // Count 3 of limitCount 5 gives 60, under 100, so the player is navigated;
                    // count 5 gives 100 and loads the reward status. Division is in double, so
                    // limitCount 0 does not throw: a positive count gives infinity, cast to
                    // Integer.MAX_VALUE, and 0/0 gives NaN, cast to 0.
                    float progress = ((float) (((double) taskDailyInfoBean.getCount() / taskDailyInfoBean.getLimitCount()))) * 100;
                    if ((int) progress < 100) {
                        // equals is called on the literal, so a null conditionType matches
                        // nothing, and a type other than these three does nothing.
                        if ("lottery".equals(conditionType)) {
                            if (BaseApplication.sessionFlag) {
                                activity.finish();
                            } else {
                                activity.startActivity(new Intent(activity, MyWalletActivity.class));
                            }
                        }
                        if ("ad".equals(conditionType)) {
                            activity.finish();
                        }
                        if ("tollgate".equals(conditionType)) {
                            activity.finish();
                        }
                    } else {
                        ((TaskPresenter) activity.mPresenter).loadTaskRewardStatus(activity.dailyTaskId);
                    }
                } else if (isCollect == 1) {
                    ToastUtil.showToast(activity, activity.getString(R.string.daily_task_receiver));
                }
            }
        }
    }
}
