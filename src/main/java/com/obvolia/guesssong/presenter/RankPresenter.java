/*
 * Loads ranking screen data through RankingRepositoryImpl: the ranking list and the user's game
 * info. Each request runs on the io scheduler, results arrive on the main thread, and the
 * subscription is bound to the view. Both methods return early when no view is attached, so
 * retries from the error dialogs do nothing once the view is gone.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.base.BasePresenter;
import com.obvolia.guesssong.game.model.RankingRepositoryImpl;
import com.obvolia.guesssong.view.ProfileMarker;
import com.obvolia.guesssong.view.RankingApi;
import com.obvolia.guesssong.view.RankingView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/***
 * 排行榜
 */

public class RankPresenter extends BasePresenter<RankingView> implements ProfileMarker {

    private RankingApi rankRepository = new RankingRepositoryImpl();

    public RankPresenter() {

    }

    public void loadRankingList() {
        // This check must come before mView.get() is used to build the chain.
        if (!isViewAttached()) {
            return;
        }
        rankRepository.getRankingList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.get().bindAutoDispose())
                .subscribe(new RankingListObserver(this, mView.get(), true));
    }

    public void loadUserRankInfo() {
        // This guard gives retries from the user info dialogs the same early exit.
        if (!isViewAttached()) {
            return;
        }
        rankRepository
                .getUserGameInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(mView.get().bindAutoDispose())
                .subscribe(new UserGameInfoObserver4(this));
    }
}
