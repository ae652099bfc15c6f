/*
 * Stand-in for the mobile-platform client's WLFailResponse: a request that did not succeed, with an error
 * code (UNRESPONSIVE_HOST, REQUEST_TIMEOUT, UNEXPECTED_ERROR), a message and whatever reply there was.
 */
package com.worklight.wlclient.api;

public class WLFailResponse extends WLResponse {

    public static final String UNRESPONSIVE_HOST = "UNRESPONSIVE_HOST";
    public static final String REQUEST_TIMEOUT = "REQUEST_TIMEOUT";
    public static final String UNEXPECTED_ERROR = "UNEXPECTED_ERROR";

    private final String errorCode;
    private final String errorMsg;

    public WLFailResponse(String errorCode, String errorMsg, int status, String responseText) {
        super(status, responseText);
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    @Override
    public String toString() {
        return "WLFailResponse [errorCode=" + errorCode + ", errorMsg=" + errorMsg + ", status=" + getStatus()
                + ", responseText=" + getResponseText() + "]";
    }
}
