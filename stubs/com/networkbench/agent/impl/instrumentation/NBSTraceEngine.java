/*
 * Stand-in for the APM agent's NBSTraceEngine. The calls only mark where a screen's trace starts; the
 * monitoring service can't be had, so they record nothing.
 */
package com.networkbench.agent.impl.instrumentation;

public class NBSTraceEngine {

    public static void startTracing(String name) {
    }

    public static void startTracingInFragment(String name) {
    }
}
