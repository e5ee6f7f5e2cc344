/*
 * Returns the MD5 digest of a string as 32 lowercase hex characters, or an empty string if hashing
 * throws.
 */
package com.obvolia.guesssong.util;

import java.security.MessageDigest;

public class Md5Util {

    public static String md5(String passwd) {
        StringBuilder sb = new StringBuilder();
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, so non-ASCII input is hashed in that
            // encoding.
            byte[] result = md.digest(passwd.getBytes());
            String temp = "";
            for (byte aResult : result) {
                temp = Integer.toHexString((aResult & 0xff));
                // Masking with 0xff avoids sign extension. A byte such as 0x0a gives "a", so a
                // leading 0 keeps each byte at two digits.
                if (temp.length() < 2) {
                    sb.append(0);
                }
                sb.append(temp);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return sb.toString();
    }

}
