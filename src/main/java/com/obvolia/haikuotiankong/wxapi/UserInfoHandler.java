package com.obvolia.haikuotiankong.wxapi;

import c.c.a.a.p;

import d.a.a.a.e_2;

import org.json.JSONObject;

class UserInfoHandler extends p {
    final WXEntryActivity activity;

    UserInfoHandler(WXEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int statusCode, e_2[] headers, JSONObject resultJsonObject) {
        super.a(statusCode, headers, resultJsonObject);
        try {
            if (!resultJsonObject.equals("")) {
                // getString throws on any missing key; the exception is caught and printed and
                // nothing else happens.
                String openId = resultJsonObject.getString("openid");
                String nickName = resultJsonObject.getString("nickname");
                String headImgUrl = resultJsonObject.getString("headimgurl");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
