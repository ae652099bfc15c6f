/*
 * Hosts web pages in a WebView activity, along with a shared toolbar, a share button, file upload
 * and a JavaScript bridge. handleIntent reads a WebViewModel from the intent, or builds one from a
 * '|'-separated geTuiParam string, and checks it. It then sets up the toolbar and either hands
 * .pdf URLs to PdfActivity or lets the base class continue, after which configureLayout adds flags
 * and login parameters to the URL and loads it. Pages call back through onBridgeCall to toggle the
 * toolbar, set share data, open payment, order and other screens, or ask for location. Activity
 * results flow back through onActivityResult to the file chooser callbacks, the WebView or the
 * bridge, and webViewModel, shareModel, fileChooser and jsBridge are the state shared along these
 * paths.
 */
package com.zalnolia.talrarix.unility.web.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.util.ColorHelper;

import com.talrarix.base.air.AirRouter;
import com.talrarix.base.model.base.ShareModel;
import com.talrarix.base.model.common.WebBaseModel;
import com.talrarix.base.model.router.RouterModel;
import com.talrarix.base.model.user.UserInfo;
import com.talrarix.base.web.ui.BaseWebActivity;
import com.amap.api.location.AMapLocation;
import com.gyf.immersionbar.ImmersionBar;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.utils.ObservableUtils;
import com.zalnolia.talrarix.common.utils.UrlBuilder;
import com.zalnolia.talrarix.common.utils.SharedPrefsUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.OrderPayModel;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.personcenter.login.activity.LoginActivity;
import com.zalnolia.talrarix.travelservice.basic.activity.TravelServiceHistoryActivity;
import com.zalnolia.talrarix.unility.pdf.activity.PdfActivity;

import app.analytics2.TalkingDataBridge;
import app.velvolin.VelvoLinHelper;
import app.network.rx.RxTaskHelper;
import app.permission.PermissionUtils;
import app.user.UserSession;
import app.wallet2.FileChooserWebChromeClient;
import app.wallet2.WebResultRouter;
import app.wallet2.WebViewJsBridge;
import app.location.LocationHelper;
import app.text.OrderHelper;
import webview2.CustomWebChromeClient;
import webview2.JsBridge;

import java.util.Map;

/**
 * H5统一后的基类，统一WebView规范
 */
@SuppressLint("SetJavaScriptEnabled")
public abstract class BaseWebViewActivity extends BaseWebActivity {

    /**
     * Set by handleIntent; configureLayout and processLoginUrl read it without a null check, so
     * they depend on a valid model having been loaded.
     */
    protected WebViewModel webViewModel;
    /**
     * When non-null, updateShareVisibility shows the share icon whatever the URL; the share bridge
     * action sets or clears it.
     */
    protected ShareModel shareModel;
    /**
     * Assigned in createToolbarView; applyDarkMode, setSpecialServiceTag and the share bridge
     * action use them without null checks.
     */
    protected ImageView shareIcon, rightIcon, extraIcon;
    protected Toolbar toolbar;
    /**
     * Created in createWebViewClient; onActivityResult reads its pending upload callbacks for
     * request code 2 without a null check.
     */
    private FileChooserWebChromeClient fileChooser;
    /**
     * Created in createPresenter; both result paths check it for null before sending a
     * verification result.
     */
    private WebViewJsBridge jsBridge;

    /**
     * Acts only when comeFromActivity is "specialService", casting mObject to
     * SpecialServiceInfoModel; register_type "4" and "14" each put a different tag string on
     * rightIcon, and any other value leaves the tag as it was.
     */
    private void setSpecialServiceTag(WebViewModel webViewModel1) {
        if (TextHelper.contentEquals3("specialService", webViewModel1.comeFromActivity)) {
            SpecialServiceInfoModel serviceInfoModel = (SpecialServiceInfoModel) webViewModel1.mObject;

            if ("4".equals(serviceInfoModel.register_type)) {
                rightIcon.setTag("PaySeatIntroductionPage_Click");
            } else if ("34".equals(serviceInfoModel.register_type)) {
            } else if ("14".equals(serviceInfoModel.register_type)) {
                rightIcon.setTag("PayLuggageIntroductionPage_Click");
            }
        }
    }

    //==============Helper

    /**
     * 退出当前页面
     */
    private void exitPage() {
        finish();
    }

