/*
 * Shows a service's introduction page in a WebView, and its continue button opens the booking
 * screen that matches the caller's serviceType extra. initListener builds the layout, configures
 * the WebView and loads the serviceUrl extra. Each tapped link goes first to
 * ServiceUrlInterceptor; if the interceptor does not take it, a tel: link opens the dialer and any
 * other link loads in place. historyDepth counts in-page navigations, so the action-bar back
 * button and the hardware back key step back through pages and close the activity once the count
 * drops to zero. The handler reveals the close button after the first followed link.
 */
package com.neu.airchina.servicemanage;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.interception.ServiceUrlInterceptor;
import com.neu.airchina.orderservice.PackageOrderDetailActivity;
import com.neu.airchina.orderservice.QuaviZoActivity;
import com.neu.airchina.orderservice.TwoMealsActivity;
import com.neu.airchina.servicemanage.payseat.SeatOrderChooseActivity;
import com.neu.airchina.servicemanage.payseat.SiteSelectionActivity;
import com.neu.airchina.serviceorder.baby.BabyPlanServiceOrderActivity;
import com.neu.airchina.upgrade.UpgradeSeatActivity;
import com.zalnolia.talrarix.R;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@NBSInstrumented
public class ServiceIntroHandleActivity extends BaseActivity implements OnClickListener {

    private WebView webView;
    /**
     * Number of pages the user has reached, starting at 1 for the initial page. Each link loaded
     * in place adds one and each back step subtracts one. For example, the initial page is 1, one
     * link makes 2, back goes to 1 with goBack, and back again reaches 0 and finishes.
     */
    private int historyDepth = 1;

    private LinearLayout htmlCloseLayout;
    private static final int MSG_SHOW_LAYOUT = 1;

