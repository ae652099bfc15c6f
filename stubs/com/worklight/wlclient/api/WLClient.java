/*
 * Stand-in for the mobile-platform client's WLClient: the app's way to the airline's backend, which runs
 * adapters and their procedures over HTTP. The backend can't be had, so nothing is recalled of its
 * address: the base URL is what setServerUrl gives, else the system property "worklight.server.url"
 * (for example http://127.0.0.1:10080/mfp/api). With neither, every request fails with UNRESPONSIVE_HOST.
 *
 * A procedure call is sent as POST {base}/adapters/{adapter}/{procedure} with one form field, "params",
 * holding the procedure's parameters as a JSON array; the reply's status and body come back as a
 * WLResponse (2xx) or a WLFailResponse.
 */
package com.worklight.wlclient.api;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

public class WLClient {

    public static final String SERVER_URL_PROPERTY = "worklight.server.url";

    private static WLClient instance;

    private String serverUrl;

    public static synchronized WLClient createInstance(Context context) {
        return getInstance();
    }

    public static synchronized WLClient getInstance() {
        if (instance == null) {
            instance = new WLClient();
        }
        return instance;
    }

    public synchronized void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    /** The base URL requests go to, or null when none is set. */
    public synchronized String getServerUrl() {
        String url = serverUrl != null ? serverUrl : System.getProperty(SERVER_URL_PROPERTY);
        return url == null || url.trim().isEmpty() ? null : url.trim();
    }

    public void invokeProcedure(WLProcedureInvocationData invocationData, WLResponseListener listener) {
        invokeProcedure(invocationData, listener, new WLRequestOptions());
    }

    public void invokeProcedure(WLProcedureInvocationData invocationData, WLResponseListener listener,
            WLRequestOptions options) {
        URI path = URI.create("adapters/" + invocationData.getAdapterName() + "/"
                + invocationData.getProcedureName());
        WLResourceRequest request = new WLResourceRequest(path, WLResourceRequest.POST, options.getTimeout());
        for (Map.Entry<String, String> header : options.getHeaders().entrySet()) {
            request.addHeader(header.getKey(), header.getValue());
        }
        JSONArray params = new JSONArray();
        Object[] parameters = invocationData.getParameters();
        if (parameters != null) {
            for (Object parameter : parameters) {
                params.put(JSONObject.wrap(parameter));
            }
        }
        Map<String, String> form = new HashMap<String, String>();
        form.put("params", params.toString());
        request.send(form, listener);
    }
}
