package com.obvolia.guesssong.util;

import android.util.Base64;

/**
 * Base64 without line breaks, so the text can go into a request header.
 */
public final class Base64Util {

    private Base64Util() {
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
