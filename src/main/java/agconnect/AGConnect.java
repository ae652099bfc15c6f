package agconnect;

import android.content.Context;
import android.util.Log;

import impl.AGConnectImpl;

public abstract class AGConnect {

    private static final String TAG = "AGConnectInstance";

    /**
     * Initializes the default instance with the application context.
     *
     * @param context Context of application
     */
    public static synchronized void initialize(Context context) {
        // Synchronized on the class, so concurrent initialize calls reach AGConnectImpl one at a
        // time.
        Log.i(TAG, "AGConnectInstance#initialize");
        AGConnectImpl.initialize(context);
    }

    /**
     * Create an AGConnect instance object using the user-provided configuration
     *
     * @param options AGConnectOptions, which is used to initialize the {@link AGConnect} object
     */
    public static AGConnect newInstance(AGConnectOptions options) {
        // Not synchronized, unlike initialize, and each call delegates straight to AGConnectImpl.
        return AGConnectImpl.newInstance(options);
    }

    /**
     * Get default {@link AGConnect} instance
     *
     * @return default {@link AGConnect} instance
     */
    public static AGConnect getDefaultInstance() {
        // This class holds no instance state; the default instance lives in AGConnectImpl.
        return AGConnectImpl.getDefaultInstance();
    }

    public abstract Context getContext();

    /**
     * get options
     *
     * @return options
     */
    public abstract AGConnectOptions getOptions();
}
