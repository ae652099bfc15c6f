/*
 * Base class for the page's request listeners. It unwraps each reply and either calls onResult or
 * posts MSG_ERROR to uiHandler. Subclasses decide only what to post on success, which they do
 * through send; every message reaches the main thread through uiHandler.
 */
package com.neu.airchina.membercenter;

import com.neu.airchina.common.AppConstants;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;
import com.zalnolia.talrarix.R;

import org.json.JSONObject;

/**
 * 个人资料页一个请求的应答：成功时交给onResult，否则把服务端的提示交给页面的handler
 */
abstract class MemberInfoRequestListener implements WLResponseListener {

    final MemberInfoActivity activity;

    MemberInfoRequestListener(MemberInfoActivity activity) {
        this.activity = activity;
    }

    /** 成功应答的resp，在请求线程上调用 */
    abstract void onResult(JSONObject resp);

    @Override
    public void onSuccess(WLResponse response) {
        JSONObject json = response.getResponseJSON();
        // A reply is usable only when its JSON exists, statusCode is 200 and resp is an object.
        // For example, statusCode 500 or a string resp gives the server-busy text.
        if (json == null || json.optInt("statusCode") != 200 || json.optJSONObject("resp") == null) {
            sendError(activity.getString(R.string.tip_error_server_busy));
            return;
        }
        JSONObject resp = json.optJSONObject("resp");
        // For a business failure the server's msg is kept. If msg is missing, optString gives an
        // empty text, which the handler replaces with the server-busy text.
        if (AppConstants.SUCCESS_CODE.equals(resp.optString("code"))) {
            onResult(resp);
        } else {
            sendError(resp.optString("msg"));
        }
    }

    @Override
    public void onFailure(WLFailResponse response) {
        // A transport failure always shows the network error text, whatever the response holds.
        sendError(activity.getString(R.string.tip_error_network));
    }

    final void sendError(String text) {
        activity.uiHandler.obtainMessage(MemberInfoHandler.MSG_ERROR, text).sendToTarget();
    }

    final void send(int what, Object obj) {
        activity.uiHandler.obtainMessage(what, obj).sendToTarget();
    }
}
