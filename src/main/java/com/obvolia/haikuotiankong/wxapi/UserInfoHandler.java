/*
 * Receives the JSON body of the profile request that getUserInfo(String) sends and reads its
 * openid, nickname and headimgurl fields. A missing field raises a JSONException, which is caught
 * and printed.
 */
package com.obvolia.haikuotiankong.wxapi;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

class UserInfoHandler extends JsonHttpResponseHandler {
    final WXEntryActivity activity;

    UserInfoHandler(WXEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject resultJsonObject) {
        super.onSuccess(statusCode, headers, resultJsonObject);
        try {
            if (!resultJsonObject.equals("")) {
                // When getString throws on a missing field, the fields after it are not read.
                String openId = resultJsonObject.getString("openid");
                String nickName = resultJsonObject.getString("nickname");
                String headImgUrl = resultJsonObject.getString("headimgurl");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
