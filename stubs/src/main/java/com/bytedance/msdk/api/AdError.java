// A stand-in for the ad SDK's error object: the stand-in ads never fail, so nothing creates one yet.
package com.bytedance.msdk.api;

public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