    /**
     * Hides the soft keyboard before finishing so that it does not stay on screen over the
     * previous activity.
     */
    private void onBackClicked(View view) {
        ViewUtils.hideKeyboard(this);
        finish();
    }

    /**
     * WebView 加载网络错误后的的操作
     */
    private void exitOnError() {
        finish();
    }

    /**
     * Shows the share icon when share data exists or the URL carries "share=true", so
     * "a?share=true" shows it even with shareModel null; otherwise GONE removes it from the
     * toolbar layout.
     */
    private void updateShareVisibility(String url) {
        if (shareModel != null || url.contains("share=true")) {
            shareIcon.setVisibility(View.VISIBLE);
            shareIcon.setImageResource(R.drawable.selector_share);
        } else {
            shareIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Marks a new load: the progress bar appears, and INVISIBLE hides the share icon while keeping
     * its space until the URL change decides again.
     */
    private void hideShareIcon() {
        progressBar.setVisibility(View.VISIBLE);
        if (shareIcon != null) {
            shareIcon.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Handles only request code 2 with a pending array callback. results stays null unless
     * RESULT_OK comes with data; clip data gives one Uri per item, and a data string gives a
     * single-element array.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent data) {
        ValueCallback<Uri[]> filePathCallback = fileChooser.getFilePathCallback();
        if (requestCode == 2 && filePathCallback != null) {
            Uri[] results = null;

            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    String dataString = data.getDataString();
                    ClipData clipData = data.getClipData();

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
            }

            // The callback receives a value even on cancel (null), then is cleared so the next
            // chooser request starts with a fresh callback.
            filePathCallback.onReceiveValue(results);
            fileChooser.setFilePathCallback(null);
        }
    }

    /**
     * Keeps the model URL and its share URL on the current page, so later sharing uses the page
     * the user is on.
     */
    private void updateUrl(String url) {
        // 记录模型
        if (webViewModel != null) {
            webViewModel.setUrl(url);
            if (webViewModel.shareModel != null) {
                webViewModel.shareModel.setUrl(url);
            }
        }
    }

    /**
     * Skips blank URLs and a missing icon; the icon update is posted to the main thread through
     * RxTaskHelper with this activity as owner.
     */
    private void scheduleShareVisibility(String url) {
        if (!TextHelper.isBlankOrNull(url) && shareIcon != null) {
            RxTaskHelper.subscribeOnMain(BaseWebViewActivity.this, () -> updateShareVisibility(url));
        }
    }

    /**
     * Delegates the decision entirely to TalkingDataBridge, which also receives the WebView; its
     * boolean result is returned unchanged.
     */
    @Override
    public boolean canHandleUrl(@Nullable String url) {
        return TalkingDataBridge.getInstance().handleTalkingDataUrl(this, url, webView);
    }

    /**
     * 申请定位到权限，通过后将会传递给调用者sendbyId
     *
     * @param bridge 发送消息者
     */
    @SuppressLint("NewApi")
    public void requestLocation(JsBridge bridge) {
        // On denial the page receives ",," under id 4224; on grant a location request starts, and
        // its callback replies through callWithLocation.
        PermissionUtils.requestLocationPermission(this, new PermissionUtils.PermissionResultListener() {
            @Override
            public void onGranted() {
                LocationHelper.INSTANCE.startLocation(aMapLocation -> callWithLocation(bridge, aMapLocation), null);
            }

            @Override
            public void onDenied(boolean permanentlyDenied) {
                bridge.sendById(JsonUtils.toJsonString(",,"), 4224);
            }
        });
    }

    /**
     * Builds the reply from the values stored under "longitude_latitude" and "location_city_code":
     * both present gives "coords,code", only coordinates gives "coords,", and neither gives ",,",
     * always sent under id 4224.
     */
    private static void callWithLocation(JsBridge bridge, AMapLocation aMapLocation) {
        String latitudeLongitude = SharedPrefsUtils.getString("longitude_latitude", "");
        String locationCityCode = SharedPrefsUtils.getString("location_city_code", "");
        if (StringUtils.isNotEmpty(latitudeLongitude) && StringUtils.isNotEmpty(locationCityCode)) {
            bridge.sendById(JsonUtils.toJsonString(latitudeLongitude + "," + locationCityCode), 4224);
        } else if (StringUtils.isNotEmpty(latitudeLongitude)) {
            bridge.sendById(JsonUtils.toJsonString(latitudeLongitude + ","), 4224);
        } else {
            bridge.sendById(JsonUtils.toJsonString(",,"), 4224);
        }
    }

    // 可供子类覆盖的方法
    protected View inflateTopView(int layoutRes) {
        // With a non-null parent, LayoutInflater attaches the layout and returns the parent
        // container, not the inflated child; this one attaches to bottomOverLayout.
        return LayoutInflater.from(this)
                .inflate(layoutRes, bottomOverLayout);
    }

    protected View inflateBottomView(int layoutRes) {
        return LayoutInflater.from(this)
                .inflate(layoutRes, bottomLayout);
    }

    /**
     * For the toolbar actions and openPage, a non-blank sendId is treated as a second action name
     * and dispatched again with empty json and sendId. For toPay, sendId carries JSON instead.
     */
    @Override
    @SuppressLint("WrongConstant")
    public void onBridgeCall(String action, final String json, String sendId, JsBridge bridge) {
        switch (action) {
            case "showTitle":
                toolbar.setVisibility(View.VISIBLE);
                if (!TextHelper.isBlankOrNull(sendId)) {
                    // Chaining example: action "showTitle" with sendId "close" shows the toolbar
                    // and then finishes the page.
                    onBridgeCall(sendId, "", "", bridge);
                }

                break;

            case "hideTitle":
                toolbar.setVisibility(View.GONE);
                if (!TextHelper.isBlankOrNull(sendId)) {
                    onBridgeCall(sendId, "", "", bridge);
                }

                break;
            // Pushes the WebView below the status bar by setting its top margin to the status bar
            // height; this applies only when the params are LinearLayout.LayoutParams.
            case "fitTitle":
                WebView webView1 = this.webView;
                if (webView1 != null) {
                    ViewGroup.LayoutParams params = webView1.getLayoutParams();
                    if (params != null && params instanceof LinearLayout.LayoutParams) {
                        ((LinearLayout.LayoutParams) params).topMargin = DeviceUtils.getStatusBarHeightOrDefault();
                        webView.setLayoutParams(params);
                    }
                }

                break;
            // Matched literally as "unfitTile"; it sets the top margin back to 0 so the page again
            // starts at the top edge.
            case "unfitTile":
                WebView webView2 = this.webView;
                if (webView2 != null) {
                    ViewGroup.LayoutParams params = webView2.getLayoutParams();
                    if (params != null && params instanceof LinearLayout.LayoutParams) {
                        ((LinearLayout.LayoutParams) params).topMargin = 0;
                        webView.setLayoutParams(params);
                    }
                }

                break;
            case "close":
                finish();
                break;
            case "goBack":
                onBackPressed();
                break;
            // json is read as a map, and missing keys become safe strings, so the "Y" checks below
            // cannot throw on absent values.
            case "share":
                if (!json.isEmpty()) {
                    Map<String, Object> map = JsonUtils.parseMap(json);
                    String shareNow = StringUtils2.toSafeString(map.get("shareNow"));
                    String shareClear = StringUtils2.toSafeString(map.get("shareClear"));
                    String shareTitle = StringUtils2.toSafeString(map.get("shareTitle"));
                    String shareUrl = StringUtils2.toSafeString(map.get("shareUrl"));
                    String shareContent = StringUtils2.toSafeString(map.get("shareContent"));
                    String shareImage = StringUtils2.toSafeString(map.get("shareImage"));

                    // shareNow "Y" builds share data and leaves icon handling to the subclass
                    // through refreshShareState.
                    if (shareNow.equals("Y")) {
                        shareModel = ShareModel.create(shareTitle, shareUrl, shareContent, shareImage).hasWXWBEmail();
                        refreshShareState();
                    } else if (shareClear.equals("Y")) {
                        shareModel = null;
                        shareIcon.setVisibility(View.GONE);
                    } else {
                        // With neither flag set, share data is still built, but the icon is shown
                        // directly here instead of going through refreshShareState.
                        shareModel = ShareModel.create(shareTitle, shareUrl, shareContent, shareImage).hasWXWBEmail();
                        shareIcon.setVisibility(View.VISIBLE);
                        shareIcon.setImageResource(R.drawable.selector_share);
                    }
                } else {
                    // An empty payload clears share data and asks the subclass to refresh; chained
                    // calls send empty json, so a chained "share" ends up here.
                    shareModel = null;
                    refreshShareState();
                }
                break;
            // Routes json parsed as a RouterModel; any exception from parsing or routing is
            // caught, so the chained sendId call then does not run.
            case "openPage":
                try {
                    if (!TextHelper.isBlankOrNull(json)) {
                        RouterModel _model = JsonUtils.parseObject(json, RouterModel.class);
                        AirRouter.route(this, _model);
                        if (!TextHelper.isBlankOrNull(sendId)) {
                            onBridgeCall(sendId, "", "", bridge);
                        }
                    }
                } catch (Exception e) {
                }
                break;
            case "getLocation":
                requestLocation(bridge);
                break;
            // json is "orderType|registerNumber|payMoney". For example, "3|A1|10.00" gives type 3,
            // number "A1" and amount "10.00", which are passed to the default payment flow.
            case "toPay":
                String[] datas = json.split("\\|");
                OrderPayModel payModel = new OrderPayModel();
                payModel.setOrderType(TextHelper.parseIntOrZero(datas[0]));
                payModel.setRegisterNumber(TextHelper.emptyIfBlank(datas[1]));
                payModel.setPayMoney(TextHelper.emptyIfBlank(datas[2]));
                if (!TextHelper.isBlankOrNull(sendId)) {
                    // sendId here is JSON for a PayObjectModel, and it is turned into the pay
                    // object using this activity's class loader.
                    OrderPayModel.PayObjectModel object = JsonUtils.parseObject(sendId, OrderPayModel.PayObjectModel.class);
                    payModel.setObject(object.getPayObject(getClassLoader()));
                }
                OrderHelper.startPaymentDefault(this, payModel.getOrderType(),
                        payModel.getRegisterNumber(), payModel.getPayMoney(), payModel.getObject());
                break;
            // json is "registerType|registerNumber", for example "2|A1", and it opens the order
            // detail screen for that order.
            case "orderDetails":
                String[] datas2 = json.split("\\|");
                OrderExtraModel extraModel = new OrderExtraModel();
                extraModel.setREGISTER_TYPE(TextHelper.parseIntOrZero(datas2[0]));
                extraModel.setREGISTER_NUMBER(datas2[1]);
                OrderHelper.startOrderDetail(this, extraModel);
                break;
            case "orderRecord":
                TravelServiceHistoryActivity.start(this, TextHelper.parseIntOrZero(json));
                break;
            case "actionView":
                IntentUtils2.openInWebView(this, json);
                break;
            default:
                break;
        }

    }

    /**
     * Public entry that sends a verification result to the page through the same bridge method
     * used for request code 4224.
     */
    public void sendResultToJs(String result) {
        if (jsBridge != null) {
            jsBridge.sendVerificationType(result);
        }
    }

    public abstract void refreshShareState();

    public String processLoginUrl(String url) {
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null && url.contains("transfer=login")) {
            if (url.indexOf("redirect_uri=") != -1) {
                url = url.substring(url.indexOf("redirect_uri=") + 13);
            }
            if (url.indexOf("param=") != -1) {
                String param = url.substring(url.indexOf("param=") + 6);
                url = url.substring(0, url.indexOf("param=") - 1);
                url = UrlBuilder.appendUserParams(this, url, param,
                        TextHelper.contentEquals3(Uri.parse(url).getHost(), Uri.parse(webViewModel.originalUrl).getHost()) ? userInfo : null);
            } else {
                // Without "param=", the login screen is opened for result 421 with the cut URL as
                // "temp_url", and the cut URL is still returned and loaded.
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("temp_url", url);
                startActivityForResult(intent, 421);
            }
        }
        return url;
    }

    @Override
    public void handleIntent(Intent intent) {
        boolean hasData = true;

        // The -1 limit keeps trailing empty fields, so "x|" still gives two elements and uses the
        // two-argument constructor with the fields swapped in order.
        if (intent.hasExtra("geTuiParam")) {
            String[] geTUIData = intent.getStringExtra("geTuiParam").split("\\|", -1);

            if (geTUIData.length >= 2) {
                webViewModel = new WebViewModel(geTUIData[1], geTUIData[0]);
            } else {
                webViewModel = new WebViewModel(geTUIData[0], true);
            }
        } else {
            webViewModel = (WebViewModel) intent.getSerializableExtra("webviewInfo");
        }

        // A missing model or blank URL shows a load error whose confirmation finishes the page,
        // and setup is skipped.
        if (webViewModel == null || TextHelper.isBlankOrNull(webViewModel.getUrl())) {
            DialogUtils.showAlertWithCallback(this, new DialogInfoModel(
                            getString(R.string.load_error), false),
                    this::exitPage);
            hasData = false;
        }

        if (hasData) {
            String title = StringUtils2.toSafeString(webViewModel.title);
            WebResultRouter.reportEventCode(this, webViewModel);
            setSpecialServiceTag(webViewModel);
            ToolbarUtils.setupToolbarWithTitle(this, toolbar, rightIcon, titleView, title);

            String formatUrl = StringUtils2.toSafeString(webViewModel.getUrl());
            // Any URL containing ".pdf" opens in PdfActivity and this activity finishes, so
            // super.handleIntent and onWebModelLoaded never run for it.
            if(formatUrl.contains(".pdf")){
                PdfActivity.start(this, "", formatUrl);
                finish();
            }else {
                super.handleIntent(intent);
                onWebModelLoaded(webViewModel);
            }

        }

        // Runs whether or not the intent data was valid.
        VelvoLinHelper.showCountdownForActivity(this);
    }

    // ================Lifecycle

    @Override
    public View createToolbarView() {
        // Inflated with no parent, so the caller decides where the toolbar goes; the fields
        // assigned here are the ones used by handleIntent, onBridgeCall and applyDarkMode.
        View view = View.inflate(this, R.layout.toolbar_style19, null);
        // 右侧的图标
        rightIcon = view.findViewById(R.id.iv_right);
        // 退回按钮
        backButton = view.findViewById(R.id.back_layout);
        extraIcon = view.findViewById(R.id.iv_jump);
        // TitleBar
        toolbar = view.findViewById(R.id.toolbar);
        // 标题
        titleView = view.findViewById(R.id.base_title_name_text);
        // 分享按钮
        shareIcon = view.findViewById(R.id.iv_share);

        backButton.setOnClickListener(this::onBackClicked);

        return view;
    }

    @Override
    public void configureLayout(@NonNull LinearLayout.LayoutParams layoutParams) {
        // 加载Url
        String formatUrl = StringUtils2.toSafeString(webViewModel.getUrl());
        if (formatUrl.contains("carbonCalculation@pg")||formatUrl.contains("carbonInstruction@pg")||formatUrl.contains("carbonInstructionPop@pg")
                ||formatUrl.contains("epidemicControl@pg")||formatUrl.contains("zyxxsInstruction@pg")) {
            if (formatUrl.contains("?")) {
                formatUrl = formatUrl + "&headerFlag=app";
            } else {
                formatUrl = formatUrl + "?headerFlag=app";
            }
        }
        // Login handling runs last, so the flag survives only if processLoginUrl does not cut the
        // URL before it.
        webView.loadUrl(processLoginUrl(formatUrl));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Request codes 2, 4221 to 4224 and the login code 421 all come back here; only the first
        // five are handled.
        switch (requestCode) {
            case 2: {
                ValueCallback<Uri> mUploadCallbackBelow = fileChooser.getUploadCallback();
                ValueCallback<Uri[]> mUploadCallbackAboveL = fileChooser.getFilePathCallback();

                final boolean isAboveL = mUploadCallbackAboveL != null;
                final boolean isBelow = mUploadCallbackBelow != null;

                if (isAboveL || isBelow) {
                    Uri result;

                    // For the single-Uri callback, a cancelled or empty result is delivered as
                    // null.
                    if (intent != null && resultCode == Activity.RESULT_OK) {
                        result = intent.getData();
                    } else {
                        result = null;
                    }

                    // The array callback, when present, takes priority; the single-Uri callback is
                    // answered only when no array callback is pending, and it is then cleared.
                    if (isAboveL) {
                        handleFileChooserResult(requestCode, resultCode, intent);
                    } else {
                        mUploadCallbackBelow.onReceiveValue(result);
                        fileChooser.setUploadCallback(null);
                    }
                }

                break;
            }
            // These codes go to the WebView's own result handling, only on KitKat and above.
            case 4221:
            case 4222:
            case 4223: {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    webView.handleActivityResult(requestCode, resultCode, intent);
                }
                break;
            }
            // Only RESULT_OK replies, checked in order: faceInfo gives "3", certificateValid "2",
            // bankValid "1", a non-blank validCode "0", otherwise "". For example, an intent with
            // both bankValid and validCode yields "1".
            case 4224: {
                if (resultCode == RESULT_OK) {
                    String result = "";
                    if (intent != null) {

                        if (intent.getSerializableExtra("faceInfo") != null) {
                            result = "3";

                        } else {
                            boolean certificateValid = intent.getBooleanExtra("certificateValid", false);
                            if (certificateValid) {
                                result = "2";

                            } else {
                                boolean bankValid = intent.getBooleanExtra("bankValid", false);
                                if (bankValid) {
                                    result = "1";
                                } else {
                                    String validCode = intent.getStringExtra("validCode");
                                    if (!TextHelper.isBlankOrNull(validCode)) {
                                        result = "0";
                                    }
                                }
                            }
                        }
                    }
                    if (jsBridge != null) {
                        jsBridge.sendVerificationType(result);
                    }
                }
            }
            break;
        }
    }

