/*
 * Handles the reply to collecting a tollgate task: on success the TaskView is updated and an
 * UpdateTaskEvent is posted, while a server error shows the server's message as a toast and a
 * network error passes silently.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.BaseApplication;
import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.event.UpdateTaskEvent;
import com.obvolia.guesssong.view.TaskView;
import com.obvolia.guesssong.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

class TaskTollgateCollectObserver extends BaseRespObserver<BaseObjectBean<String>> {
    final TaskPresenter presenter;

    TaskTollgateCollectObserver(TaskPresenter taskPresenter) {
        presenter = taskPresenter;
    }

    @Override
    public void netError(Throwable e) {

    }

    @Override
    public void success(BaseObjectBean<String> result) {
        ((TaskView) presenter.mView.get()).taskTollgateCollect(result);
        EventBus.getDefault().post(new UpdateTaskEvent());
    }


    @Override
    public void respError(int code, String err) {
        // err is shown as received, so its wording comes from the server.
        ToastUtil.showToast(BaseApplication.getInstance(), err);
    }
}
