/*
 * Decides whether a guest login is needed. True returns the held login observable. False returns a
 * one-item observable holding a locally built success response. Both are subscribed on IO and
 * observed on the main thread.
 */
package com.obvolia.guesssong.presenter;

import android.util.Log;

import com.obvolia.guesssong.bean.BaseObjectBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

class LoginCheckFunction2 implements Function<Boolean, Observable<BaseObjectBean<String>>> {

    final OnlinePresenter presenter;

    final Observable observable;

    LoginCheckFunction2(OnlinePresenter onlinePresenter, Observable observable) {
        this.presenter = onlinePresenter;
        this.observable = observable;
    }

    public Observable<BaseObjectBean<String>> apply(Boolean bool) throws Exception {
        if (bool.booleanValue()) {
            Log.d("zpwTest", "需要游客登录");
            return this.observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
        Log.d("zpwTest", "无需游客登录");
        // The built bean has success true, code 0 and the "isLogin" message. GuestLoginFunction2
        // recognises that message and skips saving a token. Its data is not set here.
        BaseObjectBean<String> baseObjectBean = new BaseObjectBean<>();
        baseObjectBean.setSuccess(true);
        baseObjectBean.setRecode(0);
        baseObjectBean.setMessage("isLogin");
        return Observable.just(baseObjectBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
