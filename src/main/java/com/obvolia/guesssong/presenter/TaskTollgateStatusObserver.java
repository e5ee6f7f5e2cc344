/*
 * Forwards the tollgate completion status, an array of strings, to the TaskView's
 * taskTollgateCompleteStatus; errors are dropped without calling the view.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.bean.BaseArrayBean;
import com.obvolia.guesssong.view.TaskView;

class TaskTollgateStatusObserver extends BaseRespObserver<BaseArrayBean<String>> {
    final TaskPresenter presenter;

    TaskTollgateStatusObserver(TaskPresenter taskPresenter) {
        presenter = taskPresenter;
    }

    @Override
    public void netError(Throwable e) {

    }

    @Override
    public void success(BaseArrayBean<String> result) {
        ((TaskView) presenter.mView.get()).taskTollgateCompleteStatus(result);
    }


    @Override
    public void respError(int code, String err) {
    }
}