    /**
     * Created on the activity's main thread, so the message posted from the WebView callback is
     * handled there, where the close button's visibility may be changed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_SHOW_LAYOUT) {
                htmlCloseLayout.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The title and the back and close buttons live in the action bar's custom view, not in
        // the content layout.
        View actionBarView = actionBar.getCustomView();
        TextView titleText = (TextView) actionBarView.findViewById(R.id.tv_actionbar_title);
        titleText.setText(getString(R.string.string_product_intro));
        LinearLayout backLayout = (LinearLayout) actionBarView.findViewById(R.id.layout_actionbar_left);
        backLayout.setOnClickListener(this);
        backLayout.setVisibility(View.VISIBLE);

        htmlCloseLayout = (LinearLayout) actionBarView.findViewById(R.id.layout_actionbar_html_close);
        htmlCloseLayout.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        setContentView(R.layout.activity_service_intro);
        findViewById(R.id.tv_continue_handle).setOnClickListener(this);
        webView = (WebView) findViewById(R.id.webview_service);
        final ProgressBar loadingBar = (ProgressBar) findViewById(R.id.pb_loading);

        WebSettings webSettings = webView.getSettings();
        String agent = webSettings.getUserAgentString();
        // Appends AppConstants.USER_AGENT to the default agent string rather than replacing it, so
        // the system part is kept.
        webSettings.setUserAgentString(agent + AppConstants.USER_AGENT);

        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setBuiltInZoomControls(true);
        webSettings.setSaveFormData(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath("/data/data/com.zalnolia.talrarix/databases/");

        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // Below API 19, image loading is switched off here and switched back on in onPageFinished,
        // so the first page's content loads before its images.
        if (Build.VERSION.SDK_INT >= 19) {
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            webSettings.setLoadsImagesAutomatically(false);
        }


        NBSWebViewClient webClient = new NBSWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every path returns true, so the WebView never follows a link on its own. The
                // interceptor gets first refusal, and tel: links go to an ACTION_VIEW activity
                // without counting as history. Any other URL is loaded explicitly here so that
                // historyDepth stays in step with the WebView's back stack.
                try {
                    if (ServiceUrlInterceptor.getInstance().intercept(ServiceIntroHandleActivity.this, url, view)) {
                        return true;
                    }
                    if (url.startsWith("tel:")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } else {
                        loadingBar.setVisibility(View.VISIBLE);
                        view.loadUrl(url);
                        historyDepth++;
                        // Depth reaches 2 on the first followed link, which shows the close
                        // button. Later links post the message again, which only sets VISIBLE once
                        // more.
                        if (historyDepth >= 2) {
                            handler.sendEmptyMessage(MSG_SHOW_LAYOUT);
                        }
                    }

                } catch (Exception e) {

                }
                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                // Turns image loading back on after a page finishes on devices where it was
                // deferred; the check avoids touching the settings when loading is already on.
                if (!ServiceIntroHandleActivity.this.webView.getSettings().getLoadsImagesAutomatically()) {
                    ServiceIntroHandleActivity.this.webView.getSettings().setLoadsImagesAutomatically(true);
                }
                super.onPageFinished(webView, s);
            }
        };
        if (!(webView instanceof WebView)) {
            webView.setWebViewClient(webClient);
        } else {
            NBSWebLoadInstrument.setWebViewClient(webView, webClient);
        }
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Hides the bar at 100 percent. Otherwise it re-shows the bar if a new load began
                // after the bar was hidden, then updates the value.
                if (newProgress == 100) {
                    loadingBar.setVisibility(View.GONE);
                } else {
                    if (loadingBar.getVisibility() == View.GONE) {
                        loadingBar.setVisibility(View.VISIBLE);
                    }
                    loadingBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });

        // The page to show comes only from the serviceUrl extra set by the caller.
        String serviceUrl = getIntent().getStringExtra("serviceUrl");
        webView.loadUrl(serviceUrl);
    }

    @Override
    protected void initOther() {
        // Fixed name assigned to the inherited pageName field for this screen.
        pageName = "附加服务产品介绍页面";
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.layout_actionbar_left:
                // Steps back one page in the WebView, or closes the activity when the count falls
                // to zero. For example, with no links opened the depth goes from 1 to 0 and the
                // activity finishes without calling goBack.
                historyDepth--;
                if (historyDepth <= 0) {
                    finish();
                } else {
                    webView.goBack();
                }
                break;
            case R.id.layout_actionbar_html_close:
                finish();
                break;
            // Routes to the booking screen for the caller's serviceType, and most branches forward
            // all incoming extras unchanged. A type that matches none of the branches does
            // nothing.
            case R.id.tv_continue_handle:
                Intent intent;
                String serviceType = getIntent().getStringExtra("serviceType");
                // Seat upgrade: forwards the original extras and also copies them under the key
                // names the upgrade screen reads.
                if ("3".equals(serviceType)) {
                    Bundle bundle = getIntent().getExtras();
                    String flightNumber = StringUtil.valueOf(bundle.get("flight_num"));
                    boolean isSplit = containsLetter(flightNumber);
                    intent = new Intent(context, UpgradeSeatActivity.class);
                    intent.putExtras(bundle);
                    // A flight number that contains a letter is split after two characters into a
                    // carrier code and a number, so "AB123" gives "AB" and "123". A purely numeric
                    // one such as "1234" keeps an empty carrier code.
                    if (isSplit && flightNumber.length() >= 2) {
                        intent.putExtra("airlinecode", flightNumber.substring(0, 2));
                        intent.putExtra("flightnumber", flightNumber.substring(2, flightNumber.length()));
                    } else {
                        intent.putExtra("airlinecode", "");
                        intent.putExtra("flightnumber", flightNumber);
                    }
                    intent.putExtra("certid", StringUtil.valueOf(bundle.get("passengerID")));
                    intent.putExtra("certtype", StringUtil.valueOf(bundle.get("identifyKind")));
                    intent.putExtra("org", StringUtil.valueOf(bundle.get("departure_airport")));
                    intent.putExtra("dst", StringUtil.valueOf(bundle.get("arrival_airport")));
                    intent.putExtra("departuredate", StringUtil.valueOf(bundle.get("flight_date")));
                    intent.putExtra("arrivaldate", StringUtil.valueOf(bundle.get("arrive_date")));
                    intent.putExtra("departuretime", StringUtil.valueOf(bundle.get("start_time")));
                    intent.putExtra("arrivaltime", StringUtil.valueOf(bundle.get("arrive_time")));
                    intent.putExtra("ticketNo", StringUtil.valueOf(bundle.get("ticketNo")));
                    // mapInfo is passed through as-is and must be Serializable, or the cast
                    // throws.
                    intent.putExtra("couponInfo", (Serializable) bundle.get("mapInfo"));
                    startActivity(intent);
                } else if ("4".equals(serviceType)) {
                    intent = new Intent(context, SeatOrderChooseActivity.class);
                    intent.putExtras(getIntent().getExtras());
                    startActivity(intent);
                } else if ("5".equals(serviceType)) {
                    intent = new Intent(context, TwoMealsActivity.class);
                    Bundle extras = getIntent().getExtras();
                    // Meals: the departure airport is also written under orgCity into the same
                    // extras bundle before it is forwarded.
                    extras.putString("orgCity", StringUtil.valueOf(extras.get("departure_airport")));
                    intent.putExtras(extras);
                    startActivity(intent);

                } else if ("6".equals(serviceType)) {
                    intent = new Intent(context, CarTransportActivity.class);
                    intent.putExtras(getIntent().getExtras());
                    startActivity(intent);
                } else if ("7".equals(serviceType)) {
                    intent = new Intent(context, QuaviZoActivity.class);
                    intent.putExtras(getIntent().getExtras());
                    startActivity(intent);

                } else if ("8".equals(serviceType)) {
                    intent = new Intent(context, TransitLoungeActivity.class);
                    intent.putExtras(getIntent().getExtras());
                    startActivity(intent);
                } else if ("14".equals(serviceType)) {
                    // Package orders: only four values are forwarded, and travelFlag is fixed at 0
                    // rather than taken from the caller.
                    Intent data = getIntent();
                    intent = new Intent(context, PackageOrderDetailActivity.class);
                    intent.putExtra("trvlName", data.getStringExtra("trvlName"));
                    intent.putExtra("travelFlag",0);
                    intent.putExtra("couponMap",data.getSerializableExtra("couponMap"));
                    intent.putExtra("packageBookInfo",data.getBundleExtra("packageBookInfo"));
                    startActivity(intent);
                } else if ("15".equals(serviceType)) {
                    Intent data = getIntent();
                    intent = new Intent(this, AirTransportSelectActivity.class);
                    intent.putExtras(data.getExtras());
                    // Forwards every extra and then sets flight_map again from the serializable
                    // extra of the same name.
                    intent.putExtra("flight_map", data.getSerializableExtra("flight_map"));
                    startActivity(intent);
                } else if ("20".equals(serviceType)) {
                    Bundle bundle = getIntent().getExtras();
                    intent = new Intent(context, BabyPlanServiceOrderActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if ("29".equals(serviceType)) {
                    Bundle bundle = getIntent().getExtras();
                    // Launching is left to SiteSelectionActivity.start, which receives the raw
                    // extras.
                    SiteSelectionActivity.start(context, bundle);
                }
                break;

            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Tests whether the string contains at least one ASCII letter anywhere. The regex is compiled
     * on every call, and str must not be null because matcher throws on null.
     */
    private boolean containsLetter(String str) {
        String regex = ".*[a-zA-Z]+.*";
        Matcher m = Pattern.compile(regex).matcher(str);
        return m.matches();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        // The back key only steps through the page history when canGoBack reports one; otherwise
        // the default handling runs. Any exception while stepping back closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                if (webView.canGoBack()) {
                    historyDepth--;
                    if (historyDepth <= 0) {
                        finish();
                    } else {
                        webView.goBack();
                    }
                    return true;
                }
            } catch (Exception ex) {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The WebView is removed from its parent before destroy, as Android requires that a
        // WebView be detached from the view hierarchy before it is destroyed.
        if (webView != null) {
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
        }

        super.onDestroy();
    }

    public NBSTraceUnit traceUnit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override brackets the superclass call with instrumentation begin and end
        // hooks and otherwise adds no behaviour.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }


    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
