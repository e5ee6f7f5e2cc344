/*
 * An RxJava Function that turns a String reply into GamePresenter2's speed-times request. It
 * continues only when the reply code counts as success; any other code fails the stream.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.bean.BaseObjectBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

class ConnectivityCheckFunction implements Function<BaseObjectBean<String>, ObservableSource<BaseObjectBean<Integer>>> {
    /**
     * Supplies songModel, whose getSpeedTimes() gives the observable for the next step.
     */
    final GamePresenter2 presenter;

    ConnectivityCheckFunction(GamePresenter2 gamePresenter2) {
        this.presenter = gamePresenter2;
    }

    @Override
    public ObservableSource<BaseObjectBean<Integer>> apply(@NonNull BaseObjectBean<String> baseObjectBean) throws Exception {
        // Recode 0 or 200 continues into getSpeedTimes. Any other code becomes a RuntimeException
        // error that ends the chain.
        return baseObjectBean.getRecode() == 0 || baseObjectBean.getRecode() == 200 ? this.presenter.songModel.getSpeedTimes() : Observable.error(new RuntimeException("网络异常"));
    }
}
