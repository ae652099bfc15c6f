package com.neu.airchina.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.webview.WebViewActivity;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;
import com.zalnolia.talrarix.R;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The app's prompts that are more than a message: card help, payment choice, survey and notice.
 */
public class AlertDialogHelper {

    /** Hears the choice of the payment dialog. */
    public interface SelectListener {
        void onSelected(Map<String, Object> object);

        /** A way not yet opened was chosen: "openCredit" (credit payment) or "openBindCard" (no bound card). */
        void onAction(String jumpVal);
    }

    /** Hears the card chosen in the bank card chooser. */
    public interface CardSelectListener {
        void onCardSelected(Map<String, Object> cardInfo);
    }

    /** Where the expiry date stands on the card. */
    public static void showCardValidTip(Context context, Activity activity) {
        DialogUtils.showMessage(activity, context.getString(R.string.text_card_validity_time));
    }

    /** Where the security code stands on the card. */
    public static void showCardSignTip(Context context, Activity activity) {
        DialogUtils.showMessage(activity, context.getString(R.string.tip_input_card_sign));
    }

    /**
     * The bound cards (bank name and the card's last four digits) and the credit payment to choose
     * from; the chosen one goes to the listener, or onAction when that way is not opened yet.
     */
    public static void showSelectDialog(Context context, final List<Map<String, Object>> payList,
                                        final SelectListener listener) {
        List<String> items = new ArrayList<>();
        for (Map<String, Object> item : payList) {
            String cardNo = StringUtil.valueOf(item.get("cardNo"));
            if (item.containsKey("ifopenCredit") || StringUtils.isEmpty(cardNo)) {
                items.add(context.getString(R.string.string_credit));
            } else {
                items.add(StringUtil.valueOf(item.get("paymentCodeName")) + "("
                        + cardNo.substring(Math.max(0, cardNo.length() - 4)) + ")");
            }
        }
        DialogUtils.showListDialog(context, context.getString(R.string.string_choose_oth_pay), items,
                new DialogUtils.DialogSelectCallback() {
                    @Override
                    public void onSelected(int position) {
                        Map<String, Object> item = payList.get(position);
                        if ("0".equals(StringUtil.valueOf(item.get("ifopenCredit")))) {
                            listener.onAction("openCredit");
                        } else if (!item.containsKey("ifopenCredit") && StringUtils.isEmpty(StringUtil.valueOf(item.get("cardNo")))) {
                            listener.onAction("openBindCard");
                        } else {
                            listener.onSelected(item);
                        }
                    }
                });
    }

    /**
     * 银行卡选择框 of the wallet pages: one row a bound card, "bank (last digits)" with its single
     * limit or, with showArrival, the time the money takes to arrive (withdrawals).
     */
    public static void showCardSelectDialog(Context context, boolean showArrival, final List<Map<String, Object>> cardList,
                                            final CardSelectListener listener) {
        if (cardList == null || cardList.isEmpty()) {
            return;
        }
        List<String> items = new ArrayList<>();
        for (Map<String, Object> card : cardList) {
            String cardNo = StringUtil.valueOf(card.get("cardNo")).replace("*", "");
            String note = showArrival
                    ? String.format(context.getString(R.string.string_book_account), StringUtil.valueOf(card.get("timeLength")))
                    : String.format(context.getString(R.string.string_limit_m), StringUtil.valueOf(card.get("singleLimit")));
            items.add(StringUtil.valueOf(card.get("paymentCodeName")) + " ("
                    + cardNo.substring(Math.max(0, cardNo.length() - 4)) + ")  " + note);
        }
        DialogUtils.showListDialog(context, context.getString(R.string.title_select_bank_card), items,
                new DialogUtils.DialogSelectCallback() {
                    @Override
                    public void onSelected(int position) {
                        listener.onCardSelected(cardList.get(position));
                    }
                });
    }

    /**
     * The home page's survey: the first popup of "popList" (TITLE, CONTENT, CONFIRMBUTTON to close,
     * POPUPBUTTON to answer). Answering asks the server for the survey page of "surveyInfo" and
     * opens it.
     */
    public static void showSurvey(final Activity activity, Map<String, Object> surveyMap) {
        List<Map<String, Object>> popList = (List<Map<String, Object>>) surveyMap.get("popList");
        final Map<String, Object> surveyInfo = (Map<String, Object>) surveyMap.get("surveyInfo");
        if (popList == null || popList.isEmpty()) {
            return;
        }
        Map<String, Object> popup = popList.get(0);
        DialogUtils.showConfirmDialog(activity, StringUtil.valueOf(popup.get("TITLE")),
                StringUtil.valueOf(popup.get("CONTENT")), StringUtil.valueOf(popup.get("CONFIRMBUTTON")),
                StringUtil.valueOf(popup.get("POPUPBUTTON")), false, new DialogUtils.DialogCallback2() {
                    @Override
                    public void onConfirm() {
                    }

                    @Override
                    public void onCancel() {
                        loadSurvey(activity, surveyInfo);
                    }
                });
    }

    private static void loadSurvey(final Activity activity, Map<String, Object> surveyInfo) {
        WlRequestHelper.request("ACActivity", "getSurveyH5UrlNew", new WLResponseListener() {
            @Override
            public void onSuccess(WLResponse wlResponse) {
                JSONObject result = wlResponse.getResponseJSON();
                JSONObject resp = result == null ? null : result.optJSONObject("resp");
                final String url = resp == null ? "" : resp.optString("surveyUrl");
                if (!StringUtils.isEmpty(url)) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(activity, WebViewActivity.class);
                            intent.putExtra("url", url);
                            activity.startActivity(intent);
                        }
                    });
                }
            }

            @Override
            public void onFailure(WLFailResponse wlFailResponse) {
            }
        }, true, surveyInfo);
    }

    /** A notice given as a web page, shown in a dialog with one button to close it. */
    public static void showWebNotice(Activity activity, String url) {
        DialogUtils.showWebDialog(activity, url, activity.getString(R.string.ok), null, null, null, null, true);
    }

    /**
     * The rules of an emergency exit seat, in the given language ("zhcn", "enus" ...): confirming
     * takes the seat, cancelling leaves it.
     */
    public static void showConfirmDialog(Activity activity, String language, DialogUtils.DialogCallback2 callback) {
        DialogUtils.showWebDialog(activity, "https://m.carrier.example/ac/c/invoke/emergencyexitRules@pg" + language,
                activity.getString(R.string.confirm), activity.getString(R.string.cancel), null, null, callback, false);
    }
}
