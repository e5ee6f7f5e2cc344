package com.obvolia.guesssong.bean;

/**
 * One withdrawal item. type 0 is an item that can be withdrawn directly; drawMoney is in cents.
 */
public class CashDrawListBean {

    private String id;
    private int type;
    private int drawMoney;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getDrawMoney() {
        return drawMoney;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setDrawMoney(int drawMoney) {
        this.drawMoney = drawMoney;
    }
}
