/*
 * Lenient JSON readers: a missing or unconvertible int gives 0, and a missing string gives an
 * empty one.
 */
package com.play.util;

import org.json.JSONObject;

public class MyJsonUtil {
    public static int toInt(JSONObject json, String key) {
        return json.optInt(key);
    }

    public static String toVString(JSONObject json, String key) {
        return json.optString(key);
    }
}
