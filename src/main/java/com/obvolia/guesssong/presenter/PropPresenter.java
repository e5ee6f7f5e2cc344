/*
 * Serves the PK search screen. Each method sends one request through PkRepositoryImpl,
 * GameRepositoryImpl or PropRepositoryImpl on the io scheduler and observes it on the main thread.
 * The subscription is bound to the view lifecycle with bindAutoDispose, and the response goes to a
 * dedicated observer. mView.get() is read while each chain is built, so the view must be attached
 * first. Check which repository call each method makes, since it can differ from the method name.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.base.BasePresenter;
import com.obvolia.guesssong.game.model.GameRepositoryImpl;
import com.obvolia.guesssong.game.model.PkRepositoryImpl;
import com.obvolia.guesssong.game.model.PropRepositoryImpl;
import com.obvolia.guesssong.view.GameApi;
import com.obvolia.guesssong.view.PkApi;
import com.obvolia.guesssong.view.PkRankMarker;
import com.obvolia.guesssong.view.PkSearchView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PropPresenter extends BasePresenter<PkSearchView> implements PkRankMarker {
    private PkApi propRepository = new PkRepositoryImpl();
    private GameApi taskRepository = new GameRepositoryImpl();
    private PropRepositoryImpl statusRepository = new PropRepositoryImpl();

    public PropPresenter() {

    }

    public void checkUserAction(final Runnable callback) {
        // Sends the PK status check; NewUserWithdrawObserver receives both the presenter and the
        // callback and decides whether callback runs.
        propRepository.checkPkStatus().
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.get().bindAutoDispose())
                .subscribe(new NewUserWithdrawObserver(this, callback));
    }

    public void loadRedPackInfo() {
        propRepository.getPkInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.get().bindAutoDispose())
                .subscribe(new PkInfoObserver(this));
    }

    /**
     * Requests the PK rank list, not user info, and passes the view and true to PkRankObserver.
     * observeOn before subscribeOn still runs the request on io.
     */
    public void loadUserInfo() {
        propRepository.getPkRankList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(mView.get().bindAutoDispose())
                .subscribe(new PkRankObserver(this, mView.get(), true));
    }

    /**
     * Requests the game user info and hands it to PkGameUserInfoObserver.
     */
    public void loadSignInfo() {
        taskRepository
                .getGameUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.get().bindAutoDispose())
                .subscribe(new PkGameUserInfoObserver(this));
    }

    /**
     * Sends a PK opponent search; the view and true go to PkOpponentObserver.
     */
    public void loadRankData() {
        propRepository
                .searchPkOpponent()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.get().bindAutoDispose())
                .subscribe(new PkOpponentObserver(this, mView.get(), true));
    }

    public void loadPropStatus() {
        // Same random prop request as HomePresenter.loadPropStatus, here delivered to
        // PropStatusObserver.
        statusRepository.getRandomProp()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(mView.get().bindAutoDispose())
                .subscribe(new PropStatusObserver(this));
    }

}
