/*
 * Handles the image server's reply to the avatar upload. It takes the first entry of fs as the new
 * head url, stores it in uploadedHeadUrl and calls updateHeadUrl to save it. Parse failures, an
 * empty url and transport failures all post MSG_ERROR to uiHandler instead.
 */
package com.neu.airchina.membercenter;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.neu.airchina.common.StringUtils;
import com.zalnolia.talrarix.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 图片服务器的应答：fs中第一项为头像地址，拿到后保存到会员资料
 */
class MemberInfoUploadResponseHandler extends AsyncHttpResponseHandler {

    private final MemberInfoActivity activity;

    MemberInfoUploadResponseHandler(MemberInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        String url = null;
        try {
            // Bad JSON, a missing fs or an empty array throw JSONException and leave url unset;
            // for example, {"fs":[]} ends in the server-busy error.
            JSONArray files = new JSONObject(content).getJSONArray("fs");
            url = files.getString(0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (StringUtils.isEmpty(url)) {
            activity.uiHandler.obtainMessage(MemberInfoHandler.MSG_ERROR, activity.getString(R.string.tip_error_server_busy)).sendToTarget();
        } else {
            // uploadedHeadUrl must be set before updateHeadUrl, because the head-url listener
            // copies it into userInfo when the save succeeds.
            activity.uploadedHeadUrl = url;
            activity.updateHeadUrl();
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        activity.uiHandler.obtainMessage(MemberInfoHandler.MSG_ERROR, activity.getString(R.string.tip_error_network)).sendToTarget();
    }
}
