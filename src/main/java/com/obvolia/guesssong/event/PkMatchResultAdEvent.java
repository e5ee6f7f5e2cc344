/*
 * Holds two public integers, type and doubleAward, which the creator sets directly after
 * construction.
 */
package com.obvolia.guesssong.event;

public class PkMatchResultAdEvent {

    public int type;
    public int doubleAward;
}
