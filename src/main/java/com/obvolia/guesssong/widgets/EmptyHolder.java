/*
 * Declares a package-private class with no declared fields or methods.
 */
package com.obvolia.guesssong.widgets;

class EmptyHolder {
}
