/*
 * Handles the tv_receive button of a tollgate-task row: the tapped item is stored on the activity
 * first, for any child tap, then its status is requested once tollgateNum reaches the item's
 * limitCount.
 */
package com.obvolia.guesssong;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.obvolia.guesssong.bean.TaskTollgateInfoBean;
import com.obvolia.guesssong.presenter.TaskPresenter;

import java.util.List;

class TaskTollgateItemClick implements OnItemChildClickListener
{
    final TaskCenterActivity activity;

    TaskTollgateItemClick(TaskCenterActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position)
    {
        List data = adapter.getData();
        activity.taskTollgateInfoBean = (TaskTollgateInfoBean) data.get(position);
        int id = view.getId();
        if (id == R.id.tv_receive) {
            int limit = activity.taskTollgateInfoBean.getLimitCount();
            // The two tests mean at or above the limit; with limitCount 10, a tollgateNum of 10 or
            // 11 qualifies and 9 does not.
            if (activity.tollgateNum > limit || activity.tollgateNum == limit) {
                // A null or empty status list always requests; otherwise the request is skipped
                // when the list already holds this item's id.
                if (activity.taskTollgateStatusList != null && activity.taskTollgateStatusList.size() > 0) {
                    if (!activity.taskTollgateStatusList.contains(activity.taskTollgateInfoBean.getId())) {
                        ((TaskPresenter) activity.mPresenter).loadTaskTollgateStatus(activity.taskTollgateInfoBean.getId());
                    }
                } else {
                    ((TaskPresenter) activity.mPresenter).loadTaskTollgateStatus(activity.taskTollgateInfoBean.getId());
                }
            }
        }
    }
}
