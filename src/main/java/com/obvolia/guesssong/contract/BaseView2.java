package com.obvolia.guesssong.contract;

/**
 * Empty marker interface for the home and game screens; implementing it requires no methods.
 */
public interface BaseView2 {
}
