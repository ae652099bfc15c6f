/*
 * Shows a web page inside the app and links it to native screens. initView reads the launch extras
 * to set the action-bar title, the share button and an optional share image; initListener
 * configures the WebView and routes navigations through shouldOverrideUrlLoading, which either
 * hands special URLs to native activities or loads them itself while counting page depth and
 * pushing action-bar titles. The back key and the left action-bar button unwind that same depth
 * counter and title stack, finishing the activity when they run out. URLs that need a login are
 * parked in AppConfig.pendingLoginUrl and loaded again from onActivityResult. Visibility changes
 * made from the navigation callback go through messageHandler.
 */
package com.neu.airchina.memberservice;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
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
import com.neu.airchina.bookticket.FlightReservationActivity;
import com.neu.airchina.checkin.CheckinQueryActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DeviceUtil;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.ShareUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UrlBuilder;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.config.AppConfig;
import com.neu.airchina.interception.ServiceUrlInterceptor;
import com.neu.airchina.mileagebook.MileageExchangeActivity;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.register.LoginActivity;
import com.neu.airchina.servicemanage.SpecialServiceActivity;
import com.neu.airchina.travel.LanguageUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.zalnolia.talrarix.R;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 网页展示界面
 */
@SuppressLint("SetJavaScriptEnabled")
@NBSInstrumented
public class AreaWebViewActivity extends BaseActivity implements View.OnClickListener{


    /**
     * Created in initListener and torn down in onDestroy; the back handlers call canGoBack and
     * goBack on it.
     */
    private WebView webView;
    /**
     * Launch intent cached in initView. Its extras ("url", "type", "noShare", "msgContent" and
     * others) are read again later, and isOpenedHost compares against its original "url" extra
     * rather than the rewritten field.
     */
    private Intent intent;
    /**
     * Set only by showConfirmDialog so that onDestroy can dismiss it.
     */
    private AlertDialog dialog;
    /**
     * Stays null until the image loader delivers a bitmap with non-zero size, so a share made
     * before that passes null.
     */
    private Bitmap shareBitmap;
    /**
     * Stack of action-bar titles. Entry 0 is the launch title; each recognised list or detail page
     * pushes one more.
     */
    private List<String> titleHistory;
    private LinearLayout rightLayout;
    private TextView titleView;
    private LinearLayout closeLayout;
    /**
     * Index of the current title in titleHistory. Every push, reset and pop below keeps it equal
     * to size minus one.
     */
    private int historyIndex = 0;
    /**
     * URL most recently handed to the WebView. The share button, the login flow and the override
     * callback all update or read it.
     */
    private String url="";
    private static final int MSG_SHOW_CLOSE 		  = 1;
    private static final int MSG_SET_SHARE_VISIBLE    = 3;
    /**
     * Request code for LoginActivity; onActivityResult matches on it before it rebuilds the
     * pending URL.
     */
    private static final int REQUEST_LOGIN   = 6;
    /**
     * Starts at 1 for the first page. Each overridden navigation adds one and each back step
     * subtracts one; at 0 or below the back handlers finish the activity.
     */
    private int  pageDepth= 1;

