/*
 * Holds a pair of int values, level and interval, with a no-argument constructor and one that sets
 * both at once; nothing here checks either value or relates the two.
 */
package com.obvolia.guesssong.bean;

public class AdGradientBean {

    private int level;
    private int interval;

    /**
     * With this form both values stay 0 until the setters run.
     */
    public AdGradientBean() {
    }

    public int getInterval() {
        return interval;
    }

    public int getLevel() {
        return level;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public String toString() {
        return "AdGradientBean{" +
                "level=" + level +
                ", interval=" + interval +
                '}';
    }

    public AdGradientBean(int level, int interval) {
        this.level = level;
        this.interval = interval;
    }
}
