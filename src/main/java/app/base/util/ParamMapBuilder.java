/*
 * Every method goes through build, which reads the varargs two at a time and returns a new HashMap
 * on each call. The named variants only fix how many pairs are passed.
 */
package app.base.util;

import java.util.HashMap;

/**
 * Builds request parameter maps from key/value pairs: build(k1, v1, k2, v2, ...).
 */
public class ParamMapBuilder {

    public static HashMap<String, Object> build(Object... pairs) {
        HashMap<String, Object> map = new HashMap<>();
        // The loop stops when no value follows a key, so an odd trailing key is dropped:
        // build("a", 1, "b") gives {a=1}. A repeated key keeps its last value.
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            // Keys pass through String.valueOf, so a null key is stored as "null" and the number 5
            // as "5"; values are stored as given, null included.
            map.put(String.valueOf(pairs[i]), pairs[i + 1]);
        }
        return map;
    }

    public static HashMap<String, Object> fromPairs(Object... pairs) {
        return build(pairs);
    }

    public static HashMap<String, Object> fromPair(String key, Object value) {
        return build(key, value);
    }

    public static HashMap<String, Object> of(String key, Object value) {
        return build(key, value);
    }

    public static HashMap<String, Object> ofOne(String key, Object value) {
        return build(key, value);
    }

    public static HashMap<String, Object> mapOf(String key, Object value) {
        return build(key, value);
    }

    public static HashMap<String, Object> ofPair(String key, Object value) {
        return build(key, value);
    }

    public static HashMap<String, Object> ofTwo(String k1, Object v1, String k2, Object v2) {
        return build(k1, v1, k2, v2);
    }

    public static HashMap<String, Object> mapOfTwo(String k1, Object v1, String k2, Object v2) {
        return build(k1, v1, k2, v2);
    }

    public static HashMap<String, Object> ofTwoPairs(String k1, Object v1, String k2, Object v2) {
        return build(k1, v1, k2, v2);
    }

    public static HashMap<String, Object> ofThreePairs(String k1, Object v1, String k2, Object v2, String k3, Object v3) {
        return build(k1, v1, k2, v2, k3, v3);
    }

    public static HashMap<String, Object> ofFourPairs(String k1, Object v1, String k2, Object v2, String k3, Object v3,
                                                      String k4, Object v4) {
        return build(k1, v1, k2, v2, k3, v3, k4, v4);
    }
}
