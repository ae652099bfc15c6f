/*
 * Shows web pages in a WebView inside an activity and turns certain navigations into native
 * actions. initListener builds the start URL from intent extras, configures the WebView and
 * installs both clients. shouldOverrideUrlLoading tests each requested URL against a chain of
 * marker strings, and the first match wins: it opens native screens, starts payment lookups,
 * shares, or asks for login, while unmatched URLs load in place. Background request callbacks
 * return to the main thread through messageHandler. currentUrl, openedUrl and backStackCount are
 * shared by the navigation client, both back handlers and the share buttons. A login detour stores
 * the URL in AppConfig.loginRedirectUrl and resumes in onActivityResult under REQUEST_LOGIN.
 */
package com.neu.airchina.webview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.bookticket.FlightReservationActivity;
import com.neu.airchina.bookticket.SearchResultActivity;
import com.neu.airchina.bookticket.specialkill.BookSpecialKillActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.ShareUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ThreadPool;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UrlBuilder;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.config.AppConfig;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.interception.ServiceUrlInterceptor;
import com.neu.airchina.memberservice.cardinfo.lifetiemcard.fragment.InputCardFragment;
import com.neu.talrarix.model.OrderDetail;
import com.neu.talrarix.model.ProductModel;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.order.TicketSortComparator;
import com.neu.airchina.pay.PaySuccessActivity;
import com.neu.airchina.pay.PaymentActivity;
import com.neu.airchina.register.LoginActivity;
import com.neu.airchina.serviceorder.parking.ParkingServiceDetailsActivity;
import com.neu.airchina.serviceorder.wowoyou.WowoyouApi;
import com.neu.airchina.serviceorder.wowoyou.WowoyouOrderDetailsActivity;
import com.neu.airchina.servicemanage.ServiceIntroActivity;
import com.neu.airchina.servicemanage.ElvonixServiceOrderPayActivity;
import com.neu.airchina.servicemanage.SpecialServiceActivity;
import com.neu.airchina.travel.TravelSpecialTicketMoreActivity;
import com.neu.airchina.travel.CityNameResolver;
import com.neu.airchina.travel.LanguageUtil;
import com.neu.airchina.wallet.airwallet.BankBindSuccessActivity;
import com.neu.airchina.wallet.airwallet.BankUnBindSuccessActivity;
import com.neu.airchina.wallet.airwallet.OutMoneySuccessActivity;
import com.neu.airchina.wallet.airwallet.PasswordUpdateSuccessActivity;
import com.neu.airchina.wallet.airwallet.PayCreditUserActivity;
import com.neu.airchina.wallet.airwallet.RechargeSuccessActivity;
import com.neu.airchina.wallet.airwallet.RefundOpenSuccessActivity;
import com.neu.airchina.wallet.airwallet.RepaySuccessActivity;
import com.neu.airchina.wallet.airwallet.WalletOpenSuccessActivity;
import com.neu.airchina.wallet.api.WalletApi;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * H5 类型的页面加载
 */
@SuppressLint("SetJavaScriptEnabled")
@NBSInstrumented
public class WebViewActivity extends BaseActivity {

    /**
     * Holds the same value, 1, as MSG_SHOW_CLOSE_BUTTON, so a message sent with either code
     * reaches the same handler case.
     */
    private static final int MSG_SHOW_CLOSE_BUTTON_ALT = 1;
    public static final int MSG_SHOW_CLOSE_BUTTON = 1;
    /**
     * No case in messageHandler matches 0, so receiving this code only runs the shared hideLoading
     * step before the switch.
     */
    public static final int MSG_FAILURE = 0;
    /**
     * Passed to WalletApi.unbindCard as the success code; the handler answers it by opening the
     * unbind success screen.
     */
    private static final int MSG_UNBIND_SUCCESS = 7;
    /**
     * Shared by the legacy openFileChooser overloads and onShowFileChooser; onActivityResult
     * decides which stored callback gets the result.
     */
    public static final int REQUEST_FILE_CHOOSER = 2;

    private WebView webView;
    private TextView titleView;
    private LinearLayout closeLayout;// 关闭按钮（点击关闭当前界面）
    private LinearLayout rightLayout;
    /**
     * When true, titles reported by the page replace the action bar title, both in onReceivedTitle
     * and again in onPageFinished.
     */
    private boolean titleFromWeb = false;// 是否从网页获取标题

    /**
     * Last URL this class loaded or navigated to in place; the share buttons strip and share this
     * value, not the WebView's own current URL.
     */
    private String currentUrl = "";
    /**
     * Start URL after the host prefix rewrite; isOpenedHost compares redirect targets against its
     * host to decide whether user info goes into a rebuilt URL.
     */
    private String openedUrl = "";
    /**
     * Filled asynchronously by the image loader, and only in the isKV branch; it stays null until
     * a usable bitmap arrives, so an early share sends no thumbnail.
     */
    private Bitmap shareBitmap;// 分享 icon

    /**
     * Number of pages counted as loaded in this screen. It starts at 1 for the initial page, rises
     * by one for each in-place navigation and falls by one for each back press; at 0 or below the
     * screen closes instead of stepping back.
     */
    private int backStackCount = 1;
    private static final int REQUEST_FILE_CHOOSER_ALT = 2;
    /**
     * Callback from onShowFileChooser; it takes an array of URIs and is cleared after a single
     * delivery so the next chooser can register its own.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Untyped callback from the legacy openFileChooser overloads; onActivityResult passes it one
     * Uri, or null when the user cancels.
     */
    private ValueCallback uploadMessage;
    private static final int MSG_SET_SHARE_VISIBLE = 3;//分享显示
    private static final int MSG_SHOW_ERROR_ALT = 4;
    private static final int MSG_SHOW_ERROR = 5;
    private static final int REQUEST_LOGIN = 6;

