/*
 * Lists wallet transactions for one account, one month at a time, and opens the detail screen for
 * a tapped entry. initListener() sets the current month, builds the RecyclerView adapter and calls
 * loadBills(), which requests that month's range through WalletApi and passes this activity's
 * handler. The handler acts on each message code: list data replaces the adapter contents, detail
 * data launches BusinessDetailActivity, and either error code shows a dialog. Picking another
 * month in showDatePicker() updates selectedMonth, clears the list and reloads. The account id
 * arrives only through the "accountId" Intent extra set by start().
 */
package com.neu.airchina.wallet.airwallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.ui.dialog.DatePickerDialog5;
import com.neu.airchina.wallet.api.WalletApi;
import com.zalnolia.talrarix.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@NBSInstrumented
public class BusinessListActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Created in initListener(); both the handler and the date picker replace its data, so they
     * rely on initListener() having run.
     */
    private BaseQuickAdapter<Map<String, Object>, BaseViewHolder> adapter;
    /**
     * Message codes handed to the WalletApi calls; handleMessage dispatches on these same values.
     */
    private static final int MSG_LOAD_LIST = 1;
    private static final int MSG_ERROR = 2;
    private static final int MSG_OPEN_DETAIL = 3;
    private static final int MSG_DETAIL_ERROR = 4;
    /**
     * Month in yyyy-MM form; initListener() overwrites this initial literal with the current month
     * before the first load.
     */
    private String selectedMonth = "2018-11";

    /**
     * Created while the activity is constructed on the main thread, so the Handler uses the main
     * looper and the UI updates below run on the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Results arriving after the screen has begun finishing are dropped before any dialog
            // or launch.
            if (isFinishing()) {
                return;
            }
            // Every handled message ends the loading state, whether it carries data or an error.
            hideLoading();

            switch (msg.what) {
                case MSG_LOAD_LIST:
                    List<Map<String, Object>> list = (List<Map<String, Object>>) msg.obj;
                    adapter.replaceData(list);
                    break;
                case MSG_ERROR:
                    String errMsg = (String) msg.obj;
                    // An empty error text falls back to the generic server-busy message; the
                    // detail error case does the same.
                    if (StringUtils.isEmpty(errMsg)) {
                        errMsg = getString(R.string.tip_error_server_busy);
                    }
                    DialogUtils.showMessage(context, errMsg);
                    break;
                case MSG_OPEN_DETAIL:
                    Map<String, Object> detailInfo = (Map<String, Object>) msg.obj;
                    BusinessDetailActivity.start(BusinessListActivity.this, detailInfo);
                    break;
                case MSG_DETAIL_ERROR:
                    String detailErrorInfo = (String) msg.obj;
                    if (StringUtils.isEmpty(detailErrorInfo)) {
                        detailErrorInfo = getString(R.string.tip_error_server_busy);
                    }
                    DialogUtils.showMessage(context, detailErrorInfo);
                    break;
            }
        }
    };

    @Override
    protected void initData() {

    }

    public NBSTraceUnit _nbs_trace;
    @Override
    protected void initView() {
        View actionbar = actionBar.getCustomView();
        TextView titleTV = (TextView) actionbar.findViewById(R.id.tv_actionbar_title);
        titleTV.setText(getString(R.string.string_business_detail));
        LinearLayout backLL = (LinearLayout) actionbar.findViewById(R.id.layout_actionbar_left);
        backLL.setVisibility(View.VISIBLE);
        backLL.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        setContentView(R.layout.activity_business_list);

        TextView tv_select_date = (TextView) findViewById(R.id.tv_select_date);
        // The yyyy-MM string is split on '-' into year and month, which fill the two placeholders
        // of the year-month resource; a string without '-' leaves the label unchanged.
        selectedMonth = DateUtils.getCurrentDate("yyyy-MM");
        String[] array = selectedMonth.split("-");
        if (array.length >= 2) {
            tv_select_date.setText(String.format(getResources().getString(R.string.string_year_month), array[0], array[1]));
        }

        findViewById(R.id.rl_business_date).setOnClickListener(this);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycleview_only);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter starts with no data; items arrive with MSG_LOAD_LIST.
        adapter = new BaseQuickAdapter<Map<String, Object>, BaseViewHolder>(R.layout.item_business_detail, null) {
            @Override
            protected void convert(BaseViewHolder helper, Map<String, Object> item) {
                String orderTypeStr = StringUtil.valueOf(item.get("orderType"));
                String createDate = StringUtil.valueOf(item.get("createDate"));
                String amountStr = StringUtil.valueOf(item.get("amount"));
                // Credits (REFUND, RECHARGE, SERVICECOMPENSATE, ABNORMALREFUND) get "+ " and
                // debits (CONSUME, WITHDRAW) get "- " before the currency label; e.g. a CONSUME
                // item with amount "100" shows "- " plus the rmb label plus "100". Unknown types
                // keep the raw code and an unsigned amount.
                if ("REFUND".equals(orderTypeStr)) {
                    orderTypeStr = getString(R.string.refund_money);
                    amountStr = "+ " + getString(R.string.string_rmb) + amountStr;
                } else if ("CONSUME".equals(orderTypeStr)) {
                    orderTypeStr = getString(R.string.string_consume);
                    amountStr = "- " + getString(R.string.string_rmb) + amountStr;
                } else if ("RECHARGE".equals(orderTypeStr)) {
                    orderTypeStr = getString(R.string.string_recharge);
                    amountStr = "+ " + getString(R.string.string_rmb) + amountStr;
                } else if ("WITHDRAW".equals(orderTypeStr)) {
                    orderTypeStr = getString(R.string.string_out_money);
                    amountStr = "- " + getString(R.string.string_rmb) + amountStr;
                } else if ("SERVICECOMPENSATE".equals(orderTypeStr)) {
                    orderTypeStr = getString(R.string.string_compensate);
                    amountStr = "+ " + getString(R.string.string_rmb) + amountStr;
                } else if ("ABNORMALREFUND".equals(orderTypeStr)) {
                    orderTypeStr = getString(R.string.string_not_normal_refund);
                    amountStr = "+ " + getString(R.string.string_rmb) + amountStr;
                }
                // The resource is an HTML format string with two placeholders; Html.fromHtml turns
                // its markup into styled text around the type and the date.
                helper.setText(R.id.tv_detail_title_date, Html.fromHtml(String.format(getString(R.string.string_bblack_gray), orderTypeStr, createDate)));
                helper.setText(R.id.tv_detail_account, amountStr);
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        // The first load runs only after the adapter exists, because the handler writes the result
        // into it.
        loadBills();
    }

    @Override
    protected void initOther() {
        pageName = "交易明细";
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.rl_business_date:
                showDatePicker(v);
                break;
            case R.id.layout_actionbar_left:
                finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public static void start(Activity activity, String accountId) {
        Intent intent = new Intent(activity, BusinessListActivity.class);
        intent.putExtra("accountId", accountId);
        activity.startActivity(intent);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (!loadingShown) {
            return;
        }
        // Builds two maps: listMap carries the list item's successDate and createDate, and
        // requestMap the query keys, where orderNo comes from the item's requestNo and
        // refundOrderNo from its trxRequestNo.
        Map<String, Object> item = (Map<String, Object>) adapter.getItem(position);
        Map<String, Object> listMap = new HashMap<>();
        listMap.put("successDate", StringUtil.valueOf(item.get("successDate")));
        listMap.put("createDate", StringUtil.valueOf(item.get("createDate")));
        // ConcurrentHashMap throws NullPointerException on a null value, so the accountId extra
        // must be present.
        Map<String, Object> requestMap = new ConcurrentHashMap<>();
        requestMap.put("accountId", getIntent().getStringExtra("accountId"));
        requestMap.put("orderNo", StringUtil.valueOf(item.get("requestNo")));
        requestMap.put("orderType", StringUtil.valueOf(item.get("orderType")));
        requestMap.put("refundOrderNo", StringUtil.valueOf(item.get("trxRequestNo")));
        // The handler opens the detail screen for MSG_OPEN_DETAIL, using the map carried in the
        // message, and shows a dialog for MSG_DETAIL_ERROR.
        WalletApi.getBusinessDetail(this, handler, requestMap, listMap, MSG_OPEN_DETAIL, MSG_DETAIL_ERROR);
    }

    /**
     * Limits the choice to months from a fixed earliest month up to the current month and
     * preselects selectedMonth.
     */
    private void showDatePicker(View view) {
        DatePickerDialog5 datePickerDialog = new DatePickerDialog5(context);
        datePickerDialog.setTitleText(getString(R.string.mileage_message_selected_date));
        datePickerDialog.setMinDate("2018-11");
        datePickerDialog.setMaxDate(DateUtils.getCurrentDate("yyyy-MM"));
        datePickerDialog.setSelectedDate(selectedMonth);
        datePickerDialog.setOnDateSelectListener(new DatePickerDialog5.OnDateSelectListener() {
            @Override
            public void onDateSelected(String date, int dateType) {
                // The month is stored before loadBills() reads it, and the list is cleared before
                // the request so rows of the old month are not shown under the new label.
                selectedMonth = date;
                adapter.replaceData(new ArrayList<Map<String, Object>>());
                loadBills();
                TextView tv_select_date = (TextView) findViewById(R.id.tv_select_date);
                String[] array = selectedMonth.split("-");
                if (array.length >= 2) {
                    tv_select_date.setText(String.format(getResources().getString(R.string.string_year_month), array[0], array[1]));
                }
            }
        });
        datePickerDialog.show(view, 0, 0);
    }

    /**
     * Requests the whole selected month: beginDate is day 01 and endDate is the month's day count
     * from DateUtils, e.g. a 30-day month gives "<yyyy-MM>-01" to "<yyyy-MM>-30". The accountId
     * extra must be present, since the map rejects null values.
     */
    private void loadBills() {
        int lastDay = DateUtils.getDaysOfMonth(selectedMonth, "yyyy-MM");

        Map<String, Object> paramMap = new ConcurrentHashMap<>();
        paramMap.put("accountId", getIntent().getStringExtra("accountId"));
        paramMap.put("beginDate", selectedMonth + "-01");
        paramMap.put("endDate", selectedMonth + "-" + lastDay);
        WalletApi.getBusinessList(this, handler, paramMap, MSG_LOAD_LIST, MSG_ERROR);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Lifecycle overrides only wrap the superclass call with the tracing agent's begin and end
        // hooks.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,getClass().getName());
        return super.onKeyDown(keyCode, event);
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
