/*
 * Carries one flag, loginAndShowNewUser, which stays false unless the boolean constructor sets it.
 */
package com.obvolia.guesssong.event;

public class WxLoginedEvent {
    public boolean loginAndShowNewUser = false;
    public WxLoginedEvent(boolean isNewUser) {
       loginAndShowNewUser = isNewUser;
    }

    public WxLoginedEvent() {
    }
}
