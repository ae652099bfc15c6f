/*
 * Shows the aircraft type of one flight, named by the "flightModel" extra, as a page in a WebView.
 * initListener sets up the WebView and its URL interception, then calls loadFlightModel.
 * loadFlightModel sends a qryFlightModel request on a worker thread. The per-request listener
 * forwards the result to responseHandler, which runs on the main thread and either loads the
 * returned image URL into the WebView or shows a dialog.
 */
package com.neu.airchina.elvelix;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.interception.ServiceUrlInterceptor;
import com.neu.talrarix.model.UserInfo;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc 飞机类型
 */
@NBSInstrumented
public class TypeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set in initListener before loadFlightModel runs, because responseHandler later loads the
     * returned URL into it.
     */
    private WebView webView;

    @Override
    protected void initListener() {
        setContentView(R.layout.layout_activity_flight_dynamic_type);
        webView = (WebView) findViewById(R.id.wv_dynamic_type);
        // Every page this view loads sends the app's shared user agent string.
        webView.getSettings().setUserAgentString(AppConstants.USER_AGENT);
        WebView targetView = webView;
        // Returning true from shouldOverrideUrlLoading stops the WebView loading the URL itself,
        // so what happens to a link depends on what ServiceUrlInterceptor returns.
        NBSWebViewClient client = new NBSWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return ServiceUrlInterceptor.getInstance().intercept(TypeActivity.this, url, view);
            }
        };
        if (!(targetView instanceof WebView)) {
            targetView.setWebViewClient(client);
        } else {
            NBSWebLoadInstrument.setWebViewClient((WebView) targetView, client);
        }
        // Called last, once webView is set up, since a fast reply reaches responseHandler, which
        // uses webView.
        loadFlightModel();
    }

    @Override
    protected void initView() {
        View view = actionBar.getCustomView();
        LinearLayout layoutBack = (LinearLayout) view.findViewById(R.id.layout_actionbar_left);
        TextView textView = (TextView) view.findViewById(R.id.tv_actionbar_title);
        // The title is the aircraft_type string followed by the extra. With no extra, string
        // concatenation appends the text "null".
        textView.setText(getString(R.string.aircraft_type) + getIntent().getStringExtra("flightModel"));
        layoutBack.setVisibility(View.VISIBLE);
        layoutBack.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    /**
     * Message.what codes shared by the listener and responseHandler: 0 carries the response JSON
     * in msg.obj, and 1 has no payload.
     */
    private static final int MESSAGE_SUCCESS = 0;
    private static final int MESSAGE_FAILURE = 1;

    public void loadFlightModel() {
        // Stays an empty string when no user is logged in, so the map never gets a null user_id.
        String user_id = "";
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo != null) {
            user_id = userInfo.getUserId();
        }
        showLoading();
        // ConcurrentHashMap rejects null values, so the request needs the flightModel extra to be
        // present. The map is final so the Runnable can capture it.
        final Map<String, Object> requestParams = new ConcurrentHashMap<>();
        requestParams.put("flightModel", getIntent().getStringExtra("flightModel"));
        requestParams.put("user_id", user_id);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A new listener is made for each call. Its callbacks only post to responseHandler
                // and never touch views.
                WlRequestHelper.request("ACFlight", "qryFlightModel", new WLResponseListener() {
                    @Override
                    public void onFailure(WLFailResponse response) {
                        responseHandler.sendEmptyMessage(MESSAGE_FAILURE);
                    }

                    @Override
                    public void onSuccess(WLResponse response) {
                        responseHandler.obtainMessage(MESSAGE_SUCCESS, response.getResponseJSON()).sendToTarget();
                    }
                }, "zh-CN", requestParams);
            }
        }).start();
    }

    @SuppressLint("HandlerLeak")
    private Handler responseHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Hidden first, so the loading indicator is cleared whichever case follows.
            hideLoading();
            switch (msg.what) {
                case MESSAGE_SUCCESS:
                    try {
                        // Same parsing as the subscription screen: "resp" is parsed into a map and
                        // serialized again, and a missing "resp", "code" or "msg" throws
                        // JSONException, which shows the generic tip.
                        JSONObject o = NBSJSONObjectInstrumentation.init(JsonUtils.toJsonString(JsonUtils.parseMap(((JSONObject) msg.obj).getString("resp"))));
                        String code = o.getString("code");
                        String message = o.getString("msg");
                        if ("00000000".equals(code)) {
                            // optString gives "" for a missing key, so a missing or empty
                            // flight_plane_image shows the no-model tip instead of loading a blank
                            // URL.
                            if (StringUtils.isEmpty(o.optString("flight_plane_image"))) {
                                DialogUtils.showMessage(context, getString(R.string.tip_no_flight_model));
                            } else {
                                webView.loadUrl(o.getString("flight_plane_image"));
                            }
                        } else {
                            DialogUtils.showMessage(context, message);
                        }
                    } catch (JSONException e) {
                        DialogUtils.showMessage(context, getString(R.string.common_failed_tip));
                    }
                    break;
                case MESSAGE_FAILURE:
                    // Failures leave the WebView empty. The user has to leave the screen and come
                    // back to retry.
                    DialogUtils.showMessage(context, getString(R.string.common_failed_tip));
                    break;
            }
        }
    };

    @Override
    protected void initOther() {
        // Page label that the base activity uses.
        pageName = "机型";
    }

    @Override
    public void onClick(View v) {
        // Every path through the switch reaches the exit call at the end, so each enter has a
        // matching exit.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.layout_actionbar_left:
                finish();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
    public NBSTraceUnit nbsTraceUnit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Tracing starts before super.onCreate and the end mark comes after it, so the span covers
		// the superclass's creation work.
		NBSTraceEngine.startTracing(this.getClass().getName());
		super.onCreate(savedInstanceState);
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass()
				.getName());
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onStop() {

		// The stop is recorded before super.onStop runs.
		NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
		super.onStop();
	}

	@Override
	protected void onStart() {
		// The start is recorded before super.onStart, and the end mark after it.
		NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}

	@Override
	protected void onRestart() {
		// The begin and end marks wrap super.onRestart.
		NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	protected void onResume() {
		// The begin and end marks wrap super.onResume.
		NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}

}
