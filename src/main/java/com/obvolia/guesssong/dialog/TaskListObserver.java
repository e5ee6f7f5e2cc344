/*
 * Receives the daily task list for TaskDialog, stores it in dialog.tasks and shows it when it is
 * not empty. It then triggers the daily status request.
 */
package com.obvolia.guesssong.dialog;

import com.obvolia.guesssong.base.BaseDialog;
import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.bean.BaseArrayBean;
import com.obvolia.guesssong.bean.TaskDailyInfoBean;

class TaskListObserver extends BaseRespObserver<BaseArrayBean<TaskDailyInfoBean>> {
    final TaskDialog dialog;
    TaskListObserver(TaskDialog dialog, BaseDialog baseDialog, boolean showProgress) {
        super(baseDialog, showProgress);
        this.dialog = dialog;
    }

    @Override
    public void success(BaseArrayBean<TaskDailyInfoBean> baseBean) {
        dialog.tasks = baseBean.getData();

        // Called after tasks is assigned, because DailyTaskObserver reads dialog.tasks. It is sent
        // even when the list is null or empty.
        dialog.loadDailyTasks();

        if (dialog.tasks != null && dialog.tasks.size() > 0) {
            dialog.adapter.setList(dialog.tasks);
        }
    }

    @Override
    public void respError(int code, String msg) {
    }

    @Override
    public void netError(Throwable e) {

    }
}
