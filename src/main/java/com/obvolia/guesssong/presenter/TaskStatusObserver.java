/*
 * Passes the daily task completion status response straight to TaskPresenter's view and does
 * nothing itself on a network or server failure.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.bean.BaseObjectBean;

class TaskStatusObserver extends BaseRespObserver<BaseObjectBean<String>> {
    final TaskPresenter presenter;
    /**
     * Built without a view or loading flag for the base observer.
     */
    TaskStatusObserver(TaskPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(BaseObjectBean<String> stringBaseObjectBean) {
        presenter.mView.get().taskDailyCompleteStatus(stringBaseObjectBean);
    }

    @Override
    public void netError(Throwable e) {

    }

    @Override
    public void respError(int errorCode, String errorMsg) {

    }
}
