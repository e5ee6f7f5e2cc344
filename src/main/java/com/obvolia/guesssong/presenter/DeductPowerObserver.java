/*
 * Handles the power deduction request made for PkMatchPresenter. Any successful reply makes the
 * PkGameView deduct physical power, without reading the response string. Network or response
 * errors produce no reaction.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.view.PkGameView;

class DeductPowerObserver extends BaseRespObserver<BaseObjectBean<String>> {
    final PkMatchPresenter presenter;

    DeductPowerObserver(PkMatchPresenter presenter, boolean showLoading) {
        super(showLoading);
        this.presenter = presenter;
    }

    @Override
    public void success(BaseObjectBean<String> bean) {
        ((PkGameView)this.presenter.mView.get()).deductPhysicalPower();
    }

    @Override
    public void netError(Throwable e) {
    }

    @Override
    public void respError(int code, String message) {
    }
}
