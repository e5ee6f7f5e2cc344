package com.obvolia.guesssong.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-128 for the speed-mode answers and the request signature: AES/ECB/PKCS5Padding keyed with
 * the UTF-8 bytes of a 16-character key, the cipher text in Base64 without line breaks. The server
 * encodes answers the same way.
 */
public final class AnswerDecoder {

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    private AnswerDecoder() {
    }

    /**
     * Returns "" when the text cannot be encrypted (a key that is not 16 bytes).
     */
    public static String encrypt(String plain, String key) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] data = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns "" when the text cannot be decoded, so a bad answer counts as wrong, not as a crash.
     */
    public static String decode(String cipherText, String key) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] data = cipher.doFinal(Base64.decode(cipherText, Base64.NO_WRAP));
            return new String(data, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
