/*
 * Handles the app server's reply to the WeChat login that WXEntryActivity.wxLogin starts. On
 * success it shows a localized toast and saves the returned token. It then clears the stored user
 * id, stores the constructor's id argument as wxopenid and posts a WxLoginedEvent. Network and
 * response errors are only logged.
 */
package com.obvolia.guesssong.wxapi;

import android.util.Log;

import com.obvolia.guesssong.BaseApplication;
import com.obvolia.guesssong.R;
import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.event.WxLoginedEvent;
import com.obvolia.guesssong.util.ToastUtil;
import com.obvolia.guesssong.util.UserPrefs;

import org.greenrobot.eventbus.EventBus;

class LoginObserver extends BaseRespObserver<BaseObjectBean<String>> {
    /**
     * Saved under wxopenid on success; wxLogin passes the authorization code here.
     */
    final String openId;
    final WXEntryActivity activity;

    LoginObserver(WXEntryActivity activity, String openId) {
        this.activity = activity;
        this.openId = openId;
    }

    @Override
    public void success(BaseObjectBean<String> bean) {
        Log.d("devuser", "wxLogin:" + bean.toString());
        // The message text is looked up through the application's current activity rather than the
        // stored activity field.
        String msg = BaseApplication.getInstance().getActivity().getString(R.string.wx_login_success);
        ToastUtil.showToast(BaseApplication.getInstance(), msg);
        String token = bean.getData();
        String wxOpenId = openId;
        // Preferences are written before the event is posted, so WxLoginedEvent subscribers that
        // read UserPrefs see the new token. user_id becomes an empty string, the same default
        // wxLogin reads when nothing is stored.
        UserPrefs.getInstance().put("token", token);
        UserPrefs.getInstance().put("user_id", "");
        UserPrefs.getInstance().put("wxopenid", wxOpenId);
        EventBus.getDefault().post(new WxLoginedEvent());
    }

    @Override
    public void netError(Throwable e) {
        Log.d("devuser", "wxLogin:" + e.toString());
    }

    @Override
    public void respError(int code, String msg) {
        Log.d("devuser", "wxLogin:" + code + "  " + msg);

    }
}
