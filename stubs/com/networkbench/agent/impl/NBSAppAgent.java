/*
 * Stand-in for the APM agent's entry point (com.networkbench.agent.impl.NBSAppAgent). The monitoring
 * service can't be had here, so the calls only accept their values and report nothing.
 */
package com.networkbench.agent.impl;

public class NBSAppAgent {

    /** Names the signed-in user in the agent's reports; no reports are sent. */
    public static void setUserIdentifier(String userId) {
    }
}
