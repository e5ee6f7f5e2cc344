/*
 * Bundles a seconds count, a type code and three untyped object slots as public fields, all set
 * directly by the creator.
 */
package com.obvolia.guesssong.event;

public class SubTimeEvent {
    public int sec;
    public Object obj1;
    public Object obj2;
    public Object obj3;
    public int type;

}
