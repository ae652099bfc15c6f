/*
 * Routes the result URLs that a wallet web page reports back to native screens, alert dialogs and
 * analytics. dispatchWebResult reads the WebViewModel from the hosting activity's "webviewInfo"
 * intent extra and tests the URL against type markers in a fixed order, and the first match
 * handles it and returns. Most branches cast vm.mObject to the type their flow expects. unbindCard
 * and openCreditPay build request maps for a WebPayPresenter, which makes the follow-up call.
 * reportEventCode picks a page-begin analytics code from the page title or URL, and onBankDeleted
 * reports a removed card and opens the success screen.
 */
package app.wallet2;

import android.content.Context;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.fhzy.upgrade_ticket.activity.DrateVelNoActivity;
import com.zalnolia.talrarix.model.DrateVelNoModel;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.ecard.PrepaidDetailsRequestModel;
import com.zalnolia.talrarix.model.wallet.WalletCreditPayOpenModel;
import com.zalnolia.talrarix.model.wallet.WalletInfoModel;
import com.zalnolia.talrarix.model.wallet.WalletResponseModel;
import com.zalnolia.talrarix.personcenter.ecardpay.activity.ECardDetailsActivity;
import com.zalnolia.talrarix.personcenter.wallet.activity.OutMoneySuccessActivity;
import com.zalnolia.talrarix.personcenter.wallet.activity.RechargeSuccessActivity;
import com.zalnolia.talrarix.personcenter.wallet.activity.WalletCreditPayActivity;
import com.zalnolia.talrarix.personcenter.wallet.activity.WalletSuccessActivity;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import cn.PayResultHelper;
import app.user.UserSession;
import app.webpay.WebPayPresenter;

public class WebResultRouter {
    /**
     * Sends a label of the form "A::<bank>_B::<action>_C::<result>" through the delete-card
     * tracker; with result "" the label ends in "_C::". Any exception is swallowed so that
     * analytics cannot interrupt the caller's flow.
     */
    private static void reportBankAction(String bankName, String action, String result) {
        try {
            AnalyticsEvents.trackDeleteCardConfirmClick(
                    "A::" + bankName
                            + "_B::" + action
                            + "_C::" + result);
        } catch (Exception unused) {
        }
    }

