/*
 * Stand-in for the mobile-platform client's WLResponse: the HTTP status and body of a server reply.
 */
package com.worklight.wlclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class WLResponse {

    private final int status;
    private final String responseText;

    public WLResponse(int status, String responseText) {
        this.status = status;
        this.responseText = responseText;
    }

    public int getStatus() {
        return status;
    }

    public String getResponseText() {
        return responseText;
    }

    /** The body as a JSON object, or null when it is empty or not a JSON object. */
    public JSONObject getResponseJSON() {
        if (responseText == null || responseText.isEmpty()) {
            return null;
        }
        try {
            return new JSONObject(responseText);
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return "WLResponse [status=" + status + ", responseText=" + responseText + "]";
    }
}
