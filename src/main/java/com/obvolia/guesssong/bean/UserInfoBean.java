package com.obvolia.guesssong.bean;

/**
 * 功能：用户信息 (GET info). id is a String, since user_id is read back from the prefs with
 * (String) casts. Also stored as JSON with Gson under the "userInfo" pref.
 */
public class UserInfoBean {

    private String id;
    private String nickname;
    private String avatar;
    private String wxOpenId;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getWxOpenId() {
        return wxOpenId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setWxOpenId(String wxOpenId) {
        this.wxOpenId = wxOpenId;
    }
}