    /**
     * 界面UI控件初始化
     */
    @Override
    protected void initView() {

        // Custom action-bar view from BaseActivity; the title, left button and close button are
        // all looked up inside it.
        View actionBarReturnView = actionBar.getCustomView();

        intent=getIntent();

        // The "url" extra must be present, because initListener calls replace and contains on this
        // field.
        url = intent.getStringExtra("url");
        final String title = getIntent().getStringExtra("title");

        titleView = (TextView) actionBarReturnView.findViewById(R.id.tv_actionbar_title);
        rightLayout=(LinearLayout) findViewById(R.id.layout_actionbar_right);
        rightLayout.setVisibility(View.VISIBLE);
        titleHistory=new ArrayList<String>();

        // The title depends on "type": the two known types get fixed strings, otherwise "pageName"
        // is used, and otherwise the layout's default text stays.
        if(intent.hasExtra("type")&& "equityActivity".equals(intent.getStringExtra("type"))){
            titleView.setText(getResources().getString(R.string.string_zhiyin));
            rightLayout.setVisibility(View.INVISIBLE);
        }else if(intent.hasExtra("type")&& "areaActivity".equals(intent.getStringExtra("type"))){
            titleView.setText(getResources().getString(R.string.area_activity_detail));
            rightLayout.setVisibility(View.VISIBLE);
        }else if (intent.hasExtra("pageName")){
            titleView.setText(intent.getStringExtra("pageName"));
        }
        // Seeds entry 0 of the title stack. The back handlers only pop while historyIndex is above
        // 0, so this entry stays.
        titleHistory.add(titleView.getText().toString());
        LinearLayout leftLayout = (LinearLayout) actionBarReturnView.findViewById(R.id.layout_actionbar_left);
        leftLayout.setVisibility(View.VISIBLE);
        leftLayout.setOnClickListener(this);

        // Runs after the type checks and overrides them. For example, type "equityActivity"
        // without "noShare" ends with the share button VISIBLE.
        boolean isShare = getIntent().getBooleanExtra("noShare", false);
        if (isShare) {
            rightLayout.setVisibility(View.GONE);
        }else {
            rightLayout.setVisibility(View.VISIBLE);
        }
        // 加载分享用的图片
        boolean isKV = getIntent().getBooleanExtra("isKV",false);
        // Loads the share image asynchronously, so shareBitmap fills in some time after the screen
        // shows.
        if (isKV){
            ImageLoader imageLoader = ImageLoader.getInstance();
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.personphone_basic)
                    .showImageOnFail(R.drawable.personphone_basic)
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .cacheInMemory(true)
                    .cacheOnDisc(true)
                    .build();
            imageLoader.loadImage(getIntent().getStringExtra("imageUrl"), options
                    , new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view,
                                              Bitmap loadedImage) {
                    // Keeps shareBitmap null when the decoded image is missing or empty.
                    if(loadedImage == null || loadedImage.getHeight() == 0
                            || loadedImage.getWidth() == 0) {
                        return;
                    }
                    shareBitmap = loadedImage;

                }
                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                }
            });
        }

        rightLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // Shares the page currently shown, unless the URL matches the special campaign
                // case below.
                String shareUrl = url;
                // 点击埋点统计
                if (url.contains("tianciliangji")){
                    EventTracker.onEvent(AreaWebViewActivity.this.context, "030105");
                    shareUrl= "https://m.airline-cn.example/ac/assets/html/tianciliangji/login_activity.jsp?lang=" +
                            LanguageUtil.getLanguage().replace("-", "").replace("_", "").toLowerCase() +
                            "&cid=1-7HS7K4V:20161001:WX:Internal:CHN:1&version=" +DeviceUtil.getVersionName(context);
                }

                if ("areaActivity".equals(intent.getStringExtra("type"))){
                    EventTracker.onEvent(AreaWebViewActivity.this.context, "040803"
                            ,TextUtils.isEmpty(titleView.getText()) ? ""
                                    :  titleView.getText().toString());
                }
                // Logged on every share tap, with the current action-bar title.
                EventTracker.onEvent(context, "0003",titleView.getText().toString());
                // title is the launch "title" extra captured in initView, not the title currently
                // displayed; the same title-plus-URL text fills the three text slots.
                ShareUtils.share(AreaWebViewActivity.this,
                        (title + shareUrl),
                        (title + shareUrl),
                        (title + shareUrl),
                        shareUrl,
                        null,
                        false,
                        title,
                        intent.getStringExtra("msgContent"),
                        shareBitmap,
                        "",
                        null);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        closeLayout = (LinearLayout) actionBarReturnView.findViewById(R.id.layout_actionbar_html_close);
    }

    /**
     * WebView初始化并加载页面
     */
    @Override
    protected void initListener() {

        // The content view is set here, so findViewById for the progress bar and the WebView works
        // only from this point on.
        setContentView(R.layout.layout_activity_webview);
        final ProgressBar progressBar = (ProgressBar) findViewById(R.id.pb_loading);

        webView = (WebView) findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        // 添加userAgent
        webSettings.setUserAgentString(AppConstants.USER_AGENT);
        // JavaScript, database and DOM storage are switched on so web pages can run scripts and
        // keep local data.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // 设置支持缩放
        webSettings.setSupportZoom(true);
        //设置自适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //设置缩放控件
        webSettings.setBuiltInZoomControls(true);
        final String DATABASE_NAME = "database";
        // App-private directory used as the WebView's geolocation database path.
        String dir = this.getApplicationContext().getDir(DATABASE_NAME, Context.MODE_PRIVATE).getPath();
        // 启用地理定位
        webSettings.setGeolocationEnabled(true);
        // 设置定位的数据库路径
        webSettings.setGeolocationDatabasePath(dir);
        // 设置可以使用localStorage
        webSettings.setDomStorageEnabled(true);
        //使用默认缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // From KitKat on, images load during page load. On older versions they are held back until
        // onPageFinished turns them on.
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.KITKAT){
            webSettings.setLoadsImagesAutomatically(true);
        }else{
            webSettings.setLoadsImagesAutomatically(false);
        }

        // 为webView设置WebChromeClient
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {
                super.onReceivedIcon(view, icon);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                // Asks the user before a page gets the device location; cancelling the dialog is
                // disabled, so one of the two buttons must answer.
                new AlertDialog.Builder(AreaWebViewActivity.this)
                        .setMessage(getString(R.string.web_location_prompt, origin))
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface d, int which) {
                                // The third argument false means the answer is not remembered, so
                                // the origin is asked again next time.
                                callback.invoke(origin, true, false);
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface d, int which) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .setCancelable(false)
                        .show();
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // Shows the page's alert in an app dialog while the activity is alive. The confirm
                // callback releases the script waiting on result.
                if (!AreaWebViewActivity.this.isFinishing()) {
                    DialogUtils.showAlert(context, message, new DialogUtils.AlertCallback() {
                        @Override
                        public void onConfirm() {
                            result.confirm();
                        }
                    });
                }
                // Returning true tells the WebView that the app handles the alert, so it shows no
                // dialog of its own.
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is hidden at 100, and made visible again when a later load reports less.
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
        });
        // Rewrites one host prefix to another before the login check and the first load, so both
        // see the rewritten URL.
        url =url.replace("https://m.airline-cn.example","https://m.airline.example");
        NBSWebViewClient webViewClient = new NBSWebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The interceptor gets first refusal. If it handles the URL, nothing below runs
                // and the method still returns true.
                if(!ServiceUrlInterceptor.getInstance().intercept(AreaWebViewActivity.this,url,view)) {
                    // Dial links open in the system dialer instead of the WebView.
                    if (url.startsWith("tel:")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                    // 机票预订
                    if (url.contains("transfer=booking")) {
                        // Marks the booking as started from a web page before opening the native
                        // flight search.
                        AppConstants.bookingSource = "H5";
                        Intent intent = new Intent(context, FlightReservationActivity.class);
                        startActivity(intent);
                        return true;
                        // 带参数的机票预订
                    } else if (url.contains("transfer=flight")){
                        AppConstants.bookingSource = "H5";
                        Intent intent = new Intent(context, FlightReservationActivity.class);
                        String url_flights = url ;
                        // Splits on '|'. Piece 0 is the text before the first bar, and pieces 1 to
                        // 9 carry the trip fields in a fixed order. With 12 or more pieces, 10 and
                        // 11 add a second leg.
                        String[] data_url = url_flights.split("\\|");
                        // With fewer than 10 pieces no activity starts, but the branch still
                        // returns true, so the WebView stays on its page.
                        if (data_url != null && data_url.length >= 10) {
                            // 出发地城市三字码
                            String startCitySan = data_url[1];
                            // 目的地城市三字码
                            String endCitySan = data_url[2];
                            // 成人数目
                            String adtCount = data_url[3];
                            // 儿童数目
                            String cnnCount = data_url[4];
                            // 婴儿数目
                            String infCount = data_url[5];
                            // 舱位类型
                            String cabin = data_url[6];
                            // 出发日期
                            String start_off_date = data_url[7];
                            // 出行方式
                            String isSingle = data_url[8];
                            String back_off_date = data_url[9];
                            intent.putExtra("startCitySan", startCitySan);
                            intent.putExtra("endCitySan",endCitySan);
                            intent.putExtra("adtCount", adtCount);
                            intent.putExtra("cnnCount", cnnCount);
                            intent.putExtra("infCount", infCount);
                            intent.putExtra("cabin", cabin);
                            intent.putExtra("start_off_date", start_off_date);
                            intent.putExtra("isSingle", isSingle);
                            intent.putExtra("back_off_date", back_off_date);
                            if (data_url.length >= 12) {
                                String startCitySanTwo = data_url[10];
                                String endCitySanTwo = data_url[11];
                                intent.putExtra("startCitySanTwo", startCitySanTwo);
                                intent.putExtra("endCitySanTwo", endCitySanTwo);
                            }
                            // 是否是来自web
                            intent.putExtra("isComeFromWebview", true);
                            startActivity(intent);
                        }
                        return true;
                        // 值机
                    }else if(url.contains("transfer=checkin")){
                        AppConstants.checkinSource = "H5";
                        Intent intent = new Intent(context, CheckinQueryActivity.class);
                        startActivity(intent);
                        return true;
                    }else if (url.contains("business_list.jsp")
                            || url.contains("jituan_list.jsp")
                            || url.contains("all_city_list.jsp")
                            || url.contains("all_type.jsp")
                            || url.contains("mendian_list.jsp")
                            || url.contains("business_detail.jsp")
                            || url.contains("business_list_paixu.jsp")
                            || url.contains("remen_sousuo.jsp")
                            || url.contains("activity_detail.jsp")
                            || url.contains("business_remen_list.jsp")
                            || url.contains("gps_area.jsp")
                            ) {
                        // The recognised page types each set a fixed title and push it onto the
                        // stack, so back can restore the previous title.
                        if (url.contains("business_list.jsp") || url.contains("jituan_list.jsp")) {
                            titleView.setText(getResources().getString(R.string.html_business_list));
                            historyIndex += 1;
                            titleHistory.add(titleView.getText().toString());
                        }else if (url.contains("all_city_list.jsp")){
                            titleView.setText(getResources().getString(R.string.html_city_list));
                            historyIndex += 1;
                            titleHistory.add(titleView.getText().toString());
                        } else if (url.contains("all_type.jsp")){
                            titleView.setText(getResources().getString(R.string.html_all_list));
                            historyIndex += 1;
                            titleHistory.add(titleView.getText().toString());
                        } else if (url.contains("mendian_list.jsp")){
                            titleView.setText(getResources().getString(R.string.html_shiyong_list));
                            historyIndex += 1;
                            titleHistory.add(titleView.getText().toString());
                        } else if (url.contains("business_detail.jsp")){
                            titleView.setText(getResources().getString(R.string.html_business_detail_info));
                            historyIndex += 1;
                            titleHistory.add(titleView.getText().toString());
                        } else if (url.contains("business_list_paixu.jsp")){
                            titleView.setText(getResources().getString(R.string.html_list_paixu));
                            historyIndex += 1;
                            titleHistory.add(titleView.getText().toString());
                        } else if (url.contains("remen_sousuo.jsp")){
                            titleView.setText(getResources().getString(R.string.html_sousuo));
                            historyIndex += 1;
                            titleHistory.add(titleView.getText().toString());
                        }else if (url.contains("activity_detail.jsp")) {
                            titleView.setText(getResources().getString(R.string.area_activity_detail));
                            historyIndex += 1;
                            titleHistory.add(titleView.getText().toString());
                        }else if (url.contains("business_remen_list.jsp")){
                            // The offset 10 is the length of "titleName=", so the title is the
                            // text up to "&latitude". In "...titleName=&latitude=..." it is empty.
                            String title = url.substring(url.indexOf("titleName=") + 10,url.indexOf("&latitude"));
                                /*
                                    商户名称为空时提示输入
                                 */
                            boolean isTitle =  StringUtils.isEmpty(title);
                            // An empty merchant name shows a prompt, and the method returns before
                            // anything is loaded or counted.
                            if (isTitle) {
                                ToastUtil.show(context,
                                        getResources().getString(R.string.html_input_business_name));
                                return true;
                            } else {
                                titleView.setText(getResources().getString(R.string.html_business_list));
                                historyIndex += 1;
                                titleHistory.add(titleView.getText().toString());
                            }

                        }else if(url.contains("gps_area.jsp")){
                            try {
                                // Skips "city_value" plus one more character, the separator. For
                                // "...city_value=Paris" the decoded title is "Paris".
                                String titleName = url.substring(url.indexOf("city_value") + 11,url.length());
                                titleName = URLDecoder.decode(titleName, "utf-8");
                                titleView.setText(titleName);
                                historyIndex += 1;
                                titleHistory.add(titleView.getText().toString());
                            } catch (UnsupportedEncodingException e) {
                            }

                        }
                    }
                    else if (url.contains("transfer=shareActivity")){
                        UserInfo userInfo = UserManager.getInstance().getUserInfo();
                        int index1 = url.indexOf("title=");
                        // Takes the text between "title=" and "&content", then drops the 6
                        // characters of "title=" and URL-decodes the rest; content is cut the same
                        // way with its 8-character prefix.
                        String title = url.substring(index1, url.indexOf("&content"));
                        title = title.substring(6);
                        title = URLDecoder.decode(title);
                        int index2 = url.indexOf("content=");
                        String content = url.substring(index2, url.indexOf("&redirect_uri"));
                        content = content.substring(8);
                        content = URLDecoder.decode(content);
                        int index3 = url.indexOf("redirect_uri");
                        String urlstr = url.substring(index3);
                        int index4 = urlstr.indexOf("param=");
                        String params = urlstr.substring(index4);
                        params = params.substring(6);
                        // substring(13) skips "redirect_uri=" and stops at the first '&'. That
                        // base and the text after "param=" are combined with the user into a new
                        // URL.
                        params = UrlBuilder.buildUrl(context, urlstr.substring(13, urlstr.indexOf("&")), params,userInfo);
                        // Replacing the local url means the shared steps below load the built URL
                        // after the share sheet opens.
                        url = params;

                        ShareUtils.share(AreaWebViewActivity.this,title+ params
                                                            , title+ params
                                                            , title+ params,params,
                                                        null,false,title,content,null,"",null);
                    }

                    else if(url.contains("transfer=additionalServices")) {
                        // These two branches do not return, so the share-visibility, load and
                        // depth steps below still run after the native screen or login opens.
                        if (UserManager.getInstance().getUserInfo() != null) {
                            Intent intent = new Intent(AreaWebViewActivity.this, SpecialServiceActivity.class);
                            startActivity(intent);
                        } else {
                            openLoginPage();
                        }
                    }
                    else if(url.contains("transfer=awardTicket")){
                        if (UserManager.getInstance().getUserInfo() != null) {
                            Intent intent = new Intent(AreaWebViewActivity.this, MileageExchangeActivity.class);
                            startActivity(intent);
                        } else {
                            openLoginPage();
                        }

                    }
                    else if(url.contains("transfer=login")){
                        UserInfo userInfo = UserManager.getInstance().getUserInfo();
                        // A logged-in user gets the redirect URL rebuilt on the spot. User data is
                        // passed only when its host matches the launch URL's host.
                        if (userInfo != null) {
                            String urlstr = url.substring(url.indexOf("redirect_uri"));
                            String params = urlstr.substring(urlstr.indexOf("param=")).substring(6);
                            url = UrlBuilder.buildUrl(context,
                                    urlstr.substring(13, urlstr.indexOf("&")), params, isOpenedHost(urlstr) ? userInfo : null);
                        } else {
                            // Parked for onActivityResult, which rebuilds and loads it once the
                            // user has logged in.
                            AppConfig.pendingLoginUrl = url;
                            Intent intent = new Intent(context, LoginActivity.class);
                            startActivityForResult(intent,REQUEST_LOGIN);
                        }
                    }
                    else if (url.startsWith("weixin://")
                            || url.startsWith("alipays://") ||
                            url.startsWith("cmbmobilebank://")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                /*
                    加载微信支付的跳转连接
                 */
                    else if (url.contains("https://wx.tenpay.com")){
                        // The payment page is loaded here with a Referer header: its redirect_url
                        // query value, or a fixed fallback when that is empty.
                        String rediurl = Uri.parse(url).getQueryParameter("redirect_url");
                        rediurl = StringUtil.toStr(rediurl);
                        Map<String, String> extraHeaders = new HashMap<String, String>();
                        extraHeaders.put("Referer",
                                StringUtils.isEmpty(rediurl) ? "https://m.airline-cn.example" : rediurl);
                        view.loadUrl(url, extraHeaders);
                    }
                    else{
                        // 其他页面重置标题历史索引
                        historyIndex=0;
                        titleHistory.subList(1, titleHistory.size()).clear();
                    }
                    // Sent through the handler, which shows the share button only when the new URL
                    // asks for it.
                    boolean isShare = url.contains("share=true");
                    messageHandler.obtainMessage(MSG_SET_SHARE_VISIBLE,isShare)
                            .sendToTarget();

                    // The parameter named url shadows the field, so the field is updated
                    // explicitly here.
                    AreaWebViewActivity.this.url = url;
                    // The payment page was already loaded with its header above; this check stops
                    // it from loading a second time.
                    if (!url.contains("https://wx.tenpay.com")) {
                        view.loadUrl(url);
                    }

                    // Depth starts at 1, so the first overridden navigation reaches 2 and makes
                    // the close button visible.
                    pageDepth++;
                    if (pageDepth >= 2) {
                        messageHandler.sendEmptyMessage(MSG_SHOW_CLOSE);
                    }
                }
                // Always returns true, so the WebView never navigates on its own; every load goes
                // through the calls above.
                return true;
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                // Pages opened with "getTitleFromWeb" show the document's title once loading
                // finishes, replacing whatever title was set before.
                if (getIntent().getBooleanExtra("getTitleFromWeb", false)) {
                    if (getIntent().getBooleanExtra("isHomePageFloat", false)) {
                        EventTracker.onEvent(AreaWebViewActivity.this.context, "首页浮层", view.getTitle());
                    }
                    titleView.setText(view.getTitle());

                }
                // Turns image loading on after the first page finishes, for the older versions
                // where it was held back.
                if (!webView.getSettings().getLoadsImagesAutomatically()) {
                    webView.getSettings().setLoadsImagesAutomatically(true);
                }
                super.onPageFinished(view, url);
            }
        };
        // webView is declared as a WebView, so the client is attached through the instrumentation
        // helper.
        if (!(webView instanceof WebView)) {
            webView.setWebViewClient(webViewClient);
        } else {
            NBSWebLoadInstrument.setWebViewClient(webView, webViewClient);
        }

        // Handles a login-gated launch URL before the first load, the same way the override does
        // for later ones.
        if (url.contains("transfer=login")) {
            UserInfo userInfo = UserManager.getInstance().getUserInfo();
            if (userInfo != null) {
                String urlstr = url.substring(url.indexOf("redirect_uri"));
                String params = urlstr.substring(urlstr.indexOf("param=")).substring(6);
                url = UrlBuilder.buildUrl(context,
                        urlstr.substring(13, urlstr.indexOf("&")), params,userInfo);
            } else {
                AppConfig.pendingLoginUrl = url;
                Intent intent = new Intent(context, LoginActivity.class);
                startActivityForResult(intent, REQUEST_LOGIN);
                // Returning here leaves the WebView empty until onActivityResult loads the rebuilt
                // URL.
                return;
            }
        }
        /*
            判断是否显示分享
         */
        if (url.contains("share=")){
            if(url.contains("share=true")){
                rightLayout.setVisibility(View.VISIBLE);
            }else{
                rightLayout.setVisibility(View.INVISIBLE);
            }
        }
        webView.loadUrl(url);
    }

    /**
     * 设置关闭按钮监听
     */
    @Override
    protected void initData() {
        // Depends on initView having set closeLayout. The button finishes the activity whatever
        // the page depth.
        closeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }


    /**
     * A main-thread handler. The override callback posts its close-button and share-button changes
     * here instead of touching the views directly.
     */
    private Handler messageHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SHOW_CLOSE:
                    closeLayout.setVisibility(View.VISIBLE);
                    break;
                case MSG_SET_SHARE_VISIBLE:
                    // The message's obj must be a Boolean, as sent by the override callback; that
                    // is the only sender shown.
                    boolean isShare = (Boolean)msg.obj;
                    if(isShare){
                        rightLayout.setVisibility(View.VISIBLE);
                    }else{
                        rightLayout.setVisibility(View.INVISIBLE);
                    }
            }
        };
    };

    private boolean isOpenedHost(String redirectUri) {
        // substring(13) drops "redirect_uri=". The host of what remains must equal the host of the
        // launch "url" extra; a null on both sides also counts as equal.
        return TextUtils.equals(Uri.parse(redirectUri.substring(13)).getHost(), Uri.parse(intent.getStringExtra("url")).getHost());
    }

    private void openLoginPage()
    {
        // Tags the login source before starting LoginActivity. Because it starts without a request
        // code, nothing reloads after the login.
        AppConstants.loginSource = "h5 天赐良机 S 网页";
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        // Back first asks whether the WebView has history. If it has none, the key falls through
        // to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                if (webView.canGoBack()) {
                    // Without a "type" extra, back relies only on the depth counter. With one, it
                    // pops the title stack and finishes once only entry 0 is left.
                    pageDepth --;

                    if(!intent.hasExtra("type")){
                        if (pageDepth <= 0) {
                            this.finish();
                        } else {
                            webView.goBack();
                            return true;
                        }
                    }else{
                        if (historyIndex > 0) {
                            // Pops the current title and shows the one below it. For example,
                            // index 2 becomes 1, and titleHistory.get(1) is displayed.
                            titleHistory.remove(historyIndex);
                            historyIndex -= 1;
                            titleView.setText(titleHistory.get(historyIndex));
                            webView.goBack();
                            return true;
                        } else {
                            finish();
                        }
                    }
                }
            } catch (Exception e) {
                this.finish();
            }
        }

        // Reached when the WebView has no history, or when finish was chosen above.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Dismisses any open confirm dialog so it does not outlive the activity.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (webView!=null){
            // The WebView is detached from its parent before destroy is called.
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }
    /**
     * 确认提示框Dialog
     * @param msg 提示内容文字
     * @param listener 监听
     */
    public void showConfirmDialog(String msg,DialogInterface.OnClickListener listener) {

        // Builds the dialog from the custom layout. Cancelling is disabled, so the user must press
        // the confirm button.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_custom_dialog,null);
        TextView textView = (TextView) view.findViewById(R.id.tv_msg);
        textView.setText(msg);
        builder.setView(view);
        builder.setPositiveButton(context.getResources().getString(R.string.confirm), listener);
        builder.setCancelable(false);
        // Kept in the dialog field so onDestroy can dismiss it.
        dialog = builder.create();
        dialog.show();
    }

    @Override
    protected void initOther() {
        // Requires initView to have run, because it reads the title shown there.
        pageName = titleView.getText().toString();
        tcPageName = getIntent().getStringExtra("tdPageName");
    }

    /**
     * 返回按钮点击处理
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Mirrors the back-key logic but skips the canGoBack check, so goBack is called even when
        // there is no history.
        if(v.getId() == R.id.layout_actionbar_left) {
            pageDepth --;
            if(!intent.hasExtra("type")){
                if (pageDepth <= 0) {
                    this.finish();
                } else {
                    webView.goBack();
                }
            }else{
                if (historyIndex > 0) {
                    titleHistory.remove(historyIndex);
                    historyIndex -= 1;
                    titleView.setText(titleHistory.get(historyIndex));
                    webView.goBack();
                } else {
                    finish();
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is ignored; the login counts only if UserManager now holds a user. If not,
        // nothing is loaded.
        if (requestCode == REQUEST_LOGIN) {
            UserInfo userInfo = UserManager.getInstance().getUserInfo();
            if (userInfo != null) {
                String tempUrl = AppConfig.pendingLoginUrl;
                // Rebuilds the URL parked in AppConfig.pendingLoginUrl with the same redirect_uri
                // and param cutting as the override, then loads it.
                String urlstr = tempUrl.substring(tempUrl.indexOf("redirect_uri"));
                String params = urlstr.substring(urlstr.indexOf("param=")).substring(6);
                url = UrlBuilder.buildUrl(context, urlstr.substring(13,
                        urlstr.indexOf("&")), params, isOpenedHost(urlstr) ? userInfo : null);
                webView.loadUrl(url);
            }
        }
    }
    /**
     * Trace unit field used by the instrumentation library.
     */
    public NBSTraceUnit _nbs_trace;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override below wraps the super call with the instrumentation library's
        // begin and end hooks.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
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
