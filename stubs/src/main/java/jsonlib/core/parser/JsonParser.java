// A small replacement for a JSON library's parser; it hands on to fastjson.
package jsonlib.core.parser;

import com.alibaba.fastjson.JSON;

public class JsonParser {
    public static <T> T parseObject(String text, Class<T> clazz) {
        return JSON.parseObject(text, clazz);
    }
}
