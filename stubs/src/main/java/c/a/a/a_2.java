// A small replacement for a JSON library's parse call; it hands on to fastjson.
package c.a.a;

import com.alibaba.fastjson.JSON;

public class a_2 {
    public static <T> T a(String text, Class<T> clazz) {
        return JSON.parseObject(text, clazz);
    }
}
