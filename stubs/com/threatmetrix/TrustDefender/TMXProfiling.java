/*
 * Stand-in for the risk SDK's (ThreatMetrix) TMXProfiling. The risk service can't be had: init only takes
 * the config, and each profiling run ends at once, on the main thread, with TMX_Connection_Error and the
 * session id it was given.
 */
package com.threatmetrix.TrustDefender;

import android.os.Handler;
import android.os.Looper;

public class TMXProfiling {

    private static final TMXProfiling INSTANCE = new TMXProfiling();

    public static TMXProfiling getInstance() {
        return INSTANCE;
    }

    public void init(TMXConfig config) {
    }

    public TMXProfilingHandle profile(TMXProfilingOptions options, final TMXEndNotifier notifier) {
        final TMXProfilingHandle.Result result =
                new TMXProfilingHandle.Result(TMXStatusCode.TMX_Connection_Error, options.getSessionID());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                notifier.complete(result);
            }
        });
        return new TMXProfilingHandle();
    }
}
