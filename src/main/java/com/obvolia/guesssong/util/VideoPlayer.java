/*
 * Native video playback methods, backed by the media-handle library that is loaded when the class
 * initializes.
 */
package com.obvolia.guesssong.util;

public class VideoPlayer
{
    public native int play(String url, Object window);
    public native void release();
    public native void setPlayRate(float rate);

    static {
        System.loadLibrary("media-handle");
    }
}
