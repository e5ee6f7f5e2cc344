/*
 * First step of the session chain. It takes whether the stored token is empty and returns either
 * the guest-login request or an immediately successful object. Either way, the next step,
 * GuestLoginFunction, receives a BaseObjectBean<String>.
 */
package com.obvolia.guesssong.presenter;

import android.util.Log;

import com.obvolia.guesssong.bean.BaseObjectBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

class LoginCheckFunction implements Function<Boolean, Observable<BaseObjectBean<String>>> {
    final MainPresenter2 presenter;
    final Observable tourLogin;

    LoginCheckFunction(MainPresenter2 presenter, Observable observable) {
        this.presenter = presenter;
        this.tourLogin = observable;
    }

    @Override
    public Observable<BaseObjectBean<String>> apply(Boolean needLogin) throws Exception {
        // True means no token is stored, so a guest login must run first.
        if (needLogin) {
            Log.d("debugTest", "需要游客登录");
            return this.tourLogin.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
        Log.d("debugTest", "无需游客登录");
        // Built without any network call: success true, code 0 and message "isLogin", which
        // GuestLoginFunction checks so that it does not store a token.
        BaseObjectBean<String> baseObjectBean = new BaseObjectBean();
        baseObjectBean.setSuccess(true); //直接返回成功
        baseObjectBean.setRecode(0); //直接返回成功
        baseObjectBean.setMessage("isLogin");
        return Observable.just(baseObjectBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
