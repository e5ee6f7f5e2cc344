package com.obvolia.guesssong.bean;

/**
 * The pending lottery prize. type 0 means none; num is in cents and expire in seconds.
 */
public class LotteryPrizesBean {

    private int type;
    private int num;
    private int expire;

    public int getType() {
        return type;
    }

    public int getNum() {
        return num;
    }

    public int getExpire() {
        return expire;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setExpire(int expire) {
        this.expire = expire;
    }
}
