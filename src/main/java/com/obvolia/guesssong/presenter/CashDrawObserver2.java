/*
 * Handles the reply to GameInfoPresenter.cashDrawById. On success it passes the whole bean to the
 * attached CashDrawView and then shows a tip toast. Network and response errors get no reaction.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.BaseApplication;
import com.obvolia.guesssong.R;
import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.util.ToastUtil;
import com.obvolia.guesssong.view.CashDrawView;

class CashDrawObserver2 extends BaseRespObserver<BaseObjectBean<String>> {
    final GameInfoPresenter presenter;

    CashDrawObserver2(GameInfoPresenter presenter, boolean showLoading) {
        super(showLoading);
        this.presenter = presenter;
    }

    @Override
    public void success(BaseObjectBean<String> bean) {
        ((CashDrawView) this.presenter.mView.get()).onCashDrawByIdSuccess(bean);
        // The toast text is looked up through the application's current activity, and the toast
        // appears only after the view callback has returned.
        ToastUtil.showToast(BaseApplication.getInstance(), BaseApplication.getInstance().getActivity().getString(R.string.CASH_TIPS));
    }

    @Override
    public void netError(Throwable e) {
    }

    @Override
    public void respError(int code, String message) {
    }
}
