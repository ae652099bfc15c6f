/*
 * Stand-in for the risk SDK's (ThreatMetrix) TMXProfilingOptions: the session id and attributes of one
 * profiling run.
 */
package com.threatmetrix.TrustDefender;

import java.util.List;

public class TMXProfilingOptions {

    private String sessionID;
    private List<String> customAttributes;

    public TMXProfilingOptions setSessionID(String sessionID) {
        this.sessionID = sessionID;
        return this;
    }

    public String getSessionID() {
        return sessionID;
    }

    public TMXProfilingOptions setCustomAttributes(List<String> customAttributes) {
        this.customAttributes = customAttributes;
        return this;
    }
}
