/*
 * Stand-in for the APM agent's NBSApplicationStateMonitor, which counts started activities to tell
 * foreground from background. It keeps the count; no report is sent.
 */
package com.networkbench.agent.impl.background;

public class NBSApplicationStateMonitor {

    private static final NBSApplicationStateMonitor INSTANCE = new NBSApplicationStateMonitor();

    private int startedCount;

    public static NBSApplicationStateMonitor getInstance() {
        return INSTANCE;
    }

    public synchronized void activityStarted(String activityName) {
        startedCount++;
    }

    public synchronized void activityStopped(String activityName) {
        if (startedCount > 0) {
            startedCount--;
        }
    }
}
