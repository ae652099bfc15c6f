package com.neu.airchina.common;

import com.worklight.wlclient.api.WLResponseListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads one of the server's switches by its key (as "525", the online service). The listener
 * gets the answer, whose "resp" holds "code" and the switch's "value".
 */
public class ConfigService {

    public static void queryConfig(final String keyId, final WLResponseListener listener) {
        final Map<String, Object> params = new HashMap<>();
        params.put("keyId", keyId);
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACCommon", "getParamValue", listener, "zh_CN", params);
            }
        }).start();
    }

    public static void queryService(String keyId, WLResponseListener listener) {
        queryConfig(keyId, listener);
    }

    public static void query(String keyId, WLResponseListener listener) {
        queryConfig(keyId, listener);
    }
}
