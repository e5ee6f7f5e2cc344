/*
 * Requests for the user. submitAppInfo builds a JSON body from the stored user id and the given
 * value as the nickname, then posts it to updateUserInfo. getVersionInfo passes the version code
 * on. Neither method signs its request.
 */
package com.obvolia.guesssong.game.model;

import com.obvolia.guesssong.api.RetrofitClient;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.VersionInfoBean;
import com.obvolia.guesssong.view.VersionApi;
import com.obvolia.guesssong.util.UserPrefs;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户相关网络请求仓库实现类
 * 负责处理用户昵称、版本信息等功能接口调用
 */
public class UserRepositoryImpl implements VersionApi {
    /**
     * 提交用户昵称
     * @param appId 新昵称
     * @return 包含提交结果的响应体
     */
    @Override
    public Observable<BaseObjectBean<String>> submitAppInfo(String appId) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The id is read from UserPrefs under "user_id", with "0" as the default (""+"0" is
            // just "0"). The cast needs the stored value to be a String.
            jsonObject.put("id", (String) UserPrefs.getInstance().get("user_id",""+"0"));
            // Despite its name, appId is sent as the nickname.
            jsonObject.put("nickname", appId);
        } catch (JSONException e) {
            // If a put fails, the stack trace is printed and the body is still sent with any keys
            // already put.
            e.printStackTrace();
        }

        // The JSON text is posted with the application/json media type.
        RequestBody toKenBoay = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return RetrofitClient.getInstance().getApi().updateUserInfo(toKenBoay);
    }


    /**
     * 检查版本更新
     * @param versionCode 当前版本号
     * @return 版本更新信息
     */
    @Override
    public Observable<BaseObjectBean<VersionInfoBean>> getVersionInfo(int versionCode) {
        // This is the same getVersionInfo endpoint that GameRepositoryImpl.checkVersion uses, here
        // called with a primitive int.
        return RetrofitClient.getInstance().getApi().getVersionInfo(versionCode);
    }
}