    /**
     * Created without an explicit Looper, so it uses the looper of the thread that constructs the
     * activity; network listeners and WalletApi post here to reach views.
     */
    private Handler messageHandler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages that arrive while the activity is finishing are dropped, so no view or
            // toast is touched on a closing screen.
            if (isFinishing()) return;
            // Runs for every message code, including codes with no case such as MSG_FAILURE.
            hideLoading();
            switch (msg.what) {
                case MSG_SHOW_CLOSE_BUTTON://显示关闭按钮
                    closeLayout.setVisibility(View.VISIBLE);
                    break;
                case MSG_SET_SHARE_VISIBLE://设置分享消息
                    // obj is the Boolean boxed by obtainMessage in shouldOverrideUrlLoading; the
                    // cast and unboxing rely on that sender.
                    boolean isVisible = (boolean) msg.obj;
                    if (isVisible) {
                        rightLayout.setVisibility(View.VISIBLE);
                    } else {
                        // INVISIBLE keeps the right area's space in the action bar, whereas
                        // hidesharebtn uses GONE.
                        rightLayout.setVisibility(View.INVISIBLE);
                    }
                    break;
                case MSG_SHOW_ERROR:
                    DialogUtils.dismissLoading();//隐藏ProgressDialog
                    String message = (String) msg.obj;
                    // Senders that attach no obj, or a blank server message, fall back to the
                    // generic server-busy text.
                    if (StringUtils.isEmpty(message)) {
                        message = getResources().getString(R.string.tip_error_server_busy);
                    }
                    ToastUtil.show(context, message);
                    break;

                case MSG_UNBIND_SUCCESS:
                    BankUnBindSuccessActivity.start(WebViewActivity.this);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Wires the action bar: an optional fixed title, the back area, the close button and the share
     * icon. The back handler follows the same counting rules as onKeyDown, and the share handlers
     * read currentUrl at click time rather than at setup.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void initView() {
        LinearLayout linearLayout;
        View actionBarView = getBaseActionBar().getCustomView();

        Intent i = getIntent();
        // title and msgContent are final because the share click listeners capture them.
        final String title = getIntent().getStringExtra("title");
        currentUrl = getIntent().getStringExtra("url");
        final String msgContent = getIntent().getStringExtra("msgContent");
        titleView = (TextView) actionBarView.findViewById(R.id.tv_actionbar_title);
        titleFromWeb = i.getBooleanExtra("getTitleFromWeb", false);

        // Only the exact string "service" under the type extra selects the fixed placard title;
        // intent title or page titles set elsewhere can still replace it.
        if (i.getExtras().get("type") != null && i.getExtras().get("type").equals("service")) {

            titleView.setText(getResources().getString(R.string.pcv_service_placard));
        }

        linearLayout = (LinearLayout) actionBarView.findViewById(R.id.layout_actionbar_left);
        linearLayout.setVisibility(View.VISIBLE);
        closeLayout = (LinearLayout) actionBarView.findViewById(R.id.layout_actionbar_html_close);
        rightLayout = (LinearLayout) findViewById(R.id.layout_actionbar_right);

        // With isKV the image named by imageUrl is loaded ahead of time so the share can carry it
        // as a thumbnail; this branch sets the icon and listener but does not change the icon's
        // visibility, unlike the else branch.
        if (i.getBooleanExtra("isKV", false)) {
            ImageLoader imageLoader = ImageLoader.getInstance();
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.personphone_basic)
                    .showImageOnFail(R.drawable.personphone_basic)
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .cacheInMemory(true)
                    .cacheOnDisc(true).build();
            imageLoader.loadImage(i.getStringExtra("imageUrl"), options, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                    // Null or zero-sized bitmaps are ignored, so shareBitmap keeps its previous
                    // value, which is null at start.
                    if (bitmap == null || bitmap.getHeight() == 0 || bitmap.getWidth() == 0) {
                        return;
                    }
                    shareBitmap = bitmap;
                }
            });
            ImageView iv_actionbar_right = (ImageView) findViewById(R.id.iv_actionbar_right);// 分享
            iv_actionbar_right.setImageResource(R.drawable.share_more);
            iv_actionbar_right.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    EventTracker.onEvent(context, "0003", titleView.getText().toString());
                    // Shares whatever page was last loaded, cut before any shareUrl marker; title
                    // plus URL fills the first three text slots.
                    String url = stripShareUrl(currentUrl);
                    // Differs from the other branch only in the last argument, which passes
                    // shareBitmap where the other passes null.
                    ShareUtils.share(WebViewActivity.this, title + url, title + url, title + url, url, null, false, title, msgContent, shareBitmap, "", shareBitmap);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        } else {
            ImageView iv_actionbar_right = (ImageView) findViewById(R.id.iv_actionbar_right);// 分享
            iv_actionbar_right.setImageResource(R.drawable.share_more);
            iv_actionbar_right.setVisibility(View.VISIBLE);
            iv_actionbar_right.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    EventTracker.onEvent(context, "0003", titleView.getText().toString());
                    String url = stripShareUrl(currentUrl);
                    ShareUtils.share(WebViewActivity.this, title + url, title + url, title + url, url, null, false, title, msgContent, shareBitmap, "", null);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
        Intent intent = getIntent();
        // This GONE can be undone later, because a navigation to a URL containing share=true sends
        // MSG_SET_SHARE_VISIBLE, which sets the area VISIBLE.
        if (intent.getBooleanExtra("hidesharebtn", false)) {
            rightLayout.setVisibility(View.GONE);
        }

        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Each press uses up one counted page. Example: the start page (1) plus two
                // in-place loads gives 3; presses then go to 2 and go back, to 1 and go back, then
                // to 0 and finish.
                backStackCount--;
                if (backStackCount <= 0) {
                    // On the survey page a confirm dialog guards leaving; the counter has already
                    // been decremented, so it stays lowered if the user dismisses the dialog.
                    if (!StringUtils.isEmpty(webView.getUrl()) && webView.getUrl().contains("diaochawenjuan/diaochawenjuan")) {
                        DialogUtils.showConfirmDialog(context, getString(R.string.leave_dialog_string), getString(R.string.confirm), false, new DialogUtils.DialogCallback() {
                            @Override
                            public void onConfirm() {
                                finish();
                            }
                        });
                        // The exit call is made before each early return so that every
                        // instrumentation enter has a matching exit.
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    } else {
                        finish();
                    }
                } else {
                    // A page whose URL carries transfer=webviewCloseH5 closes the screen instead
                    // of stepping back in history.
                    if (!StringUtils.isEmpty(webView.getUrl()) && webView.getUrl().contains("transfer=webviewCloseH5")) {
                        finish();
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    } else {
                        webView.goBack();
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Finishes at once, whatever the value of backStackCount.
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    /**
     * Sets the content view, configures the WebView, computes the start URL, installs both clients
     * and finally loads the URL. The login branch near the end can return early, leaving the first
     * load to onActivityResult.
     */
    @Override
    protected void initListener() {
        setContentView(R.layout.layout_activity_webview);

        webView = (WebView) findViewById(R.id.webview);
        final ProgressBar progressBar = (ProgressBar) findViewById(R.id.pb_loading);
        WebSettings webSettings = webView.getSettings();
        // Appends AppConstants.USER_AGENT to the platform default instead of replacing it, so the
        // WebView's standard tokens are kept.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + AppConstants.USER_AGENT);
        webSettings.setJavaScriptEnabled(true);

        webSettings.setAllowFileAccess(true); // 允许访问文件
        webSettings.setSupportZoom(true); // 支持缩放
        webSettings.setUseWideViewPort(true); // 将图片调整到适合 webView 的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setBuiltInZoomControls(true); // 启用内置缩放控件
        webSettings.setSaveFormData(true); // 保存表单数据
        webSettings.setGeolocationEnabled(true); // 启用地理定位
        webSettings.setGeolocationDatabasePath("/data/data/com.zalnolia.talrarix/databases/"); // 设置定位的数据库路径
        webSettings.setDomStorageEnabled(true); // 开启 DOM存储 API
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//支持内容重新布局
        // From KitKat on, images load immediately; on older versions they are held back until
        // onPageFinished turns automatic loading on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            webSettings.setLoadsImagesAutomatically(false);
        }
        Intent intent = getIntent();
        String url;
        // 判断是否是非凡入口
        if (intent.hasExtra("ff") && intent.getBooleanExtra("ff", false)) {
            @SuppressWarnings("unchecked")
            Map<String, Object> map = (Map<String, Object>) intent.getExtras().getSerializable("param");
            String aceType = StringUtil.toStr(map.get("aceType"));
            String registertype = StringUtil.toStr(map.get("rgistertype"));
            // out must be present and numeric; parseInt throws otherwise. The isDataMileage extra
            // only chooses between two invoke paths that embed the same JSON.
            if (Integer.parseInt(map.get("out").toString()) == 0 && !"1".equals(aceType)) {
                if (intent.hasExtra("isDataMileage") && intent.getBooleanExtra("isDataMileage", false)) {
                    url = "https://mobile.carrier.example/ac/c/invoke/3/40/18/" + JsonUtils.toJson(map);
                } else {
                    url = "https://mobile.carrier.example/ac/c/invoke/3/15/10/" + JsonUtils.toJson(map);
                }

            } else {
                Map<String, Object> mapUrl = new HashMap<>();
                mapUrl.put("id", map.get("ffcabin"));
                mapUrl.put("searchId", map.get("searchId"));
                mapUrl.put("lang", map.get("lang"));
                mapUrl.put("ff_type", map.get("ff_type"));
                mapUrl.put("tcCode", StringUtil.toStr(map.get("tcCode")));
                // aceType is copied only when the source map has the key, so the reduced JSON
                // omits it rather than carrying an empty value.
                if (map.get("aceType") != null)
                    mapUrl.put("aceType", aceType);
                url = "https://mobile.carrier.example/ac/c/invoke/2/41/19/" + JsonUtils.toJson(mapUrl);
            }
            // 页面入口
            if (map.get("isTransferRmind") != null) {
                // Example: isTransferRmind "1" and rgistertype "2" give the base plus
                // "?isTransferRmind=1&rgistertype=2"; with only rgistertype set the suffix is
                // "?rgistertype=2". Values are appended without URL encoding.
                url = url + "?isTransferRmind=" + StringUtil.toStr(map.get("isTransferRmind"));
            }
            // 传递“跳转入口”
            if (map.get("rgistertype") != null) {
                if (url.contains("?isTransferRmind")) {
                    url = url + "&rgistertype=" + registertype;
                } else {
                    url = url + "?rgistertype=" + registertype;
                }
            }
        } else {
            url = intent.getStringExtra("url");
        }
        // Rewrites one host prefix to another on every start URL, ff or plain, before it is stored
        // in openedUrl; later navigations are not rewritten.
        url = url.replace("https://mobile.carrier.example", "https://m.carrier.example");
        openedUrl = url;
        if (intent.hasExtra("title"))
            titleView.setText(intent.getStringExtra("title"));

        // Fills the inherited pageName field only when the extra exists, otherwise leaving the
        // base class value.
        if (intent.hasExtra("pageName"))
            pageName = intent.getStringExtra("pageName");

        // Checks run top to bottom and the first match wins, so order matters. For example, any
        // URL containing transfer=flight_list also contains transfer=flight and must be tested
        // first. Every branch returns true, so the WebView never loads a URL on its own; only
        // explicit loadUrl calls here do.
        NBSWebLoadInstrument.setWebViewClient(webView, new NBSWebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 处理服务器请求跳转
                try {
                    // The shared interceptor gets the first chance; a true result means it already
                    // handled the URL.
                    if (ServiceUrlInterceptor.getInstance().intercept(WebViewActivity.this, url, view)) {
                        return true;
                    }
                    // The app's own OPENAPP scheme is swallowed with no action and no load.
                    if (url.contains("talrarix://OPENAPP")) {
                        return true;
                    }
                    // Dial links go to the system through ACTION_VIEW; if no activity can handle
                    // them, the exception is caught below and the navigation is still suppressed.
                    if (url.startsWith("tel:")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                    if (url.contains("transfer=flight_list")) {
                        // Fields are separated by pipes and indexes 1 to 9 are passed on. Example:
                        // "…transfer=flight_list|A|B|1|0|0|Y|d1|1|d2" splits into 10 parts. The -1
                        // limit keeps trailing empty fields, so an empty last field still counts
                        // toward the 10.
                        String[] splitr = url.split("\\|", -1);
                        if (splitr.length < 10) return true;
                        openFlightList(splitr[1], splitr[2], splitr[3], splitr[4], splitr[5], splitr[6], splitr[7], splitr[8], splitr[9]);
                        return true;
                    }
                    // Wallet callback URLs are never loaded; handleWalletCallback chooses a native
                    // screen from their type parameter.
                    if (url.contains("https://mobile.carrier.example/ac/app/acwallet")) {
                        handleWalletCallback(url);
                        return true;
                    }
                    if (url.contains("https://mobile.carrier.example/ac/app/unreturnurl")) {

                        // An empty or missing msg query parameter closes the screen at once;
                        // otherwise the message is shown and the screen closes when it is
                        // confirmed.
                        String msg = StringUtil.toStr(Uri.parse(url).getQueryParameter("msg"));
                        if (StringUtils.isEmpty(msg)) {
                            finish();
                            return true;
                        }
                        DialogUtils.showAlert(context, msg, new DialogUtils.DialogCallback() {
                            @Override
                            public void onConfirm() {
                                finish();
                            }
                        });
                        return true;
                    }
                    if (url.contains("transfer=flight")) {
                        // Sets the global booking source before the length check, so it changes
                        // even when too few fields stop the reservation screen from opening.
                        AppConstants.bookSource = "H5";
                        Intent intent = new Intent(context, FlightReservationActivity.class);
                        String[] splitr = url.split("\\|", -1);
                        if (splitr != null && splitr.length >= 10) {
                            intent.putExtra("startCitySan", splitr[1]);
                            intent.putExtra("endCitySan", splitr[2]);
                            intent.putExtra("adtCount", splitr[3]);
                            intent.putExtra("cnnCount", splitr[4]);
                            intent.putExtra("infCount", splitr[5]);
                            intent.putExtra("cabin", splitr[6]);
                            intent.putExtra("start_off_date", splitr[7]);
                            intent.putExtra("isSingle", splitr[8]);
                            intent.putExtra("back_off_date", splitr[9]);
                            // Twelve or more fields add a second city pair; between 10 and 11
                            // fields only the first pair is sent.
                            if (splitr.length >= 12) {
                                intent.putExtra("startCitySanTwo", splitr[10]);
                                intent.putExtra("endCitySanTwo", splitr[11]);
                            }
                            intent.putExtra("isComeFromWebview", true);
                            startActivity(intent);
                        }
                        return true;

                    }
                    if (url.contains("transfer=elvonixPay")) {

                        // Exactly two parts are needed; for example "…transfer=elvonixPay|R1"
                        // yields the register number R1. This split has no -1 limit, so a trailing
                        // "|" with nothing after it leaves one part and is ignored.
                        String[] urlParams = url.split("\\|");
                        if (urlParams == null || urlParams.length != 2) return true;
                        payElvonixOrder(urlParams[1]);
                        return true;
                    }
                    // The survey marker is handled like a back press, through onBackPressed.
                    if (url.contains("transfer=diaochawenjuan")) {
                        onBackPressed();
                        return true;
                    }
                    // Uses the same two-part format as transfer=specifyTickets, and both reach
                    // payOrderTickets.
                    if (url.contains("transfer=groupBuy")) {
                        String[] urlParams = url.split("\\|");
                        if (urlParams == null || urlParams.length != 2) return true;
                        payOrderTickets(urlParams[1]);
                        return true;
                    }

                    // transfer=login|redirect_uri=xxx&param=xxx
                    if (url.contains("transfer=login")) {

                        UserInfo userInfo = UserManager.getInstance().getUserInfo();
                        if (userInfo != null) {

                            String redirectUri = url.substring(url.indexOf("redirect_uri"));
                            String param = redirectUri.substring(redirectUri.indexOf("param=")).substring(6);
                            currentUrl = UrlBuilder.buildUrl(context, redirectUri.substring(13, redirectUri.indexOf("&")), param, isOpenedHost(redirectUri) ? userInfo : null);
                            // Loads directly, without changing backStackCount or the close button
                            // the way an ordinary navigation does.
                            view.loadUrl(currentUrl);
                        } else {
                            // Logged out: the full URL is kept in AppConfig.loginRedirectUrl, and
                            // onActivityResult replays the same parse under REQUEST_LOGIN.
                            AppConfig.loginRedirectUrl = url;
                            startActivityForResult(new Intent(context, LoginActivity.class), REQUEST_LOGIN);

                        }
                        return true;
                    }
                    // transfer=shareActivity|title=xxx&content=xxx&redirect_uri=xxx&param=xxx
                    if (url.contains("transfer=shareActivity")) {

                        // 解析 url
                        UserInfo userInfo = UserManager.getInstance().getUserInfo();
                        // title sits between "title=" and "&content", and content between
                        // "content=" and "&redirect_uri"; both are URL-decoded. The fields must
                        // appear in the order title, content, redirect_uri, param, or the index
                        // arithmetic fails.
                        String title = URLDecoder.decode(url.substring(url.indexOf("title=") + 6, url.indexOf("&content")));
                        String content = URLDecoder.decode(url.substring(url.indexOf("content=") + 8, url.indexOf("&redirect_uri")));
                        String redirectUri = url.substring(url.indexOf("redirect_uri"));
                        String param = redirectUri.substring(redirectUri.indexOf("param=")).substring(6);
                        // The redirect is parsed the same way as in the login branch, and the
                        // built URL is used only as share text and link, not loaded.
                        String redictUrl = UrlBuilder.buildUrl(context, redirectUri.substring(13, redirectUri.indexOf("&")), param, userInfo);

                        // 调用分享接口
                        ShareUtils.share(WebViewActivity.this, title + redictUrl, title + redictUrl, title + redictUrl, redictUrl, null, false, title, content, null, "", null);
                        return true;
                    }
                    // Download pages and URLs ending in .pdf are handed to an external app through
                    // ACTION_VIEW rather than opened in this WebView.
                    if (url.contains("download.html") || url.endsWith(".pdf")) {//H5下载功能
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                        return true;
                    }

                    if (url.contains("transfer=yxlxShare")) {
                        // transfer=yxlxShare|count|name_cn|recruitmentCode
                        String[] params = url.split("\\|");
                        // Needs exactly four parts: count, name and recruitment code. They go into
                        // the shared link unencoded, and the thumbnail is decoded from a bundled
                        // drawable.
                        if (params == null || params.length != 4) return true;

                        String count = params[1];
                        String name_cn = params[2];
                        String recruitmentCode = params[3];
                        String title = getString(R.string.string_laxin_title);
                        String redictUrl = "https://mobile.carrier.example/ac/assets/html/yingxiaolaxin/woyaotuijian.html?name_cn=" + name_cn + "&recruitmentCode=" + recruitmentCode
                                + "&count=" + count;
                        EventTracker.onEvent(context, "0003", titleView.getText().toString());
                        String shareText = getString(R.string.msg_invitation_content);
                        ShareUtils.share(WebViewActivity.this, shareText, shareText, shareText, redictUrl, null, false, title, getResources().getString(R.string.invitation_name), null, "", NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.thumb_invitation));
                        return true;
                    }

                    //transfer=yidianPay
                    // transfer=yidianDone|registerNumber
                    if (url.contains("transfer=yidianPay") || url.contains("transfer=yidianDone")) {
                        String[] params = url.split("\\|");

                        // Both markers share the two-part check. yidianDone opens the success
                        // screen with blank order type and airport and goes home afterwards;
                        // yidianPay fetches the product and starts payment.
                        if (params == null || params.length != 2) return true;
                        String registerNumber = params[1];

                        // transfer=yidianDone|registerNumber 付款成功后触发
                        if (url.contains("transfer=yidianDone")) {
                            Intent intent = new Intent(context, PaySuccessActivity.class);
                            intent.putExtra("orderId", registerNumber);
                            intent.putExtra("orderType", "");
                            intent.putExtra("arriveAirportCode", "");
                            intent.putExtra("isGoToHome", true);
                            startActivity(intent);
                            return true;
                        }
                        payTravelProduct(registerNumber);
                        return true;
                    }
                    // 机场停车
                    // transfer=feibotongPay|registerNumber
                    if (url.contains("transfer=feibotongPay")) {
                        String[] params = url.split("\\|");
                        if (params == null || params.length != 2) return true;

                        Intent mintent = new Intent(context, ParkingServiceDetailsActivity.class);
                        mintent.putExtra("registerNumber", params[1]);
                        startActivity(mintent);
                        // Opens parking order details and closes this screen, unlike
                        // specialticket, which keeps the web page open underneath.
                        finish();
                        return true;
                    }
                    if (url.contains("transfer=doubleskill")) {
                        Intent mintent = new Intent(context, BookSpecialKillActivity.class);
                        startActivity(mintent);
                        finish();
                        return true;
                    }
                    if (url.contains("transfer=specialticket")) {
                        Intent mintent = new Intent(context, TravelSpecialTicketMoreActivity.class);
                        startActivity(mintent);

                        return true;
                    }
                    if (url.contains("transfer=hongbao")) {
                        // Everything after the first "|" becomes the rid. If the URL has no "|",
                        // indexOf returns -1, so the substring starts at 0 and the whole URL
                        // becomes the rid.
                        String substring = url.substring(url.indexOf("|") + 1, url.length());
                        String rdirectUrl = "https://mobile.carrier.example/ac/assets/html/sharehongbao/gethongbao.html?rid=" + substring;
                        EventTracker.onEvent(context, "0003", titleView.getText().toString());
                        // Uses fixed promotional text and shareBitmap, which stays null unless the
                        // isKV image loaded.
                        ShareUtils.share(WebViewActivity.this, "神秘红包--看看你能抽中什么吧~" + rdirectUrl, "神秘红包--看看你能抽中什么吧~" + rdirectUrl, "神秘红包--看看你能抽中什么吧~" + rdirectUrl, rdirectUrl, null, false, "代金券限量抢！", "神秘红包--看看你能抽中什么吧~", shareBitmap, "", null);
                        return true;
                    }
                    //团购详情页去支付
                    if (url.contains("transfer=specifyTickets")) {

                        String[] params = url.split("\\|");

                        if (params == null || params.length != 2) return true;
                        String registerNumber = params[1];

                        payOrderTickets(registerNumber);
                        return true;
                    }
                    //待支付窝窝优订单
                    //transfer=wowoyouOrder|registerNumber
                    if (url.contains("transfer=wowoyouOrder")) {
                        String[] params = url.split("\\|");
                        if (params == null || params.length != 2) return true;

                        Intent mintent = new Intent(context, WowoyouOrderDetailsActivity.class);
                        mintent.putExtra("registerNumber", params[1]);
                        startActivity(mintent);
                        finish();
                        return true;
                    }
                    //待支付窝窝优订单去支付
                    //transfer=wowoyouPay|registerNumber
                    if (url.contains("transfer=wowoyouPay")) {
                        String[] params = url.split("\\|");
                        if (params == null || params.length != 2) return true;
                        String registerNumber = params[1];
                        showWowoyouOrderInfo(registerNumber);
                        return true;
                    }

                    //特殊服务说明
                    // transfer=specialServices|para1|para2
                    if (url.contains("transfer=specialServices")) {
                        String[] params = url.split("\\|");
                        // No length check here: fewer than three parts throws
                        // ArrayIndexOutOfBoundsException, which the outer catch absorbs,
                        // suppressing the navigation.
                        openServiceIntro(params[1], params[2]);
                        return true;
                    }

                    //特殊服务单
                    // transfer=additionalServices
                    if (url.contains("transfer=additionalServices")) {
                        // Takes no parameters; openSpecialService handles the login check.
                        openSpecialService();
                        return true;
                    }

                    if (url.contains("transfer=openClass")) {
                        openNativeClass(url);
                        return true;
                    }

                    //三种支付方式
                    if (url.startsWith("weixin://") || url.startsWith("alipays://") || url.startsWith("cmbmobilebank://")) {
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                        } catch (Exception e) {
                        }
                        return true;
                    }
                    // 微信 H5 支付
                    if (url.contains("https://wx.tenpay.com")) {
                        Map<String, String> extraHeaders = new HashMap<>();
                        String redirectUrl = StringUtil.toStr(Uri.parse(url).getQueryParameter("redirect_url"));
                        extraHeaders.put("Referer", StringUtils.isEmpty(redirectUrl) ? "https://mobile.carrier.example" : redirectUrl);
                        view.loadUrl(url, extraHeaders);
                        return true;
                    }
                    // Every URL not matched above loads in place and counts as one page. Example:
                    // from the start value 1 the first navigation makes 2, which shows the close
                    // button.
                    progressBar.setVisibility(View.VISIBLE);
                    currentUrl = url;
                    view.loadUrl(url);
                    backStackCount++;
                    if (backStackCount >= 2) {
                        messageHandler.sendEmptyMessage(MSG_SHOW_CLOSE_BUTTON);
                    }
                    // Share visibility is recomputed on each counted navigation: visible only if
                    // the URL contains share=true, invisible otherwise. Going through the handler
                    // also hides any loading indicator.
                    boolean cl = url.contains("share=true");
                    messageHandler.obtainMessage(MSG_SET_SHARE_VISIBLE, cl).sendToTarget();
                    return true;
                } catch (Exception e) {
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Turns image loading back on for versions where setup deferred it; from KitKat on
                // it is already true and nothing changes.
                if (!webView.getSettings().getLoadsImagesAutomatically()) {
                    webView.getSettings().setLoadsImagesAutomatically(true);
                }
                // Repeats the title update from onReceivedTitle using the WebView's title once
                // loading ends.
                if (titleFromWeb)
                    titleView.setText(webView.getTitle());
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load, with no prompt and no proceed path.
                handler.cancel();
            }

        });

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Hidden at 100 and shown again, with its value updated, for any smaller progress,
                // so a new load brings the bar back.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    if (progressBar.getVisibility() == View.GONE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (titleFromWeb) {
                    // 首页浮层统计
                    if (getIntent().getBooleanExtra("isHomePageFloat", false)) {
                        EventTracker.onEvent(context, "首页浮层", title);
                    }
                    titleView.setText(title);
                }
            }

            // 旧版 WebView 按方法名调用的文件选择回调
            public void openFileChooser(ValueCallback valueCallback) {
                uploadMessage = valueCallback;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "File Chooser"), REQUEST_FILE_CHOOSER);
            }

            public void openFileChooser(ValueCallback valueCallback, String acceptType) {
                uploadMessage = valueCallback;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("*/*");
                startActivityForResult(Intent.createChooser(i, "File Browser"), REQUEST_FILE_CHOOSER);
            }

            public void openFileChooser(ValueCallback valueCallback, String acceptType, String capture) {
                uploadMessage = valueCallback;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "File Chooser"), REQUEST_FILE_CHOOSER);
            }

            // Returning true keeps ownership of valueCallback, which handleFileChooserResult later
            // invokes exactly once. fileChooserParams is ignored and any type is offered.
            @Override
            public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> valueCallback,
                                             WebChromeClient.FileChooserParams fileChooserParams) {
                filePathCallback = valueCallback;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("*/*");
                startActivityForResult(Intent.createChooser(i, "File Browser"),
                        REQUEST_FILE_CHOOSER);
                return true;
            }
        });

        // Same redirect parsing as in shouldOverrideUrlLoading, but user info is passed without
        // the host comparison. When logged out the method returns before any load, and
        // onActivityResult performs the first load after login.
        if (url.contains("transfer=login")) {
            UserInfo userInfo = UserManager.getInstance().getUserInfo();
            if (userInfo != null) {

                String redirectUri = url.substring(url.indexOf("redirect_uri"));
                String param = redirectUri.substring(redirectUri.indexOf("param=")).substring(6);
                url = UrlBuilder.buildUrl(context, redirectUri.substring(13, redirectUri.indexOf("&")), param, userInfo);
            } else {
                AppConfig.loginRedirectUrl = url;
                startActivityForResult(new Intent(context, LoginActivity.class), REQUEST_LOGIN);
                return;
            }
        }
        // The start URL's share parameter sets the initial visibility: true shows the share area,
        // and any other value hides it; URLs without the parameter keep the visibility set in
        // initView.
        if (url.contains("share=")) {
            if (url.contains("share=true")) {
                rightLayout.setVisibility(View.VISIBLE);
            } else {
                rightLayout.setVisibility(View.INVISIBLE);
            }
        }
        // currentUrl is set to the final, possibly rebuilt URL, so sharing works before any
        // navigation.
        currentUrl = url;
        webView.loadUrl(url);
    }

    /**
     * 进入特殊服务单界面
     */
    private void openSpecialService() {
        // A logged-in user goes to the special service form; otherwise the login screen opens
        // without a request code, so nothing resumes here after login.
        if (UserManager.getInstance().getUserInfo() != null) {
            Intent intent = new Intent(this, SpecialServiceActivity.class);
            startActivity(intent);
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    /**
     * Shows loading, then fetches the order on the thread pool. A success code of "00000000" leads
     * to the pay screen on the main thread, and this screen finishes. A failure code shows the
     * server msg; a non-200 status or a parsing exception shows the generic error; a transport
     * failure only hides loading.
     */
    private void payElvonixOrder(final String registerNumber) {
        showLoading();
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> params = new HashMap<>();
                params.put("registerNumber", registerNumber);
                WlRequestHelper.request("ACSerOrder", "getOrderDetail", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject response = wlResponse.getResponseJSON();
                        try {
                            if (response.optInt("statusCode") == 200) {
                                JSONObject obj = response.optJSONObject("resp");
                                String code = obj.optString("code");
                                if (!"00000000".equals(code)) {
                                    // 操作失败
                                    messageHandler.obtainMessage(MSG_SHOW_ERROR, obj.optString("msg")).sendToTarget();
                                    return;
                                }
                                JSONObject detail = obj.optJSONObject("orderDetail");
                                // The detail object is turned into a string through the
                                // instrumentation wrapper when it is a JSONObject, then parsed
                                // into a map of nested maps.
                                final Map<String, Object> map = JsonUtils.toMap(detail instanceof JSONObject ? NBSJSONObjectInstrumentation.toString((JSONObject) detail) : detail.toString());

                                messageHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // feeMap, serviceMap and orderMap must each be present as
                                        // nested maps; their fields become the pay screen's order
                                        // id, price, route, date and car type.
                                        Map<String, Object> fee = (Map<String, Object>) map.get("feeMap");
                                        Map<String, Object> service = (Map<String, Object>) map.get("serviceMap");
                                        Map<String, Object> order = (Map<String, Object>) map.get("orderMap");

                                        Intent intent = new Intent(context, ElvonixServiceOrderPayActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("orderId", StringUtil.toStr(order.get("registerNumber")));
                                        bundle.putString("price", StringUtil.toStr(fee.get("realPrice")));
                                        bundle.putString("from", StringUtil.toStr(service.get("startAddr")));
                                        bundle.putString("to", StringUtil.toStr(service.get("endAddr")));
                                        bundle.putString("date", StringUtil.toStr(service.get("serviceDate")));
                                        bundle.putString("car_type", StringUtil.toStr(fee.get("carType")));
                                        bundle.putBoolean("elvonix", true);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                        finish();
                                    }
                                });
                                return;
                            }
                        } catch (Exception e) {
                        }
                        messageHandler.obtainMessage(MSG_SHOW_ERROR).sendToTarget();
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        messageHandler.obtainMessage(MSG_FAILURE).sendToTarget();
                    }
                }, LanguageUtil.getLanguage(), params);
            }
        });
    }


    /**
     * 进入特殊服务说明界面
     */
    public void openServiceIntro(String serviceType, String serviceUrl) {
        // The language code loses its underscores and is lowercased before it is appended to the
        // URL. Example: if it returns "zh_CN", the suffix is "zhcn".
        String language = LanguageUtil.getLanguage().replace("_", "").toLowerCase();
        Intent mintent = new Intent(context, ServiceIntroActivity.class);
        mintent.putExtra("serviceUrl", serviceUrl + language);
        mintent.putExtra("serviceType", serviceType);
        startActivity(mintent);
    }

    /**
     * 获取窝窝优订单信息，并开始支付流程
     *
     * @param registerNumber 订单号
     */
    public void showWowoyouOrderInfo(final String registerNumber) {
        // Logged-out users get the login screen with no result handling. Otherwise a new thread
        // requests the order by register number and user id, and a valid response starts payment
        // through WowoyouApi on the main thread.
        if (UserManager.getInstance().getUserInfo() == null) {
            // 未登录，先登录
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            new Thread() {
                @Override
                public void run() {
                    Map<String, Object> param = new HashMap<String, Object>();
                    param.put("register_number", registerNumber);
                    param.put("user_id", UserManager.getInstance().getUserInfo().getUserId());
                    WlRequestHelper.request("ACActivity", "getOrderInfo", new WLResponseListener() {

                        @Override
                        public void onSuccess(WLResponse wlResponse) {
                            // 页面退出则不做处理
                            if (isFinishing()) return;

                            JSONObject response = wlResponse.getResponseJSON();
                            try {
                                if (response.optInt("statusCode") == 200) {
                                    JSONObject obj = response.optJSONObject("resp");
                                    String code = obj.optString("code");
                                    // A failure code returns silently with no message; a non-200
                                    // status does the same, and only a transport failure posts
                                    // MSG_FAILURE.
                                    if (!"00000000".equals(code)) {
                                        // 操作失败

                                        return;
                                    }
                                    String jsonStr = obj.optString("dataMap");
                                    final Map<String, Object> map = JsonUtils.toMap(jsonStr);
                                    messageHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            String date = "";
                                            String intime = StringUtil.toStr(map.get("CHECK_IN"));
                                            String outtime = StringUtil.toStr(map.get("CHECK_OUT"));
                                            // Dates must be exactly 10 characters, or they are
                                            // left out of the text. The month-day part after index
                                            // 5 becomes month 月 day 日, and only the month's
                                            // leading zero is removed, because startsWith tests
                                            // the first character alone.
                                            if (StringUtils.isEmpty(intime) || intime.length() != 10) {
                                            } else {
                                                intime = intime.substring(5, intime.length()).replace("-", "月") + "日入店  ";
                                                if (intime.startsWith("0")) {
                                                    date += intime.substring(1, intime.length());
                                                } else {
                                                    date += intime;
                                                }
                                            }
                                            if (StringUtils.isEmpty(outtime) || outtime.length() != 10) {
                                            } else {
                                                outtime = outtime.substring(5, outtime.length()).replace("-", "月") + "日离店  ";
                                                if (outtime.startsWith("0")) {
                                                    date += outtime.substring(1, outtime.length());
                                                } else {
                                                    date += outtime;
                                                }
                                            }
                                            String days = StringUtil.toStr(map.get("STAY_DAYS"));
                                            String nums = StringUtil.toStr(map.get("ROOM_COUNT"));
                                            // Example: STAY_DAYS "2" and ROOM_COUNT "1" give the
                                            // date text followed by "共2晚  1间".
                                            String des = date + "共" + days + "晚  " + nums + "间";
                                            WowoyouApi.startPayment(WebViewActivity.this, StringUtil.toStr(map.get("REGISTER_NUMBER")),
                                                    StringUtil.toStr(map.get("TOTAL_MONEY")), StringUtil.toStr(map.get("HOTEL_NAME")),
                                                    StringUtil.toStr(map.get("ROOM_NAME")), des, StringUtil.toStr(map.get("PAY_DATE_LIMIT")));
                                        }
                                    });
                                    return;
                                }
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onFailure(WLFailResponse wlFailResponse) {
                            messageHandler.obtainMessage(MSG_FAILURE).sendToTarget();
                        }
                    }, "zh_CN", param);
                }
            }.start();
        }

    }


    /**
     * 进入支付团购票界面
     */
    public void payOrderTickets(final String orderNumber) {

        // Fetches the order detail on a new thread, with no loading indicator. On a success code
        // it builds the payment bundle on the main thread and finishes this screen. Non-success
        // codes and non-200 statuses send no message; transport failures show the network error.
        ConcurrentHashMap<String, Object> params = new ConcurrentHashMap<>();
        params.put("orderNumber", orderNumber);
        params.put("printTicketFlag", "1");
        params.put("version", "3");
        new Thread() {
            @Override
            public void run() {
                WlRequestHelper.request("ACOrder", "qryOrderDetail", new WLResponseListener() {

                    @Override
                    public void onSuccess(WLResponse wlResponse) {

                        JSONObject response = wlResponse.getResponseJSON();
                        if (response.optInt("statusCode") == 200) {
                            final JSONObject obj = response.optJSONObject("resp");
                            if (AppConstants.SUCCESS_CODE.equals(obj.optString("code"))) {
                                messageHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        OrderDetail orderDetail =
                                                JsonUtils.fromJson(obj.optString("resbean"), OrderDetail.class);
                                        Intent intent = new Intent(context, PaymentActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putBoolean("isFromOrderDetails", true);
                                        // roundTrip 1 marks a return trip and 2 a multi-segment
                                        // trip; any other value sets neither flag.
                                        bundle.putBoolean("isBack", StringUtil.toInt(orderDetail.roundTrip) == 1);
                                        bundle.putString("orderId", orderNumber);
                                        bundle.putBoolean("isMoreTrip", StringUtil.toInt(orderDetail.roundTrip) == 2);
                                        bundle.putBoolean("unlogin", false);
                                        List<OrderDetail.Ticket> tickets = orderDetail.ticketList;
                                        // Sorts ticketList in place, since tickets is the same
                                        // list, so the first and last tickets read below are in
                                        // sorted order.
                                        Collections.sort(tickets, new TicketSortComparator());
                                        List<Map<String, String>> goSegs = new ArrayList<>();
                                        List<Map<String, String>> backSegs = new ArrayList<>();
                                        boolean isBack = false;
                                        for (int i = 0; i < tickets.size(); i++) {
                                            Map<String, String> map = new HashMap<>();
                                            OrderDetail.Ticket ticket = tickets.get(i);
                                            map.put("flightNo", ticket.flightCom + ticket.flightNumber);//flightCom 航空公司简写
                                            map.put("flightDepdatePlan", ticket.departureDate.substring(0, 10));
                                            map.put("flightDeptimePlan", ticket.departureTime);//起飞时间
                                            map.put("flightDep", ticket.departureAirport);
                                            map.put("flightTerminal", ticket.orgTerminal);
                                            map.put("flightArr", ticket.arrivalAirport);
                                            map.put("flightHTerminal", ticket.dstTerminal);
                                            map.put("cabinId", ticket.seatlevel);//舱位code
                                            map.put("useIntroDport",orderDetail.departureAirport);
                                            map.put("useIntroAport",orderDetail.arrivalAirport);
                                            // Tickets go into goSegs up to and including the first
                                            // one that arrives at the order's arrival airport; all
                                            // later tickets go into backSegs. Example: A→B, B→C,
                                            // C→B, B→A with order arrival C gives two outbound and
                                            // two return segments.
                                            if (!isBack) {
                                                goSegs.add(map);
                                                if (tickets.get(i).arrivalAirport.equals(orderDetail.arrivalAirport)) {
                                                    isBack = true;
                                                }
                                            } else {
                                                backSegs.add(map);
                                            }
                                        }
                                        bundle.putSerializable("goSegs", (Serializable) goSegs);
                                        if (backSegs != null && backSegs.size() > 0)
                                            bundle.putSerializable("backSegs", (Serializable) backSegs);
                                        Map<String, String> goMap = new HashMap<>();
                                        // goMap spans the whole sorted list, from the first
                                        // ticket's departure to the last ticket's arrival, and
                                        // needs at least one ticket.
                                        OrderDetail.Ticket ticket = orderDetail.ticketList.get(0);
                                        OrderDetail.Ticket ticketEnd = orderDetail.ticketList.get(orderDetail.ticketList.size() - 1);
                                        goMap.put("flightDep", ticket.departureAirport);
                                        goMap.put("flightArr", ticketEnd.arrivalAirport);
                                        goMap.put("flightDeptimePlan", ticket.departureTime);
                                        goMap.put("flightArrtimePlan", ticketEnd.arrivalTime);
                                        // departureDate must have at least 10 characters, since
                                        // only its first 10 are kept.
                                        goMap.put("flightDepdatePlan", ticket.departureDate.substring(0, 10));
                                        bundle.putSerializable("goMap", (Serializable) goMap);
                                        bundle.putString("cabinName", ticket.seatleveldescription);
                                        bundle.putString("orderAmount", orderDetail.orderPrices);
                                        String total = "¥" + orderDetail.orderPrices;
                                        // internationalFlag 2 marks an international order, and
                                        // any other value a domestic one.
                                        bundle.putBoolean("isInternational", StringUtil.toInt(orderDetail.internationalFlag) == 2);
                                        bundle.putString("total", total);
                                        bundle.putString("orderType", "1");
                                        bundle.putString("fromPayServiceType", "specifyTickets");
                                        intent.putExtra("isComeFromBookTicket", true);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                        finish();
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        messageHandler.obtainMessage(MSG_SHOW_ERROR, getResources().getString(R.string.tip_error_network)).sendToTarget();
                    }
                }, "zh_CN", params);
            }
        }.start();

    }

    //transfer=yidianPay|registerNumber
    public void payTravelProduct(final String registerNumber) {
        // Shows a dialog spinner that the MSG_SHOW_ERROR case or the success runnable dismisses,
        // then fetches the product detail on a new thread.
        DialogUtils.showLoading(context, getResources().getString(com.chad.library.R.string.loading));
        ConcurrentHashMap<String, Object> params = new ConcurrentHashMap<>();
        params.put("registerNumber", registerNumber);


        new Thread() {
            @Override
            public void run() {
                WlRequestHelper.request("ACTravelCommision", "getProductDetail", new WLResponseListener()
                {

                    @Override
                    public void onSuccess(WLResponse wlResponse) {

                        JSONObject response = wlResponse.getResponseJSON();
                        if (response.optInt("statusCode") == 200) {
                            JSONObject obj = response.optJSONObject("resp");
                            if (AppConstants.SUCCESS_CODE.equals(obj.optString("code"))) {
                                final ProductModel productModel = JsonUtils.fromJson(obj.optString("productDetail"), ProductModel.class);
                                messageHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        DialogUtils.dismissLoading();//隐藏ProgressDialog
                                        Intent intent = new Intent(context, PaymentActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("orderId", registerNumber);
                                        bundle.putString("cabinName", " ");
                                        bundle.putBoolean("isBack", false);
                                        bundle.putInt("total_insurance", StringUtils.toInt(productModel.priceList.expressPrice));
                                        bundle.putInt("total_taxes", StringUtils.toInt(productModel.priceList.cardPrice));
                                        bundle.putInt("cash_coupon_discount", StringUtils.toInt(productModel.priceList.couponPrice));
                                        // The flight amount adds the coupon back and removes the
                                        // express fee. Example: total 100, coupon 20, express 10
                                        // gives 110; insurance carries the express price and taxes
                                        // the card price.
                                        bundle.putInt("totalflightAmount", StringUtils.toInt(productModel.totalPrice) + StringUtils.toInt(productModel.priceList.couponPrice) - StringUtils.toInt(productModel.priceList.expressPrice));
                                        bundle.putBoolean("isGoToHome", true);
                                        bundle.putBoolean("isShowProduct", true);
                                        HashMap<String, String> product = new HashMap<>();
                                        product.put("title", productModel.productTitle + "");
                                        product.put("desc", productModel.productDetail + "");
                                        product.put("url", "https://mobile.carrier.example/ac/assets/html/lyyj/img/natiion/" + productModel.productCode + ".png");
                                        product.put("time", productModel.productAcceptStartsDate + getResources().getString(R.string.to) + productModel.productAcceptEndsDate);
                                        String iccid = productModel.iccid;
                                        // An empty iccid, or the value "0", is shown as the
                                        // placeholder text instead.
                                        iccid = StringUtils.isEmpty(iccid) || "0".equals(iccid) ? "暂无" : iccid;
                                        product.put("iccid", iccid);
                                        bundle.putSerializable("product", product);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                        finish();

                                    }
                                });
                            } else {
                                // The server's msg is shown; when it is blank the handler falls
                                // back to the busy text, and a non-200 status sends no text at
                                // all.
                                messageHandler.obtainMessage(MSG_SHOW_ERROR, obj.optString("msg")).sendToTarget();
                            }
                        } else
                            messageHandler.obtainMessage(MSG_SHOW_ERROR).sendToTarget();
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        messageHandler.obtainMessage(MSG_SHOW_ERROR, getResources().getString(R.string.tip_error_network)).sendToTarget();
                    }
                }, "zh_CN", params);
            }
        }.start();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initOther() {
        // Copies the tdPageName extra into the inherited tcPageName field.
        tcPageName = getIntent().getStringExtra("tdPageName");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        try {
            // With history available, the back key follows the same counting as the action bar
            // back area: it finishes at 0, closes on the webviewCloseH5 marker, and otherwise goes
            // back.
            if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
                backStackCount--;
                if (backStackCount <= 0) {
                    if (!StringUtils.isEmpty(webView.getUrl()) && webView.getUrl().contains("diaochawenjuan/diaochawenjuan")) {
                        DialogUtils.showConfirmDialog(context, getString(R.string.leave_dialog_string), getString(R.string.confirm), false, new DialogUtils.DialogCallback() {
                            @Override
                            public void onConfirm() {
                                finish();
                            }
                        });
                        return true;
                    } else {
                        finish();
                    }
                } else {
                    if (!StringUtils.isEmpty(webView.getUrl()) && webView.getUrl().contains("transfer=webviewCloseH5")) {
                        finish();
                        return true;
                    } else {
                        webView.goBack();
                    }
                }
                return true;
            }
            // When the WebView has no history left, the survey page still asks for confirmation
            // before leaving; other pages fall through to the default key handling.
            if (!StringUtils.isEmpty(webView.getUrl()) && webView.getUrl().contains("diaochawenjuan/diaochawenjuan")) {
                DialogUtils.showConfirmDialog(context, getString(R.string.leave_dialog_string), getString(R.string.confirm), false, new DialogUtils.DialogCallback() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }
                });
                return true;
            }
        } catch (Exception e) {
            // Any exception in the handling above closes the screen instead of propagating.
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    private boolean isOpenedHost(String redirectUri) {
        return TextUtils.equals(Uri.parse(redirectUri.substring(13)).getHost(), Uri.parse(openedUrl).getHost());
    }

    // 打开航班查询结果页
    private void openFlightList(String originCity, String destCity, String adt, String cnn, String inf, String cabinClass, String startOffDate, String singleFlag, String backOffDate) {
        Intent in = new Intent(context, SearchResultActivity.class);
        String orgName = CityNameResolver.getInstance().getCityName(originCity, context);
        String dstName = CityNameResolver.getInstance().getCityName(destCity, context);
        // Only the flag "0" means a round trip; any other value, empty included, counts as
        // one-way.
        boolean isSingle = !"0".equals(singleFlag);
        Bundle b = new Bundle();
        b.putString("way", orgName + "-" + dstName);
        b.putString("org", originCity);
        b.putString("dst", destCity);
        b.putString("adt", adt);
        b.putString("cnn", cnn);
        b.putString("inf", inf);
        b.putString("cabin", cabinClass);
        b.putString("start_off_date", startOffDate);
        Map<String, Object> orgData = new HashMap<>();
        Map<String, Object> destData = new HashMap<>();
        List<Map<String, Object>> orgLst = AirportManager.getInstance(context).queryCity(originCity);
        List<Map<String, Object>> dstLst = AirportManager.getInstance(context).queryCity(destCity);
        // Only the first row of each airport lookup is used; with no rows the map stays empty, and
        // every nationality and type test below sees no data.
        if (orgLst != null && orgLst.size() > 0)
            if (orgLst != null && orgLst.size() > 0) {
                orgData = orgLst.get(0);
            }
        if (dstLst != null && dstLst.size() > 0)
            if (dstLst != null && dstLst.size() > 0) {
                destData = dstLst.get(0);
            }
        // A US line needs nationality data for both cities and at least one US end. One-way trips
        // also require a US destination, while round trips accept either end. Example: a one-way
        // trip from a US city to a non-US city is not a US line.
        if(orgData.containsKey("nationalityId") && destData.containsKey("nationalityId")&&
                ("US".equals(orgData.get("nationalityId")) || "US".equals(destData.get("nationalityId")))&&
                        (isSingle? "US".equals(destData.get("nationalityId")):"US".equals(orgData.get("nationalityId")) || "US".equals(destData.get("nationalityId"))))
        {
            b.putBoolean("isUsaLine",true);
        } else {
            b.putBoolean("isUsaLine",false);
        }
        int orgType = 0;
        int dstType = 0;
        // cityType is read only when both cities have it; otherwise both types stay 0. A sum above
        // zero, such as 0 plus 1, sets flag "1".
        if (orgData != null && destData != null && orgData.containsKey("cityType") && destData.containsKey("cityType")) {
            orgType = Integer.valueOf(orgData.get("cityType").toString());
            dstType = Integer.valueOf(destData.get("cityType").toString());
        }
        if (dstType + orgType > 0) {
            b.putString("flag", "1");
        } else {
            b.putString("flag", "0");
        }
        // 单程
        if (isSingle) {
            // One-way trips send an empty return date; round trips send the return date and the
            // reversed route name.
            b.putString("back_date", "");
        } else {
            // 往返
            b.putString("back_date", backOffDate);
            b.putString("multi_way", dstName + "-" + orgName);
        }
        b.putBoolean("is_single", isSingle);
        in.putExtras(b);
        startActivity(in);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // If neither file callback is waiting, the result is ignored. The array callback takes
        // priority over the single-Uri one; a cancel or a missing intent delivers null.
        if (requestCode == REQUEST_FILE_CHOOSER) {
            if (uploadMessage == null && filePathCallback == null)
                return;
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();

            if (filePathCallback != null) {
                handleFileChooserResult(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        } else if (requestCode == REQUEST_LOGIN) {

            // Login success is judged by the stored user, not by resultCode. The stored redirect
            // URL is parsed as in shouldOverrideUrlLoading, and a still-missing user closes the
            // screen.
            UserInfo userInfo = UserManager.getInstance().getUserInfo();
            if (userInfo != null) {
                String url = AppConfig.loginRedirectUrl;
                String redirectUri = url.substring(url.indexOf("redirect_uri"));
                String param = redirectUri.substring(redirectUri.indexOf("param=")).substring(6);
                currentUrl = UrlBuilder.buildUrl(context, redirectUri.substring(13, redirectUri.indexOf("&")), param, isOpenedHost(redirectUri) ? userInfo : null);
                webView.loadUrl(currentUrl);
            } else {
                finish();
            }
        }

    }

    //处理文件选择结果
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == REQUEST_FILE_CHOOSER && filePathCallback != null) {
            Uri[] results = null;
            // A multi-select result fills the array from ClipData, but a non-null data string then
            // replaces it with a single URI. Example: three clip items with no data string gives
            // three URIs.
            if (resultCode == RESULT_OK && intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();

                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
            // A cancel delivers null, which tells the WebView no file was chosen; clearing the
            // field lets the next chooser register a new callback.
            filePathCallback.onReceiveValue(results);
            filePathCallback = null;
        }
    }

    @Override
    protected void onDestroy() {

        if (webView != null) {
            // The WebView is detached from its parent and emptied before destroy, and
            // super.onDestroy runs only afterwards.
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }

    //////////////////////////////other/////////////////////////

    public static void launch(Context context, String url, String title, String pageName) {
        // Opens with a fixed title; pageName is added only when it is non-empty.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        if (!StringUtils.isEmpty(pageName))
            intent.putExtra("pageName", pageName);
        context.startActivity(intent);
    }

    public static void launchFromWeb(Context context, String url, String pageName) {
        // Opens without a title extra; the page's own title fills the action bar through
        // getTitleFromWeb.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("getTitleFromWeb", true);
        if (!StringUtils.isEmpty(pageName))
            intent.putExtra("pageName", pageName);
        context.startActivity(intent);
    }

    /**
     * 处理钱包回调地址
     */
    private void handleWalletCallback(String url) {

        // 解除绑定
        if (url.contains("type=UNBINDCARD")) {
            // The types are tested in this order and the first substring match wins. For
            // unbinding, the account fields come from the walletMapInfo extra and the token from
            // the callback URL; WalletApi reports back through messageHandler with the two message
            // codes.
            Map<String, Serializable> params = (Map<String, Serializable>) getIntent().getSerializableExtra("walletMapInfo");
            Map<String, Object> parms = new ConcurrentHashMap<>();
            parms.put("accountId", StringUtil.toStr(params.get("accountId")));
            parms.put("bindId", StringUtil.toStr(params.get("bindId")));
            parms.put("requestNo", StringUtil.toStr(params.get("requestNo")));
            parms.put("token", Uri.parse(url).getQueryParameter("token"));
            parms.put("reason", "");

            WalletApi.unbindCard(this, messageHandler, parms, MSG_UNBIND_SUCCESS, MSG_SHOW_ERROR);
        }
        // 充值
        else if (url.contains("type=DORECHARGE")) {
            Map<String, Object> mapParams = new HashMap<>();
            // Recharge and withdraw both take the order number and account from this screen's
            // intent, not from the callback URL.
            mapParams.put("orderNo", getIntent().getStringExtra("requestNo"));
            mapParams.put("accountId", getIntent().getStringExtra("accountId"));
            mapParams.put("orderType", "RECHARGE");
            RechargeSuccessActivity.start(this, mapParams);

        }
        // 提现
        else if (url.contains("type=DOWITHDRAW")) {
            Map<String, Object> mapParams = new HashMap<>();
            mapParams.put("orderNo", getIntent().getStringExtra("requestNo"));
            mapParams.put("accountId", getIntent().getStringExtra("accountId"));
            mapParams.put("orderType", "WITHDRAW");
            OutMoneySuccessActivity.start(this, mapParams);
        }
        // 重置密码
        else if (url.contains("type=RESETPASSWORD")) {
            PasswordUpdateSuccessActivity.start(this);
        }
        // 钱包开通
        else if (url.contains("type=DOUSERAUTH")) {
            WalletOpenSuccessActivity.startWithSource(this, getIntent().getStringExtra("comeFromActivity"));
        }
        // 绑定银行卡
        else if (url.contains("type=DOUSERBINDCARD")) {
            BankBindSuccessActivity.launch(this, getIntent().getStringExtra("comeFromActivity"));
        }
        // 还款
        else if (url.contains("type=DOREPAYMENT")) {
            RepaySuccessActivity.start(this);
        }
        // 信用升级
        else if (url.contains("DOUSERUPCREDIT")) {
            Intent intent = new Intent(context, PayCreditUserActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }// 自动还款开通
        else if (url.contains("type=DOAUTOREPAYMENT")) {
            RefundOpenSuccessActivity.start(this);
        }
        //钱包支付成功
        else if(url.contains("type=DOWALLETPAYSUCCESS")){
            startSuccessIntent();
        }
        //钱包支付失败
        else if(url.contains("type=DOWALLETPAYFAIL")){
            // One specific error code selects a dedicated message; any other or missing code gets
            // the generic payment error. Both dialogs close the screen when confirmed.
            String errorcode = StringUtil.toStr(Uri.parse(url).getQueryParameter("code"));
            if ("RT9910025".equals(errorcode)) {
                DialogUtils.showAlert(context, getString(R.string.string_pay_error_xf), new DialogUtils.DialogCallback() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }
                });
            } else {
                DialogUtils.showAlert(context, getString(R.string.tip_pay_error), new DialogUtils.DialogCallback() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }
                });

            }
        }
        //升级
        else if(url.contains("type=UPGRADE")){
            // Forwards the voucher, member and level extras from this screen's intent, then
            // finishes.
            Intent intent = new Intent(this, InputCardFragment.class);
            intent.putExtra("voucherID", getIntent().getStringExtra("voucherID"));
            intent.putExtra("memberNumber", getIntent().getStringExtra("memberNumber"));
            intent.putExtra("upgradeLevel", getIntent().getStringExtra("upgradeLevel"));
            startActivity(intent);
            finish();

        }
    }

    private void startSuccessIntent() {
        Intent intent = getIntent();
        // Does nothing when the extra is empty or cannot be parsed as an intent URI. This screen
        // stays open after the launch.
        String successIntentString = intent.getStringExtra("successIntentString");

        if (StringUtils.isEmpty(successIntentString)) return;

        Intent successIntent;
        try {
            successIntent = Intent.parseUri(successIntentString, 0);
        } catch (URISyntaxException e) {
            return;
        }

        Bundle bundle = intent.getExtras();
        if (bundle != null)
            successIntent.putExtras(bundle);

        startActivity(successIntent);
    }

    //transfer=openClass|needLogin|className|key=value|key1|key2=value2
    private void openNativeClass(String url) {
        // results[0] is the URL up to the first pipe. Fewer than three parts is ignored, and "1"
        // in the second part requires a logged-in user, opening login otherwise. The class name is
        // resolved under the fixed package prefix.
        String[] results = url.split("\\|");
        if (results.length < 3) return;
        if ("1".equals(results[1])) {
            UserInfo userInfo = UserManager.getInstance().getUserInfo();
            if (userInfo == null) {
                startActivity(new Intent(this, LoginActivity.class));
                return;
            }
        }

        String targetClassName = results[2];

        try {
            Class targetClass = getClassLoader().loadClass("com.neu.airchina." + targetClassName);

            Intent intent = new Intent();
            intent.setPackage(getPackageName());
            intent.setClass(this, targetClass);
            if (results.length > 3) {
                // results[3] never contains a pipe, so the inner split yields one "key=value"
                // pair. A part without "=" throws, and that exception escapes to
                // shouldOverrideUrlLoading's catch.
                String params = results[3];
                if (!StringUtils.isEmpty(params)) {
                    String[] splits = params.split("\\|");
                    for (String s : splits) {
                        String[] keys = s.split("=");
                        intent.putExtra(keys[0], keys[1]);
                    }
                }
            }
            if (results.length > 4) {
                String mapParams = results[4];
                if (!StringUtils.isEmpty(mapParams)) {
                    String[] params = mapParams.split("\\|");

                    Map<String, String> param = new HashMap<>();
                    // results[4] names the extra, and parts 5 onward fill a map. Example:
                    // "…|0|x.Y|a=1|m|k=2|j=3" puts extra a="1" and extra m={k=2, j=3}; text after
                    // a second "=" in a part is dropped.
                    for (int i = 5; i < results.length; ++i) {
                        String[] keyStr = results[i].split("=");
                        param.put(keyStr[0], keyStr[1]);
                    }
                    intent.putExtra(params[0], (Serializable) param);
                }
            }
            startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return;
        }
    }

    /**
     * 分享剔除特殊标记
     */
    public String stripShareUrl(String webViewUrl){
        // Cuts the URL at the first "shareUrl" when "shareUrl=true" is present. Example:
        // "p?x=1&shareUrl=true" becomes "p?x=1&". A null input throws inside the try, so null is
        // returned.
        try {
            if(webViewUrl.contains("shareUrl=true")){
                String[] strings=webViewUrl.split("shareUrl");
                return strings[0];
            }
            return webViewUrl;
        } catch (Exception e) {
            return webViewUrl;
        }
    }
    /** NBS app agent code start **/
    public NBSTraceUnit _nbs_trace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the base class setup falls inside the measured
        // span, and the end marker follows it.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onRestart() {
        // Each lifecycle override wraps the super call between the agent's begin and end markers.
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
        // The state monitor records the start before super.onStart, and the end marker follows it.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // Only the stop is reported; no end marker follows super.onStop.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
