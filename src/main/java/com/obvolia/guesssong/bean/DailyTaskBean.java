/*
 * Holds a count and two int-valued flags, isCollect and isReceive, with plain accessors and a
 * toString that lists all three.
 */
package com.obvolia.guesssong.bean;

public class DailyTaskBean {

    private int count;
    /**
     * These flags are ints rather than booleans, so callers must compare them against specific
     * values; nothing here gives those values a meaning, and both default to 0.
     */
    private int isCollect;
    private int isReceive;

    public int getCount() {
        return count;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public int getIsReceive() {
        return isReceive;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public void setIsReceive(int isReceive) {
        this.isReceive = isReceive;
    }

    @Override
    public String toString() {
        return "DailyTaskBean{" +
                "count=" + count +
                ", isCollect=" + isCollect +
                ", isReceive=" + isReceive +
                '}';
    }
}
