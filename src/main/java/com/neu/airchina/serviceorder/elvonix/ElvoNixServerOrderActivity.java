/*
 * Shows a service order's driver card and an embedded web page, and runs the order-cancel exchange
 * that the page starts. initViews splits the "dataMap" extra into driverMap and orderMap and sets
 * up the WebView. Once the location permission check passes, it starts MyApp.locationHelper, and
 * the LocationModel event from EventBus then loads the "url" extra with coordinates appended. A
 * link containing "transfer=sqCancel" calls checkRefund; a confirmed dialog then opens
 * ElvoNixCancelReasonActivity, and the returned reason goes to cancelOrder. Both server calls run
 * on ThreadPool and report back through message codes that handleMessage2 handles. pageLoadCount
 * ties together in-page navigation, the back key and the close button.
 */
package com.neu.airchina.serviceorder.elvonix;

import android.content.Intent;
import com.neu.airchina.common.call.PhoneCallHelper;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;
import com.neu.airchina.MyApp;
import com.neu.airchina.activity.BaseButterknifeActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.ImageLoader2;
import com.neu.airchina.common.MessageHandler;
import com.neu.airchina.common.permission.PermissionChecker;
import com.neu.airchina.common.permission.PermissionUtil;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ThreadPool;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.interception.ServiceUrlInterceptor;
import com.neu.airchina.model.eventbus.LocationModel;
import com.neu.airchina.travel.TravelUtils;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

@NBSInstrumented
public class ElvoNixServerOrderActivity extends BaseButterknifeActivity implements MessageHandler {

    public NBSTraceUnit traceUnit;
    @BindView(R.id.tv_name_elvonix)
    public TextView tv_name_elvonix;
    @BindView(R.id.tv_model_elvonix)
    public TextView tv_model_elvonix;
    @BindView(R.id.iv_haeder_elvonix)
    public ImageView iv_haeder_elvonix;
    @BindView(R.id.web_view_elvonix)
    public WebView web_view_elvonix;
    @BindView(R.id.pb_loading_web)
    public ProgressBar pb_loading_web;

    /**
     * Set in initViews from the "dataMap" extra, with driverMap and orderMap taken from its nested
     * entries. A missing extra or driverMap throws a NullPointerException inside initViews, while
     * orderMap is read only when a request is built.
     */
    private Map<String, Object> dataMap;
    private Map<String, Object> driverMap;
    private Map<String, Object> orderMap;
    /**
     * Message code that carries the refund-check description to the confirm dialog.
     * REQUEST_CANCEL_SUCCESS carries the cancel description to the success screen. The codes 2, 3
     * and 4 used by both requests share this same message space.
     */
    public static final int REQUEST_CONFIRM_CANCEL = 123;
    public static final int REQUEST_CANCEL_SUCCESS = 111;
    /**
     * Serves two roles: it is the message code that makes closeButtonLayout visible through
     * handler2, and it is the request code for the cancel-reason picker in onActivityResult.
     */
    private final static int REQUEST_PICK_REASON = 0x1;
    private LinearLayout closeButtonLayout;
    /**
     * Counts links opened inside the WebView after the first page; the loadUrl in onLoaction is
     * not counted. Example: two link taps raise it to 2 and reveal the close button. One back
     * press then lowers it to 1 and goes back a page, and a second lowers it to 0 and finishes the
     * activity.
     */
    private int pageLoadCount;


