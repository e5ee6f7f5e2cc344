/*
 * Stores the fetched user info and then hands on to the exam-question request. The info is set on
 * BaseApplication and saved to UserPrefs as Gson JSON under "userInfo", with its id under
 * "user_id". The observable from the constructor is returned, subscribed on the io scheduler and
 * observed on the main thread.
 */
package com.obvolia.guesssong.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.obvolia.guesssong.BaseApplication;
import com.obvolia.guesssong.base.BaseFunction;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.ExamQuestionBean;
import com.obvolia.guesssong.bean.UserInfoBean;
import com.obvolia.guesssong.view.GameView;
import com.obvolia.guesssong.util.UserPrefs;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class UserInfoFunction extends BaseFunction<BaseObjectBean<UserInfoBean>, Observable<BaseObjectBean<ExamQuestionBean>>> {
    final OnlinePresenter presenter;
    /**
     * The exam-question request that runs once the user info has been stored.
     */
    final Observable source;

    UserInfoFunction(OnlinePresenter onlinePresenter, Observable observable) {
        this.presenter = onlinePresenter;
        this.source = observable;
    }

    @Override
    public Observable<BaseObjectBean<ExamQuestionBean>> success(BaseObjectBean<UserInfoBean> baseObjectBean) {
        Log.d("zpwTest", "用户信息:" + baseObjectBean.toString());
        BaseApplication.setUserInfo(baseObjectBean.getData());
        // Only a non-null, non-empty Wechat open id tells GameView the user is not a sightseer.
        // Otherwise the sightseer state is left as it was, since isSightseer(true) is never called
        // here.
        if (!(baseObjectBean.getData().getWxOpenId() == null || baseObjectBean.getData().getWxOpenId().equals(""))) {
            ((GameView) this.presenter.mView.get()).isSightseer(false);
        }
        // Saved after BaseApplication is updated, so the stored copy and the in-memory copy come
        // from the same bean.
        UserPrefs.getInstance().put("userInfo", new Gson().toJson(baseObjectBean.getData()));
        UserPrefs.getInstance().put("user_id", baseObjectBean.getData().getId());
        return this.source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void respError(int i, String str) {
        Log.d("zpwTest", "用户信息获取失败");
    }
}