    /**
     * Expects the intent to carry a WebViewModel under "webviewInfo". Branches that read vm
     * dereference it without a null check, and each cast needs the matching mObject type or it
     * throws ClassCastException.
     */
    public static void dispatchWebResult(final AppCompatActivity activity, String url, final WebPayPresenter presenter) {
        WebViewModel vm = (WebViewModel) IntentUtils2.getSerializableExtra(activity.getIntent(), "webviewInfo");
        //如果是前端执行解绑
        if (url.contains("type=UNBINDCARD")) {
            // Only delegates to the presenter; unlike some branches below, it leaves the web
            // activity open.
            unbindCard(vm, url, presenter);
            return;
        }
        //充值成功
        if (url.contains("type=DORECHARGE")) {
            // Passes mObject on as a Serializable without checking its concrete type.
            RechargeSuccessActivity.launch(activity, (Serializable) vm.mObject);
            return;
        }
        if (url.contains("type=DOWITHDRAW")) {
            OutMoneySuccessActivity.launch(activity, (Serializable) vm.mObject);
            return;
        }
        //修改钱包密码成功
        if (url.contains("type=RESETPASSWORD")) {
            WalletSuccessActivity.start(activity, "walletUpdatePassword");
            return;
        }
        if (url.contains("type=PREPAIDCARDDETAIL")) {
            // Finishing after the launch removes the web page from the back stack, so Back returns
            // past it.
            ECardDetailsActivity.openCardDetails(activity, (PrepaidDetailsRequestModel) vm.mObject);
            activity.finish();
            return;
        }
        if (url.contains("type=DOUSERBINDCARD")) {
            // Bind-card and repayment results share this call, and both require mObject to be a
            // String.
            WalletSuccessActivity.startWithAccount(activity, vm.comeFromActivity, (String) vm.mObject);
            return;
        }
        if (url.contains("type=DOREPAYMENT")) {
            WalletSuccessActivity.startWithAccount(activity, vm.comeFromActivity, (String) vm.mObject);
            return;
        }
        // Has no "type=" prefix, so the token matches anywhere in the URL, including inside a
        // query value.
        if (url.contains("DOUSERUPCREDIT")) {
            // Uses the fixed source label "outAmount" instead of vm.comeFromActivity.
            WalletSuccessActivity.startWithAccount(activity, "outAmount", (String) vm.mObject);
            return;
        }
        if (url.contains("type=DOAUTOREPAYMENT")) {
            WalletSuccessActivity.startWithAccount(activity, "setAutoRepay", (String) vm.mObject);
            return;
        }
        //支付成功
        if (url.contains("type=DOWALLETPAYSUCCESS")) {
            // Does not read vm; it opens the pay-success page and records the payment with channel
            // "QPAY".
            PayResultHelper.openPaySuccessPage(activity);
            PayResultHelper.trackOrderPayment("QPAY");
            return;
        }
        //支付失败
        if (url.contains("type=DOWALLETPAYFAIL")) {
            String errorCode = StringUtils2.toSafeString(Uri.parse(url).getQueryParameter("code"));
            // Only this exact code selects the first message. Every other value, including a
            // missing code, falls through to the generic order-failure message.
            if ("RT9910025".equals(errorCode)) {
                // The activity is finished only from the dialog callback, so the page stays open
                // until the alert is dismissed.
                DialogUtils.showAlertMessageWithCallback(activity, activity.getString(2131824425), () -> {
                    finishOnPayError(activity);
                });
            } else { //订单支付失败
                DialogUtils.showAlertMessageWithCallback(activity, activity.getString(2131823453), () -> {
                    finishOnDialogCancel(activity);
                });
            }
            return;
        }
        //授权
        if (url.contains("type=DOUSERAUTH")) {
            WalletSuccessActivity.start(activity, vm.comeFromActivity);
            return;
        }
        // The cast requires mObject to be an DrateVelQryModel.
        if (url.contains("type=UPGRADE")) {
            // After the launch the web activity is finished as well.
            DrateVelNoModel.DrateVelQryModel model = (DrateVelNoModel.DrateVelQryModel) vm.mObject;
            DrateVelNoActivity.launch(activity, model);
            activity.finish();
            return;
        }
        //失败回调，msg 为空时直接关闭页面，否则提示 msg
        if (url.contains("https://m.carrier.example/ac/carrier/unreturnurl")) {
            url = StringUtils2.toSafeString(Uri.parse(url).getQueryParameter("msg"));
            if (TextHelper.isBlankOrNull(url)) {
                activity.finish();
            } else {
                // "WalletHomeActivity" is the source tag set by openWalletHome, so a failure from
                // that page logs an open-failure event.
                if (TextHelper.contentEquals3("WalletHomeActivity", vm.comeFromActivity)) {
                    AnalyticsEvents.trackWalletOpenResultView("\u5f00\u901a\u5931\u8d25");
                } else if (TextHelper.contentEquals3("WalletBankListActivity", vm.comeFromActivity)) {
                    // The instanceof check keeps a non-WalletResponseModel payload from throwing;
                    // in that case no bank report is sent.
                    if (vm.mObject instanceof WalletResponseModel) {
                        WalletResponseModel model = (WalletResponseModel) vm.mObject;
                        // The failure message becomes the result part of the bank-action label.
                        reportBankAction(model.bankName, "\u5220\u9664\u5931\u8d25", url);
                    }
                }
                // The dialog runs for every non-blank msg, whether or not an analytics event was
                // logged.
                DialogUtils.showAlertMessageWithCallback(activity, url, () -> {
                    finishOnMessageConfirm(activity);
                });
            }
        }
    }

    /**
     * Runs when the failure-message dialog from the failure-return branch is dismissed.
     */
    private static void finishOnMessageConfirm(AppCompatActivity activity) {
        activity.finish();
    }

    /**
     * Runs when the generic order-failure dialog is dismissed.
     */
    private static void finishOnDialogCancel(final AppCompatActivity activity) {
        activity.finish();
    }


    /**
     * Runs when the dialog for the specific payment error code is dismissed.
     */
    private static void finishOnPayError(AppCompatActivity activity) {
        activity.finish();
    }

    public static void openWalletHome(AppCompatActivity activity, String url) {
        // The "WalletHomeActivity" tag becomes comeFromActivity, and dispatchWebResult checks it
        // on the failure-return path.
        WebViewActivity.start(activity, new WebViewModel(url, true, "WalletHomeActivity"));
    }

    public static void openWalletHomeBindCard(AppCompatActivity activity, String url) {
        // Same as openWalletHome, but it tags the page with "WalletHomeBindCard".
        WebViewActivity.start(activity, new WebViewModel(url, true, "WalletHomeBindCard"));
    }

    /**
     * 前端执行解绑
     */
    private static void unbindCard(WebViewModel vm, String url, WebPayPresenter presenter) {
        // Requires mObject to be a WalletResponseModel; the account, bind and request identifiers
        // are copied from it into the request.
        WalletResponseModel model = (WalletResponseModel) vm.mObject;
        Map<String, Object> map = new HashMap<>();
        map.put("userId", UserSession.getUserId());
        map.put("accountId", model.accountId);
        map.put("bindId", model.bindId);
        map.put("requestNo", model.requestNo);
        // getQueryParameter returns null when the URL has no token, and that null is put in the
        // map as is.
        map.put("token", Uri.parse(url).getQueryParameter("token"));
        map.put("reason", "");
        // The presenter issues the unbind request. Nothing here waits for its result or finishes
        // the activity.
        presenter.openWalletPage(map);
    }

