/*
 * Receives the zipped speed-mode result from HomePresenter.loadSpeedModeData and starts the mode
 * in the view. It hides the loading indicator whether the stream ends normally or with an error.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.bean.SpeedInfoBean;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/***
 * 数据
 */

class ProfileLoadSubscriber implements Observer<Object[]> {

    final HomePresenter presenter;

    ProfileLoadSubscriber(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onNext(@NonNull Object[] o) {
        // Index 0 holds the SpeedInfoBean and index 1 the topic list, the order fixed by the zip
        // function. The list is copied into a new ArrayList before it reaches the view.
        presenter.mView.get().startSpeedMode(((SpeedInfoBean) o[0]),
                new ArrayList<>((List) o[1]));
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // Errors include the RuntimeException thrown by the zip function on missing data, so that
        // case ends in the same toast as a network failure.
        presenter.mView.get().onHideLoading();
        presenter.mView.get().showToast("网络出问题了");
    }

    @Override
    public void onComplete() {
        presenter.mView.get().onHideLoading();
    }
}
