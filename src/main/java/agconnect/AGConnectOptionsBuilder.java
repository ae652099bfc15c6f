/*
 * Gathers settings and turns them into an AGConnectOptionsImpl for a given context. Only the
 * config stream has a setter here, so the route policy, custom config map and interceptor list
 * reach build with their initial values.
 */
package agconnect;

import android.content.Context;

import interceptor.ConfigInterceptor;
import options.AGConnectOptionsImpl;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AGConnectOptionsBuilder {

    private String appId;

    private RoutePolicy routePolicy = RoutePolicy.DEFAULT;
    private InputStream configStream;
    private final Map<String, String> customConfig = new HashMap<>();
    private final List<ConfigInterceptor> interceptors = new ArrayList<>();

    /**
     * @param inputStream the InputStream to set
     * @return AGConnectOptionsBuilder
     */
    public AGConnectOptionsBuilder setConfigStream(InputStream inputStream) {
        // Stores the stream for build without reading or closing it; a later call replaces it.
        this.configStream = inputStream;
        return this;
    }

    /**
     * build AGConnectOptions by context
     *
     * @param context context
     * @return AGConnectOptions
     */
    public AGConnectOptions build(Context context) {
        // Each call builds a new options object from the current fields, handing over the
        // builder's own map and list.
        return new AGConnectOptionsImpl(context, appId, routePolicy, configStream, customConfig, interceptors, null);
    }
}
