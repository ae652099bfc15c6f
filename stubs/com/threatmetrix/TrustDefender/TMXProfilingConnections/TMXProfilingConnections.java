/*
 * Stand-in for the risk SDK's (ThreatMetrix) TMXProfilingConnections: how profiling connects (timeout,
 * retries). The risk service can't be had, so the settings are only held.
 */
package com.threatmetrix.TrustDefender.TMXProfilingConnections;

import java.util.concurrent.TimeUnit;

public class TMXProfilingConnections {

    private long connectionTimeoutMillis;
    private int retryTimes;

    public TMXProfilingConnections setConnectionTimeout(int timeout, TimeUnit unit) {
        this.connectionTimeoutMillis = unit.toMillis(timeout);
        return this;
    }

    public TMXProfilingConnections setRetryTimes(int retryTimes) {
        this.retryTimes = retryTimes;
        return this;
    }
}
