package com.obvolia.guesssong.util;

import com.alibaba.fastjson.JSON;

import java.util.Map;

/**
 * JSON helpers on fastjson.
 */
public final class JsonUtil {

    private JsonUtil() {
    }

    /**
     * Parses a JSON object into a map keyed by its names. Nested objects stay fastjson
     * JSONObjects, so a value's toString() is its JSON text, ready to be parsed again.
     */
    public static Map<String, Object> parseMap(String json) {
        return JSON.parseObject(json);
    }
}
