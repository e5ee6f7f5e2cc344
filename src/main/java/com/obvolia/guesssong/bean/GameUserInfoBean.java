/*
 * Holds a user's game state as one record: money, diamond and withdraw amounts, several tollgate
 * counters, a correct count, the user id and two time values. Everything is a plain field with a
 * getter and setter, so no value here is derived from another or kept consistent with one.
 */
package com.obvolia.guesssong.bean;

/**
 * 功能：用户游戏信息
 **/

public class GameUserInfoBean {

    private int actualMoney;
    private int correctNum;
    /**
     * The created and updated times are kept as raw strings; nothing here parses them, so their
     * format is whatever the setter was given.
     */
    private String createdTime;
    /**
     * Three tollgate counters are stored side by side; nothing here relates cycleTollgateNum,
     * realTollgateNum and tollgateNum to one another.
     */
    private int cycleTollgateNum;
    private int diamondAmount;
    private int realTollgateNum;
    private int tollgateNum;
    private String updatedTime;
    private String userId;
    private int withdrawNum;

    public int getActualMoney() {
        return actualMoney;
    }

    public int getCorrectNum() {
        return correctNum;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public int getCycleTollgateNum() {
        return cycleTollgateNum;
    }

    public int getDiamondAmount() {
        return diamondAmount;
    }

    public int getRealTollgateNum() {
        return realTollgateNum;
    }

    public int getTollgateNum() {
        return tollgateNum;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public String getUserId() {
        return userId;
    }

    public int getWithdrawNum() {
        return withdrawNum;
    }

    public void setActualMoney(int actualMoney) {
        this.actualMoney = actualMoney;
    }

    public void setCorrectNum(int correctNum) {
        this.correctNum = correctNum;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setCycleTollgateNum(int cycleTollgateNum) {
        this.cycleTollgateNum = cycleTollgateNum;
    }

    public void setDiamondAmount(int diamondAmount) {
        this.diamondAmount = diamondAmount;
    }

    public void setRealTollgateNum(int realTollgateNum) {
        this.realTollgateNum = realTollgateNum;
    }

    public void setTollgateNum(int tollgateNum) {
        this.tollgateNum = tollgateNum;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWithdrawNum(int withdrawNum) {
        this.withdrawNum = withdrawNum;
    }
}
