/*
 * Derives request signing values and stores them in UserPrefs under RSA_URL, AES, RSA and
 * timestamp. signRequest sorts the header map by key and hashes the joined text with Md5Util.md5.
 * It combines that hash with a fresh request id through AnswerDecoder.encrypt, and encrypts the
 * same id with RsaCipher under the embedded public key. The four keys are blanked first, so an
 * exception part-way through leaves them empty rather than holding values from an earlier call.
 */
package com.obvolia.guesssong.util;

import com.obvolia.guesssong.api.RetrofitClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 请求签名<br/>
 */
public class RequestSigner {

    /**
     * 加密签名
     */
    public static void signRequest(Map<String, Object> headerMaps, String url) {

        String aeskey = "", rsa = "";
        UserPrefs.getInstance().put("RSA_URL", "");
        UserPrefs.getInstance().put("AES", "");
        UserPrefs.getInstance().put("RSA", "");
        UserPrefs.getInstance().put("timestamp", "");
        List<Map.Entry<String, Object>> list = sortParams(headerMaps);
        String timestamp = "";
        StringBuffer stringBuffer = new StringBuffer();
        // Entries are joined as key=value with no separator, in key order: {b=2, a=1} becomes
        // "a=1b=2". A timestamp entry must hold a String because its value is cast.
        if (list != null && list.size() > 0) {
            for (Map.Entry<String, Object> map : list) {
                stringBuffer.append(map.getKey() + "=" + map.getValue());
                if ("timestamp".equals(map.getKey())) {
                    timestamp = (String) map.getValue();
                }
            }
        }

        String salt = Md5Util.md5(stringBuffer.toString());
        String randomKey = RequestIdGenerator.generateRequestId();
        aeskey = AnswerDecoder.encrypt(salt, randomKey);
        try {
            byte[] endata = RsaCipher.encrypt(randomKey.getBytes(),
                    RsaCipher.getPublicKey("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA0Rhq+MnQSnGGulh4FfWz4qsXdearOnNCsoF3WOkGKWDSZTtx3kKnDBe9ph0wwQr85n54+FubC3dCPufIeEs0Wfy2kuJh0EpQlfaMeyvy3Qm83q3o6ArEiOagqkC2vYgUFBnMjzCPiuItVlhvudZ4dGxl7vUeQ+HjLPzFzf4AJv0+AHjUKTWMfrSaJxHy91k1PmNh5qmZtyqIt5k+xJsXu565sDTvEmRCn/Sc8wE7e9U4ThRP7DDz1VH4WHf0YMJ12G8MrCXcwJmnPPqdq8QfRx+GcxIJHS9gc0cq/ZoKiyfzW526T61N2CYkSbsCvgZFlUgF7XkaPtKprsGf1GVnXQIDAQAB"));
            // If RSA encryption throws, the error is printed and RSA is stored as an empty string.
            rsa = Base64Util.encode(endata);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The stored URL is the Retrofit base URL with the relative url appended.
        String rsaUrl = RetrofitClient.getBaseUrl() + url;
        UserPrefs.getInstance().put("RSA_URL", rsaUrl);
        UserPrefs.getInstance().put("AES", aeskey);
        UserPrefs.getInstance().put("RSA", rsa);
        UserPrefs.getInstance().put("timestamp", timestamp);
    }

    /**
     * Returns null rather than an empty list for a null or empty map; signRequest checks for null
     * before iterating.
     */
    public static List<Map.Entry<String, Object>> sortParams(Map<String, Object> params) {
        if (params == null || params.isEmpty()) {
            return null;
        }
        List<Map.Entry<String, Object>> paramsList = new ArrayList<>(params.entrySet());
        Collections.sort(paramsList, new EntryKeyComparator());
        return paramsList;
    }
}
