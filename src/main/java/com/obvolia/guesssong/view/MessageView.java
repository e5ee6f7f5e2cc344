/*
 * Two-method contract: show2 takes a notice message string, and reset takes nothing.
 */
package com.obvolia.guesssong.view;

public interface MessageView {

    void show2(String noticeMessage);

    void reset();
}
