/*
 * Shows a web introduction page for one travel service, chosen by an integer register type carried
 * in the launching intent, and sends the user on when they press the transact button. The static
 * start and create methods build the intent extras; startByType opens some types elsewhere without
 * ever reaching this screen. handleIntent reads the extras and sets the title, button text, rules
 * checkbox and analytics. refreshData uses the registerType stored there to load the page, hide
 * the bottom bar and ask the presenter for the service state. showResult then reveals the bar and
 * sets transactEnabled. onClick checks the extras in a fixed order to pick the next screen.
 */
package com.zalnolia.talrarix.travelservice.basic.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.air.AirRouter;
import com.talrarix.base.web.view.MyWebView;
import com.valbedor.mobilepayment.R;
import com.google.android.material.appbar.AppBarLayout;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.base.activity.BaseSpecialServiceAcitivity;
import com.zalnolia.talrarix.common.dialogfragment.AlertDialog;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.MiscUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.fhzy.mileage_ticket.activity.MileageCheckActivity;
import com.zalnolia.talrarix.find.double_subcard.activity.MelvoTiaActivity;
import com.zalnolia.talrarix.model.AirTransportModel;
import com.zalnolia.talrarix.model.CarbonOffsetServiceModel;
import com.zalnolia.talrarix.model.Result;
import com.zalnolia.talrarix.model.TravelModel;
import com.zalnolia.talrarix.model.TravelServiceListModel;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.special_serivce.upgrade.GateUpgradePushModel;
import com.zalnolia.talrarix.personcenter.login.activity.LoginActivity;
import com.zalnolia.talrarix.scan.activity.ScanActivity;
import com.zalnolia.talrarix.travel.activity.TravelStarAllianceTransferSearchActivity;
import com.zalnolia.talrarix.travelservice.air_transport.activity.AirTransportConfirmActivity;
import com.zalnolia.talrarix.travelservice.carbon_offset.activity.CarbonOffsetActivity;
import com.zalnolia.talrarix.travelservice.carbon_offset.activity.CarbonOffsetConfirmActivity;
import com.zalnolia.talrarix.travelservice.checkin_choseseat.activity.CheckInChoseSeatTravelListActivity;
import com.zalnolia.talrarix.travelservice.checkin_choseseat.activity.CheckInChoseSeatTravelQueryActivity;
import com.zalnolia.talrarix.travelservice.checkin_choseseat.dialog.KvSeatSelectDialog;
import com.zalnolia.talrarix.travelservice.kvcheckin.activity.KvCheckInTravelActivity;
import com.zalnolia.talrarix.travelservice.more_seat.activity.MoreSeatTravelActivity;
import com.zalnolia.talrarix.travelservice.umbaby.activity.UmIntroActivity;
import com.zalnolia.talrarix.travelservice.upgrade.activity.UpgradeAddTravelActivity;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import seat.KvSeatTracker;

import app.order2.ResultPresenter;
import app.order2.ResultView;

import app.order.detail.RegisterTypePresenter;

import app.upgrade.util.UpgradeHelper;

import app.analytics.jalnerex.JalneRexTracker;

import app.service.Action;

import java.util.ArrayList;

import app.user.UserSession;

import app.permission.PermissionUtils;

import kotlin.Unit;

import travelservice.ServiceMenuRouter;
import travelservice.ServiceTrackEvents;
import travelservice.TravelServiceHelper;

import app.text.OrderHelper;

public class TravelServiceIntroduceActivity extends ActionBarActivity<ResultPresenter> implements ResultView {

    /**
     * Fixes registerType to 3 and carries the optional push model under "data". isShowTransact is
     * not set, so handleIntent falls back to true. With CLEAR_TOP and SINGLE_TOP, an existing
     * instance in the task is reused through onNewIntent, and onNewIntent refreshes only
     * upgradePushModel.
     */
    public static Intent createUpgradePushIntent(Context context, @Nullable GateUpgradePushModel pushModel) {
        Intent intent = new Intent(context, TravelServiceIntroduceActivity.class);
        intent.putExtra("registerType", 3);
        intent.putExtra("data", pushModel);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    /**
     * Bridges the AirRouter result to an Action. The action runs only when the launched screen
     * reports RESULT_OK; a cancel or any other code is dropped silently.
     */
    private static void onAirRouterResult(Action action, ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            action.run();
        }
    }

    /**
     * No-op listener for TravelServiceHelper dialogs that need a close callback; closing the
     * dialog does nothing more.
     */
    private static void onCancelDialog(AlertDialog dialog) { }

