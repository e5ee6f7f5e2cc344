/*
 * Passes a successful reply to GameInfoPresenter.requestLotteryDoubleReward to the CashDrawView
 * through onLotteryDoubleRewardSuccess, handing over the whole bean. Errors are not reported to
 * the user. The view and the loading flag both go to the base observer.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.base.BaseView;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.view.CashDrawView;

class LotteryDoubleObserver extends BaseRespObserver<BaseObjectBean<String>> {
    final GameInfoPresenter presenter;

    LotteryDoubleObserver(GameInfoPresenter presenter, BaseView view, boolean showLoading) {
        super(view, showLoading);
        this.presenter = presenter;
    }

    @Override
    public void success(BaseObjectBean<String> bean) {
        ((CashDrawView)this.presenter.mView.get()).onLotteryDoubleRewardSuccess(bean);
    }

    @Override
    public void netError(Throwable e) {
    }

    @Override
    public void respError(int code, String message) {
    }
}
