/*
 * Stand-in for the AppGallery Connect SDK's options: the app's config items, taken from the builder's
 * custom entries first, then from the JSON config stream (items named by '/'-separated paths).
 */
package options;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import agconnect.AGConnectOptions;
import agconnect.RoutePolicy;
import interceptor.ConfigInterceptor;

/**
 * The constructor ignores the interceptors and package name. getString drops one leading '/',
 * returns a custom entry for the whole path if there is one, else walks the JSON, so
 * "client/app_id" reads app_id inside client; a missing part or an unreadable stream gives null.
 */
public class AGConnectOptionsImpl implements AGConnectOptions {

    private final Context context;
    private final String appId;
    private final RoutePolicy routePolicy;
    private final Map<String, String> customConfig;
    private final JSONObject config;

    public AGConnectOptionsImpl(Context context, String appId, RoutePolicy routePolicy, InputStream configStream,
                                Map<String, String> customConfig, List<ConfigInterceptor> interceptors, String packageName) {
        this.context = context;
        this.appId = appId;
        this.routePolicy = routePolicy;
        this.customConfig = customConfig;
        this.config = read(configStream);
    }

    private static JSONObject read(InputStream in) {
        if (in == null) {
            return null;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return new JSONObject(out.toString("UTF-8"));
        } catch (IOException | JSONException e) {
            return null;
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public String getString(String key) {
        if (key == null) {
            return null;
        }
        String path = key.startsWith("/") ? key.substring(1) : key;
        if (customConfig.containsKey(path)) {
            return customConfig.get(path);
        }
        JSONObject node = config;
        String[] parts = path.split("/");
        for (int i = 0; node != null && i < parts.length - 1; i++) {
            node = node.optJSONObject(parts[i]);
        }
        return node == null ? null : node.optString(parts[parts.length - 1], null);
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public String getAppId() {
        return appId != null ? appId : getString("client/app_id");
    }

    @Override
    public RoutePolicy getRoutePolicy() {
        return routePolicy;
    }
}
