/*
 * Receives the cash-draw list for GameInfoPresenter and hands it to the CashDrawView. Each failure
 * callback shows a one-button hint dialog built from string resources instead of the list. A
 * network failure pairs that dialog with ExitDialogListener. A server error pairs it with
 * CashDrawRespErrorListener, which asks the presenter to load game status again.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.BaseApplication;
import com.obvolia.guesssong.R;
import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.base.BaseView;
import com.obvolia.guesssong.bean.BaseArrayBean;
import com.obvolia.guesssong.bean.CashDrawListBean;
import com.obvolia.guesssong.view.CashDrawView;

class CashDrawListObserver extends BaseRespObserver<BaseArrayBean<CashDrawListBean>> {
    /**
     * Read by CashDrawRespErrorListener to reach loadGameStatus after a server error.
     */
    final GameInfoPresenter presenter;

    CashDrawListObserver(GameInfoPresenter gameInfoPresenter, BaseView baseView, boolean passLoading) {
        super(baseView, passLoading);
        presenter = gameInfoPresenter;
    }


    @Override
    public void netError(Throwable e) {
        ((CashDrawView) presenter.mView.get()).showHintDialog(BaseApplication.getInstance().getActivity().getString(R.string.customer_game_prop_cancel), null, BaseApplication.getInstance().getActivity().getString(R.string.customer_ok), false, new ExitDialogListener(this));
    }

    @Override
    public void success(BaseArrayBean<CashDrawListBean> result) {
        ((CashDrawView) presenter.mView.get()).onCashDrawListSuccess(result);
    }


    /**
     * The hint dialog is passed false and this observer's own listener, so pressing the button
     * triggers the game-status reload.
     */
    @Override
    public void respError(int code, String err) {
        ((CashDrawView) presenter.mView.get()).showHintDialog(BaseApplication.getInstance().getActivity().getString(R.string.customer_common_title_5), null, BaseApplication.getInstance().getActivity().getString(R.string.customer_ok), false, new CashDrawRespErrorListener(this));
    }


}