    @Override
    protected void onDestroy() {
        // Ends page analytics under pageName and disposes work registered against this activity
        // before the base class tears down.
        AnalyticsUtils.onPageEnd(pageName);
        ObservableUtils.disposeAll(BaseWebViewActivity.this);
        super.onDestroy();
    }

    // =================Web View

    @Override
    public void onError(String message) {
        // A blank message is ignored and the page stays; otherwise confirming the alert closes the
        // page.
        if (!TextHelper.isBlankOrNull(message))
            DialogUtils.showAlertMessageWithCallback(this, message, this::exitOnError);
    }

    @NonNull
    @Override
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    public JsBridge createPresenter() {
        // Kept in a field so activity results can reach the page through the same bridge that
        // handles its calls.
        jsBridge = new WebViewJsBridge(this, webView, this);
        return jsBridge;
    }

    @Override
    public void onBackUrl(@NonNull String url) {
        // On the survey page, leaving needs confirmation, and cancel keeps the page open; any
        // other URL finishes immediately.
        if (!TextHelper.isBlankOrNull(url) && url.contains("diaochawenjuan/diaochawenjuan")) {
            //调查问卷评分未提交不能退出
            DialogUtils.showConfirm(this, new DialogInfoModel(getResources().getString(R.string.hno_trip_score_dialog4), false)
                    , new DialogConfirmFragment.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }

                        @Override
                        public void cancel() {
                        }
                    });
        } else {
            finish();
        }
    }

    @NonNull
    @Override
    public void onUrlChanged(@NonNull String url) {
        // 统一处理分享
        updateUrl(url);
        // Model URLs are updated first, so share data matches the page before the icon is
        // recomputed.
        scheduleShareVisibility(url);
    }

    @Override
    public String buildUrl(@NonNull String url) {
        // Login handling runs before recording, so the model keeps the URL that is actually
        // loaded.
        url = processLoginUrl(url);
        // 统一处理分享
        updateUrl(url);
        // runOnUiThread makes the view changes happen on the main thread from whichever thread
        // calls buildUrl.
        runOnUiThread(this::hideShareIcon);
        return url;
    }

    @Override
    public void applyDarkMode() {
        // Styles the bars for a dark toolbar: light status bar text, a dark background and white
        // icons and labels.
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)//一般设置toolbar的ID
                .statusBarDarkFont(false)
                .navigationBarColor(ColorHelper.getNavigationBarColorRes())
                .navigationBarDarkIcon(true)
                .init();
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.rb_background_color));

        rightIcon.setImageResource(R.drawable.ic_web_menu_white);

        backButton.setImageResource(R.drawable.ic_web_back_white);

        titleView.setTextColor(ContextCompat.getColor(this, R.color.text_white));

        // These label ids must exist in the toolbar layout; the lookups are used without null
        // checks.
        TextView left = toolbar.findViewById(R.id.base_title_backtv);
        left.setTextColor(ContextCompat.getColor(this, R.color.text_white));

        TextView right = toolbar.findViewById(R.id.base_right_tv);
        right.setTextColor(ContextCompat.getColor(this, R.color.text_white));
    }

    @NonNull
    @Override
    public CustomWebChromeClient createWebViewClient() {
        // Kept in a field because onActivityResult needs its pending upload callbacks.
        fileChooser = new FileChooserWebChromeClient(this, this);
        return fileChooser;
    }


    /**
     * Empty hook that runs after the base class has handled a non-PDF intent, with the loaded
     * model.
     */
    protected void onWebModelLoaded(WebViewModel webViewModel) {

    }
}
