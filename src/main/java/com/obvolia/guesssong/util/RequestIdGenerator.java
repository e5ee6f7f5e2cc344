/*
 * Builds a 16-character request id from the first 12 hex characters of a random UUID followed by
 * the last 4 digits of the current time in milliseconds. randomString draws characters from a
 * fixed 20-character alphabet.
 */
package com.obvolia.guesssong.util;

import android.text.TextUtils;

import java.security.SecureRandom;
import java.util.Random;
import java.util.UUID;

/**
 * 请求ID生成<br/>
 */
public class RequestIdGenerator {

    /**
     * 生成请求号
     */
    public static String generateRequestId() {
        String uuid = UUID.randomUUID().toString();
        uuid = uuid.replaceAll("-", "");
        // A random UUID without its dashes has 32 characters, so this branch normally keeps the
        // first 16. randomString fills in only when the stripped string has 16 characters or
        // fewer.
        if (TextUtils.isEmpty(uuid) || uuid.length() <= 16) {
            uuid = randomString(16);
        } else {
            uuid = uuid.substring(0, 16);
        }

        String millisTime = System.currentTimeMillis() + "";
        // For example, if the millisecond count ends in 5678, the id is the first 12 UUID
        // characters plus "5678", which is still 16 characters long.
        if (millisTime.length() > 5) {
            int randomLength = 16 - 4;
            millisTime = millisTime.substring(millisTime.length() - 4, millisTime.length());
            return uuid.substring(0, randomLength) + millisTime;
        }
        return uuid;
    }

    /**
     * 随机字符串
     */
    public static String randomString(int length) {
        final String base = "0123456789abcdefghij";
        Random random = new SecureRandom();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            int number = random.nextInt(base.length());
            sb.append(base.charAt(number));
        }
        return sb.toString();
    }
}
