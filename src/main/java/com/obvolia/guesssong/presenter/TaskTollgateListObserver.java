/*
 * Forwards the tollgate task list to the TaskView's taskTollgateList; network and server errors
 * are dropped, so the view is never told that a load failed.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.bean.BaseArrayBean;
import com.obvolia.guesssong.bean.TaskTollgateInfoBean;
import com.obvolia.guesssong.view.TaskView;

class TaskTollgateListObserver extends BaseRespObserver<BaseArrayBean<TaskTollgateInfoBean>> {
    final TaskPresenter presenter;

    TaskTollgateListObserver(TaskPresenter taskPresenter) {
        presenter = taskPresenter;
    }


    @Override
    public void netError(Throwable e) {

    }

    @Override
    public void success(BaseArrayBean<TaskTollgateInfoBean> result) {
        ((TaskView) presenter.mView.get()).taskTollgateList(result);
    }


    @Override
    public void respError(int code, String err) {

    }
}
