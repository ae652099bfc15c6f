package com.neu.airchina.common.request;

import android.os.Handler;
import android.os.Looper;

import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.ConfigService;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import org.json.JSONObject;

/**
 * Reads one of the server's switches (as "527", the red packet after a payment) and tells on the
 * main thread whether it is on ("0") or not.
 */
public class RequestTask {

    public interface TaskCallback {
        /** The switch is on. */
        void onSuccess();

        /** The switch is off, or it could not be read. */
        void onFailure();
    }

    private final TaskCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public RequestTask(TaskCallback callback) {
        this.callback = callback;
    }

    public void execute(String keyId) {
        ConfigService.queryConfig(keyId, new WLResponseListener() {
            @Override
            public void onSuccess(WLResponse wlResponse) {
                JSONObject result = wlResponse.getResponseJSON();
                JSONObject resp = result == null ? null : result.optJSONObject("resp");
                post(result != null && "200".equals(result.optString("statusCode")) && resp != null
                        && AppConstants.successCode.equals(resp.optString("code"))
                        && "0".equals(resp.optString("value")));
            }

            @Override
            public void onFailure(WLFailResponse wlFailResponse) {
                post(false);
            }
        });
    }

    private void post(final boolean on) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (on) {
                    callback.onSuccess();
                } else {
                    callback.onFailure();
                }
            }
        });
    }
}
