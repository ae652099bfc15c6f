/*
 * Stand-in for the APM agent's NBSJSONArrayInstrumentation. The agent wraps org.json calls to time them;
 * here each call does only the org.json work it stands for.
 */
package com.networkbench.agent.impl.instrumentation;

import org.json.JSONArray;
import org.json.JSONException;

public class NBSJSONArrayInstrumentation {

    /** Parses text into a JSONArray, as new JSONArray(json) does. */
    public static JSONArray init(String json) throws JSONException {
        return new JSONArray(json);
    }

    /** The array's JSON text, as array.toString() gives it. */
    public static String toString(JSONArray array) {
        return array.toString();
    }
}
