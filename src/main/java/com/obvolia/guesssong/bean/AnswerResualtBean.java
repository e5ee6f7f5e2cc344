/*
 * Carries the outcome of submitting an answer: whether it was right, several diamond amounts and a
 * consecutive tollgate count. Each field has a plain getter and setter, and toString prints all
 * five with right first, which makes a result easy to log.
 */
package com.obvolia.guesssong.bean;

/**
 * 功能：提交答案返回的结果
 **/
public class AnswerResualtBean {

    /**
     * adDiamondAmount : 答题正确需要看广告才获得钻石
     * continuousDiamondAmount : 连续答题正确答案以及钻石
     * continuousTollgateNum
     * rewardDiamondAmount : 奖励钻石
     * right
     */

    private int adDiamondAmount;
    /**
     * This stays 0 when never set, so a zero here does not show whether the value was absent or
     * really zero.
     */
    private int continuousDiamondAmount;
    private int continuousTollgateNum;
    private int rewardDiamondAmount;
    /**
     * Defaults to false, so an unset result reads as a wrong answer through isRight.
     */
    private boolean right;

    public int getAdDiamondAmount() {
        return adDiamondAmount;
    }

    public int getContinuousDiamondAmount() {
        return continuousDiamondAmount;
    }

    public int getContinuousTollgateNum() {
        return continuousTollgateNum;
    }

    public int getRewardDiamondAmount() {
        return rewardDiamondAmount;
    }

    public boolean isRight() {
        return right;
    }

    public void setAdDiamondAmount(int adDiamondAmount) {
        this.adDiamondAmount = adDiamondAmount;
    }

    public void setContinuousDiamondAmount(int continuousDiamondAmount) {
        this.continuousDiamondAmount = continuousDiamondAmount;
    }

    public void setContinuousTollgateNum(int continuousTollgateNum) {
        this.continuousTollgateNum = continuousTollgateNum;
    }

    public void setRewardDiamondAmount(int rewardDiamondAmount) {
        this.rewardDiamondAmount = rewardDiamondAmount;
    }

    public void setRight(boolean right) {
        this.right = right;
    }

    @Override
    public String toString() {
        return "AnswerResualtBean{" +
                "right=" + right +
                ", rewardDiamondAmount=" + rewardDiamondAmount +
                ", adDiamondAmount=" + adDiamondAmount +
                ", continuousTollgateNum=" + continuousTollgateNum +
                ", continuousDiamondAmount=" + continuousDiamondAmount +
                '}';
    }
}
