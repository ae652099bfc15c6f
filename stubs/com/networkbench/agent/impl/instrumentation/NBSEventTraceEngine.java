/*
 * Stand-in for the APM agent's NBSEventTraceEngine. The calls only mark events for tracing; they record
 * nothing.
 */
package com.networkbench.agent.impl.instrumentation;

public class NBSEventTraceEngine {

    public static void onClickEventEnter(Object view, Object listener) {
    }

    public static void onClickEventExit() {
    }

    public static void onPostCreateEvent(String name) {
    }

    public static void onPostResumeEvent(String name) {
    }
}
