/*
 * Carries the result of one pk answer: whether it was right, the right option, a point value, two
 * diamond amounts, an end flag, and start and win counters. It implements Serializable with no
 * explicit serialVersionUID, so the JVM derives one from the class shape. Adding or removing
 * fields changes that id, and older serialized copies can then no longer be read back.
 */
package com.obvolia.guesssong.bean;

import java.io.Serializable;

public class PkAnswerBean implements Serializable {
    private int adDiamondAmount;
    private int diamondAmount;
    /**
     * Defaults to false, so a result whose end flag was never set reads as not ended.
     */
    private boolean end;
    private int point;
    private boolean right;
    private String rightOption;
    private int start;
    private int win;

    public int getAdDiamondAmount() {
        return adDiamondAmount;
    }

    public int getDiamondAmount() {
        return diamondAmount;
    }

    public int getPoint() {
        return point;
    }

    public String getRightOption() {
        return rightOption;
    }

    public int getStart() {
        return start;
    }

    public int getWin() {
        return win;
    }

    public boolean isEnd() {
        return end;
    }

    public boolean isRight() {
        return right;
    }

    public void setAdDiamondAmount(int adDiamondAmount) {
        this.adDiamondAmount = adDiamondAmount;
    }

    public void setDiamondAmount(int diamondAmount) {
        this.diamondAmount = diamondAmount;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public void setRight(boolean right) {
        this.right = right;
    }

    public void setRightOption(String rightOption) {
        this.rightOption = rightOption;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setWin(int win) {
        this.win = win;
    }
}
