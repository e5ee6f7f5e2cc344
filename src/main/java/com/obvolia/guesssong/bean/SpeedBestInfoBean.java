/*
 * Stores one user's best speed-mode record: ids and creation time as Strings, the average answer
 * time as a double, and answer, withdraw, win and correct-rate figures as ints.
 */
package com.obvolia.guesssong.bean;

import java.io.Serializable;

public class SpeedBestInfoBean implements Serializable {

    private String id;
    private String createTime;
    private String userId;
    /**
     * This is the only floating-point field, so an average keeps its fraction instead of being cut
     * to a whole number the way the int counts would be.
     */
    private double avgTime;
    private int answerNum;
    private int withdrawNum;
    private int winTimes;
    /**
     * Being an int, the rate is held as a whole number, and no range such as 0 to 100 is checked
     * here.
     */
    private int correctRate;

    public String getId() {
        return id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUserId() {
        return userId;
    }

    public double getAvgTime() {
        return avgTime;
    }

    public int getAnswerNum() {
        return answerNum;
    }

    public int getWithdrawNum() {
        return withdrawNum;
    }

    public int getWinTimes() {
        return winTimes;
    }

    public int getCorrectRate() {
        return correctRate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAvgTime(double avgTime) {
        this.avgTime = avgTime;
    }

    public void setAnswerNum(int answerNum) {
        this.answerNum = answerNum;
    }

    public void setWithdrawNum(int withdrawNum) {
        this.withdrawNum = withdrawNum;
    }

    public void setWinTimes(int winTimes) {
        this.winTimes = winTimes;
    }

    public void setCorrectRate(int correctRate) {
        this.correctRate = correctRate;
    }
}
