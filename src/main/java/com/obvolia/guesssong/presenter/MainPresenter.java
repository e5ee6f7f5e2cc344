/*
 * Presenter for a UserInfoView that sends three requests: a version check and a redeem call
 * through UserRepositoryImpl, and a user info fetch made directly through RetrofitClient's API.
 * Each reply reaches its observer on the main thread. A successful redeem calls loadUserInfo
 * again, so both the stored and the displayed user info are refreshed.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.api.RetrofitClient;
import com.obvolia.guesssong.base.BasePresenter;
import com.obvolia.guesssong.game.model.UserRepositoryImpl;
import com.obvolia.guesssong.view.LoaderMarker;
import com.obvolia.guesssong.view.UserInfoView;
import com.obvolia.guesssong.view.VersionApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MainPresenter extends BasePresenter<UserInfoView> implements LoaderMarker {
    private VersionApi model;

    public MainPresenter() {
        this.model = new UserRepositoryImpl();
    }

    public void checkVersion() {
        this.model.getVersionInfo(Integer.valueOf(17))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(mView.get().bindAutoDispose())
                .subscribe(new VersionCheckObserver(this,mView.get(),true));
    }

    public void loadUserInfo() {
        // User info bypasses the model and goes to RetrofitClient's shared API instance.
        // UserInfoObserver stores the result in BaseApplication before updating the view.
        RetrofitClient.getInstance()
                .getApi()
                .getUserInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(mView.get().bindAutoDispose())
                .subscribe(new UserInfoObserver(this, mView.get(), true));
    }

    public void redeem(String value) {
        this.model.submitAppInfo(value)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(mView.get().bindAutoDispose())
                .subscribe(new RedeemObserver(this,mView.get(),true));
    }

}
