/*
 * Passes a successful receive response to the task view and then posts UpdateTaskEvent and
 * UpdateDiamondEvent on the default EventBus for other subscribers. A server error is shown as a
 * toast with the server's message, and a network error is ignored.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.BaseApplication;
import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.base.BaseView;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.event.UpdateDiamondEvent;
import com.obvolia.guesssong.event.UpdateTaskEvent;
import com.obvolia.guesssong.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

class TaskReceiveObserver extends BaseRespObserver<BaseObjectBean<String>> {
    final TaskPresenter presenter;
    TaskReceiveObserver(TaskPresenter presenter, BaseView baseView, boolean showLoading) {
        super(baseView, showLoading);
        this.presenter = presenter;
    }

    @Override
    public void success(BaseObjectBean<String> stringBaseObjectBean) {
        presenter.mView.get().taskDailyReceive(stringBaseObjectBean);
        // Posting follows the view update, so the view has the response before any event
        // subscriber runs.
        EventBus.getDefault().post(new UpdateTaskEvent());
        EventBus.getDefault().post(new UpdateDiamondEvent());
    }

    @Override
    public void netError(Throwable e) {
    }

    @Override
    public void respError(int errorCode, String errorMsg) {
        // Uses the application instance, not the view, as the toast context.
        ToastUtil.showToast(BaseApplication.getInstance(),errorMsg);
    }
}
