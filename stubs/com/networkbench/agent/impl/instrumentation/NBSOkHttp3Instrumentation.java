/*
 * Stand-in for the APM agent's NBSOkHttp3Instrumentation. The agent adds its interceptor to each client;
 * here the calls only make the client they stand for.
 */
package com.networkbench.agent.impl.instrumentation;

import okhttp3.OkHttpClient;

public class NBSOkHttp3Instrumentation {

    /** A client with OkHttp's defaults, as new OkHttpClient() makes. */
    public static OkHttpClient init() {
        return new OkHttpClient();
    }

    /** The client the builder describes, as builder.build() makes. */
    public static OkHttpClient builderInit(OkHttpClient.Builder builder) {
        return builder.build();
    }
}
