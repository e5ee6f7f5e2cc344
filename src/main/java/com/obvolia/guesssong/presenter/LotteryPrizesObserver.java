/*
 * Passes lottery prize data from a GameInfoPresenter request to the CashDrawView's
 * onLotteryPrizesSuccess; network and server errors are ignored, so the view gets no call on
 * failure.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.LotteryPrizesBean;
import com.obvolia.guesssong.view.CashDrawView;

class LotteryPrizesObserver extends BaseRespObserver<BaseObjectBean<LotteryPrizesBean>> {
    final GameInfoPresenter presenter;

    LotteryPrizesObserver(GameInfoPresenter gameInfoPresenter) {
        presenter = gameInfoPresenter;
    }

    @Override
    public void netError(Throwable e) {

    }

    @Override
    public void success(BaseObjectBean<LotteryPrizesBean> result) {
        ((CashDrawView) presenter.mView.get()).onLotteryPrizesSuccess(result);
    }

    @Override
    public void respError(int code, String err) {

    }
}
