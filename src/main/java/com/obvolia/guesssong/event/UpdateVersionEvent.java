/*
 * An empty marker class with no fields; its type alone is the message.
 */
package com.obvolia.guesssong.event;

public class UpdateVersionEvent {
}
