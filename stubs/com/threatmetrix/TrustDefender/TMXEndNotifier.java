/*
 * Stand-in for the risk SDK's (ThreatMetrix) TMXEndNotifier: hears the end of a profiling run.
 */
package com.threatmetrix.TrustDefender;

public interface TMXEndNotifier {

    void complete(TMXProfilingHandle.Result result);
}
