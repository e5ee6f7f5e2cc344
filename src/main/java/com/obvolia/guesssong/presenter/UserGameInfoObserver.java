/*
 * Shows the game user info fetched by TaskPresenter.loadUserGameInfo on the TaskView; unlike
 * GameUserInfoObserver it does not write BaseApplication's cache, and errors are ignored.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.GameUserInfoBean;
import com.obvolia.guesssong.view.TaskView;

class UserGameInfoObserver extends BaseRespObserver<BaseObjectBean<GameUserInfoBean>> {
    final TaskPresenter presenter;

    UserGameInfoObserver(TaskPresenter taskPresenter) {
        super();
        presenter = taskPresenter;
    }

    @Override
    public void netError(Throwable e) {
    }

    @Override
    public void success(BaseObjectBean<GameUserInfoBean> result) {
        ((TaskView) presenter.mView.get()).getUserGameInfo(result);
    }


    @Override
    public void respError(int code, String err) {

    }
}
