/*
 * Hosts the app's general web page and turns links clicked inside it into native screens,
 * payments, sharing and logins. The base activity loads the page model. onWebModelLoaded then
 * creates the WebPayPresenter and picks an optional native panel. shouldOverrideUrl matches each
 * requested URL against a long ordered chain of substring tests and either handles it or hands it
 * back. finish records a back-click analytics event for known pages, and onActivityResult resumes
 * a page after the login that shouldOverrideUrl started.
 */
package com.zalnolia.talrarix.unility.web.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.talrarix.base.air.AirRouter;
import com.talrarix.base.model.base.ShareModel;
import com.talrarix.base.model.user.UserInfo;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.ImageUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.LogUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.UrlBuilder;
import com.zalnolia.talrarix.common.utils.ErrorPopupUtils;
import com.zalnolia.talrarix.fhzy.citic.activity.CITICInfoCollectActivity;
import com.zalnolia.talrarix.fhzy.mileage_bill.activity.VelriMexActivity;
import com.zalnolia.talrarix.find.courtesy.activity.BoardingPassCourtesyActivity;
import com.zalnolia.talrarix.find.double_subcard.activity.MelvoTiaActivity;
import com.zalnolia.talrarix.find.kill_second.activity.AldaTraActivity;
import com.zalnolia.talrarix.model.HotelReservationDetailsModel;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.OutsideInternetDetailsModel;
import com.zalnolia.talrarix.model.ElvonixTransferDetailsModel;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.welnedor.WelneDorDetailsModel;
import com.zalnolia.talrarix.model.pay.PaySuccessModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.ticket_book.TicketQryModel;
import com.zalnolia.talrarix.model.wallet.WalletInfoModel;
import com.zalnolia.talrarix.pay.activity.PayBookSuccessActivity;
import com.zalnolia.talrarix.personcenter.coupon.activity.CouponActivity;
import com.zalnolia.talrarix.personcenter.gold_center.activity.GoldCenterActivity;
import com.zalnolia.talrarix.personcenter.gold_center.activity.GoldPendantListActivity;
import com.zalnolia.talrarix.personcenter.login.activity.LoginActivity;
import com.zalnolia.talrarix.ticketbook.activity.TicketBookQryActivity;
import com.zalnolia.talrarix.travelservice.basic.activity.TravelServiceActivity;
import com.zalnolia.talrarix.travelservice.basic.activity.TravelServiceIntroduceActivity;
import com.zalnolia.talrarix.unility.home.activity.SpecialTicketActivity;
import com.zalnolia.talrarix.unility.pdf.activity.PdfActivity;
import com.zalnolia.talrarix.unility.transguide.activity.TransGuideActivity;
import com.zalnolia.talrarix.unility.web.hold_view.CitySceniceWebViewHolder;
import com.zalnolia.talrarix.unility.web.hold_view.CreditOpenWebViewHolder;
import com.zalnolia.talrarix.unility.web.hold_view.SeatRuleWebViewHolder;
import com.zalnolia.talrarix.unility.web.hold_view.SpecialServiceWebViewHolder;
import com.zalnolia.talrarix.unility.web.hold_view.WrongTicketWebViewHolder;
import com.unity3d.player.bean.MainAppDataBean;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import app.user.UserSession;

import org.json.JSONObject;

import app.service.Callback;

import app.lifecycle.StateLiveData;

import app.wallet2.WebResultRouter;

import app.api.ServiceApi;
import app.api.ResponseUtils;

import app.webpay.WebPayPresenter;
import webpay.WebPayView;

import app.net.BaseErrorObserver;

import app.lifecycle.ActivityLifecycleEvent;

import app.prompt.PromptType;

import share2.PromptCallback;

import app.constants.WebUrls;

import app.ticket2.TicketBookHelper;

import app.text.OrderHelper;

/**
 * A web page screen that is also the WebPayView the presenter reports to. Its presenter field
 * stays null until onWebModelLoaded runs, so any path that uses the presenter assumes the page
 * model has already loaded.
 */
@SuppressLint("SetJavaScriptEnabled")
@NBSInstrumented
public class WebViewActivity extends BaseWebViewActivity implements WebPayView {

