/*
 * Holds a PK result as three plain ints: a diamond amount, a separate adDiamondAmount, and start.
 * The two amounts are stored apart and never summed here.
 */
package com.obvolia.guesssong.bean;

import java.io.Serializable;

public class pkResutV2Bean implements Serializable {

    private int diamondAmount;
    private int adDiamondAmount;
    private int start;

    public int getDiamondAmount() {
        return diamondAmount;
    }

    public void setDiamondAmount(int diamondAmount) {
        this.diamondAmount = diamondAmount;
    }

    public int getAdDiamondAmount() {
        return adDiamondAmount;
    }

    public void setAdDiamondAmount(int adDiamondAmount) {
        this.adDiamondAmount = adDiamondAmount;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }
}
