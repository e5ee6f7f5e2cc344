/*
 * Second step of the session chain in MainPresenter2.initSession. It receives either the
 * guest-login reply or the success object that LoginCheckFunction builds when a token already
 * exists. It stores a new token only for the former, and in both cases returns the system-config
 * request for SystemConfigFunction.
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

class GuestLoginFunction extends BaseFunction<BaseObjectBean<String>, Observable<BaseArrayBean<SystemConfigBean>>> {
    final MainPresenter2 presenter;
    final Observable getSystemConfig;

    GuestLoginFunction(MainPresenter2 presenter, Observable observable) {
        this.presenter = presenter;
        this.getSystemConfig = observable;
    }

    @Override
    public Observable<BaseArrayBean<SystemConfigBean>> success(BaseObjectBean<String> object) {
        // The message "isLogin" marks LoginCheckFunction's ready-made object, which has no data
        // set, so the stored token is overwritten only by a real login reply.
        if (object.getMessage() == null || !object.getMessage().equals("isLogin")) {
            Log.d("debugTest", "游客登录成功");
            String token = object.getData();
            UserPrefs.getInstance().put("token", token);
        }
        // Both branches continue to the system-config request on the IO thread, with results
        // delivered on the main thread.
        return this.getSystemConfig.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void respError(int recode, String message) {
        // Logs only; what the chain does after this is decided by BaseFunction.
        Log.d("debugTest", "游客登录失败");
    }
}