    /**
     * Created during field initialisation on the main thread, so its messages are handled there
     * and can safely change closeButtonLayout's visibility.
     */
    private Handler handler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REQUEST_PICK_REASON:
                    closeButtonLayout.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(getClass().getName());
		super.onCreate(savedInstanceState);
		NBSAppInstrumentation.activityCreateEndIns();
	}

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_layout_elvonix_service_order;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {

        // Registered before any location request starts, so the LocationModel meant for onLoaction
        // is received; onDestroy unregisters.
        EventBus.getDefault().register(this);

        dataMap = (Map<String, Object>) getIntent().getSerializableExtra("dataMap");

        driverMap = (Map<String, Object>) dataMap.get("driverMap");
        orderMap = (Map<String, Object>) dataMap.get("orderMap");

        // The photo loader is called only for a non-empty headPhoto; otherwise the image view is
        // left untouched.
        if (!StringUtils.isEmpty(StringUtil.safeString(driverMap.get("headPhoto")))) {
            ImageLoader2.display(StringUtil.safeString(driverMap.get("headPhoto")), iv_haeder_elvonix);
        }
        tv_name_elvonix.setText(StringUtil.safeString(driverMap.get("driverName")));
        // Shows the car number, two spaces, then driverCar and carType with no separator: the
        // values "N", "C" and "T" give "N  CT".
        tv_model_elvonix.setText(StringUtil.safeString(driverMap.get("carNumber")) + "  " +
                StringUtil.safeString(driverMap.get("driverCar")) + StringUtil.safeString(driverMap.get("carType")));

        web_view_elvonix = (WebView) findViewById(R.id.web_view_elvonix);
        // A local copy that the WebViewClient below captures.
        ProgressBar progressBar = pb_loading_web;
        WebSettings settings = web_view_elvonix.getSettings();

        // The value of AppConstants.USER_AGENT is appended to the WebView's default agent string
        // rather than replacing it.
        settings.setUserAgentString(settings.getUserAgentString()
                + AppConstants.USER_AGENT);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setSaveFormData(true);
        settings.setGeolocationEnabled(true);
        settings.setGeolocationDatabasePath("/data/data/com.zalnolia.talrarix/databases/");
        settings.setDomStorageEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        // Below API 19, images start disabled so that text can render first; onPageFinished turns
        // them back on after the first page.
        if (Build.VERSION.SDK_INT >= 19) {
            settings.setLoadsImagesAutomatically(true);
        } else {
            settings.setLoadsImagesAutomatically(false);
        }

        WebView webView = web_view_elvonix;
        NBSWebViewClient webViewClient = new NBSWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    // The interceptor sees every URL first; when it reports the URL as handled,
                    // none of the branches below run.
                    if (ServiceUrlInterceptor.getInstance().intercept(ElvoNixServerOrderActivity.this, url, view)) {
                        return true;
                    }
                    // tel: links are handed to the system as an ACTION_VIEW intent instead of
                    // being loaded in the page.
                    if (url.startsWith("tel:")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } else if (url.contains("transfer=sqCancel")) {
                        checkRefund();
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        view.loadUrl(url);
                        // once the user has navigated inside the page, show the close button
                        pageLoadCount = pageLoadCount + 1;
                        if (pageLoadCount >= 2) {
                            handler2.sendEmptyMessage(REQUEST_PICK_REASON);
                        }
                    }
                } catch (Exception e) {
                    return false;
                }
                // Every normal path returns true, so the WebView does not load the URL on its own.
                // After an exception it returns false, and the WebView handles the URL itself.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // This has an effect only on the pre-19 path, where initViews switched image
                // loading off.
                if (!web_view_elvonix.getSettings().getLoadsImagesAutomatically()) {
                    web_view_elvonix.getSettings().setLoadsImagesAutomatically(true);
                }
                super.onPageFinished(view, url);
            }
        };
        // For a non-null WebView the instanceof test is true, so the client is installed through
        // NBSWebLoadInstrument.
        if (!(webView instanceof WebView)) {
            webView.setWebViewClient(webViewClient);
        } else {
            NBSWebLoadInstrument.setWebViewClient((WebView) webView, webViewClient);
        }
        web_view_elvonix.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides. Any later value below 100, such as from a new load, shows
                // the bar again before updating its progress.
                if (newProgress == 100) {
                    pb_loading_web.setVisibility(View.GONE);
                } else {
                    if (pb_loading_web.getVisibility() == View.GONE)
                        pb_loading_web.setVisibility(View.VISIBLE);
                    pb_loading_web.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });

        // Location starts here only when requestPermissions returns true. Otherwise, a later grant
        // for request code 2 in onRequestPermissionsResult repeats this check and starts location.
        if (PermissionChecker.requestPermissions(this)) {
            showLoading();
            MyApp.locationHelper.start();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoaction(LocationModel locationModel) {
        hideLoading();
        // The coordinates are appended with "&", so the "url" extra must already hold a query
        // string: "…?id=7" becomes "…?id=7&longitude=116.3&latitude=39.9". Each LocationModel
        // event reloads the page.
        web_view_elvonix.loadUrl(getIntent().getStringExtra("url") + "&longitude=" + locationModel.longitude + "&latitude=" + locationModel.latitude);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Acts only when isGranted accepts the results; after a denial no location starts, so
        // onLoaction never loads the page.
        if (PermissionUtil.isGranted(grantResults)) {
            switch (requestCode) {
                case 2:
                    if (PermissionChecker.requestPermissions(this)) {
                        showLoading();
                        MyApp.locationHelper.start();
                    }
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        // While the WebView has history, each back press takes one step off pageLoadCount. The
        // page goes back while the count stays above 0, and the activity finishes when the count
        // reaches 0. Without history, the press falls through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                if (web_view_elvonix.canGoBack()) {
                    pageLoadCount = pageLoadCount - 1;
                    if (pageLoadCount <= 0) {
                        finish();
                    } else {
                        web_view_elvonix.goBack();
                    }
                    return true;
                }
            } catch (Exception e) {
                // Any exception while checking history ends the activity, and the key still
                // reaches super afterwards.
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @OnClick(R.id.iv_call_driver)
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_call_driver) {
            PhoneCallHelper.call(this, StringUtil.safeString(driverMap.get("driverPhone")));
        }
    }

    /**
     * Called from the WebView client when the cancel link is tapped. Loading is shown on the
     * calling thread, and a pool thread sends the qryIfRefound request to the ACSerOrder adapter.
     * The outcome comes back as a message code that handleMessage2 handles.
     */
    public void checkRefund() {
        showLoading();
        ThreadPool.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                final Map<String, Object> params = new HashMap<String, Object>();
                params.put("registerNumber", StringUtil.safeString(orderMap.get("registerNumber")));
                String mthod = "qryIfRefound";
                WlRequestHelper.request("ACSerOrder", mthod, new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject jsonObject = wlResponse.getResponseJSON();
                        try {
                            // Outcome mapping: statusCode 200 with resp.code "00000000" posts
                            // REQUEST_CONFIRM_CANCEL with resp.descrip. A 200 with any other code
                            // posts 2 with resp.msg. Any other status, or an exception, posts 3,
                            // and onFailure posts 4.
                            if (jsonObject.optInt("statusCode") == 200) {
                                JSONObject resJson = jsonObject.optJSONObject("resp");
                                // A 200 reply without a "resp" object leaves resJson null; the
                                // resulting NullPointerException is swallowed, and the method
                                // falls through to message 3.
                                if ("00000000".equals(resJson.optString("code"))) {
                                    sendWhatWithObject(REQUEST_CONFIRM_CANCEL, resJson.optString("descrip"));
                                } else {
                                    sendWhatWithObject(2, resJson.optString("msg"));
                                }
                                return;
                            }
                        } catch (Exception e) {
                        }
                        sendEmptyWhat(3);
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        sendEmptyWhat(4);
                    }
                }, TravelUtils.LanguageUtil.getLanguage(), params);
            }
        });
    }

    @Override
    public void handleMessage2(Message msg) {
        // Loading is hidden for every code before the matching dialog or screen is shown.
        hideLoading();
        switch (msg.what) {
            case REQUEST_CONFIRM_CANCEL:
                DialogUtils.showConfirmDialog(ElvoNixServerOrderActivity.this, (String) msg.obj, "确认取消", "我再想想", false, new DialogUtils.DialogCallback() {
                    @Override
                    public void onConfirm() {
                        Intent intent = new Intent(ElvoNixServerOrderActivity.this, ElvoNixCancelReasonActivity.class);
                        // The picker's reply comes back to onActivityResult under
                        // REQUEST_PICK_REASON.
                        startActivityForResult(intent, REQUEST_PICK_REASON);
                    }
                });
                break;
            case REQUEST_CANCEL_SUCCESS:
                // Result code 15 is set before finishing, so an activity that started this one for
                // a result learns that the order was cancelled.
                setResult(15, new Intent());
                Intent intent = new Intent(this, ElvoNixCancelSuccessActivity.class);
                intent.putExtra("descrip", (String) msg.obj);
                startActivity(intent);
                finish();
                break;
            case 2:
                String msgStr = (String) msg.obj;
                // An empty server msg falls back to the generic failure text.
                if (StringUtils.isEmpty(msgStr)) msgStr = getString(R.string.common_failed_tip);
                DialogUtils.showMessage(context, msgStr);
                break;
            case 3:
                DialogUtils.showMessage(context, getString(R.string.common_failed_tip));
                break;
            case 4:
                DialogUtils.showMessage(context, getString(R.string.rf_net_time_out));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A picker closed without RESULT_OK cancels nothing; handleMessage2 has already hidden the
        // loading indicator.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case REQUEST_PICK_REASON:
                // The reason is read from the "resion" extra, so data must be non-null whenever
                // the picker returns RESULT_OK.
                cancelOrder(data.getStringExtra("resion"));
                break;
        }
    }

    public void cancelOrder(final String resion) {
        // The request is sent only while the base class's loadingVisible flag is true; otherwise
        // the method returns without showing loading or calling the server.
        if (!loadingVisible)
            return;
        showLoading();
        ThreadPool.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                final Map<String, Object> params = new HashMap<String, Object>();
                params.put("registerNumber", StringUtil.safeString(orderMap.get("registerNumber")));
                params.put("reason", resion);
                String mthod = "cancelOrderSQ";
                WlRequestHelper.request("ACSerOrder", mthod, new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject jsonObject = wlResponse.getResponseJSON();
                        try {
                            if (jsonObject.optInt("statusCode") == 200) {
                                JSONObject resJson = jsonObject.optJSONObject("resp");
                                if ("00000000".equals(resJson.optString("code"))) {
                                    // Uses the same outcome mapping as checkRefund, except that
                                    // success posts REQUEST_CANCEL_SUCCESS, which opens
                                    // ElvoNixCancelSuccessActivity and closes this screen.
                                    sendWhatWithObject(REQUEST_CANCEL_SUCCESS, resJson.optString("descrip"));
                                } else {
                                    sendWhatWithObject(2, resJson.optString("msg"));
                                }
                                return;
                            }
                        } catch (Exception e) {
                        }
                        sendEmptyWhat(3);
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        sendEmptyWhat(4);
                    }
                }, TravelUtils.LanguageUtil.getLanguage(), params);
            }
        });
    }


    @Override
    protected void onDestroy() {
        // The WebView is detached from its parent and emptied before destroy, the order that
        // WebView.destroy expects; the null check skips all of this when the field is already
        // null.
        if (web_view_elvonix != null) {
            ViewGroup parent = (ViewGroup) web_view_elvonix.getParent();
            if (parent != null) {
                parent.removeView(web_view_elvonix);
            }
            web_view_elvonix.removeAllViews();
            web_view_elvonix.destroy();
        }
        // Pairs with the registration in initViews.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected View initActionBarView() {
        View actionBarView = super.initActionBarView();
        // closeButtonLayout must be assigned here before handler2 can show it. Its click finishes
        // the activity at once, whatever the WebView history holds.
        closeButtonLayout = (LinearLayout) actionBarView.findViewById(R.id.layout_actionbar_html_close);
        closeButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        return actionBarView;
    }

    @Override
    protected int getTitleResId() {
        return R.string.service_details;
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
