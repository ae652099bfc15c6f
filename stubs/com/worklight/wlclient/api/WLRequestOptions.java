/*
 * Stand-in for the mobile-platform client's WLRequestOptions: a request's timeout and extra headers.
 */
package com.worklight.wlclient.api;

import java.util.LinkedHashMap;
import java.util.Map;

public class WLRequestOptions {

    private int timeout = WLResourceRequest.DEFAULT_TIMEOUT;
    private final Map<String, String> headers = new LinkedHashMap<String, String>();

    public int getTimeout() {
        return timeout;
    }

    /** Milliseconds to wait for the connection and for the reply. */
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
