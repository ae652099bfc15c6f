/*
 * Stand-in for the APM agent's TraceFieldInterface: the marker that instrumented tasks carry so the agent
 * can hand them a trace unit. Nothing here hands one on.
 */
package com.networkbench.agent.impl.api.v2;

public interface TraceFieldInterface {
}
