/*
 * Drives the speed-mode home screen. Each load method builds an RxJava request from one of three
 * repositories, runs it on the io scheduler and delivers results on the Android main thread. The
 * subscription is bound to the view's lifecycle through bindAutoDispose, and a dedicated observer
 * updates the view. mView.get() is dereferenced while each chain is built, so the view must be
 * attached before any method is called.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.base.BasePresenter;
import com.obvolia.guesssong.game.model.GameRepositoryImpl;
import com.obvolia.guesssong.game.model.PropRepositoryImpl;
import com.obvolia.guesssong.game.model.SpeedRepositoryImpl;
import com.obvolia.guesssong.view.GameApi;
import com.obvolia.guesssong.view.SpeedMarker;
import com.obvolia.guesssong.view.SpeedModeApi;
import com.obvolia.guesssong.view.SpeedModeView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/***
 * 极速模式主页面
 */

public class HomePresenter extends BasePresenter<SpeedModeView> implements SpeedMarker {

    /**
     * Speed-mode API used for the withdrawal eligibility check, the best record, and the info and
     * topic list that loadSpeedModeData zips together.
     */
    private SpeedModeApi propRepository = new SpeedRepositoryImpl();
    private GameApi taskRepository = new GameRepositoryImpl();
    /**
     * Supplies the random prop status that PropStatusSubscriber hands to the view.
     */
    private PropRepositoryImpl statusRepository = new PropRepositoryImpl();

    public HomePresenter() {

    }

    /**
     * NewUserWithdrawObserver2 runs callback on the main thread only when the check returns false;
     * on errors it only logs, so callback is not run.
     */
    public void checkNewUserWithdraw(final Runnable callback) {
        propRepository.checkEligibility()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.get().bindAutoDispose())
                .subscribe(new NewUserWithdrawObserver2(this, callback));
    }

    public void loadBestRecord() {
        propRepository.getSpeedBest()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.get().bindAutoDispose())
                .subscribe(new BestRecordObserver(this));
    }

    public void loadPropStatus() {
        // observeOn comes before subscribeOn here. RxJava applies subscribeOn to the upstream
        // wherever it sits, so the request still runs on io and results still arrive on the main
        // thread.
        statusRepository.getRandomProp()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(mView.get().bindAutoDispose())
                .subscribe(new PropStatusSubscriber(this));
    }

    public void loadUserGameInfo() {
        taskRepository
                .getGameUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.get().bindAutoDispose())
                .subscribe(new UserInfoObserver3(this));
    }

    /**
     * Loading is shown first; ProfileLoadSubscriber hides it when the stream completes or fails.
     */
    public void loadSpeedModeData() {
        mView.get().onShowLoading(false);
        // zip waits for both requests and pairs their emissions into one Object[] holding the info
        // and then the topic list. If either response or its data is null, the RuntimeException
        // becomes onError, and the subscriber shows a toast instead of starting the mode.
        Observable.zip(propRepository.getSpeedInfo(), propRepository.getSpeedTopicList(),
                (speedInfoBeanBaseObjectBean, speedTopicBeanBaseArrayBean) -> {
                    if (speedInfoBeanBaseObjectBean != null && speedTopicBeanBaseArrayBean != null &&
                            speedInfoBeanBaseObjectBean.getData() != null && speedTopicBeanBaseArrayBean.getData() != null) {
                        return new Object[]{speedInfoBeanBaseObjectBean.getData(), speedTopicBeanBaseArrayBean.getData()};
                    } else {
                        throw new RuntimeException("数据异常");
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.get().bindAutoDispose())
                .subscribe(new ProfileLoadSubscriber(this));
    }

}
