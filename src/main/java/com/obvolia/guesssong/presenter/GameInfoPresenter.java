/*
 * Presenter for a CashDrawView that turns six CashApi requests from CashRepositoryImpl into view
 * updates. Every public method follows one pattern: it returns quietly when no view is attached.
 * Otherwise it subscribes on the io scheduler, observes on the main thread, converts the stream
 * with the view's bindAutoDispose and hands it to a dedicated observer that calls back into mView.
 * The observers shown here reach mView through their presenter field rather than holding the view
 * themselves.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.base.BasePresenter;
import com.obvolia.guesssong.game.model.CashRepositoryImpl;
import com.obvolia.guesssong.view.BonusMarker;
import com.obvolia.guesssong.view.CashApi;
import com.obvolia.guesssong.view.CashDrawView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GameInfoPresenter extends BasePresenter<CashDrawView> implements BonusMarker {
    private CashApi model;

    public GameInfoPresenter() {
        this.model = new CashRepositoryImpl();
    }

    public void loadGameStatus() {
        if (!this.isViewAttached()) {
            return;
        }

        // Putting observeOn before subscribeOn still works. subscribeOn moves the request to the
        // io scheduler wherever it sits in the chain, while observeOn makes every callback after
        // it run on the main thread.
        this.model.getCashDrawList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(mView.get().bindAutoDispose())
                .subscribe(new CashDrawListObserver(this, mView.get(),true));
    }

    public void checkNewUserCashDraw() {
        if (!this.isViewAttached()) {
            return;
        }
        this.model.cashDraw()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(mView.get().bindAutoDispose())
                .subscribe(new CashDrawObserver(this,true));

    }

    public void loadCashDrawStatus() {
        if (!this.isViewAttached()) {
        } else {
            this.model.getLotteryPrizes()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .as(mView.get().bindAutoDispose())
                    .subscribe(new LotteryPrizesObserver(this));
        }
    }

    public void loadUserGameInfo() {
        if (!this.isViewAttached()) {
        } else {
            this.model.getUserGameInfo()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .as(mView.get().bindAutoDispose())
                    .subscribe(new UserGameInfoObserver2(this));
        }
    }

    /**
     * The value is sent through saveNickname. The reply is handled by CashDrawObserver2, which
     * notifies the view and then shows the cash tip toast.
     */
    public void cashDrawById(String value) {
        if (!this.isViewAttached()) {
        } else {
            this.model.saveNickname(value)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .as(mView.get().bindAutoDispose())
                    .subscribe(new CashDrawObserver2(this,true));
        }
    }

    /**
     * The reply to useCoupon goes to LotteryDoubleObserver, which passes a successful bean to
     * onLotteryDoubleRewardSuccess.
     */
    public void requestLotteryDoubleReward(String value) {
        if (!this.isViewAttached()) {
        } else {
            this.model.useCoupon(value)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .as(mView.get().bindAutoDispose())
                    .subscribe(new LotteryDoubleObserver(this,mView.get(),true));
        }
    }


}
