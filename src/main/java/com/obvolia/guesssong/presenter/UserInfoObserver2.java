/*
 * Final subscriber of the session chain started by MainPresenter2.initSession. On success it saves
 * the user info globally and in UserPrefs, clears sightseer mode when the user has a WeChat open
 * id, and starts the follow-up loads. On completion it hides the loading display shown by
 * initSession, and both error replies and network errors show a one-button quit dialog.
 */
package com.obvolia.guesssong.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.obvolia.guesssong.BaseApplication;
import com.obvolia.guesssong.R;
import com.obvolia.guesssong.api.HeaderInterceptor;
import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.UserInfoBean;
import com.obvolia.guesssong.view.HomeView;
import com.obvolia.guesssong.util.UserPrefs;
import com.obvolia.guesssong.util.WechatUtils;

//用户信息
class UserInfoObserver2 extends BaseRespObserver<BaseObjectBean<UserInfoBean>> {
    final MainPresenter2 presenter;

    UserInfoObserver2(MainPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(BaseObjectBean<UserInfoBean> object) {
        Log.d("debugTest", "用户信息:" + object.toString());
        BaseApplication.setUserInfo(object.getData());
        // Only a non-empty open id clears sightseer mode; a null or empty one leaves what
        // initSession set.
        if (object.getData().getWxOpenId() != null && !object.getData().getWxOpenId().equals("")) {
            ((HomeView) this.presenter.mView.get()).isSightseer(false);
        }
        //保存数据
        UserPrefs.getInstance().put("userInfo", new Gson().toJson(object.getData()));
        // The user id is stored separately from the JSON copy saved just above.
        UserPrefs.getInstance().put("user_id", object.getData().getId());
        // These loads start only after user info arrives; loadUserGameInfo in turn triggers
        // loadHomeInfo.
        this.presenter.loadAppConfig();
        this.presenter.loadUserGameInfo();
        HeaderInterceptor.setNeedUpdateEnabled(true);
        // Online rewards and sign-in info load only for a WeChat-logged-in user.
        if (WechatUtils.isWechatLoggedIn()) {
            this.presenter.loadOnlineRewards();
            this.presenter.loadSettings();
        }
    }

    @Override
    public void onComplete() {
        // The base completion handling runs first, and then the loading display is hidden.
        super.onComplete();
        ((HomeView) this.presenter.mView.get()).onHideLoading();
    }

    @Override
    public void respError(int recode, String message) {
        // Both failure paths offer only a quit button; respError uses ConfirmExitDialogListener
        // and netError uses ConfirmExitListener.
        Log.d("debugTest", "题目获取失败：" + recode + "   " + message);
        ((HomeView) this.presenter.mView.get()).showHintDialog(BaseApplication.getContext().getString(R.string.title_fail3), null, BaseApplication.getInstance().getActivity().getString(R.string.quit), false, new ConfirmExitDialogListener(this));
    }

    @Override
    public void netError(Throwable e) {
        ((HomeView) this.presenter.mView.get()).showHintDialog(BaseApplication.getContext().getString(R.string.net_error), null, BaseApplication.getInstance().getActivity().getString(R.string.quit), false, new ConfirmExitListener(this));
        Log.d("debugTest", "初始化数据失败");
    }
}
