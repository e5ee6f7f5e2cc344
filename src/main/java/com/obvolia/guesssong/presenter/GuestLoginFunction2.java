/*
 * Maps the guest-login response to the held follow-up observable, which emits the system config
 * array. If the response is the marker built locally by LoginCheckFunction2, the token store is
 * left untouched. Otherwise the response data is saved as the token first. In both cases the
 * follow-up subscribes on the IO scheduler and delivers on the Android main thread.
 */
package com.obvolia.guesssong.presenter;

import android.util.Log;

import com.obvolia.guesssong.base.BaseFunction;
import com.obvolia.guesssong.bean.BaseArrayBean;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.SystemConfigBean;
import com.obvolia.guesssong.util.UserPrefs;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class GuestLoginFunction2 extends BaseFunction<BaseObjectBean<String>, Observable<BaseArrayBean<SystemConfigBean>>> {

    final OnlinePresenter presenter;

    final Observable observable;

    GuestLoginFunction2(OnlinePresenter onlinePresenter, Observable observable) {
        this.presenter = onlinePresenter;
        this.observable = observable;
    }

    public Observable<BaseArrayBean<SystemConfigBean>> success(BaseObjectBean<String> baseObjectBean) {
        // "isLogin" marks a response made locally when no guest login was needed
        if (baseObjectBean.getMessage() != null && baseObjectBean.getMessage().equals("isLogin")) {
            return this.observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
        Log.d("zpwTest", "游客登录成功");
        UserPrefs.getInstance().put("token", baseObjectBean.getData());
        return this.observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Only logs the failure.
     */
    public void respError(int i, String str) {
        Log.d("zpwTest", "游客登录失败");
    }
}