    /**
     * 跳转到支付页
     */
    public static void openCreditPay(final AppCompatActivity activity,
                                     WebViewModel vm,
                                     final WalletCreditPayOpenModel payOpenModel,
                                     final WebPayPresenter presenter) {
        // Is true only when a model exists and its card list holds at least one card. A null
        // model, a null list or an empty list all lead to the confirm dialog.
        boolean hasSwitch = payOpenModel != null
                && payOpenModel.cardList != null
                && payOpenModel.cardList.size() >= 1;

        // The cast runs before the branch, so both paths require mObject to be a WalletInfoModel.
        final WalletInfoModel walletInfo = (WalletInfoModel) vm.mObject;

        if (hasSwitch) {//有可切换的卡
            // Writes the wallet's account, credit flag and source into the caller's payOpenModel
            // before passing it to the pay screen.
            payOpenModel.accountId = walletInfo.accountId;
            payOpenModel.ifopenCredit = walletInfo.ifopenCredit;
            payOpenModel.comeFromActivity = walletInfo.getComeFromActivity();
            WalletCreditPayActivity.start(activity, payOpenModel);
        } else {//无可切换的卡
            String title = activity.getString(2131825143);
            String message = activity.getString(2131825394);
            String okString = activity.getString(2131824956);
            String cancelString = activity.getString(2131820770);
            // Confirming logs an event and asks the presenter for the payment URL using accountId
            // and userId. Cancelling only logs an event.
            DialogUtils.showConfirm(activity, new DialogInfoModel(title, true, message,
                    okString, cancelString), new DialogConfirmFragment.ConfirmListener() {
                @Override
                public void onConfirm() {
                    AnalyticsUtils.trackEventAsync("QBKEY39");
                    Map<String, Object> map = new HashMap<>();
                    map.put("accountId", walletInfo.accountId);
                    map.put("userId", UserSession.getUserId());
                    presenter.openPaymentUrl(map);
                }

                @Override
                public void cancel() {
                    AnalyticsUtils.trackEventAsync("QBKEY38");
                }
            });
        }
    }

    /**
     * A null model reports no page-begin event at all.
     */
    public static void reportEventCode(Context context, WebViewModel vm) {
        if (vm == null) {
            return;
        }

        //按页面标题或地址确定埋点编码
        String EVENT_CODE;
        // Title matches are checked first, in order, against six string resources. Only when none
        // match are tEventCode and then the URL substrings consulted.
        if (context.getString(2131822192).equals(vm.title)) {
            EVENT_CODE = "XCC4";
        } else if (context.getString(2131824290).equals(vm.title)) {
            EVENT_CODE = "XCC7";
        } else if (context.getString(2131821797).equals(vm.title)) {
            EVENT_CODE = "HY1";
        } else if (context.getString(2131826331).equals(vm.title)) {
            EVENT_CODE = "HY6";
        } else if (context.getString(2131821929).equals(vm.title)) {
            EVENT_CODE = "HY35";
        } else if (context.getString(2131823392).equals(vm.title)) {
            EVENT_CODE = "HY51";
        } else {
            // A non-blank tEventCode overrides every URL rule; for example, tEventCode "Z" on a
            // baggage page yields "Z", and the extra event is not sent.
            if (!TextHelper.isBlankOrNull(vm.tEventCode)) {
                EVENT_CODE = vm.tEventCode;
            } else if (vm.getUrl().contains("https://m.carrier.example/ac/c/zycx/")) {
                EVENT_CODE = "HY7";
            } else if (vm.getUrl().contains("https://m.carrier.example/ac/assets/html/hysc/pthysc.html?lang=")) {
                EVENT_CODE = "HY58";
            } else if (vm.getUrl().contains("https://m.carrier.example/ac/assets/html/hysc/gbhysc.html?lang=")) {
                EVENT_CODE = "HY59";
            } else if (vm.getUrl().contains("https://m.carrier.example/ac/c/invoke/bookBaggageInstruction@pg")) {
                // The baggage-instruction page sends this separate async event as well as its
                // page-begin code.
                AnalyticsUtils.trackEventAsync("EWXLKEY2");

                EVENT_CODE = "EWXL1";
            } else if (vm.getUrl().contains("https://m.carrier.example/ac/c/invoke/bookSeatInstruction@pg")) {
                EVENT_CODE = "YXZW2";
            } else if (vm.getUrl().contains("https://m.carrier.example/ac/c/invoke/payWallet/authorizationNote@pg")) {
                EVENT_CODE = "QB5";
            } else {
                // With no match, an empty code is still passed to onPageBegin.
                EVENT_CODE = "";
            }
        }
        AnalyticsUtils.onPageBegin(EVENT_CODE);
    }

    public static void onBankDeleted(AppCompatActivity activity) {
        WebViewModel vm = (WebViewModel) IntentUtils2.getSerializableExtra(activity.getIntent(), "webviewInfo");
        // Requires the same "webviewInfo" extra, holding a WalletResponseModel. A success label
        // with an empty result is reported before the account screen opens.
        WalletResponseModel model = (WalletResponseModel) vm.mObject;
        reportBankAction(model.bankName, "\u5220\u9664\u6210\u529f", "");
        WalletSuccessActivity.startWithAccount(activity, vm.comeFromActivity, model.accountId);
    }
}
