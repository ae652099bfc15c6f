/*
 * Stand-in for the old risk SDK's (ThreatMetrix) TrustDefenderMobile. The risk service can't be had: a
 * profile request answers THM_Connection_Error.
 */
package com.threatmetrix.TrustDefenderMobile;

import android.content.Context;

public class TrustDefenderMobile {

    public enum THMStatusCode {
        THM_OK,
        THM_Connection_Error
    }

    private String sessionID;

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public THMStatusCode doProfileRequest(Context context, String orgId, String fpServer) {
        return THMStatusCode.THM_Connection_Error;
    }
}
