/*
 * Holds two public integers, type and doubleAward, which the creator sets directly after
 * construction.
 */
package com.obvolia.guesssong.event;

public class SpeedResultAdEvent {

    public int type;
    public int doubleAward;
}