    /**
     * Records one back-click event for the page this screen first opened, found by substring
     * matches on originalUrl. The first matching branch wins, and pages that match no branch
     * record nothing; finish calls this on every exit.
     */
    private void reportBackClick() {
        // No model means no original URL to classify, so nothing is recorded.
        if (webViewModel == null) return;
        if (StringUtils.containsText(webViewModel.originalUrl, "https://m.carrier.example/ac/c/invoke/xlxx@pg")) {
            AnalyticsUtils.trackEventSimple("BaggageGuidePage_Click", "\u884c\u674e\u6307\u5357\u9875",
                    "Head_Click", "\u8fd4\u56de");
        } else if (StringUtils.containsText(webViewModel.originalUrl, "https://m.carrier.example/ac/c/invoke/yunshutiaojian@pg")) {
            AnalyticsUtils.trackEventSimple("TransportPage_Click", "\u8fd0\u8f93\u603b\u6761\u4ef6\u9875",
                    "Head_Click", "\u8fd4\u56de");
        } else if (StringUtils.containsText(webViewModel.originalUrl,
                "https://m.carrier.example/ac/assets/html/transferGuide/transferGuide.html")) {
            AnalyticsUtils.trackEventSimple("TransitGuidePage_Click", "\u4e2d\u8f6c\u6307\u5357\u9875",
                    "Head_Click", "\u8fd4\u56de");
        } else if (StringUtils.containsText(webViewModel.originalUrl, "https://m.carrier.example/ac/c/invoke/jxjsList@pg")) {
            AnalyticsUtils.trackEventSimple("ModelIntroducedPage_Click", "\u673a\u578b\u4ecb\u7ecd\u9875",
                    "Head_Click", "\u8fd4\u56de");
        } else if (StringUtils.containsText(webViewModel.originalUrl,
                "https://m.carrier.example/ac/c/invoke/visalist/visainformationList@pg")) {
            AnalyticsUtils.trackEventSimple("VisaInformationPage_Click", "\u7b7e\u8bc1\u4fe1\u606f\u9875",
                    "Head_Click", "\u8fd4\u56de");
        } else if (StringUtils.containsText(webViewModel.originalUrl, "https://m.carrier.example/ac/c/invoke/globalsales@pg")) {
            AnalyticsUtils.trackEventSimple("GlobalBusinessDivisionPage_Click", "\u5168\u7403\u8425\u4e1a\u90e8\u9875",
                    "Head_Click", "\u8fd4\u56de");
        } else if (StringUtils.containsText(webViewModel.originalUrl, "https://m.carrier.example/ac/c/invoke/bdgl/hotcityList@pg")) {
            AnalyticsUtils.trackEventSimple("DestinationGuidePage_Click", "\u76ee\u7684\u5730\u6307\u5357\u9875",
                    "Head_Click", "\u8fd4\u56de");
        } else if (StringUtils.containsText(webViewModel.originalUrl, "https://m.carrier.example/ac/c/invoke/selfcheckincityList@pg")) {
            AnalyticsUtils.trackEventSimple("CheckinCityListPage_Click",
                    "\u81ea\u52a9\u503c\u673a\u56fd\u5185\u5f00\u901a\u57ce\u5e02\u5217\u8868\u9875",
                    "Head_Click", "\u8fd4\u56de");
        } else if (StringUtils.containsText(webViewModel.originalUrl, "https://m.carrier.example/ac/c/invoke/bgct@pg")) {
            AnalyticsUtils.trackEventSimple("GateClosingTimePage_Click",
                    "\u5404\u673a\u573a\u67d0\u822a\u822a\u73ed\u767b\u673a\u53e3\u5173\u95ed\u65f6\u95f4\u9875",
                    "Head_Click", "\u8fd4\u56de");
        } else if (StringUtils.containsText(webViewModel.originalUrl, "https://m.carrier.example/ac/c/invoke/orderTips@pg")) {
            AnalyticsUtils.trackEventSimple("ReservationTermsPage_Click", "\u9884\u8ba2\u6761\u6b3e\u9875",
                    "Head_Click", "\u8fd4\u56de");

        } else if (StringUtils.containsText(webViewModel.originalUrl, "https://m.carrier.example/ac/assets/html/lyyj/xcdd.html")) {
            AnalyticsUtils.trackEventSimple("ExitInternetPage_Click", "\u51fa\u5883\u4e0a\u7f51\u9875",
                    "Head_Click", "\u8fd4\u56de");
        } else if (StringUtils.containsText(webViewModel.originalUrl,
                "https://m.carrier.example/ac/assets/html/shouqicar/index.html")) {
            AnalyticsUtils.trackEventSimple("ShuttleBookingPage_Click", "\u63a5\u9001\u673a\u9884\u7ea6\u9875",
                    "Head_Click", "\u8fd4\u56de");
        } else if (StringUtils.containsText(webViewModel.originalUrl, "https://m.carrier.example/ac/assets/html/fbt/bcjs.html")) {
            AnalyticsUtils.trackEventSimple("ParkingAtAirportPage_Click", "\u673a\u573a\u6cca\u8f66\u786e\u5b9a\u9884\u7ea6\u9875",
                    "Head_Click", "\u8fd4\u56de");
        } else if (StringUtils.containsText(webViewModel.originalUrl, "https://m.carrier.example/ac/c/invoke/questionnaire@pg")) {
            AnalyticsUtils.trackEventSimple("ServiceEvaluationGetTripPage_Click", "\u83b7\u53d6\u884c\u7a0b\u9875",
                    "Head_Click", "\u8fd4\u56de");
        } else if (StringUtils.containsText(webViewModel.originalUrl, "https://m.carrier.example/ac/c/invoke/cjwt@pg")) {
            AnalyticsUtils.trackEventSimple("FrequentlyQuestionsPage_Click", "\u5e38\u89c1\u95ee\u9898\u9875",
                    "Head_Click", "\u8fd4\u56de");
        } else if (StringUtils.containsText(webViewModel.originalUrl, "https://m.carrier.example/ac/c/invoke/ffxz@pg")) {
            AnalyticsUtils.trackEventSimple("PaySeatRulePage_Click", "\"\u9884\u9009\u5ea7\u4f4d\u89c4\u5219\"\u9875\u9762",
                    "Head_Click", "\u8fd4\u56de");
        } else if (StringUtils.containsText(webViewModel.originalUrl, "https://m.carrier.example/ac/c/invoke/signInRulesNew@pg")) {
            // Unlike the branches above, this page reuses its own event name as the category
            // argument.
            AnalyticsUtils.trackEventSimple("GoldCoinRule_Click", "GoldCoinRule",
                    "GoldCoinRule_Click", "\u8fd4\u56de");
        }
    }

