/*
 * Stand-in for the mobile-platform client's WLResourceRequest: one HTTP request to the backend, sent on
 * its own thread with java.net.HttpURLConnection. A relative URL is resolved against
 * WLClient.getServerUrl(). The listener hears the outcome on the main thread: onSuccess for a 2xx reply,
 * else onFailure (UNRESPONSIVE_HOST when no server is set or none answers, REQUEST_TIMEOUT, or
 * UNEXPECTED_ERROR with the reply's status and body).
 */
package com.worklight.wlclient.api;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class WLResourceRequest {

    public static final String GET = "GET";
    public static final String POST = "POST";
    public static final int DEFAULT_TIMEOUT = 30000;

    private final URI url;
    private final String method;
    private final int timeout;
    private final Map<String, String> headers = new LinkedHashMap<String, String>();
    private final Map<String, String> queryParameters = new LinkedHashMap<String, String>();

    public WLResourceRequest(URI url, String method) {
        this(url, method, DEFAULT_TIMEOUT);
    }

    public WLResourceRequest(URI url, String method, int timeout) {
        this.url = url;
        this.method = method;
        this.timeout = timeout;
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public void setQueryParameter(String name, String value) {
        queryParameters.put(name, value);
    }

    public void send(WLResponseListener listener) {
        send(null, null, listener);
    }

    /** Sends the parameters as an application/x-www-form-urlencoded body. */
    public void send(Map<String, String> formParameters, WLResponseListener listener) {
        send(encode(formParameters), "application/x-www-form-urlencoded; charset=UTF-8", listener);
    }

    /** Sends the text as the body; its Content-Type is a header set with addHeader, else text/plain. */
    public void send(String requestBody, WLResponseListener listener) {
        send(requestBody, "text/plain; charset=UTF-8", listener);
    }

    private void send(final String body, final String contentType, final WLResponseListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                deliver(execute(body, contentType), listener);
            }
        }, "WLResourceRequest").start();
    }

    private WLResponse execute(String body, String contentType) {
        URL target;
        try {
            target = resolve();
        } catch (Exception e) {
            return new WLFailResponse(WLFailResponse.UNRESPONSIVE_HOST, e.getMessage(), 0, null);
        }
        HttpURLConnection connection = null;
        try {
            // This stub sends the request exactly as it was built: it adds no access token and
            // answers no security challenge. The platform's client does both for a protected
            // resource.
            connection = (HttpURLConnection) target.openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (body != null) {
                if (connection.getRequestProperty("Content-Type") == null) {
                    connection.setRequestProperty("Content-Type", contentType);
                }
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                out.write(body.getBytes("UTF-8"));
                out.close();
            }
            int status = connection.getResponseCode();
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            String text = in == null ? "" : read(in);
            if (status >= 200 && status < 300) {
                return new WLResponse(status, text);
            }
            return new WLFailResponse(WLFailResponse.UNEXPECTED_ERROR, "HTTP " + status, status, text);
        } catch (SocketTimeoutException e) {
            return new WLFailResponse(WLFailResponse.REQUEST_TIMEOUT, e.getMessage(), 0, null);
        } catch (IOException e) {
            return new WLFailResponse(WLFailResponse.UNRESPONSIVE_HOST, e.getMessage(), 0, null);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private URL resolve() throws Exception {
        URI target = url;
        if (!url.isAbsolute()) {
            String base = WLClient.getInstance().getServerUrl();
            if (base == null) {
                throw new IllegalStateException("No server URL: set " + WLClient.SERVER_URL_PROPERTY);
            }
            target = URI.create(base.endsWith("/") ? base : base + "/").resolve(url);
        }
        String query = encode(queryParameters);
        String address = target.toString();
        if (!query.isEmpty()) {
            address += (address.contains("?") ? "&" : "?") + query;
        }
        return new URL(address);
    }

    private static void deliver(final WLResponse response, final WLResponseListener listener) {
        // This stub calls the listener on the main thread. The platform's client calls it on a
        // background thread, so UI updates in a listener may still need a switch to the UI thread
        // there.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (response instanceof WLFailResponse) {
                    listener.onFailure((WLFailResponse) response);
                } else {
                    listener.onSuccess(response);
                }
            }
        });
    }

    private static String encode(Map<String, String> parameters) {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : parameters.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }
}
