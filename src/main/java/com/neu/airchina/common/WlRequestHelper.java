package com.neu.airchina.common;

import com.worklight.wlclient.api.WLClient;
import com.worklight.wlclient.api.WLProcedureInvocationData;
import com.worklight.wlclient.api.WLRequestOptions;
import com.worklight.wlclient.api.WLResponseListener;

/**
 * Calls a procedure of a backend adapter through the mobile-platform client. The parameters go
 * as the procedure's one argument; the listener hears the reply.
 */
public class WlRequestHelper {

    /** Milliseconds to wait for a reply when the caller names no timeout. */
    public static final int DEFAULT_TIMEOUT = 30 * 1000;

    /** Sends the request without a locale header. */
    public static void request(String adapter, String procedure, WLResponseListener listener, Object params) {
        request(adapter, procedure, listener, null, params, DEFAULT_TIMEOUT);
    }

    /** @param withLanguage send the app's current language as the locale, else none */
    public static void request(String adapter, String procedure, WLResponseListener listener, boolean withLanguage,
            Object params) {
        request(adapter, procedure, listener,
                withLanguage ? com.neu.airchina.travel.TravelUtils.LanguageUtil.getLanguage() : null, params);
    }

    public static void request(String adapter, String procedure, WLResponseListener listener, String locale,
            Object params) {
        request(adapter, procedure, listener, locale, params, DEFAULT_TIMEOUT);
    }

    /**
     * @param locale the language of the reply, as "zh_CN" or "en-US"; sent as the Accept-Language header
     * @param timeout milliseconds to wait for the reply
     */
    public static void request(String adapter, String procedure, WLResponseListener listener, String locale,
            Object params, int timeout) {
        WLProcedureInvocationData invocationData = new WLProcedureInvocationData(adapter, procedure);
        invocationData.setParameters(new Object[]{params});
        WLRequestOptions options = new WLRequestOptions();
        options.setTimeout(timeout);
        if (locale != null && locale.length() > 0) {
            options.addHeader("Accept-Language", locale.replace('_', '-'));
        }
        WLClient.getInstance().invokeProcedure(invocationData, listener, options);
    }
}
