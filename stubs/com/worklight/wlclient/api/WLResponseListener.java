/*
 * Stand-in for the mobile-platform client's WLResponseListener: the callback a request reports to, on the
 * main thread.
 */
package com.worklight.wlclient.api;

public interface WLResponseListener {

    void onSuccess(WLResponse response);

    void onFailure(WLFailResponse response);
}
