/*
 * Carries four int counters: next and previous checkpoint numbers, a red packet count and a
 * tollgate number. Each is read and written only through its own getter and setter, with no
 * validation or cross-checks.
 */
package com.obvolia.guesssong.bean;

/**
 * 功能：答题成功红包信息
 **/
public class AnswerRedPackBean {

    /**
     * All four counters start at 0, so an instance whose setters were never called looks the same
     * as one set to zeros.
     */
    private int nextCheckpointNum;
    private int previousCheckpointNum;
    private int redPacketCount;
    private int tollgateNum;

    public int getNextCheckpointNum() {
        return nextCheckpointNum;
    }

    public int getPreviousCheckpointNum() {
        return previousCheckpointNum;
    }

    public int getRedPacketCount() {
        return redPacketCount;
    }

    public int getTollgateNum() {
        return tollgateNum;
    }

    public void setNextCheckpointNum(int nextCheckpointNum) {
        this.nextCheckpointNum = nextCheckpointNum;
    }

    public void setPreviousCheckpointNum(int previousCheckpointNum) {
        this.previousCheckpointNum = previousCheckpointNum;
    }

    public void setRedPacketCount(int redPacketCount) {
        this.redPacketCount = redPacketCount;
    }

    public void setTollgateNum(int tollgateNum) {
        this.tollgateNum = tollgateNum;
    }
}
