/*
 * Forwards the daily task list response unchanged to TaskPresenter's view; both failure callbacks
 * are empty, so this class does nothing on failure.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.bean.BaseArrayBean;
import com.obvolia.guesssong.bean.TaskDailyInfoBean;

class TaskListObserver extends BaseRespObserver<BaseArrayBean<TaskDailyInfoBean>> {
    final TaskPresenter presenter;
    /**
     * No-argument base constructor, so no view or loading flag is passed.
     */
    TaskListObserver(TaskPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(BaseArrayBean<TaskDailyInfoBean> taskDailyInfoBeanBaseArrayBean) {
        presenter.mView.get().taskDailyList(taskDailyInfoBeanBaseArrayBean);
    }

    @Override
    public void netError(Throwable e) {
    }

    @Override
    public void respError(int errorCode, String errorMsg) {
    }
}
