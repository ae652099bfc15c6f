/*
 * Stand-in for the APM agent's NBSApplicationStateMonitor, which tells the agent when activities start and
 * stop. The monitoring service can't be had, so nothing is recorded.
 */
package com.networkbench.agent.impl.background;

public class NBSApplicationStateMonitor {

    private static final NBSApplicationStateMonitor INSTANCE = new NBSApplicationStateMonitor();

    public static NBSApplicationStateMonitor getInstance() {
        return INSTANCE;
    }

    public void activityStarted(String activityName) {
    }

    public void activityStopped(String activityName) {
    }
}
