/*
 * Delivers the user game info reply for GameInfoPresenter.loadUserGameInfo to
 * CashDrawView.onUserGameInfoSuccess. On failure it shows a hint dialog with an OK button, titled
 * with either the network or the response error string. Each dialog gets its own listener holding
 * this observer: CashDrawDialogListener for network errors and CashDrawDialogListener2 for
 * response errors.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.BaseApplication;
import com.obvolia.guesssong.R;
import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.UserGameInfoBean;
import com.obvolia.guesssong.view.CashDrawView;

class UserGameInfoObserver2 extends BaseRespObserver<BaseObjectBean<UserGameInfoBean>> {

    final GameInfoPresenter presenter;

    UserGameInfoObserver2(GameInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(BaseObjectBean<UserGameInfoBean> bean) {
        ((CashDrawView) this.presenter.mView.get()).onUserGameInfoSuccess(bean);
    }

    /**
     * The dialog strings are looked up through the application's current activity, not through the
     * view.
     */
    @Override
    public void netError(Throwable e) {
        ((CashDrawView) this.presenter.mView.get()).showHintDialog(BaseApplication.getInstance().getActivity().getString(R.string.NETWORK), (String) null, BaseApplication.getInstance().getActivity().getString(R.string.BUTTON_OK), true, new CashDrawDialogListener(this));
    }

    @Override
    public void respError(int code, String message) {
        ((CashDrawView) this.presenter.mView.get()).showHintDialog(BaseApplication.getInstance().getActivity().getString(R.string.RESPONSE_ERROR), (String) null, BaseApplication.getInstance().getActivity().getString(R.string.BUTTON_OK), true, new CashDrawDialogListener2(this));
    }
}
