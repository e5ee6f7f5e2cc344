/*
 * Runs the isAvailable request and reports into a MessageView supplied by the caller rather than
 * into the presenter's own DialogView. The request runs on the io scheduler, is bound to the
 * DialogView through bindAutoDispose and delivers to FlagObserver on the main thread. FlagObserver
 * stores the result in global flags.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.base.BasePresenter;
import com.obvolia.guesssong.view.AvailabilityApi;
import com.obvolia.guesssong.view.DialogView;
import com.obvolia.guesssong.view.MessageView;
import com.obvolia.guesssong.view.ResultMarker;
import com.obvolia.guesssong.game.model.StatusRepositoryImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UserInfoPresenter extends BasePresenter<DialogView> implements ResultMarker {
    private AvailabilityApi api = new StatusRepositoryImpl();

    /**
     * The view argument receives the outcome, while mView only supplies the binding, so mView must
     * be attached when this is called.
     */
    public void loadUserInfo(MessageView view) {
        api.isAvailable().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(mView.get().bindAutoDispose())
                .subscribe(new FlagObserver(this, view));
    }
}
