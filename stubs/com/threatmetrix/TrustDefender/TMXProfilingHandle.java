/*
 * Stand-in for the risk SDK's (ThreatMetrix) TMXProfilingHandle: a profiling run, and its Result (status
 * and session id).
 */
package com.threatmetrix.TrustDefender;

public class TMXProfilingHandle {

    public static class Result {

        private final TMXStatusCode status;
        private final String sessionID;

        public Result(TMXStatusCode status, String sessionID) {
            this.status = status;
            this.sessionID = sessionID;
        }

        public TMXStatusCode getStatus() {
            return status;
        }

        public String getSessionID() {
            return sessionID;
        }
    }
}
