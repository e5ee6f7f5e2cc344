/*
 * Handles the reply to a cash-draw request for GameInfoPresenter. On success it notifies the
 * CashDrawView and shows a confirmation toast from a string resource. It then posts an
 * UpdateDiamondEvent on the default EventBus so subscribers elsewhere can refresh the diamond
 * balance. Network and server errors are swallowed with no feedback.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.BaseApplication;
import com.obvolia.guesssong.R;
import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.event.UpdateDiamondEvent;
import com.obvolia.guesssong.view.CashDrawView;
import com.obvolia.guesssong.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

class CashDrawObserver extends BaseRespObserver<BaseObjectBean<String>> {
    final GameInfoPresenter presenter;

    CashDrawObserver(GameInfoPresenter gameInfoPresenter, boolean passLoading) {
        // Uses the constructor that takes no view, unlike CashDrawListObserver.
        super(passLoading);
        presenter = gameInfoPresenter;
    }

    @Override
    public void netError(Throwable e) {

    }

    @Override
    public void success(BaseObjectBean<String> result) {
        ((CashDrawView) presenter.mView.get()).onCashDrawsSuccess(result);
        ToastUtil.showToast(BaseApplication.getInstance(), BaseApplication.getInstance().getActivity().getString(R.string.customer_ok_2));
        // Posted only after the view and toast have been handled, and never on failure.
        EventBus.getDefault().post(new UpdateDiamondEvent());
    }


    @Override
    public void respError(int code, String err) {
    }
}
