/*
 * Wraps a SubTimeEvent together with a type code; REAL and OVER are the two values declared for
 * that code, and the constructor sets both fields at once.
 */
package com.obvolia.guesssong.event;

public class SubTimeRealEvent {


    public static final int REAL = 1;
    public static final int OVER = 2;

    public int type;
    public SubTimeEvent subTimeEvent;

    public SubTimeRealEvent(int type, SubTimeEvent subTimeEvent) {
        this.type = type;
        this.subTimeEvent = subTimeEvent;
    }


}
