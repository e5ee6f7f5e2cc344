/*
 * Carries one flag, showExplodeEffect, which stays false unless the boolean constructor sets it.
 */
package com.obvolia.guesssong.event;

public class UpdateDiamondEvent {
    public boolean showExplodeEffect = false;
    public UpdateDiamondEvent() {
    }

    public UpdateDiamondEvent(boolean ani) {
        showExplodeEffect = ani;
    }
}
