/*
 * Loads pages of cash draw history from CashHistoryRepositoryImpl for an attached
 * CashDrawHistoryView. The request runs on the io scheduler and its result is delivered on the
 * main thread to a CashHistoryObserver, which also receives the arguments so it can retry.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.base.BasePresenter;
import com.obvolia.guesssong.game.model.CashHistoryRepositoryImpl;
import com.obvolia.guesssong.view.CashDrawApi;
import com.obvolia.guesssong.view.CashDrawHistoryView;
import com.obvolia.guesssong.view.MoneyMarker;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CashHistoryPresenter extends BasePresenter<CashDrawHistoryView> implements MoneyMarker {
    private CashDrawApi model;

    public CashHistoryPresenter() {
        this.model = new CashHistoryRepositoryImpl();
    }

    public void loadCashHistory(final Boolean newFlag, final Integer drawType, final Integer pageNo, final String keyword) {
        // With no view attached the call does nothing. A retry fired after the view has gone is
        // therefore also a no-op.
        if (!this.isViewAttached()) {
        } else {
            this.model.getCashDrawHistory(newFlag, drawType, pageNo, keyword)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(mView.get().bindAutoDispose())
                    .subscribe(new CashHistoryObserver(this,mView.get(),true,newFlag, drawType, pageNo, keyword));
        }
    }

}