    /**
     * Records a view event for the sign-in rules page; handleIntent calls it once the incoming
     * model is known.
     */
    private void reportRuleView() {
        if (webViewModel == null) return;
        // The same substring test as the matching back-click branch, so a view event and a back
        // event pair up for this page.
        if (StringUtils.containsText(webViewModel.originalUrl, "https://m.carrier.example/ac/c/invoke/signInRulesNew@pg"))
            AnalyticsUtils.trackEventSimple("GoldCoinRule_View", "GoldCoinRule",
                    "GoldCoinRule_View", "\u89c4\u5219\u8bf4\u660e");
    }

    /**
     * Created in onWebModelLoaded and detached in onDestroy. The wallet, share and dispatchMap
     * paths call it directly.
     */
    private WebPayPresenter presenter;

    /**
     * Builds the launch intent that the start helpers below all share, carrying the page model as
     * a Serializable extra.
     */
    public static Intent createIntent(Context context, WebViewModel model) {
        Intent intent = new Intent(context, WebViewActivity.class);
        Bundle bundle = new Bundle();
        // The model travels under this bundle key, so whatever reads it back must use the same
        // key.
        bundle.putSerializable("webviewInfo", model);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * 带有返回值
     */
    public static void launchWithCallback(FragmentActivity activity, WebViewModel model, Callback<ActivityResult> callback) {
        // The result goes to the callback through AirRouter, not to onActivityResult, so it never
        // reaches the request-code switch below.
        AirRouter.startActivityForResult(activity, createIntent(activity, model), callback);
    }

    public static void startForResult(Activity activity, WebViewModel model) {
        // Request code 4214 is not handled by this class's onActivityResult, so the result is left
        // to the calling activity.
        activity.startActivityForResult(createIntent(activity, model), 4214);
    }

    public static void start(Context context, WebViewModel webViewModel) {
        context.startActivity(createIntent(context, webViewModel));
    }

    public static void startWithUrl(Context context, String url) {
        // Wraps the bare URL in a model using the two-argument constructor with true; no title is
        // supplied.
        start(context, new WebViewModel(url, true));
    }

    public static void startWithTitle(Context context, String url, String title) {
        start(context, new WebViewModel(url, title));
    }

    public static void startWithDefaultUrl(Context context) {
        // Opens the URL returned by UrlBuilder.getServiceUrl through the same path as
        // startWithUrl.
        startWithUrl(context, UrlBuilder.getServiceUrl());
    }

    @Override
    public void showMileageDialog(PromptType promptType, int res) {
        // Shows the prompt from a string resource id rather than from literal text.
        ErrorPopupUtils.showErrorByResId(this, promptType, res);
    }

    @Override
    protected void onWebModelLoaded(WebViewModel model) {
        // The presenter is built and attached before any holder is created, because the credit and
        // city holders below receive it in their constructors.
        presenter = new WebPayPresenter(model);
        presenter.attachView(this);
        // comeFromActivity picks at most one native panel, and an unknown or null value adds none.
        // Each branch casts mObject to its own type, so a caller must store the matching type
        // there.
        if (TextHelper.contentEquals3("specialService", model.comeFromActivity)
                || TextHelper.contentEquals3("ticketPackage", model.comeFromActivity)) {
            View bottomView = inflateBottomView(R.layout.web_view_special_service);
            new SpecialServiceWebViewHolder(this, bottomView, model);
        } else if (TextHelper.contentEquals3("seatRule", model.comeFromActivity)) {
            pageName = "YXZW8";
            AnalyticsUtils.trackEventAsync("YXZW14");
            AnalyticsUtils.trackEventAsync("YXZWKEY10");
            // The seat-rule caller must put a SpecialServiceInfoModel in mObject; setting pageName
            // here also renames the page for analytics.
            SpecialServiceInfoModel successModel = (SpecialServiceInfoModel) model.mObject;
            View bottomView = inflateBottomView(R.layout.web_view_seat_rule);
            new SeatRuleWebViewHolder(this, bottomView, model.title, successModel);
        } else if (TextHelper.contentEquals3("creditOpen", model.comeFromActivity)) {
            // The credit-open caller must put a WalletInfoModel in mObject.
            WalletInfoModel infoModel = (WalletInfoModel) model.mObject;
            View bottomView = inflateBottomView(R.layout.web_view_credit_open);
            new CreditOpenWebViewHolder(this, bottomView, infoModel, presenter);
        } else if (TextHelper.contentEquals3("cityScenice", model.comeFromActivity)) {
            // The city caller passes a String map, and the panel appears only when its lowPrice
            // entry is non-empty. Unlike the other panels, it is inflated into the top area.
            Map<String, String> objectMap = (Map<String, String>) model.mObject;
            if (StringUtils.isNotEmpty(objectMap.get("lowPrice"))) {
                View bottomView = inflateTopView(R.layout.web_view_city_scenice);
                new CitySceniceWebViewHolder(this, bottomView, objectMap, presenter);
            }
        } else if (TextHelper.contentEquals3("wrongTicket", model.comeFromActivity)) {
            View bottomView = inflateBottomView(R.layout.web_view_wrong_ticket);
            new WrongTicketWebViewHolder(this, bottomView);
        }
    }

    /**
     * Opens the transfer guide with the decoded data and the raw par field of the response.
     */
    @Override
    public void openTransGuide(JSONObject responseObj) {
        MainAppDataBean model = null;
        // The body is parsed into MainAppDataBean only when the code reads as success; otherwise
        // the guide opens with a null model.
        if (responseObj != null && ResponseUtils.isSuccessCode(responseObj.optString("code"))) {
            model = JsonUtils.parseObject(NBSJSONObjectInstrumentation.toString(responseObj), MainAppDataBean.class);
        }
        TransGuideActivity.start(this, model, responseObj.optString("par"));
    }

    @Override
    @SuppressLint("NewApi")
    public void refreshShareState() {
        // The share event uses the title text and the page URL, and any failure while reading them
        // is swallowed so sharing still proceeds.
        try {
            AnalyticsUtils.trackEventSimple("ActivityH5Page", titleView.getText().toString(),
                    "\u5206\u4eab", webViewModel.url);
        } catch (Exception e) {
        }

        // Share callbacks. Picking a channel logs its code, and a completed action is sent back to
        // the page as a shareCallBack JavaScript call with the action code as text.
        PromptCallback callback = new PromptCallback() {
            @Override
            public void onNotice(int channel, String channelCode) {
                try {
                    AnalyticsUtils.trackEventSimple("ActivityH5Page", titleView.getText().toString(),
                            "ShareOption_Click", channelCode);
                } catch (Exception e) {
                }
            }

            @Override
            public void onAction(int actionCode, @NonNull String info) {
                try {
                    getPresenter().evaluateJs(String.valueOf(actionCode), "shareCallBack");
                } catch (Exception e) {
                }
            }
        };

        // Picks the share content by priority: the activity's own shareModel, then the model's
        // shareModel, then a model built from the title and page URL.
        if (shareModel != null) {
            AirRouter.share(WebViewActivity.this, shareModel, callback);
        } else if (webViewModel.shareModel != null) {
            String uriStr = webViewModel.shareModel.getUrl();
            final Uri uri = Uri.parse(uriStr);
            if (uri != null) {
                // When the shared URL has an activityId query parameter, the presenter marks that
                // message as read before the share sheet opens.
                String activityId = uri.getQueryParameter("activityId");
                if (!TextHelper.isBlankOrNull(activityId)) {
                    presenter.markMessageRead(activityId);
                }
            }
            AirRouter.share(WebViewActivity.this, webViewModel.shareModel.hasWXWBEmail(), callback);
        } else {
            // Fallback share: the title serves as both headline and description, and the link is
            // the model URL with no image.
            AirRouter.share(WebViewActivity.this, ShareModel.create(titleView.getText().toString(), webViewModel.getUrl(),
                    titleView.getText().toString(), "").hasWXWBEmail(), callback);
        }
    }

    /**
     * Checks the URL against a fixed chain of patterns where order matters, because several
     * patterns are substrings of others. Branches that end without their own return fall to the
     * final return true. Returning false hands the URL back to the caller.
     */
    @Override
    public boolean shouldOverrideUrl(WebView view, String url) {
        LogUtils2.i(url);
        // Wallet result URLs go to WebResultRouter together with the presenter.
        if (url.contains("https://m.carrier.example/ac/app/acwallet")) {
            WebResultRouter.dispatchWebResult(this, url, presenter);
        } else if (url.contains("transfer=yidianPay") || url.contains("transfer=yidianDone")) {
            // The order id follows a pipe. For example, "…transfer=yidianPay|A1" splits into two
            // parts with id "A1", and any other count returns false.
            String[] split = url.split("\\|");
            if (split.length == 2) {
                // The product detail is fetched asynchronously, and true is returned at once; the
                // navigation happens later in onSuccess.
                ServiceApi.getInstance().getProductDetail(this, split[1], new BaseErrorObserver<OutsideInternetDetailsModel>(true, true) {
                    @Override
                    public void onSuccess(OutsideInternetDetailsModel outsideInternetDetailsModel) {
                        if (url.contains("transfer=yidianPay")) {//未支付跳转到支付页面
                            // A MILEAGE_FLAG of "1" goes to the success page for both Pay and
                            // Done. The mileage is parsed from text, and a parse failure leaves it
                            // unset without stopping the navigation.
                            if (StringUtils.equalsSequence(outsideInternetDetailsModel.getMILEAGE_FLAG(), "1")) {
                                final PaySuccessModel paySuccessModel = new PaySuccessModel(16,
                                        split[1], "");
                                try {
                                    paySuccessModel.setPayMileage(Integer.valueOf(outsideInternetDetailsModel.getMileage()));
                                } catch (Exception e) {
                                }
                                PayBookSuccessActivity.start(WebViewActivity.this, paySuccessModel);
                            } else {
                                // An unpaid order without the mileage flag opens the default
                                // payment flow with type code 16, its register number and its
                                // total price.
                                OrderHelper.startPaymentDefault(WebViewActivity.this, 16,
                                        outsideInternetDetailsModel.getRegisterNumber(), outsideInternetDetailsModel.getTotalPrice(), outsideInternetDetailsModel);
                            }

                        } else {
                            if (StringUtils.equalsSequence(outsideInternetDetailsModel.getMILEAGE_FLAG(), "1")) {
                                final PaySuccessModel paySuccessModel = new PaySuccessModel(16,
                                        split[1], "");
                                try {
                                    paySuccessModel.setPayMileage(Integer.valueOf(outsideInternetDetailsModel.getMileage()));
                                } catch (Exception e) {
                                }
                                PayBookSuccessActivity.start(WebViewActivity.this, paySuccessModel);
                            } else { // 已支付跳转到成功页面
                                // For a finished order the success page receives the total price,
                                // where the mileage case passes an empty amount.
                                PayBookSuccessActivity.start(WebViewActivity.this,
                                        new PaySuccessModel(16,
                                                split[1], outsideInternetDetailsModel.getTotalPrice()));
                            }
                        }
                    }
                });
                return true;
            }
            return false;
        } else if (url.contains("transfer=login")) {
            // Login is forced only when no user is stored. With a user present, false lets the
            // page carry on, and the URL is kept as temp_url so request 421 can resume it.
            if (UserSession.getUserInfo() == null) {
                startActivityForResult(new Intent(this, LoginActivity.class).putExtra("temp_url", url), 421);
                return true;
            }
            return false;
        } else if (url.contains("transfer=feibotongPay")) { //飞步通
            // Uses the same pipe-and-id rule as above, but opens order detail type 17 straight
            // away with no network call.
            String[] split = url.split("\\|");
            if (split.length == 2) {
                OrderHelper.startOrderDetail(this, new OrderExtraModel(17, split[1]));
                return true;
            }
            return false;
        } else if (url.contains("transfer=wowoyouOrder")) {
            String[] split = url.split("\\|");
            if (split.length == 2) {
                OrderHelper.startOrderDetail(this, new OrderExtraModel(19, split[1]));
                // This order link also closes the web page, so Back from the order detail does not
                // return here.
                finish();
                return true;
            }
            return false;
        } else if (url.contains("transfer=wowoyouPay")) {
            String[] split = url.split("\\|");
            if (split.length == 2) {
                // Loads the hotel order first, then pays with its register number and total money
                // under type code 19.
                ServiceApi.getInstance().getOrderInfo(this, split[1], new BaseErrorObserver<HotelReservationDetailsModel>(true, true) {
                    @Override
                    public void onSuccess(HotelReservationDetailsModel model) {
                        OrderHelper.startPaymentDefault(WebViewActivity.this, 19,
                                model.getDataMap().getREGISTER_NUMBER(), model.getDataMap().getTOTAL_MONEY(), model);
                    }
                });
                return true;
            }
            return false;
        } else if (url.contains("transfer=elvonixPay")) {
            String[] split = url.split("\\|");
            if (split.length == 2) {
                // Loads the order detail, then pays the real-pay fee under type code 28.
                ServiceApi.getInstance().getNewOrderDetail(this, split[1], new BaseErrorObserver<ElvonixTransferDetailsModel>(true, true) {
                    @Override
                    public void onSuccess(ElvonixTransferDetailsModel model) {
                        OrderHelper.startPaymentDefault(WebViewActivity.this, 28,
                                model.getOrderMap().getRegisterNumber(), model.getFeeMap().getRealPay(), model);
                    }
                });
                return true;
            }
            return false;
        } else if (url.contains("transfer=diaochawenjuan")) {
            // From the baby-service comment flow the page closes with a result; from anywhere else
            // it just finishes.
            if (StringUtils.contentEquals2(webViewModel.comeFromActivity, "AIR_BABY_SERVICE_COMMENT")) {
                IntentUtils2.finishWithResult(this);
            } else {
                finish();
            }

        } else if (StringUtils.contentEquals2(url.substring(url.length() - 4), ".pdf")) {
            // Reached when the last four characters are ".pdf". The monthly electronic statement
            // gets a fixed title resource, and other PDFs open untitled.
            if (StringUtils.contentEquals2(webViewModel.comeFromActivity, "ELECTRONIC_MONTHLY")) {
                PdfActivity.start(this, getString(R.string.acc_517919), url);
            } else PdfActivity.start(this, "", url);
        } else if (url.contains("transfer=goldcornactivity")) {
            GoldCenterActivity.start(this);
        } else if (url.contains("transfer=goldmileageactivity")) {
            VelriMexActivity.start(this);
        } else if (url.contains("transfer=goldvouchersctivity")) {
            CouponActivity.start(this);
        } else if (url.contains("transfer=goldgotaskactivity")) {
            GoldCenterActivity.start(this);
        } else if (url.contains("transfer=Personaldresse")) {
            GoldPendantListActivity.start(this);
        } else if (url.contains("transfer=goldgocutscreen")) {
            // Captures the current screen as an image and shares it.
            AirRouter.shareSimple(WebViewActivity.this,
                    ShareModel.create(ImageUtils2.captureScreen(this)).hasWXWBEmail());
        }
        /**
         *拼接URL  首页跳 飞机票  机票预订页面
         */
        else if (url.contains("transfer=flight_list")) {
            // This test must come before the plain flight test below, because "transfer=flight" is
            // a prefix of "transfer=flight_list". The limit of -1 keeps trailing empty fields, so
            // "…|D1|1|" still yields ten parts with an empty return date.
            String[] split = url.split("\\|", -1);
            // Fewer than ten pipe-separated fields cannot fill the query, so the URL is handed
            // back.
            if (split.length < 10) {
                return false;
            }
            TicketQryModel model = new TicketQryModel();
            model.startAirport = split[1];
            model.backAirport = split[2];
            model.adtNumber = split[3];
            model.childNumber = split[4];
            model.cabin_type = split[6];
            model.startDate = split[7];
            // Field 8 equal to "0" maps to trip type "2", and any other value maps to "1". Field 5
            // is skipped in this branch.
            model.tripType = TextHelper.contentEquals3(split[8], "0") ? "2" : "1";
            model.backDate = split[9];
            TicketBookHelper.startFlightBook(this, model);
        } else if (url.contains("transfer=flight")) {
            // split never returns null, so only the length check below decides the branch. Fields
            // 1 to 9 go to the booking query as raw strings.
            String[] split = url.split("\\|", -1);
            Intent intent = new Intent(this, TicketBookQryActivity.class);
            if (split != null && split.length >= 10) {
                // 出发三字码  到达三字码 成人个数 儿童个数 婴儿个数 舱位 出发日期 是否是单程（0 否1 是） 返回日期
                intent.putExtra("startCitySan", split[1]);
                intent.putExtra("endCitySan", split[2]);
                intent.putExtra("adtCount", split[3]);
                intent.putExtra("cnnCount", split[4]);
                intent.putExtra("infCount", split[5]);
                intent.putExtra("cabin", split[6]);
                intent.putExtra("start_off_date", split[7]);
                intent.putExtra("isSingle", split[8]);
                intent.putExtra("back_off_date", split[9]);
                // Twelve or more fields add a second origin and destination pair from fields 10
                // and 11.
                if (split.length >= 12) {
                    intent.putExtra("startCitySanTwo", split[10]);
                    intent.putExtra("endCitySanTwo", split[11]);
                }
                // Flags the query screen as opened from a web page.
                intent.putExtra("isComeFromWebview", true);
                startActivity(intent);
                return true;
            }
            return false;
        } else if (url.contains("transfer=groupBuy") || url.contains("transfer=specifyTickets")) {
            // Group-buy and specified-ticket links open ticket order detail only when an id
            // follows the pipe. Even without one, the URL is still reported as handled.
            String[] split = url.split("\\|");
            if (split != null && split.length >= 2) {
                OrderHelper.startOrderDetail(this, OrderExtraModel.createTicket(split[1]));
            }
        } else if (url.contains("transfer=shareActivity")) {
            UserInfo userInfo = UserSession.getUserInfo();
            String title;
            // Each value runs from just after its key up to the next "&", or to the end, then is
            // URL-decoded. For example, "title=Hi%20there&x" gives "Hi there", and a missing key
            // gives "".
            if (url.indexOf("title=") != -1) {
                String titlePart = url.substring(url.indexOf("title=") + 6);
                title = titlePart.indexOf("&") != -1 ? URLDecoder.decode(titlePart.substring(0, titlePart.indexOf("&")))
                        : URLDecoder.decode(titlePart);
            } else {
                title = "";
            }
            String content;
            if (url.indexOf("content=") != -1) {
                String contentPart = url.substring(url.indexOf("content=") + 8);
                content = contentPart.indexOf("&") != -1 ? URLDecoder.decode(contentPart.substring(0, contentPart.indexOf("&")))
                        : URLDecoder.decode(contentPart);
            } else {
                content = "";
            }
            // Without redirect_uri the whole clicked URL is shared.
            String shareUrl = url;
            // Everything after redirect_uri= (13 characters) becomes the share link.
            if (url.indexOf("redirect_uri=") != -1) {
                shareUrl = url.substring(url.indexOf("redirect_uri=") + 13);
                // User parameters are added only when the link has param=, is not the excluded
                // login page, and has the same host as the page first opened.
                if (shareUrl.indexOf("param=") != -1 && !shareUrl.contains("tianciliangji/login_activity.jsp")
                        && TextHelper.contentEquals3(Uri.parse(shareUrl).getHost(), Uri.parse(webViewModel.originalUrl).getHost())) {
                    // The text after param= becomes the parameter value. Cutting the base one
                    // character before param= also drops its "?" or "&", so "…/p?param=abc" gives
                    // base "…/p" and param "abc".
                    String param = shareUrl.substring(shareUrl.indexOf("param=") + 6);
                    shareUrl = UrlBuilder.appendUserParams(this, shareUrl.substring(0, shareUrl.indexOf("param=") - 1), param, userInfo);
                }
            }
            AirRouter.shareSimple(WebViewActivity.this, ShareModel.create(title, shareUrl, content, "").hasWXWBEmail());
        } else if (url.contains("download.html") || url.endsWith(".pdf")) {
            Uri uri = Uri.parse(url);
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } else if (url.contains("transfer=doubleskill")) {
            AldaTraActivity.start(this);
            finish();
        } else if (url.contains("transfer=specialticket")) { //特价机票
            SpecialTicketActivity.start(this);
        } else if (url.contains("transfer=additionalServices")) { //附加服务
            TravelServiceActivity.start(this);
        } else if (url.contains("transfer=specialServices")) { //特殊旅客服务
            String[] split = url.split("\\|");
            if (split.length >= 2) {
                openTravelIntroduce(split[1], "");
            }
        } else if (url.startsWith("weixin://") || url.startsWith("alipays://") || url.startsWith("cmbmobilebank://")) {
            // External payment and banking app schemes are handed to the system as VIEW intents. A
            // failure to launch still counts as handled, so the page never tries to load the
            // scheme itself.
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri uri = Uri.parse(url);
                intent.setData(uri);
                startActivity(intent);
                return true;
            } catch (Exception e) {
                return true;
            }
        } else if (url.contains("https://wx.tenpay.com")) {
            // The payment URL is reloaded with a Referer header taken from its redirect_url
            // parameter, or the site root when that is blank, and the loaded URL is reported as
            // handled.
            Map<String, String> extraHeaders = new HashMap<>();
            String redirect_url = StringUtils2.toSafeString(Uri.parse(url).getQueryParameter("redirect_url"));
            extraHeaders.put("Referer", TextHelper.isBlankOrNull(redirect_url) ? "https://m.carrier.example" : redirect_url);
            view.loadUrl(url, extraHeaders);
        } else if (url.contains("https://m.carrier.example/ac/app/unreturnurl")) {
            // A blank msg closes the page at once. Otherwise the page closes only after the user
            // confirms, and cancelling leaves it open.
            String msg = StringUtils2.toSafeString(Uri.parse(url).getQueryParameter("msg"));
            if (TextHelper.isBlankOrNull(msg)) {
                finish();
            } else {
                DialogUtils.showConfirmMessage(this, msg, new DialogConfirmFragment.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }

                    @Override
                    public void cancel() {
                        // 取消
                    }
                });
            }
        }
        // 跳转城际订座
        else if (url.contains("intercityPass")) {
            MelvoTiaActivity.start(this);
        } else if (url.contains("destinationOffers")) {
            BoardingPassCourtesyActivity.start(this);
        }
        // 中信办卡H5跳原生信息采集页面
        else if (url.contains("transfer=citicGetCard")) {
            CITICInfoCollectActivity.start(this);
        }
        //  金币中心  签到
        else if (url.contains("transfer=SignIn")) {
            // The sign-in link opens the gold center directly when logged in; otherwise login runs
            // first with the gold center as its target.
            if (UserSession.isLogin()) {
                GoldCenterActivity.start(this);
            } else {
                LoginActivity.startLoginWithTarget(this, GoldCenterActivity.class);
            }
        } else if (url.contains("https://m.carrier.example/ac/?transfer=shareH5&url=")) {
            try {
                // The share link is everything after the first "&url=", decoded as GBK. If that
                // charset is unsupported, the exception is swallowed and nothing is shared.
                String shareUrl = URLDecoder.decode(url.split("&url=")[1], "GBK");
                AirRouter.shareSimple(WebViewActivity.this,
                        ShareModel.create(titleView.getText().toString(), shareUrl, titleView.getText().toString(), "").hasWXWBEmail());

            } catch (UnsupportedEncodingException e) {
            }
        } else if (url.contains("transfer=youthflyPay")) {
            String[] split = url.split("\\|");
            if (split.length == 2) {
                // Loads the equity product order, then pays its PAY_AMOUNT under type code 45.
                ServiceApi.getInstance().queryEquityProductOrderInfo(this, split[1], new BaseErrorObserver<WelneDorDetailsModel>(true, true) {
                    @Override
                    public void onSuccess(WelneDorDetailsModel model) {
                        OrderHelper.startPaymentDefault(WebViewActivity.this, 45,
                                model.getREGISTER_NUMBER(), model.getPAY_AMOUNT(), model);
                    }
                });
                return true;
            }
            return false;
        } else {
            // No pattern matched, so the URL is handed back to the caller.
            return false;
        }
        // Every branch that does not return on its own, including those that only open a screen,
        // reports the URL as handled.
        return true;
    }

    /**
     * Opens the service introduction for the numeric id from the link; the orderId argument is not
     * used.
     */
    public void openTravelIntroduce(String id, String orderId) {
        // A non-numeric id becomes 0 through parseIntOrZero.
        TravelServiceIntroduceActivity.startWithDefaults(this, TextHelper.parseIntOrZero(id), true);
    }

    /**
     * Every close goes through here, including the closes inside shouldOverrideUrl and
     * dismissDialog, so each one records the back-click event before the activity ends.
     */
    @Override
    public void finish() {
        reportBackClick();
        super.finish();
    }

    @Override
    public void handleIntent(Intent argIntent) {
        // The base class handles the intent first; the checks below depend on the webViewModel it
        // leaves.
        super.handleIntent(argIntent);
        // Without a model, none of the extra setup applies, and the share icon is left unwired.
        if (webViewModel == null) return;
        reportRuleView();
        // Monthly statements get a language toggle button, which starts with the English icon.
        if (StringUtils.contentEquals2(webViewModel.comeFromActivity, "ELECTRONIC_MONTHLY")) {
            extraIcon.setImageResource(R.mipmap.icon_biaoge_language_en);
            extraIcon.setVisibility(View.VISIBLE);
            extraIcon.setOnClickListener(v -> toggleLanguage(v));
        }
        // The wifi page may rotate with the sensor and forces hardware acceleration on its window.
        // Failures here are swallowed so the page still opens.
        if (StringUtils2.toSafeString(webViewModel.getUrl()).contains(WebUrls.wifiPageUrl)) {
            try {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            } catch (Exception e) {
            }
        }
        // The share icon runs the same path as refreshShareState.
        shareIcon.setOnClickListener(v -> onShareClick(v));
    }

    /**
     * Reloads the current page with its lang value swapped. For example, "…?lang=1" becomes
     * "…?lang=2" and shows the English icon; any other URL gets lang=2 replaced by lang=1 and the
     * Chinese icon.
     */
    private void toggleLanguage(View v) {
        // getOriginalUrl gives the URL first requested for the current page, not the one reached
        // after redirects.
        String currentUrl = webView.getOriginalUrl();
        if (currentUrl.contains("lang=1")) {
            webView.loadUrl(currentUrl.replace("lang=1", "lang=2"));
            extraIcon.setImageResource(R.mipmap.icon_biaoge_language_en);
        } else {
            webView.loadUrl(currentUrl.replace("lang=2", "lang=1"));
            extraIcon.setImageResource(R.mipmap.icon_biaoge_language_ch);
        }
    }

    private void onShareClick(View v) {
        refreshShareState();
    }

    /**
     * Shows the prompt with literal text; showMileageDialog is the resource-id variant.
     */
    @Override
    public void showTipDialog(PromptType promptType, String text) {
        ErrorPopupUtils.showErrorMessage(this, promptType, text);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK, and request codes other than 421, are ignored here.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            // Returning from the login that shouldOverrideUrl started; the URL to resume comes
            // back in the result's temp_url extra.
            case 421: {
                final UserInfo userInfo = UserSession.getUserInfo();
                String originalUrl = data.getStringExtra("temp_url");
                // If login did not leave a user, or the URL did not come back, the page closes
                // instead of reloading.
                if (userInfo == null || TextHelper.isBlankOrNull(originalUrl)) {
                    finish();
                    return;
                }

                // 换成登录完成后的url
                if (originalUrl.indexOf("redirect_uri=") != -1) {
                    originalUrl = originalUrl.substring(originalUrl.indexOf("redirect_uri=") + 13);
                }

                // 拼接用户信息
                if (originalUrl.indexOf("param=") != -1
                        && TextHelper.contentEquals3(Uri.parse(originalUrl).getHost(), Uri.parse(webViewModel.originalUrl).getHost())) {
                    // This uses the same param= split as the share branch. The user's parameters
                    // are added only when the resumed URL has the same host as the page first
                    // opened.
                    String param = originalUrl.substring(originalUrl.indexOf("param=") + 6);
                    String suffixP = originalUrl.substring(0, originalUrl.indexOf("param=") - 1);
                    originalUrl = UrlBuilder.appendUserParams(this, suffixP, param, userInfo);
                }
                // Loads the rebuilt URL in the existing web view, so the flow continues in the
                // same page.
                webView.loadUrl(originalUrl);
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter may never have been created if no page model loaded.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * These view-contract hooks have no visible effect in this screen.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showEmpty() {
    }

    /**
     * This screen supplies no lifecycle-bound call object.
     */
    @Override
    public <T> StateLiveData<T> createCall(ActivityLifecycleEvent event) {
        return null;
    }

    // The other prompts of the view contract, shown as MvpBaseActivity shows them.
    @Override
    public void showPurchaseDialog(PromptType promptType, int theme, int msgId) {
        // Shows a prompt built from a theme and a message resource id.
        ErrorPopupUtils.showErrorResource(this, promptType, theme, msgId);
    }

    @Override
    public void showConfirmDialog(String confirmStr, int dialogId, DialogConfirmFragment.ConfirmListener listener) {
        // The listener receives the user's answer to the confirm dialog identified by dialogId.
        ErrorPopupUtils.showErrorDialog(this, confirmStr, dialogId, listener);
    }

    @Override
    public void showMessageDialog(PromptType promptType, int theme, String msg) {
        ErrorPopupUtils.showErrorMessageWithCode(this, promptType, theme, msg);
    }

    /**
     * Dismissing closes the whole screen, which also records the back-click event through finish.
     */
    @Override
    public void dismissDialog() {
        finish();
    }

    /**
     * Hands the presenter this activity as its host.
     */
    @Override
    public AppCompatActivity getActivity3() {
        return this;
    }

    /**
     * Tracing starts before the base onCreate and is closed after it, so the measured span covers
     * the base class's setup.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        //Instrumentation Engine Code to Monitor ActivityOnCreate
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Records the key press, then leaves handling to the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //Instrumentation Engine Code to Monitor KeyDown Button
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each lifecycle method below brackets its super call with begin and end instrumentation
     * calls; keeping that order keeps the timings accurate.
     */
    @Override
    public void onRestart() {
        //Instrumentation Engine Code to Monitor ActivityOnRestart
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        //Instrumentation Engine Code to Monitor ActivityOnResume
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        //Instrumentation Engine Code to Monitor ActivityOnStart
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        //Instrumentation Engine Code to Monitor ActivityOnStop
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    /**
     * Routes page parameters by login state. A logged-in user's map goes to the presenter, while a
     * guest's map is wrapped as JSON and sent straight to openTransGuide, where its code field
     * decides whether it is parsed.
     */
    public void dispatchMap(Map<String, Object> map) {
        if (UserSession.isLogin()) {
            presenter.loadPageWithParams(map);
        } else {
            // The guest path skips the presenter entirely, so it works even though the map never
            // reaches the server.
            openTransGuide(new JSONObject(map));
        }
    }
}
