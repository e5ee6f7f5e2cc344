/*
 * Plain holder shared by the lucky draw grid cells and the drawn result, filled through setters
 * with id, icon, type, num and subType.
 */
package com.obvolia.guesssong.bean;

/**
 * One lucky draw cell, or the drawn prize. subType is the prop type when type is 3.
 */
public class LuckyDrawBean {

    private String id;
    private String icon;
    private int type;
    private int num;
    /**
     * Meaningful only when type is 3; for other types it holds whatever was set, 0 by default.
     */
    private int subType;

    public String getId() {
        return id;
    }

    public String getIcon() {
        return icon;
    }

    public int getType() {
        return type;
    }

    public int getNum() {
        return num;
    }

    public int getSubType() {
        return subType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }
}
