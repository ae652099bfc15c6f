package agconnect;

import android.content.Context;

/**
 * Interface class for obtaining configuration information
 *
 */
public interface AGConnectOptions {
    /**
     * Get the string value based on the given configuration item name
     *
     * @param key Configuration item name
     * @return String value
     */
    String getString(String key);

    /**
     * Get the current {@link Context}
     *
     * @return {@link Context}
     */
    Context getContext();

    /**
     * Get the app id
     *
     * @return The app id
     */
    String getAppId();

    /**
     * Get the route policy
     *
     * @return {@link RoutePolicy}
     */
    RoutePolicy getRoutePolicy();
}
