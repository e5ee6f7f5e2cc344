/*
 * Holds a user's game account figures: money, diamond balance, several tollgate counters, correct
 * answers and withdrawals, all as ints, plus the user id and the created and updated times as
 * Strings. The class has only getters and setters, so no figure is derived from another here, and
 * it is not Serializable.
 */
package com.obvolia.guesssong.bean;

public class UserGameInfoBean {
    private String userId;
    /**
     * Being an int, the amount is kept as a whole number in whatever unit it is counted in.
     */
    private int actualMoney;
    /**
     * dailyTollgateNum, cycleTollgateNum, realTollgateNum and tollgateNum are four independent
     * counters, and setting one never updates the others.
     */
    private int dailyTollgateNum;
    private int cycleTollgateNum;
    private int realTollgateNum;
    private int tollgateNum;
    private int correctNum;
    private int withdrawNum;
    private int diamondAmount;
    /**
     * Times stay as the Strings they were set with; no parsing or time zone handling happens here.
     */
    private String createdTime;
    private String updatedTime;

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

    public int getDailyTollgateNum() {
        return dailyTollgateNum;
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

    public void setDailyTollgateNum(int dailyTollgateNum) {
        this.dailyTollgateNum = dailyTollgateNum;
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
