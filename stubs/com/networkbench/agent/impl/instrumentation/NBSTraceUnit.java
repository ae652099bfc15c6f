/*
 * Stand-in for the APM agent's NBSTraceUnit, the trace record an instrumented class holds in a field.
 * Nothing fills it here.
 */
package com.networkbench.agent.impl.instrumentation;

public class NBSTraceUnit {
}