    private static void onDismissDialog(AlertDialog dialog) { }

    /**
     * 传入registerType和isShowTransact
     */
    public static Intent createIntent(Context context, int registerType, boolean isShowTransact) {
        // Delegates with callback false and a null error, so no errorMsg extra is written.
        return createIntentWithError(context, registerType, isShowTransact, false, null);
    }

    /**
     * 传入registerType和isShowTransact
     */
    public static Intent createIntentWithCallback(Context context, int registerType, boolean isShowTransact, boolean callback) {
        return createIntentWithError(context, registerType, isShowTransact, callback, null);
    }

    /**
     * 传入registerType和isShowTransact
     */
    public static Intent createIntentWithError(Context context, int registerType, boolean isShowTransact, boolean callback, @Nullable String error) {
        // Every intent variant funnels through here, so registerType, isShowTransact and callback
        // are always present. errorMsg is added only when non-blank, so handleIntent reads null
        // rather than an empty string otherwise.
        Intent intent = new Intent(context, TravelServiceIntroduceActivity.class);
        intent.putExtra("registerType", registerType);
        intent.putExtra("isShowTransact", isShowTransact);
        intent.putExtra("callback", callback);
        if (!TextHelper.isBlankOrNull(error)) {
            intent.putExtra("errorMsg", error);
        }
        return intent;
    }

    @BindView(R.id.web_view)
    MyWebView webView;
    /**
     * Hidden in refreshData until showResult reports the service state.
     */
    @BindView(R.id.bottom_layout)
    AppBarLayout bottom_layout;
    @BindView(R.id.btn_transact)
    AirButton btnTransact;
    @BindView(R.id.btn_transact_cancel)
    AirButton btn_transact_cancel;
    /**
     * Made visible only for type 51 with the button shown. showResult reads its visibility to
     * decide whether the rules checkbox gates the button.
     */
    @BindView(R.id.ll_rules)
    LinearLayout llRules;
    /** 是否同意规则 */
    @BindView(R.id.cb_rules)
    CheckBox cbRules;
    @BindView(R.id.tv_face_pass_hint)
    TextView tv_face_pass_hint;

    /**
     * Defaults to 0 when the extra is missing. getInstructionUrl returns "" for 0, so refreshData
     * closes the screen.
     */
    private int registerType;
    private boolean isShowTransact = true;
    /**
     * Set false only by a failed presenter result. onRulesCheckedChanged ANDs it with the
     * checkbox, so ticking the rules cannot re-enable a button the service state disabled.
     */
    private boolean transactEnabled = true;
    /**
     * Non-null only when launched from createUpgradePushIntent; onNewIntent may replace it.
     * checkUpgradeAndOpenAddTravel reads it to decide whether to submit a gate upgrade first.
     */
    private GateUpgradePushModel upgradePushModel;

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_special_service_introduce;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void handleIntent(Intent data) {
        setTitleRes(R.string.special_service_introduce);
        // refreshData later calls loadResult on this presenter, so it must be assigned before
        // refreshData runs.
        presenter = new RegisterTypePresenter();
        registerType = data.getIntExtra("registerType", 0);
        upgradePushModel = data.getParcelableExtra("data");
        // 错误框
        String errorMsg = data.getStringExtra("errorMsg");
        if (!TextHelper.isBlankOrNull(errorMsg)) {
            // The dialog callback finishes the activity, so a screen launched with an error closes
            // once the alert is dismissed. The setup below still runs underneath the dialog.
            DialogUtils.showAlertWithCallback(this, new DialogInfoModel(errorMsg, false, false), this::dismissErrorAndFinish);
        }
        // 是否显示办理按钮
        isShowTransact = data.getBooleanExtra("isShowTransact", true);
        btnTransact.setVisibility(isShowTransact ? View.VISIBLE : View.GONE);

        // Types that OrderHelper puts in group four get the seat-selection title and button text.
        // Type 51 also requires the rules checkbox: the button starts disabled and the checkbox
        // listener is what enables it.
        if (OrderHelper.isGroupFourType(registerType)) {
            setTitleRes(R.string.check_in_chose_seat_transfer);
            btnTransact.setText(R.string.check_in_chose_seat_now_start);
            if (registerType == 51 && isShowTransact) {
                llRules.setVisibility(View.VISIBLE);
                btnTransact.setEnabled(false);
                cbRules.setOnCheckedChangeListener(this::onRulesCheckedChanged);
            }
        }
        // Analysis
        if (registerType == 50) {
            AnalyticsUtils.trackEventSimple("AllRisksDescription_View", "产品介绍页", "AllRisksDescription_View", "综合险介绍页");
        } else if (registerType == 53) {
            AnalyticsUtils.trackEventSimple("PaidLounge_View", "付费休息室介绍页", "PaidLounge_View", "付费休息室办理页");
        } else if (registerType == 58) {
            AnalyticsUtils.trackEventWithBuilder("ConciergeService_View", "PorductDescriptionPage",
                    "ConciergeService_0_PorductDescriptionPage", AnalyticsUtils.newEntranceEvent("全部服务页"), "产品介绍页");
        }
        
        // pageName and pageTitle are inherited fields; types not listed keep the base values.
        // Types 23 and 8 also send an event as soon as the page opens, and type 6 replaces the
        // title set above.
        if (registerType == 30) {
            pageName = "KB1";
        } else if (registerType == 31) {
            pageName = "KTLY1";
        } else if (registerType == 6) {
            pageName = "LCZC1";
            setTitleText(getString(R.string.route_finish));
        } else if (registerType == 23) {
            pageName = "JSSC1";
            pageTitle = "OnPlaneUpClassProductPage_Click";
            AnalyticsUtils.trackEventAsync("JSSCKEY1");
        } else if (registerType == 8) {
            pageName = "XXS1";
            AnalyticsUtils.trackEventAsync("XXSKEY1");
        } else if (registerType == 7) {
            pageName = "XXXS1";
        } else if (registerType == 14) {
            pageName = "EWXL1";
        } else if (registerType == 24) {
            pageName = "CSYD11";
        } else if (registerType == 5) {
            pageName = "CSYD10";
        } else if (registerType == 34) {
            pageTitle = "VIPPaySeatIntroductionPage_Click";
        }
    }

