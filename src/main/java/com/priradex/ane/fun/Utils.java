/*
 * Turns a JSON object string into a HashMap of its top-level keys, and leaves nested values as
 * org.json objects.
 */
package com.priradex.ane.fun;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Utils {
    public static HashMap<String, Object> decodeJsonToMap(String json) {
        try {
            JSONObject jo = new JSONObject(json);
            HashMap<String, Object> map = new HashMap<>();
            jo.keys().forEachRemaining(key -> map.put(key, jo.opt(key)));
            return map;
        } catch (JSONException e) {
            // Malformed JSON comes out as an unchecked IllegalArgumentException that wraps the
            // parse error.
            throw new IllegalArgumentException(e);
        }
    }
}
