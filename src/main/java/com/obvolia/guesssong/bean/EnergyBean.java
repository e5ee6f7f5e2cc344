/*
 * Holds two ints, a power amount and the time left until it renews, each with a plain getter and
 * setter and no check on range or sign; both default to 0.
 */
package com.obvolia.guesssong.bean;

/**
 * 功能：游戏体力
 **/

public class EnergyBean {

    /**
     * physicalPower : 体力
     * surplusRenewTime : 体力剩余回复时间
     */

    private int physicalPower;
    private int surplusRenewTime;

    public int getPhysicalPower() {
        return physicalPower;
    }

    public int getSurplusRenewTime() {
        return surplusRenewTime;
    }

    public void setPhysicalPower(int physicalPower) {
        this.physicalPower = physicalPower;
    }

    public void setSurplusRenewTime(int surplusRenewTime) {
        this.surplusRenewTime = surplusRenewTime;
    }
}
