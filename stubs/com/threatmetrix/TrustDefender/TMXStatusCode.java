/*
 * Stand-in for the risk SDK's (ThreatMetrix) TMXStatusCode: how a profiling run ended.
 */
package com.threatmetrix.TrustDefender;

public enum TMXStatusCode {
    TMX_OK,
    TMX_Connection_Error
}
