package com.obvolia.guesssong.bean;

/**
 * A prop count. type 0 deletes a wrong answer, 1 shows the right one, 2 adds time.
 */
public class MyPropBean {

    private int type;
    private int number;

    public int getType() {
        return type;
    }

    public int getNumber() {
        return number;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
