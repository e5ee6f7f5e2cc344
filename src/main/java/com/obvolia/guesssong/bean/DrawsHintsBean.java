/*
 * Plain holder for one marquee line, with the withdrawer's avatar URL, nickname and amount set
 * through setters.
 */
package com.obvolia.guesssong.bean;

/**
 * One marquee entry: who withdrew how much. actualMoney is in cents.
 */
public class DrawsHintsBean {

    private String avatarUrl;
    private String nickName;
    /**
     * Stored as whole cents, so 250 reads as 2.50 once divided by 100.
     */
    private int actualMoney;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public int getActualMoney() {
        return actualMoney;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setActualMoney(int actualMoney) {
        this.actualMoney = actualMoney;
    }
}