    @Override
    protected void refreshData() {
        // getInstructionUrl also changes views for types 666 and 89. The switch below sets button
        // text only for other types, so those labels survive.
        String url = getInstructionUrl(registerType);
        // Any type without a page gets "" and the screen closes before loading. For example, a
        // missing registerType gives 0, so "" is returned and finish is called.
        if (StringUtils.isEmptyOrNull(url)) {
            finish();
            return;
        }
        webView.loadUrl(url);
        // Types 3 and 23 install their own web client after loadUrl. Both hand SSL errors to
        // MiscUtils.handleSslError. Type 3 also sends separate events for load errors and for link
        // taps.
        switch (registerType) {
            case 3:
                webView.setWebViewClient(new NBSWebViewClient() {
                    @Override
                    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                        AnalyticsUtils.trackEventAsync("DJKSC13");
                        super.onReceivedError(view, request, error);
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        AnalyticsUtils.trackEventAsync("DJKSC12");
                        // Returning true tells the WebView the load is handled, so a link tapped
                        // inside the type 3 page never navigates away.
                        return true;
                    }

                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                        MiscUtils.handleSslError(TravelServiceIntroduceActivity.this, handler);
                    }
                });
                btnTransact.setText(R.string.travel_button_select_seat);
                break;
            case 8:
            // Types 8, 6 and 21 share one button label.
            case 6:
            case 21:
                btnTransact.setText(R.string.special_service_buy_subcard_button_text);
                break;
            case 23:
                webView.setWebViewClient(new NBSWebViewClient() {
                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                        MiscUtils.handleSslError(TravelServiceIntroduceActivity.this, handler);
                    }
                });
                // For type 23 the header's right-hand text becomes a history link handled by
                // onHistoryClick.
                TextView tvHistory = findViewById(R.id.tv_header_title_right);
                tvHistory.setVisibility(View.VISIBLE);
                tvHistory.setText(R.string.upgrade_history);
                tvHistory.setOnClickListener(this::onHistoryClick);
                btnTransact.setDrawableRes(0, R.drawable.select_add);
                // Converts 8 dp to pixels so the icon gap scales with screen density.
                btnTransact.setDrawablePadding(DensityUtils.dpToPx(8.0F));
                btnTransact.setText(R.string.scan_to_upgrade);
                break;
            default:
                break;
        }

        // When the transact button is hidden, the presenter is never asked, so showResult never
        // runs and the bar keeps its layout state.
        if (isShowTransact) {
            // 等待服务状态结果后再显示底部按钮
            bottom_layout.setVisibility(View.GONE);
            presenter.loadResult(registerType);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful return for request code 100 calls onClick again with the transact button,
        // as if it had been tapped once more.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            onClick(btnTransact);
        }
    }

    @Override
    public void onBackPressed() {
        ServiceTrackEvents.trackProductBackClick(registerType);
        super.onBackPressed();
    }

    @OnClick({R.id.btn_transact_cancel, R.id.btn_transact})
    public void onClick(View v) {
        // The cancel button is made visible in getInstructionUrl for type 666 only.
        if (v.getId() == R.id.btn_transact_cancel) {
            finish();
            return;
        }
        ServiceTrackEvents.trackProductHandleClick(registerType);

        // Launch extras decide the route in priority order: callback, then listModel, then
        // travelModel with serviceModel, then travelModel alone, and only then registerType. For
        // example, an intent with callback true and a travelModel just finishes with a result.
        TravelModel travelModel = getIntent().getParcelableExtra("travelModel");
        Parcelable serviceModel = getIntent().getParcelableExtra("serviceModel");
        TravelServiceListModel listModel = getIntent().getParcelableExtra("listModel");
        boolean callback = getIntent().getBooleanExtra("callback", false);
        if (callback) {
            IntentUtils2.finishWithResult(this);
        } else if (listModel != null) {
            if (OrderHelper.isGroupFourType(registerType)) {
                TravelServiceListActivity.startWithModel(self(), registerType, listModel);
            }
            finish();
        } else if (travelModel != null && serviceModel != null) {
            switch (registerType) {
                case 54:
                    ArrayList<TravelModel> travelModels = new ArrayList<>();
                    travelModels.add(travelModel);
                    CarbonOffsetConfirmActivity.start(this, travelModels, (CarbonOffsetServiceModel) serviceModel);
                    break;
                case 30:
                case 31:
                case 35:
                    AirTransportConfirmActivity.start(self(), travelModel, (AirTransportModel) serviceModel);
                    break;
            }
            finish();
        } else if (travelModel != null) {
            // Type 15 asks for confirmation before opening the service. This branch leaves the
            // screen open in both cases.
            if (registerType == 15) {
                TravelServiceHelper.showCancelConfirmDialog(self(), dialog -> openTravelServiceDetail(travelModel, dialog),
                        TravelServiceIntroduceActivity::onDismissDialog);
            } else {
                TravelServiceHelper.openServiceByRegisterType(self(), travelModel, true);
            }
        } else if (registerType == 3) {
            AnalyticsUtils.trackEventAsync("DJKSC11");
            // The router must report success before the upgrade add-travel flow starts.
            routeToUpgradeAddTravel();
        } else if (registerType == 23) {
            AnalyticsUtils.trackEventAsync("JSSC2");
            JalneRexTracker.trackProductIntroClick();
            // Both paths request camera permission first. Signed in, the scanner opens; signed
            // out, login opens with the scanner as its target. Either way the screen finishes.
            if (UserSession.isLogin()) {
                PermissionUtils.requestCameraPermission(self(), this::openScanAndFinish);
            } else {
                PermissionUtils.requestCameraPermission(self(), this::openLoginForScanAndFinish);
            }
        } else if (registerType == 34) {
            // The current title text is sent as the tracking label.
            KvSeatTracker.trackIntroductionPage(titleView.getText().toString());
            // openKvCheckIn runs only after the router reports success, and it re-checks the KV
            // role itself.
            AirRouter.launchWithSuccess(self(), this::openKvCheckIn);
        } else if (registerType == 666) {
            WebViewActivity.startWithUrl(self(), "https://app.sdjcgafj.gov.cn/airport-backend-usercommon/jsp/passcustoms/index.html?channelId=YOUR_CHANNEL_ID");
        } else if (registerType == 1101) {
            WebViewActivity.startWithUrl(this, "https://m.carrier.example/ac/c/invoke/carbonCalculation@pg?lang=" + LocaleUtils.getCountry());
        } else if (registerType == 47) {
            BaseSpecialServiceAcitivity.startSearchActivity(this, MoreSeatTravelActivity.class, "47");
        } else if (registerType == 53) {
            AirRouter.launchWithSuccess(self(), this::openTravelServiceList);
        } else if (registerType == 89) {
            TravelStarAllianceTransferSearchActivity.start(this);
        } else if (registerType == 54) {
            CarbonOffsetActivity.start(this);
        } else if (registerType == 86 || registerType == 99) {
            // Signed out, these types go to the query screen. Signed in, KV members and KV agents
            // choose between the seat list and the type 34 flow. Anyone else goes
            // straight to the seat list.
            if (UserSession.isLogin()){
                if (app.common.UserSession.isKV() || UserSession.isKVAgent()) {
                    KvSeatSelectDialog.showDialog(self(), this::openCheckInChoseSeatList, this::openKvSeatSelectAndFinish);
                } else {
                    openCheckInChoseSeatList();
                }
            } else {
                CheckInChoseSeatTravelQueryActivity.launch(self(), false);
            }
        } else {
            // Fallback for every other type: first send that type's event, then route. Types
            // without a case send nothing.
            switch (registerType) {
                case 30:
                    AnalyticsUtils.trackEventAsync("KB1");
                    break;
                case 31:
                    AnalyticsUtils.trackEventAsync("KTLY1");
                    break;
                case 6:
                    AnalyticsUtils.trackEventAsync("LCZC1");
                    AnalyticsUtils.trackEventAsync("LCZCKEY4");
                    break;
                case 8:
                    AnalyticsUtils.trackEventAsync("XXS1");
                    break;
                case 7:
                    AnalyticsUtils.trackEventAsync("ZZZS1");
                    break;
                case 38:
                    AnalyticsUtils.trackEventAsync("TF3");
                    break;
                case 37:
                    AnalyticsUtils.trackEventAsync("TF18");
                    break;
                case 40:
                    AnalyticsUtils.trackEventAsync("TF33");
                    break;
                case 39:
                    AnalyticsUtils.trackEventAsync("TF48");
                    break;
                case 42:
                    AnalyticsUtils.trackEventAsync("TF63");
                    break;
                case 41:
                    AnalyticsUtils.trackEventAsync("TF77");
                    break;
            }
            // Signed out, AirRouter runs onClick again on success, so the tracking above fires
            // twice. For example, type 37: TF18 is tracked, login succeeds, TF18 is tracked again,
            // and the service list opens.
            if (UserSession.isLogin()) {
                // Type 15 finishes only after its dialog's first listener runs. Type 42 opens the
                // query screen in its empty state. All other types open the list and finish at
                // once.
                if (registerType == 15) {
                    TravelServiceHelper.showCancelConfirmDialog(self(), this::openTravelServiceListAndFinish,
                            TravelServiceIntroduceActivity::onCancelDialog);
                } else if (registerType == 42) {
                    TravelServiceQueryActivity.startWithEmptyState(self(), registerType, false);
                    finish();
                } else {
                    TravelServiceListActivity.start(self(), registerType);
                    finish();
                }
            } else {
                AirRouter.launchWithSuccessAction(self(), () -> onClickFromRouter(v));
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches the WebView from its parent and its child views before destroy, so the
        // destroyed view is no longer in the window hierarchy. The null check covers a view that
        // was never bound.
        if (webView != null) {
            ViewGroup vg = (ViewGroup) webView.getParent();
            if (vg != null) {
                vg.removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the push model is refreshed; registerType and the loaded page stay as they are. A
        // new intent without "data" sets it back to null.
        this.upgradePushModel = intent.getParcelableExtra("data");
    }

    @Override
    public void showResult(@Nullable Result result) {
        if (result == null) {
            transactEnabled = true;
            bottom_layout.setVisibility(View.VISIBLE);
            btnTransact.setEnabled(llRules.getVisibility() != View.VISIBLE || cbRules.isChecked());
        } else if (result.isSuccessful()) {
            transactEnabled = true;
            bottom_layout.setVisibility(View.VISIBLE);
        } else {
            transactEnabled = false;
            bottom_layout.setVisibility(View.VISIBLE);
            btnTransact.setEnabled(false);
            DialogUtils.showAlertWithCallback(this, new DialogInfoModel(result.getMsg(), false, false), this::dismissResultErrorAndFinish);
        }
    }

    private void onHistoryClick(View v) {
        TravelServiceHistoryActivity.start(self(), registerType);
        AnalyticsUtils.trackEventAsync("JSSC3");
    }

    private void onRulesCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Both conditions are needed. For example, after a failed result transactEnabled is false,
        // so checking the box leaves the button disabled.
        btnTransact.setEnabled(isChecked && transactEnabled);
    }

    /**
     * Maps a register type to its instruction page and appends LocaleUtils.getCountry(). Unlisted
     * types return "", which refreshData treats as a reason to close. Because cases 666 and 89
     * change views, this must run after view binding and on the UI thread.
     */
    private String getInstructionUrl(int registerType) {
        switch (registerType) {
            case 3:
                return "https://m.carrier.example/ac/c/invoke/lcscinstruction@pg" + LocaleUtils.getCountry();
            case 4:
                return "https://m.carrier.example/ac/c/invoke/bookSeatInstruction@pg" + LocaleUtils.getCountry();
            case 18:
                return "https://m.carrier.example/ac/c/invoke/jszwyxinstruction@pg" + LocaleUtils.getCountry();
            case 8:
                return "https://m.carrier.example/ac/c/invoke/zzxxsinstruction@pg" + LocaleUtils.getCountry();
            case 6:
                return "https://m.carrier.example/ac/c/invoke/zcjsinstruction@pg" + LocaleUtils.getCountry();
            case 7:
                return "https://m.carrier.example/ac/c/invoke/zzjdinstruction@pg" + LocaleUtils.getCountry();
            case 23:
                return "https://m.carrier.example/ac/c/invoke/jsscinstruction@pg" + LocaleUtils.getCountry();
            case 24:
                return "https://m.carrier.example/ac/c/invoke/tscs@pg" + LocaleUtils.getCountry();
            case 50:
                return "https://m.carrier.example/ac/c/invoke/homeService/insuranceInstruction@pg" + LocaleUtils.getCountry();
            case 51:
                return "https://m.carrier.example/ac/c/invoke/animalInstruction@pg" + LocaleUtils.getCountry();
            case 29:
                return "https://m.carrier.example/ac/c/invoke/xcseatinstruction@pg" + LocaleUtils.getCountry();
            case 30:
                return "https://m.carrier.example/ac/c/invoke/dklyinstruction@pg" + LocaleUtils.getCountry();
            case 31:
                return "https://m.carrier.example/ac/c/invoke/ktlyinstruction@pg" + LocaleUtils.getCountry();
            case 666:
                // Type 666 also shows the cancel button and face-pass hint and relabels the
                // transact button as a side effect of the lookup.
                btn_transact_cancel.setVisibility(View.VISIBLE);
                btnTransact.setText(R.string.check_in_queue_pay_order);
                tv_face_pass_hint.setVisibility(View.VISIBLE);
                return "https://m.carrier.example/ac/c/invoke/passReminder@pg" + LocaleUtils.getCountry();
            case 1101:
                return "https://m.carrier.example/ac/c/invoke/carbonInstruction@pg" + LocaleUtils.getCountry();
            case 14:
                return "https://m.carrier.example/ac/c/invoke/bookBaggageInstruction@pg" + LocaleUtils.getCountry();
            case 35:
                return "https://m.carrier.example/ac/c/invoke/kglyinstruction@pg" + LocaleUtils.getCountry();
            case 58:
                return "https://m.carrier.example/ac/c/invoke/ydfwinstruction@pg" + LocaleUtils.getCountry();
            case 37:
                return "https://m.carrier.example/ac/c/invoke/djlyinstruction@pg" + LocaleUtils.getCountry();
            case 36:
                return "https://m.carrier.example/ac/c/invoke/jjscinstruction@pg" + LocaleUtils.getCountry();
            case 38:
                return "https://m.carrier.example/ac/c/invoke/dmlyinstruction@pg" + LocaleUtils.getCountry();
            case 39:
                return "https://m.carrier.example/ac/c/invoke/tjcjinstruction@pg" + LocaleUtils.getCountry();
            case 40:
                return "https://m.carrier.example/ac/c/invoke/tylyinstruction@pg" + LocaleUtils.getCountry();
            case 41:
                return "https://m.carrier.example/ac/c/invoke/sjcjinstruction@pg" + LocaleUtils.getCountry();
            case 42:
                return "https://m.carrier.example/ac/c/invoke/yeylinstruction@pg" + LocaleUtils.getCountry();
            case 5:
                return "https://m.carrier.example/ac/c/invoke/lccsinstruction@pg" + LocaleUtils.getCountry();
            // Types 86 and 99 share one page, as do 1101 and 54 below.
            case 86:
            case 99:
                return "https://m.carrier.example/ac/c/invoke/xzzjinstruction@pg" + LocaleUtils.getCountry();
            case 15:
                return "https://m.carrier.example/ac/c/invoke/dklyinstructionNew@pg" + LocaleUtils.getCountry();
            case 524:
                return "https://m.carrier.example/ac/c/invoke/bookFoodInstruction@pg" + LocaleUtils.getCountry();
            case 54:
                return "https://m.carrier.example/ac/c/invoke/carbonInstruction@pg" + LocaleUtils.getCountry();
            case 89:
                btnTransact.setText(R.string.star_alliance_transfer_search);
                return "https://m.carrier.example/ac/c/invoke/xmzzInstruction@pg" + LocaleUtils.getCountry();
            case 47:
                return "https://m.carrier.example/ac/c/invoke/yrdzInstruction@pg" + LocaleUtils.getCountry();
            case 53:
                return "https://m.carrier.example/ac/c/invoke/ffxxsInstruction@pg" + LocaleUtils.getCountry();
            case 59:
                return "https://m.carrier.example/ac/c/invoke/jslyinstruction@pg" + LocaleUtils.getCountry();
            case 34:
                return "https://m.carrier.example/ac/c/invoke/kvSeatInstruction@pg" + LocaleUtils.getCountry();
            default:
                return "";
        }
    }

    private void openTravelServiceList() {
        TravelServiceListActivity.start(this, registerType);
    }

    private void openCheckInChoseSeatList() {
        CheckInChoseSeatTravelListActivity.start(self());
    }

    /**
     * Hands off to the type 34 service flow through ServiceMenuRouter and closes this screen.
     */
    private void openKvSeatSelectAndFinish() {
        ServiceMenuRouter.openServiceByType(self(), 34);
        finish();
    }

    /**
     * Finish comes after start, so the list replaces this introduction in the back stack.
     */
    private void openTravelServiceListAndFinish(AlertDialog dialog) {
        TravelServiceListActivity.start(self(), registerType);
        finish();
    }

    /**
     * Adapts onClick to the router's success action, which returns Unit. null is
     * always returned.
     */
    private Unit onClickFromRouter(View v) {
        onClick(v);
        return null;
    }

    /**
     * Passed as the first listener of the type 15 confirmation dialog. It opens the model's
     * service and leaves this screen open.
     */
    private void openTravelServiceDetail(TravelModel model, AlertDialog dialog) {
        TravelServiceHelper.openServiceByRegisterType(self(), model, true);
    }

    private void openScanAndFinish() {
        ScanActivity.launchEcodeOnly(self());
        finish();
    }

    private void openLoginForScanAndFinish() {
        LoginActivity.startLoginWithTarget(self(), ScanActivity.class);
        finish();
    }

    /**
     * 可兹值机
     */
    private void openKvCheckIn() {
        // Only KV members or KV agents go on to the type 34 check-in search. Anyone else gets an
        // alert, and the screen stays open.
        if (app.common.UserSession.isKV() || UserSession.isKVAgent()) {
            BaseSpecialServiceAcitivity.startSearchActivity(self(), KvCheckInTravelActivity.class, String.valueOf(34));
        } else {
            DialogUtils.showAlertMessage(this, getString(R.string.check_in_kv_seat_login_not_allow));
        }
    }

    private void openUpgradeAddTravel() {
        UpgradeAddTravelActivity.start(self());
    }

    /**
     * With a push model, the gate upgrade is submitted first and add-travel opens from the
     * helper's callback. Without one, add-travel opens directly.
     */
    private void checkUpgradeAndOpenAddTravel() {
        if (upgradePushModel != null) {
            UpgradeHelper.submitGateUpgrade(this, upgradePushModel, this::openUpgradeAddTravel);
        } else {
            UpgradeAddTravelActivity.start(self());
        }
    }

    private void dismissErrorAndFinish() {
        finish();
    }

    private void dismissResultErrorAndFinish() {
        finish();
    }

    /**
     * Supplies both models, so onClick takes its confirm-screen branch.
     */
    public static void startWithTravelAndService(final AppCompatActivity activity, int registerType, TravelModel travelModel, Parcelable serviceModel) {
        Intent intent = new Intent(activity, TravelServiceIntroduceActivity.class);
        intent.putExtra("registerType", registerType);
        intent.putExtra("isShowTransact", true);
        intent.putExtra("travelModel", travelModel);
        intent.putExtra("serviceModel", serviceModel);
        activity.startActivity(intent);
    }

    /**
     * Supplies listModel, so onClick takes the service-list branch and always finishes.
     */
    public static void startWithServiceList(final AppCompatActivity activity, int registerType, TravelServiceListModel listModel) {
        Intent intent = new Intent(activity, TravelServiceIntroduceActivity.class);
        intent.putExtra("registerType", registerType);
        intent.putExtra("isShowTransact", true);
        intent.putExtra("listModel", listModel);
        activity.startActivity(intent);
    }

    /**
     * Always shows the transact button. The action runs only if the screen ends with RESULT_OK.
     */
    public static void startWithCallback(final AppCompatActivity activity, final int registerType, final Action action) {
        startByType(activity, registerType, true, action);
    }

    public static void startWithDefaults(final AppCompatActivity activity, final int registerType, final boolean isShow) {
        startByType(activity, registerType, isShow, null);
    }

    /**
     * Types 14, 4, 18, 20, 21, 25, 204, 32 and 62 never open this screen. For 14, 4 and 18, isShow
     * adds special-service info to the web page, using code "4" for both 4 and 18. For 20, 21 and
     * 25, isShow opens UmIntroActivity instead of the baby-service page. All other types open this
     * screen.
     */
    public static void startByType(final AppCompatActivity activity, int registerType, boolean isShow, final Action action) {
        if (registerType == 14) {
            if (isShow) {
                WebViewActivity.start(activity, new WebViewModel("https://m.carrier.example/ac/c/invoke/bookBaggageInstruction@pg" +
                        LocaleUtils.getCountry(), activity.getString(R.string.special_service_introduce),
                        "specialService", new SpecialServiceInfoModel(String.valueOf(14))));
            } else {
                WebViewActivity.start(activity, new WebViewModel("https://m.carrier.example/ac/c/invoke/bookBaggageInstruction@pg" +
                        LocaleUtils.getCountry(), activity.getString(R.string.special_service_introduce)));
            }
        } else if (registerType == 4 || registerType == 18) {
            if (isShow) {
                WebViewActivity.start(activity, new WebViewModel("https://m.carrier.example/ac/c/invoke/bookSeatInstruction@pg" +
                        LocaleUtils.getCountry(), activity.getString(R.string.special_service_introduce),
                        "specialService", new SpecialServiceInfoModel(String.valueOf(4))));
            } else {
                WebViewActivity.start(activity, new WebViewModel("https://m.carrier.example/ac/c/invoke/bookSeatInstruction@pg" +
                        LocaleUtils.getCountry(), activity.getString(R.string.special_service_introduce)));
            }
        } else if (registerType == 20 || registerType == 21 || registerType == 25) {
            if (isShow) {
                UmIntroActivity.startIntro(activity);
            } else {
                WebViewActivity.start(activity, new WebViewModel("https://m.carrier.example/ac/c/invoke/CarrierBabyInstruction@pg" +
                        LocaleUtils.getCountry(), activity.getString(R.string.special_service_introduce)));
            }
        } else if (registerType == 204) {
            MileageCheckActivity.startIfLoggedIn(activity);
        } else if (registerType == 32) {
            MelvoTiaActivity.start(activity);
        } else if (registerType == 62) {
            WebViewActivity.start(activity, new WebViewModel("https://m.carrier.example/ac/c/invoke/xldjinstruction@pg" +
                    LocaleUtils.getCountry(), activity.getString(R.string.xinldj_mass_title)));
        } else {
            if (action != null) {
                // With an action, the screen is launched for a result with callback true. onClick
                // then finishes through IntentUtils2 instead of routing, and onAirRouterResult
                // runs the action on RESULT_OK.
                AirRouter.startActivityForResult(activity, createIntentWithCallback(activity, registerType, isShow, true), result -> onAirRouterResult(action, result));
            } else {
                activity.startActivity(createIntentWithCallback(activity, registerType, isShow, false));
            }
        }
    }

    /**
     * registerType is taken from the model, so travelModel must be non-null. Without a
     * serviceModel, onClick takes its travel-only branch.
     */
    public static void startWithTravelModel(final AppCompatActivity activity, TravelModel travelModel) {
        Intent intent = new Intent(activity, TravelServiceIntroduceActivity.class);
        intent.putExtra("registerType", travelModel.getRegisterType());
        intent.putExtra("isShowTransact", true);
        intent.putExtra("travelModel", travelModel);
        activity.startActivity(intent);
    }

    /**
     * 打开错误弹窗
     *
     * @param context      上下文
     * @param registerType Y编码
     */
    public static void startWithError(Context context, int registerType, boolean fromRoute, String error) {
        // fromRoute becomes isShowTransact. The error shows as a dialog that finishes the screen
        // when dismissed.
        context.startActivity(createIntentWithError(context, registerType, fromRoute, false, error));
    }

    /**
     * The router must report success before the upgrade check runs; the push model is read only at
     * that point.
     */
    private void routeToUpgradeAddTravel() {
        Action action = this::checkUpgradeAndOpenAddTravel;
        AirRouter.launchWithSuccess(self(), action);
    }

}
