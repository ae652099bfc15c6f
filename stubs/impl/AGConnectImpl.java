/*
 * Stand-in for the AppGallery Connect SDK's instance: holds the context and options; it reaches no
 * Huawei service.
 */
package impl;

import android.content.Context;

import agconnect.AGConnect;
import agconnect.AGConnectOptions;
import agconnect.AGConnectOptionsBuilder;

/**
 * initialize builds the default instance only once, from the application context when there is
 * one; later calls leave it unchanged.
 */
public class AGConnectImpl extends AGConnect {

    private static AGConnect defaultInstance;

    private final AGConnectOptions options;

    private AGConnectImpl(AGConnectOptions options) {
        this.options = options;
    }

    public static void initialize(Context context) {
        if (defaultInstance == null) {
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            defaultInstance = new AGConnectImpl(new AGConnectOptionsBuilder().build(app));
        }
    }

    public static AGConnect newInstance(AGConnectOptions options) {
        return new AGConnectImpl(options);
    }

    public static AGConnect getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public Context getContext() {
        return options.getContext();
    }

    @Override
    public AGConnectOptions getOptions() {
        return options;
    }
}
