/*
 * Declares no members, so implementing it adds no methods to a type.
 */
package com.obvolia.guesssong.view;

public interface ProfileMarker {
}
