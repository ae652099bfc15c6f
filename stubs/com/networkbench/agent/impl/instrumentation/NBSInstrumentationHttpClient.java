/*
 * Stand-in for the APM agent's NBSInstrumentationHttpClient. The agent times Apache HttpClient requests;
 * here the request is only executed.
 */
package com.networkbench.agent.impl.instrumentation;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpUriRequest;

import java.io.IOException;

public class NBSInstrumentationHttpClient {

    public static <T> T execute(HttpClient httpClient, HttpUriRequest request,
            ResponseHandler<? extends T> responseHandler) throws IOException, ClientProtocolException {
        return httpClient.execute(request, responseHandler);
    }
}
