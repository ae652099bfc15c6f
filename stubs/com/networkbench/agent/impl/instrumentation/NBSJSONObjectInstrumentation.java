/*
 * Stand-in for the APM agent's NBSJSONObjectInstrumentation. The agent wraps org.json calls to time them;
 * here each call does only the org.json work it stands for.
 */
package com.networkbench.agent.impl.instrumentation;

import org.json.JSONException;
import org.json.JSONObject;

public class NBSJSONObjectInstrumentation {

    /** Parses text into a JSONObject, as new JSONObject(json) does. */
    public static JSONObject init(String json) throws JSONException {
        return new JSONObject(json);
    }

    /** The object's JSON text, as object.toString() gives it. */
    public static String toString(JSONObject object) {
        return object.toString();
    }
}
