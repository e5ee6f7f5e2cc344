/*
 * Handles the reply to a doubled daily-task reward: the TaskView shows the result, then
 * UpdateTaskEvent and UpdateDiamondEvent are posted on the default EventBus so other subscribers
 * can refresh tasks and diamonds. Failures are ignored and post no events.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.event.UpdateDiamondEvent;
import com.obvolia.guesssong.event.UpdateTaskEvent;
import com.obvolia.guesssong.view.TaskView;

import org.greenrobot.eventbus.EventBus;

class TaskRewardDoubleObserver extends BaseRespObserver<BaseObjectBean<String>> {
    final TaskPresenter presenter;

    TaskRewardDoubleObserver(TaskPresenter taskPresenter) {
        presenter = taskPresenter;
    }

    @Override
    public void netError(Throwable e) {

    }

    @Override
    public void success(BaseObjectBean<String> result) {
        ((TaskView) presenter.mView.get()).taskRewardDoubleDaily(result);
        EventBus.getDefault().post(new UpdateTaskEvent());
        EventBus.getDefault().post(new UpdateDiamondEvent());
    }


    @Override
    public void respError(int code, String err) {
    }
}
