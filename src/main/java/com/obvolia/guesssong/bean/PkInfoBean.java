/*
 * Holds one user's pk record: avatar, nickname, two ids, a start count, total and win counts, a
 * withdraw count and two time strings. It is Serializable with no declared serialVersionUID, so
 * any field change alters the derived id and stops older serialized copies from being read back.
 */
package com.obvolia.guesssong.bean;

import java.io.Serializable;

/**
 * 功能：用户游戏数据中PK相关信息
 **/

public class PkInfoBean implements Serializable {

    /**
     * avatar : 头像
     * createdTime : 创建时间
     * id : id
     * nickname :昵称
     * start : 玩家今日匹配次数
     * totalTimes : 答题总次数
     * updatedTime : 修改时间
     * userId : 用户id
     * winTimes : 赢题次数
     * withdrawNum : 提现次数
     */

    private String avatar;
    private String createdTime;
    /**
     * id and userId are both strings stored separately; nothing here links them or checks that
     * either is set.
     */
    private String id;
    private String nickname;
    private int start;
    /**
     * winTimes and totalTimes are independent ints, and nothing here keeps winTimes at or below
     * totalTimes. A caller computing a win rate must handle a totalTimes of 0 itself; 3 wins over
     * 0 total would divide by zero.
     */
    private int totalTimes;
    private String updatedTime;
    private String userId;
    private int winTimes;
    private int withdrawNum;

    public String getAvatar() {
        return avatar;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public int getStart() {
        return start;
    }

    public int getTotalTimes() {
        return totalTimes;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public String getUserId() {
        return userId;
    }

    public int getWinTimes() {
        return winTimes;
    }

    public int getWithdrawNum() {
        return withdrawNum;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setTotalTimes(int totalTimes) {
        this.totalTimes = totalTimes;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWinTimes(int winTimes) {
        this.winTimes = winTimes;
    }

    public void setWithdrawNum(int withdrawNum) {
        this.withdrawNum = withdrawNum;
    }
}
