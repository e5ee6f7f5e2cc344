package com.obvolia.guesssong.bean;

/**
 * Asks BaseApplication to show the login agreement dialog. The text is carried but not read.
 */
public class MessageEvent {

    private final String message;

    public MessageEvent(String message) {
        this.message = message;
    }
}
