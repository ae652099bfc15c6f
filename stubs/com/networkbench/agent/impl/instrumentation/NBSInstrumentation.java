/*
 * Stand-in for the APM agent's NBSInstrumentation. The agent wraps URL connections to time them; here the
 * connection is handed back as it is.
 */
package com.networkbench.agent.impl.instrumentation;

import java.net.URLConnection;

public class NBSInstrumentation {

    public static URLConnection openConnection(URLConnection connection) {
        return connection;
    }
}
