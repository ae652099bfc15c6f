/*
 * Shows the details of one flight compensation record for the signed-in member and lets them
 * change how the cash part is paid out. The details map comes either from the launching intent or
 * from a background server query, and `showDetails` renders it. That map, `receiveStatus`,
 * `talrarixWalletFlag` and `accountId` are shared by the renderer, the click handlers and
 * `buildRequestParams`, so each source must set them before rendering. Worker threads never touch
 * views directly: their response listeners store results in fields and post a message to
 * `uiHandler`, which hides the loading indicator and re-renders or shows an error on the main
 * thread.
 */
package com.neu.airchina.wallet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.Logger;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.database.AirportManager;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.travel.TravelUtils;
import com.neu.airchina.ui.customlistview.NoScrollListView;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Screen for one compensation record. Button visibility decided in `showDetails` also drives where
 * back navigation goes.
 */
@NBSInstrumented
public class VoucherDetailsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Record being shown, with keys such as compensatedPersonList, flightCode, flightDate,
     * compensationCode, showStatus and unclaimedNum. A successful server response replaces the
     * whole map.
     */
    private Map<String, Object> detailsMap;

    /**
     * First entry of compensatedPersonList, set only by `showDetails`. `buildRequestParams`
     * dereferences it, so it must not run before the first render.
     */
    private Map<String, Object> compensatedPerson;
    /**
     * Written by the response threads and read by `uiHandler`; an empty value is replaced with the
     * generic server-busy text at display time.
     */
    private String errorMessage;
    /**
     * Compared against "4" (shown as collection failed) and "5" (shown as being processed). Any
     * other value hides the status row and buttons for cash entries.
     */
    private String receiveStatus;

    /**
     * "1" selects the wallet path: the bank-info button becomes a confirm dialog that sends the
     * update directly, and its label is switched.
     */
    private String talrarixWalletFlag;

    /**
     * Passed through unchanged into the bankInfo sub-map of the update request.
     */
    private String accountId;

    private TextView titleView;

    private Button goOnButton;
    private Button goHomeButton;
    private Button changeBankInfoButton;
    private Button changeTypeButton;

    /**
     * What-codes for `uiHandler`. `MSG_SHOW_OK_TIP` is public and numerically distinct from the
     * three private codes, so all four cases can be told apart.
     */
    private final int msgRefresh = 1;
    private final int msgServerError = 2;
    private final int msgNetworkError = 3;
    public static final int MSG_SHOW_OK_TIP = 1232;
    public NBSTraceUnit _nbs_trace;

    @Override
    protected void initView() {
        // The title is set here but may be replaced at the end of `showDetails` when the button
        // bar stays visible.
        View actionBar = getBaseActionBar().getCustomView();

        titleView = (TextView) actionBar.findViewById(R.id.tv_actionbar_title);
        titleView.setText(R.string.information_on_compensation_voucher);
        View backButton = actionBar.findViewById(R.id.layout_actionbar_left);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        // The layout is inflated here rather than in `initView`, and the four buttons are looked
        // up here. `initData` calls methods on them, so it depends on this method having run
        // first.
        setContentView(R.layout.activity_voucher_details);

        goOnButton = (Button) findViewById(R.id.btn_goOn);
        goHomeButton = (Button) findViewById(R.id.btn_goHome);
        changeBankInfoButton = (Button) findViewById(R.id.btn_changeBankInfo);
        changeTypeButton = (Button) findViewById(R.id.btn_changeType);

        // A missing or empty map both trigger a server fetch. In that case the wallet flag and
        // account id come from the response instead of the intent.
        detailsMap = (Map<String, Object>) getIntent().getSerializableExtra("detailsMap");
        if (detailsMap == null || detailsMap.size() == 0) {
            requestVoucherDetails();
        } else {
            // On the intent path, status, wallet flag and account id are taken as given and the
            // screen renders at once without a loading indicator.
            receiveStatus = (String) detailsMap.get("receiveStatus");
            talrarixWalletFlag = getIntent().getStringExtra("talrarixWalletFlag");
            accountId = getIntent().getStringExtra("accountId");
            showDetails();
        }
    }

    @Override
    protected void initData() {
        // Assumes the buttons were already found in `initListener`; otherwise these calls would
        // throw a NullPointerException.
        goOnButton.setOnClickListener(this);
        goHomeButton.setOnClickListener(this);
        changeBankInfoButton.setOnClickListener(this);
        changeTypeButton.setOnClickListener(this);
    }

    @Override
    protected void initOther() {
        pageName = "补偿券详情";
    }


    @Override
    public void onClick(View view) {
//埋点
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Shared by the bank-info and change-type branches. Each branch builds its own intent and
        // starts it immediately.
        Intent intent;
        switch (view.getId()) {
            case R.id.layout_actionbar_left:
                onBackPressed();
                break;
            case R.id.btn_goOn:
                navigateToUnclaimedList();
                break;
            case R.id.btn_goHome:
                navigateToCompensationList();
                break;
            case R.id.btn_changeBankInfo:
                //需要判断是不是wallet 的
                if ("1".equals(talrarixWalletFlag)) {//wallet
                    // Wallet path: nothing is sent until the user confirms. The update then runs
                    // in the background and the screen re-renders after the success tip is
                    // dismissed.
                    DialogUtils.showConfirmDialog(
                            context, getString(R.string.etcv_send_to_wallet), getString(R.string.confirm), true,
                            new DialogUtils.DialogCallback() {
                                @Override
                                public void onConfirm() {
                                    requestUpdateBankInfo();
                                }
                            });
                } else {
                    // Non-wallet path hands the prebuilt request to the bank-card screen in change
                    // mode. Concatenating with an empty string turns a missing checkNo extra into
                    // the text "null" rather than a null value.
                    intent = new Intent(this, SupplementaryBankCardInformationActivity.class);
                    intent.putExtra("isChange", true);
                    intent.putExtra("paramMap", (Serializable) buildRequestParams());
                    intent.putExtra("checkNo", getIntent().getStringExtra("checkNo") + "");
                    intent.putExtra("talrarixWalletFlag", talrarixWalletFlag);
                    intent.putExtra("accountId", accountId);
                    startActivity(intent);
                }
                break;
            case R.id.btn_changeType:
                intent = new Intent(this, ChangeCompensationModeActivity.class);
                intent.putExtra("paramMap", (Serializable) buildRequestParams());
                intent.putExtra("checkNo", getIntent().getStringExtra("checkNo") + "");
                // Reads the first person's compensationInfoList directly, so it requires
                // compensatedPersonList to be present and non-empty.
                intent.putExtra("compensationInfoList", (Serializable) ((List<Map<String, Object>>) detailsMap.get("compensatedPersonList")).get(0).get("compensationInfoList"));
                startActivity(intent);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onBackPressed() {
        // Back mirrors whichever navigation button `showDetails` made visible. The continue button
        // takes precedence, and only when neither is visible does the normal finish happen.
        if (goOnButton.getVisibility() == View.VISIBLE) {
            navigateToUnclaimedList();
        } else if (goHomeButton.getVisibility() == View.VISIBLE) {
            navigateToCompensationList();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Renders `detailsMap` into the views. It is called after the intent load, after a fetch, and
     * after a successful update, so every branch that hides a view must be safe to repeat.
     */
    private void showDetails() {
        (findViewById(R.id.ll_rootview)).setVisibility(View.VISIBLE);
        (((ScrollView) findViewById(R.id.sl_root))).smoothScrollTo(0, 0);
        // Only the first compensated person is ever shown or used in requests.
        compensatedPerson = ((List<Map<String, Object>>) detailsMap.get("compensatedPersonList")).get(0);
        // When collection failed, show the cash entry if there is one; otherwise the first entry
        int position = 0;
        // For status "4" the first cash entry is chosen. For example, types ["1","3"] give
        // position 1; if there is no "3" entry, position stays 0.
        if ("4".equals(receiveStatus)) {
            List<Map<String, Object>> list = (List<Map<String, Object>>) compensatedPerson.get("compensationInfoList");
            for (int i = 0; i < list.size(); i++) {
                if ("3".equals(list.get(i).get("type"))) {
                    position = i;
                    break;
                }
            }
        }
        // This entry decides which layout branch below is used. It throws if compensationInfoList
        // is empty.
        Map<String, Object> compensationInfoMap = ((List<Map<String, Object>>) compensatedPerson.get("compensationInfoList")).get(position);

        ((TextView) findViewById(R.id.tv_flightCode)).setText(detailsMap.get("flightCode").toString());
        ((TextView) findViewById(R.id.tv_flightDate)).setText(detailsMap.get("flightDate").toString() + "  " + DateUtils.getWeekday(detailsMap.get("flightDate").toString(), getResources()));
        ((TextView) findViewById(R.id.tv_departureAirport)).setText(AirportManager.getInstance(this).getAirportName(detailsMap.get("departureAirport").toString()));
        ((TextView) findViewById(R.id.tv_arriveAirport)).setText(AirportManager.getInstance(this).getAirportName(detailsMap.get("arriveAirport").toString()));
        ((TextView) findViewById(R.id.tv_ticketCode)).setText(compensatedPerson.get("ticketCode").toString());
        ((TextView) findViewById(R.id.tv_compensationCode)).setText(detailsMap.get("compensationCode").toString());
        ((TextView) findViewById(R.id.tv_name)).setText(compensatedPerson.get("name").toString());
        ((TextView) findViewById(R.id.tv_memberNumber)).setText("CA" + UserManager.getInstance().getUserInfo().getZiYinNo());
        ((TextView) findViewById(R.id.tv_credentialNum)).setText(compensatedPerson.get("credentialNum").toString());

        ((TextView) findViewById(R.id.tv_compensationReason)).setText(
                getString(R.string.reason_for_compensation) + "：" + detailsMap.get("compensationReason").toString());
        ((TextView) findViewById(R.id.tv_credentialType)).setText(
                getString(
                        "C".equals(compensatedPerson.get("credentialType").toString()) ?
                                R.string.id_no : R.string.mi_qita));
        // Type "1" shows the voucher list and hides the amount block. Types "2" (miles) and "3"
        // (cash) hide the list and fill the amount block. Any other type hides the list without
        // filling anything.
        Object type = compensationInfoMap.get("type");
        //补偿券
        if ("1".equals(type)) {
            ((NoScrollListView) findViewById(R.id.lv_evList)).setAdapter(new EvListAdapter((List<Map<String, Object>>) compensatedPerson.get("evList")));
            ((findViewById(R.id.ll_compensate))).setVisibility(View.GONE);
        } else {
            findViewById(R.id.lv_evList).setVisibility(View.GONE);

            // Miles entries never show a collection status row, and the amount gets a "km" suffix.
            if ("2".equals(type)) {
                ((TextView) findViewById(R.id.tv_compensate_type)).setText(getString(R.string.miles));
                (findViewById(R.id.ll_compensate_status)).setVisibility(View.GONE);
                ((TextView) findViewById(R.id.tv_unitCost)).setText(compensationInfoMap.get("unitCost").toString() + "km");
            }
            // Cash entries show the amount with a yuan sign. A status row is kept only for failed
            // ("4") or processing ("5") collection.
            if ("3".equals(type)) {
                ((TextView) findViewById(R.id.tv_unitCost)).setText("¥" + compensationInfoMap.get("unitCost").toString());
                ((TextView) findViewById(R.id.tv_compensate_type)).setText(getString(R.string.cash));
                if ("4".equals(receiveStatus)) {
                    ((TextView) findViewById(R.id.tv_compensate_status)).setText(getString(R.string.collection_failed));
                } else if ("5".equals(receiveStatus)) {
                    ((TextView) findViewById(R.id.tv_compensate_status)).setText(R.string.being_processed);
                } else {
                    // Cash that is neither failed nor processing cannot be changed, so both the
                    // status row and the whole button bar are hidden.
                    findViewById(R.id.ll_compensate_status).setVisibility(View.GONE);
                    findViewById(R.id.ll_buttons).setVisibility(View.GONE);
                }
            }
        }
        // showStatus "0" keeps both change buttons, "1" hides only change-type, and any other
        // value hides the whole bar. None of these branches re-shows a bar hidden above.
        Object b = detailsMap.get("showStatus");
        if ("0".equals(b)) {
            if ("1".equals(talrarixWalletFlag)) {
                ((Button) findViewById(R.id.btn_changeBankInfo)).setText(R.string.refund_to_wallate);
            }
        } else {
            if ("1".equals(b)) {
                changeTypeButton.setVisibility(View.GONE);
                if ("1".equals(talrarixWalletFlag)) {
                    ((Button) findViewById(R.id.btn_changeBankInfo)).setText(R.string.refund_to_wallate);
                }
            } else {
                // Hiding the bar here also stops the title from switching to the change title at
                // the end of this method.
                findViewById(R.id.ll_buttons).setVisibility(View.GONE);
            }
        }
        // A null or empty-string value leaves both navigation buttons hidden, so back then falls
        // through to a normal finish.
        Object unclaimedNum = detailsMap.get("unclaimedNum");
        if (unclaimedNum != null && !"".equals(unclaimedNum)) {
            // The comparison is against the string "0": "0" shows the home button, any other
            // non-empty value shows the continue button.
            if (!"0".equals(unclaimedNum)) {
                goOnButton.setVisibility(View.VISIBLE);
            } else {
                goHomeButton.setVisibility(View.VISIBLE);
            }
        }
        // The title reflects whether any change action is still available after all the hiding
        // rules above.
        if (findViewById(R.id.ll_buttons).getVisibility() == View.VISIBLE) {
            titleView.setText(R.string.change_compensation_voucher);
        }
    }

    /**
     * Tracing calls wrap the superclass call so that creation time is measured around it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key presses are reported to the tracing agent and then handled normally.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Restart is bracketed by begin/end tracing calls.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        // Resume is bracketed by begin/end tracing calls.
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // Start is reported to the application state monitor before the superclass runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // Stop is reported to the application state monitor before the superclass runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    /**
     * The no-argument Handler binds to the looper of the constructing thread, the main thread for
     * an activity field, so worker threads can post here and have views updated safely.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs for every message, so each request path ends its loading indicator no matter
            // which outcome it reports.
            hideLoading();
            switch (msg.what) {
                case msgRefresh:
                    showDetails();
                    break;
                case msgServerError:
                    if (TextUtils.isEmpty(errorMessage)) {
                        // Keeps the stored message once defaulted, so later errors without text
                        // reuse the busy text.
                        errorMessage = getString(R.string.tip_error_server_busy);
                    }
                    ToastUtil.showToast(VoucherDetailsActivity.this, errorMessage);
                    break;
                case msgNetworkError:
                    ToastUtil.showToast(VoucherDetailsActivity.this, getString(R.string.tip_error_network));
                    break;
                // After a successful bank-info update the screen is re-rendered only once the user
                // dismisses the tip dialog.
                case MSG_SHOW_OK_TIP:
                    DialogUtils.showTipDialog(context, getString(R.string.tip_ok), new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            showDetails();
                        }
                    });
            }
        }
    };

    /**
     * Listener for the details query started in `requestVoucherDetails`.
     */
    private WLResponseListener wlResponseListener = new WLResponseListener() {
        @Override
        public void onSuccess(final WLResponse wlResponse) {
            Logger.log("success:" + wlResponse.getResponseJSON().toString());
            JSONObject jsonObject = wlResponse.getResponseJSON().optJSONObject("resp");
            if (jsonObject != null) {
                // Success requires the exact code "00000000" inside the "resp" object; any other
                // code shows the server's msg text.
                if ("00000000".equals(jsonObject.optString("code"))) {
                    detailsMap = JsonUtils.jsonToMap(jsonObject.toString());
                    // Wallet flag and account id are refreshed from the response, but
                    // `receiveStatus` keeps the value taken from the intent data.
                    talrarixWalletFlag = StringUtil.objectToString(detailsMap.get("talrarixWalletFlag"));
                    accountId = StringUtil.objectToString(detailsMap.get("accountId"));
                    uiHandler.sendEmptyMessage(msgRefresh);
                } else {
                    errorMessage = jsonObject.optString("msg");
                    uiHandler.sendEmptyMessage(msgServerError);
                }
            } else {
                // A response with no "resp" object leaves `errorMessage` as it was, so either an
                // earlier message or the default text is shown.
                uiHandler.sendEmptyMessage(msgServerError);
            }
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            // Every transport failure shows the same generic network error, regardless of the
            // failure details.
            uiHandler.sendEmptyMessage(msgNetworkError);
        }
    };

    /**
     * Fetches the record on a worker thread using the list item passed as the "data" extra. That
     * extra must contain receiveStatus, compensationCode and compensationStatus, because each is
     * read with toString and would throw if missing.
     */
    private void requestVoucherDetails() {
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> map = (Map<String, Object>) getIntent().getSerializableExtra("data");
                Map<String, Object> requestMap = new HashMap<>();
                UserInfo userInfo = UserManager.getInstance().getUserInfo();

                // Stored before the request so that `showDetails` can use it once the response
                // arrives.
                receiveStatus = map.get("receiveStatus").toString();
                requestMap.put("compensationCode", map.get("compensationCode").toString());
                // The member number is sent both as a one-element memberList and as memberNumber.
                List<String> list = new ArrayList<>();
                list.add(userInfo.getZiYinNo());
                requestMap.put("memberList", list);
                requestMap.put("memberNumber", userInfo.getZiYinNo());
                // The item's compensationStatus is sent under the approvalStatus key.
                requestMap.put("approvalStatus", map.get("compensationStatus").toString());
                requestMap.put("receiveStatus", receiveStatus);
                WlRequestHelper.request("ACActivity", "qryEvCompensationDetailInfo", wlResponseListener,
                        TravelUtils.LanguageUtil.getLanguage(), requestMap);
            }
        }).start();
    }

    /**
     * Sends the update built by `buildRequestParams` on a worker thread; it is only reached after
     * the wallet confirm dialog.
     */
    private void requestUpdateBankInfo() {
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request(
                        "ACActivity",
                        "updateBankInfo",
                        new WLResponseListener() {
                            @Override
                            public void onSuccess(final WLResponse wlResponse) {
                                JSONObject jsonObject = wlResponse.getResponseJSON().optJSONObject("resp");
                                if (jsonObject != null) {
                                    // Unlike the details query, this response replaces
                                    // receiveStatus but keeps talrarixWalletFlag and accountId
                                    // unchanged.
                                    if (AppConstants.SUCCESS_CODE.equals(jsonObject.optString("code"))) {
                                        detailsMap = JsonUtils.jsonToMap(jsonObject.toString());
                                        // The response replaces the whole record, and its
                                        // receiveStatus drives the re-render after the tip.
                                        receiveStatus = (String) detailsMap.get("receiveStatus");
                                        uiHandler.obtainMessage(MSG_SHOW_OK_TIP).sendToTarget();
                                    } else {
                                        String str = jsonObject.optString("msg");
                                        errorMessage = str;
                                        // The text is stored in `errorMessage`; the handler reads
                                        // that field, not the message object.
                                        uiHandler.obtainMessage(msgServerError, str).sendToTarget();
                                    }
                                } else {
                                    // Same fallback as the details query: the last stored error
                                    // text or the default.
                                    uiHandler.sendEmptyMessage(msgServerError);
                                }
                            }

                            @Override
                            public void onFailure(WLFailResponse wlFailResponse) {
                                uiHandler.sendEmptyMessage(msgNetworkError);
                            }
                        }, TravelUtils.LanguageUtil.getLanguage(), buildRequestParams());
            }
        }).start();
    }

    /**
     * Caches the four text views of one voucher row so recycled rows skip `findViewById`.
     */
    private class ViewHolder {
        TextView amountView;
        TextView statusView;
        TextView validityView;
        TextView balanceView;
    }

    /**
     * Renders each voucher map from the first person's evList. Each map needs evMoney, evBalances
     * and validity, which are read with toString.
     */
    private class EvListAdapter extends BaseAdapter {
        List<Map<String, Object>> evList;

        EvListAdapter(List<Map<String, Object>> evList) {
            this.evList = evList;
        }

        @Override
        public int getCount() {
            return evList.size();
        }

        @Override
        public Object getItem(int position) {
            return evList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A new row is inflated only when there is no recycled view; otherwise the holder
            // stored in the tag is reused.
            if (convertView == null) {
                convertView = View.inflate(VoucherDetailsActivity.this, R.layout.item_ev_list, null);
                viewHolder = new ViewHolder();
                viewHolder.amountView = (TextView) convertView.findViewById(R.id.tv_evMoney);
                viewHolder.balanceView = (TextView) convertView.findViewById(R.id.tv_evBalances);
                viewHolder.validityView = (TextView) convertView.findViewById(R.id.tv_validity);
                viewHolder.statusView = (TextView) convertView.findViewById(R.id.tv_status);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            Map<String, Object> map = evList.get(position);
            SpannableString ss = new SpannableString(String.format(getString(R.string.label_ev_money), map.get("evMoney").toString())
            );
            // Everything from the full-width opening parenthesis to the end is shrunk to 88% size
            // and greyed. The formatted label must contain that character, or indexOf returns -1
            // and setSpan rejects the range.
            ss.setSpan(new RelativeSizeSpan(0.88f), ss.toString().indexOf("（"), ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#505050")), ss.toString().indexOf("（"), ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.amountView.setText(ss);

            viewHolder.balanceView.setText(getString(R.string.string_balance) + "：¥" + map.get("evBalances").toString());
            viewHolder.validityView.setText(getString(R.string.expire_date) + map.get("validity").toString());
            // Reset on every bind, because a recycled row may have been made invisible for a
            // previous item.
            viewHolder.statusView.setVisibility(View.VISIBLE);
            Object status = map.get("status");
            // Status "7" shows frozen, "9" expired and "5" invalid. Any other status hides the
            // label but keeps its space, since INVISIBLE still takes part in layout.
            if ("7".equals(status)) {
                viewHolder.statusView.setText(R.string.frozen);
            } else if ("9".equals(status)) {
                viewHolder.statusView.setText(R.string.Expired);
            } else if ("5".equals(status)) {
                viewHolder.statusView.setText(R.string.invalid);
            } else {
                viewHolder.statusView.setVisibility(View.INVISIBLE);
            }
            return convertView;
        }
    }

    /**
     * Builds the payout-change request shared by the wallet update and the two change screens. It
     * always asks for cash (compensationType "3") with the cash entry's amount. It needs
     * `showDetails` to have run, because the ticket number is read from its view and the
     * certificate fields from `compensatedPerson`.
     */
    private Map<String, Object> buildRequestParams() {
        Map<String, Object> params = new HashMap<>();
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        params.put("memberNumber", userInfo.getZiYinNo());
        params.put("userId", userInfo.getUserId());
        params.put("compensationCode", detailsMap.get("compensationCode"));
        params.put("flightNo", detailsMap.get("flightCode"));

        params.put("flightDate", detailsMap.get("flightDate"));
        params.put("ticketNo", ((TextView) findViewById(R.id.tv_ticketCode)).getText().toString());
        params.put("compensationType", "3");
        params.put("unitCost", getCashUnitCost());
        params.put("firstName", userInfo.getFirstName());
        params.put("lastName", userInfo.getLastName());
        params.put("phoneNumber", userInfo.getPhone());
        params.put("dst", StringUtil.objectToString(detailsMap.get("arriveAirport")));
        params.put("org", StringUtil.objectToString(detailsMap.get("departureAirport")));
        // operateFlag is always "1" in requests built here.
        params.put("operateFlag", "1");
        Map<String, Object> bankInfoMap = new HashMap<>();
        bankInfoMap.put("accountId", accountId);
        // Chinese surname and given name are joined first. Only if that result is empty are the
        // Latin first and last names joined instead.
        String cardHostName = userInfo.getCNLastName() + userInfo.getCNFirstName();
        bankInfoMap.put("cardHostName",
                TextUtils.isEmpty(cardHostName) ?
                        (userInfo.getFirstName() + userInfo.getLastName()) : cardHostName);
        params.put("bankInfo", bankInfoMap);
        params.put("memberCertNo", compensatedPerson.get("credentialNum").toString());
        params.put("certType", compensatedPerson.get("credentialType").toString());
        params.put("talrarixWalletFlag", talrarixWalletFlag);
        return params;
    }

    /**
     * Returns the unitCost of the first "3" entry in the first person's list. For example, [{type
     * "2", unitCost 500}, {type "3", unitCost 200}] gives "200", and a list with no cash entry
     * gives "".
     */
    private String getCashUnitCost() {
        List<Map<String, Object>> list = (List<Map<String, Object>>) ((List<Map<String, Object>>) detailsMap.get("compensatedPersonList")).get(0).get("compensationInfoList");
        for (int i = 0; i < list.size(); i++) {
            if ("3".equals(list.get(i).get("type"))) {
                return list.get(i).get("unitCost").toString();
            }
        }
        return "";
    }

    private void navigateToCompensationList() {
        Intent intent = new Intent(this, CompensationListActivity.class);
        // With CLEAR_TOP, if the list screen is already in the back stack, this screen and
        // everything above the list screen are finished.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void navigateToUnclaimedList() {
        // Same CLEAR_TOP behaviour, targeting the unclaimed list screen.
        Intent intent = new Intent(this, UnclaimedCompensationListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

}
