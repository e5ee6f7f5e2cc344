/*
 * Handles the JSON reply to the token request that getWXUserInfo posts. It takes the access token
 * and open id from the reply, has the activity build the profile URL from them, and hands that URL
 * back to the activity to fetch.
 */
package com.obvolia.haikuotiankong.wxapi;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

// 解析 access_token 响应，并继续请求用户信息
class AccessTokenHandler extends JsonHttpResponseHandler {
    final WXEntryActivity activity;

    AccessTokenHandler(WXEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject resultJsonObject) {
        super.onSuccess(statusCode, headers, resultJsonObject);
        try {
            if (!resultJsonObject.equals("")) {

                // A missing key makes getString throw JSONException, for example on a reply with
                // no access_token. The catch below prints it, and the profile request is skipped.
                String accessToken = resultJsonObject.getString("access_token");
                String openId = resultJsonObject.getString("openid");
                String getUserInfoUrl = activity.getUserInfo(accessToken, openId);
                activity.getUserInfo(getUserInfoUrl);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
