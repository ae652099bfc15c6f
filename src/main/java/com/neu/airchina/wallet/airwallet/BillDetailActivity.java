/*
 * Shows the detail of one wallet bill. It reads a bill map passed in the intent, queries the full
 * detail, and builds a list whose header shows overdue notes, repayment choices and a grid of
 * repayment periods. Network replies arrive as Handler messages: one fills the page, one shows a
 * dialog that closes the page, one opens the repayment web page and one shows an error tip. The
 * header's two checkboxes choose which amount and bill numbers the repay request sends, and
 * updateRepayButton enables the repay button only for an amount above zero. billDetail and
 * headerView are set when the detail loads and are read by later clicks.
 */
package com.neu.airchina.wallet.airwallet;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.common.AddressFormatter;
import com.neu.airchina.common.DeviceUtil;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.travel.LanguageUtil;
import com.neu.airchina.wallet.api.WalletApi;
import com.neu.airchina.webview.WebViewActivity;
import com.zalnolia.talrarix.R;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Bill detail screen. It handles its own clicks (back, repay, more/less) and the checked changes
 * of the two repayment checkboxes in the list header.
 */
@NBSInstrumented
public class BillDetailActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Message codes passed to WalletApi, as the success and failure codes of the detail query (1
     * and 2) and the repayment request (3 and 4), and switched on in handler.
     */
    private static final int MSG_LOAD_BILL = 1;
    private static final int MSG_ERROR_FINISH = 2;
    private static final int MSG_OPEN_REPAY = 3;
    private static final int MSG_REPAY_ERROR = 4;
    /**
     * Inflated anew on each detail reply and used as the list header; the more/less click reads
     * the overdue text view from it.
     */
    private View headerView;
    /**
     * Starts as an empty map, so a repay click before the detail arrives stops at the isEmpty
     * check. The detail reply replaces it with the result's billDetail, which may be null.
     */
    private Map<String, Object> billDetail = new HashMap<>();
    /**
     * Receives the WalletApi replies. A Handler built with no looper binds to the looper of the
     * thread that creates the activity, so handleMessage runs where the views can be touched.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A reply can arrive after the page was closed; returning here avoids building views
            // or dialogs for a finishing activity.
            if (isFinishing()) {
                return;
            }
            // Every reply, success or error, dismisses the loading indicator before it is handled.
            hideLoading();
            switch (msg.what) {
                case MSG_LOAD_BILL:
                    Map<String, Object> map = (Map<String, Object>) msg.obj;
                    // The first resultInfos entry supplies the order status and billDetail, while
                    // the whole list becomes the adapter rows below.
                    List<Map<String, Object>> resultInfos = (List<Map<String, Object>>) map.get("resultInfos");
                    if (resultInfos == null || resultInfos.size() < 1) {
                        return;
                    }
                    Map<String, Object> result = resultInfos.get(0);
                    if (result == null) {
                        return;
                    }
                    // The header is inflated before billDetail is checked, so an empty detail
                    // returns with the header never added to the list.
                    headerView = View.inflate(context, R.layout.header_bill_detail, null);
                    headerView.findViewById(R.id.tv_more_less).setOnClickListener(BillDetailActivity.this);
                    billDetail = (Map<String, Object>) result.get("billDetail");
                    String orderSatus = StringUtil.asString(result.get("orderStatus"));
                    List<Map<String, Object>> beoverdueInfos = billDetail == null ? null : (List<Map<String, Object>>) billDetail.get("beoverdueInfos");
                    if (billDetail == null || billDetail.isEmpty()) {
                        return;
                    } else {
                        TextView tvPayMonth = headerView.findViewById(R.id.tv_money_pay);
                        TextView tvPayAllMoney = headerView.findViewById(R.id.tv_all_pay);
                        // At most two overdue remarks are shown at first. With three or more, the
                        // more/less toggle appears. For example, 4 remarks show the first 2, while
                        // exactly 2 remarks show both with no toggle.
                        if (beoverdueInfos != null && beoverdueInfos.size() >= 1) {
                            TextView tvDayTitle = headerView.findViewById(R.id.tv_day_title);
                            String dayTitle = "";
                            int size = beoverdueInfos.size();
                            if (size >= 3) {
                                size = 2;
                                headerView.findViewById(R.id.tv_more_less).setVisibility(View.VISIBLE);
                            }
                            // Remarks are joined with <br> so Html.fromHtml renders one per line,
                            // with no break after the last.
                            for (int i = 0; i < size; i++) {
                                String tip = StringUtil.asString(beoverdueInfos.get(i).get("remark"));
                                if (i == size - 1) {
                                    dayTitle = dayTitle + tip;
                                } else {
                                    dayTitle = dayTitle + tip + "<br>";
                                }
                            }
                            tvDayTitle.setText(Html.fromHtml(dayTitle));
                        }
                        // The RecyclerView is part of the activity layout, not the header; the
                        // header is attached to it through the adapter.
                        RecyclerView recycleviewInfo = (RecyclerView) findViewById(R.id.recycleview_info);
                        recycleviewInfo.setLayoutManager(new LinearLayoutManager(BillDetailActivity.this));
                        recycleviewInfo.setHasFixedSize(true);
                        // Each row binds one resultInfos map. An empty orderTypeDesc makes the
                        // type label INVISIBLE, so it still keeps its space.
                        BaseQuickAdapter billDetailAdapter = new BaseQuickAdapter(R.layout.item_bill_detail, resultInfos) {
                            @Override
                            protected void convert(BaseViewHolder helper, Object item) {
                                Map<String, Object> map = (Map<String, Object>) item;
                                String subOrderType = StringUtil.asString(map.get("subOrderType"));
                                String orderTypeDesc = StringUtil.asString(map.get("orderTypeDesc"));
                                String productName;
                                // For subOrderType "1" the title is built from the departure and
                                // arrival codes, turned into city names by AirportManager, plus
                                // the trip type in full-width parentheses. RT gives round trip, MT
                                // multi-trip, and any other value one-way. Other types show
                                // productName as given.
                                if ("1".equals(subOrderType)) {
                                    String departure = AirportManager.getInstance(mContext).getCityName(StringUtil.asString(map.get("departure")));
                                    String arrival = AirportManager.getInstance(mContext).getCityName(StringUtil.asString(map.get("arrival")));
                                    String tripType = StringUtil.asString(map.get("tripType"));
                                    productName = departure + " - " + arrival + "（";
                                    if ("RT".equals(tripType)) {
                                        productName += getString(R.string.rb_come_go);
                                    } else if ("MT".equals(tripType)) {
                                        productName += getString(R.string.string_more_trip);
                                    } else {
                                        productName += getString(R.string.rb_one_way);
                                    }
                                    productName += "）";
                                } else {
                                    productName = StringUtil.asString(map.get("productName"));
                                }
                                helper.setText(R.id.tv_city_date, productName);
                                String amount = StringUtil.asString(map.get("amount"));
                                helper.setText(R.id.tv_account, getString(R.string.string_rmb) + amount);
                                helper.setText(R.id.tv_book_date, getString(R.string.string_book_time) + StringUtil.asString(map.get("createDate")));
                                helper.setText(R.id.tv_register_number, getString(R.string.order_id) + StringUtil.asString(map.get("registerNumber")));
                                TextView tvType = helper.getView(R.id.tv_order_type);
                                if (StringUtils.isEmpty(orderTypeDesc)) {
                                    tvType.setVisibility(View.INVISIBLE);
                                } else {
                                    tvType.setVisibility(View.VISIBLE);
                                    tvType.setText(orderTypeDesc);
                                }
                            }
                        };
                        billDetailAdapter.addHeaderView(headerView);
                        recycleviewInfo.setAdapter(billDetailAdapter);
                        CheckBox cbMonth = headerView.findViewById(R.id.cb_money_pay);
                        CheckBox cbAll = headerView.findViewById(R.id.cb_all_pay);
                        TextView tvSurplus = headerView.findViewById(R.id.tv_surplus_money);
                        TextView tvOrderNo = headerView.findViewById(R.id.tv_order_no);
                        // Order status "3" turns the header into a read-only summary. Both
                        // checkboxes lose their button drawable and get no listeners, the first
                        // shows the deadline and principal, and the repay bar, surplus and paid
                        // period texts are hidden.
                        if ("3".equals(orderSatus)) {
                            TextView tvMonthMoney = headerView.findViewById(R.id.tv_month_pay);
                            tvMonthMoney.setText(getString(R.string.string_repay_project));
                            cbMonth.setLineSpacing(LanguageUtil.dpToPx(context, 10.0F), 1.0f);
                            tvPayMonth.setLineSpacing(LanguageUtil.dpToPx(context, 10.0F), 1.0f);
                            cbMonth.setText(getString(R.string.string_time_money_re));
                            cbMonth.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
                            cbAll.setText(getString(R.string.string_re_interest));
                            cbAll.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
                            tvPayMonth.setText(StringUtil.asString(result.get("paymentDeadlineDate")) + "\n" + getString(R.string.string_rmb) + StringUtil.asString(billDetail.get("principalAmount")));
                            String interestAmount = StringUtil.asString(billDetail.get("interestAmount"));
                            // interestAmount must be numeric text, since the BigDecimal
                            // constructor throws for anything else. The interest row is kept only
                            // when it compares above zero; for example, "0.00" compares equal to
                            // ZERO and the row is hidden.
                            BigDecimal interest = new BigDecimal(interestAmount);
                            int compareResult = interest.compareTo(BigDecimal.ZERO);
                            if (compareResult > 0) {
                                tvPayAllMoney.setText(getString(R.string.string_rmb) + interestAmount);
                            } else {
                                headerView.findViewById(R.id.ll_all_pay).setVisibility(View.GONE);
                            }
                            findViewById(R.id.rl_repay).setVisibility(View.GONE);
                            tvSurplus.setVisibility(View.GONE);
                            tvOrderNo.setVisibility(View.GONE);
                        } else {
                            // Other statuses offer a choice between paying the current amount and
                            // the whole surplus. The listeners set here keep the two boxes
                            // opposite, and the button state starts from the current-period
                            // amount.
                            String availAmount = StringUtil.toAmountString(billDetail.get("currRepaymentAmount"));
                            tvSurplus.setText(StringUtil.asString(billDetail.get("surplusAmountDesc")));
                            tvOrderNo.setText(StringUtil.asString(billDetail.get("paidPriodNum")));
                            cbMonth.setOnCheckedChangeListener(BillDetailActivity.this);
                            cbAll.setOnCheckedChangeListener(BillDetailActivity.this);
                            tvPayMonth.setText(getString(R.string.string_rmb) + availAmount);
                            tvPayAllMoney.setText(getString(R.string.string_rmb) + StringUtil.asString(billDetail.get("surplusAmount")));
                            updateRepayButton(availAmount);
                            findViewById(R.id.rl_repay).setVisibility(View.VISIBLE);
                        }
                        // periodInfos draws one marker per repayment period, six per row, inside
                        // ll_bill_item.
                        List<Map<String, Object>> billItemInfo = (List<Map<String, Object>>) billDetail.get("periodInfos");
                        if (billItemInfo != null && billItemInfo.size() >= 1) {
                            LinearLayout billLayout = headerView.findViewById(R.id.ll_bill_item);
                            float viewWidth = 38;
                            // Item widths are computed for a full row, so seven or more periods
                            // use 6. For example, 12 periods give size 6 and 4 periods give size
                            // 4.
                            int size = billItemInfo.size() >= 7 ? 6 : billItemInfo.size();
                            int width = AddressFormatter.dpToPx(context, viewWidth);
                            // The free width is screen width minus size markers of 38dp and 40dp
                            // of side space, shared among size-1 gaps. On a 1080px screen at 3x
                            // density: 1080 - 6*114 - 120 = 276, and 276 / 5 = 55px per gap.
                            int itemMargin = DeviceUtil.getScreenWidth(BillDetailActivity.this) - width * size - AddressFormatter.dpToPx(context, 40.0F);
                            // A single period has no gap to divide into, which also avoids
                            // dividing by zero.
                            if (size != 1) {
                                itemMargin = itemMargin / (size - 1);
                            }
                            // Periods are laid out six to a row; the last item of a row has no connecting line
                            LinearLayout nLineLayout = null;
                            for (int j = 0; j < billItemInfo.size(); j++) {
                                // Periods 0, 6, 12 and so on each start a new horizontal row with
                                // 10dp top padding.
                                if (j % 6 == 0) {
                                    nLineLayout = new LinearLayout(context);
                                    nLineLayout.setOrientation(LinearLayout.HORIZONTAL);
                                    nLineLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                    nLineLayout.setPadding(0, AddressFormatter.dpToPx(context, 10.0F), 0, 0);
                                    billLayout.addView(nLineLayout);
                                }
                                Map<String, Object> bill = billItemInfo.get(j);
                                String ifPaid = StringUtil.asString(bill.get("ifPaid"));
                                View billView = View.inflate(context, R.layout.layout_bill_view, null);
                                nLineLayout.addView(billView);
                                TextView tvBillItem =  billView.findViewById(R.id.tv_bill_item);
                                TextView tvBillStatus =  billView.findViewById(R.id.tv_bill_status);
                                View viewLine =  billView.findViewById(R.id.view_line);
                                // The last marker in a row, or of all periods, wraps its content
                                // and hides its connecting line. Every other marker is width plus
                                // gap wide, for example 114 + 55 = 169px, so its line spans to the
                                // next marker.
                                if ((j + 1) % 6 == 0||(j + 1) == billItemInfo.size()) {
                                    viewLine.setVisibility(View.GONE);
                                    billView.setLayoutParams(new LinearLayout.LayoutParams((ViewGroup.LayoutParams.WRAP_CONTENT), ViewGroup.LayoutParams.WRAP_CONTENT));
                            }else {
                                    billView.setLayoutParams(new LinearLayout.LayoutParams(width + itemMargin, ViewGroup.LayoutParams.WRAP_CONTENT));
                                }
                                // ifPaid selects the marker style. "0" is gray outstanding, "1" is
                                // blue, "2" is red overdue with a minimum label width, and "3" is
                                // a check icon with a blue connecting line and no number. For 0 to
                                // 2 the later setText leaves the 1-based position j+1 as the
                                // label. Any other value keeps the inflated defaults.
                                if ("0".equals(ifPaid)) {
                                    tvBillItem.setBackgroundResource(R.drawable.icon_gray_radius);
                                    tvBillItem.setText(StringUtil.asString(bill.get("periodNo")));
                                    tvBillItem.setTextColor(getResources().getColor(R.color.text_gray));
                                    tvBillStatus.setText(getString(R.string.string_outstanding));
                                    tvBillStatus.setTextColor(getResources().getColor(R.color.text_gray));
                                    tvBillItem.setText("" + (j + 1));
                                } else if ("1".equals(ifPaid)) {
                                    tvBillItem.setBackgroundResource(R.drawable.icon_blue_radius);
                                    tvBillItem.setText(StringUtil.asString(bill.get("periodNo")));
                                    tvBillStatus.setText(getString(R.string.string_period_re));
                                    tvBillStatus.setTextColor(getResources().getColor(R.color.color_blue_165fc7));
                                    tvBillItem.setText("" + (j + 1));
                                } else if ("2".equals(ifPaid)) {
                                    tvBillItem.setBackgroundResource(R.drawable.icon_red_radius);
                                    tvBillItem.setText(StringUtil.asString(bill.get("periodNo")));
                                    tvBillStatus.setText(getString(R.string.string_overdue));
                                    tvBillStatus.setMinWidth(AddressFormatter.dpToPx(context, viewWidth));
                                    tvBillStatus.setTextColor(getResources().getColor(R.color.red_B100E));
                                    tvBillItem.setText("" + (j + 1));
                                } else if ("3".equals(ifPaid)) {
                                    tvBillItem.setBackgroundResource(R.drawable.icon_blue_right);
                                    tvBillStatus.setText(getString(R.string.string_repaid));
                                    tvBillStatus.setTextColor(getResources().getColor(R.color.black));
                                    viewLine.setBackgroundResource(R.color.color_blue_165fc7);
                                }
                            }
                        }
                    }
                    break;
                case MSG_ERROR_FINISH:
                    // A failed detail query leaves nothing to show, so confirming the dialog
                    // closes the page. An empty server message falls back to the busy text.
                    String message = (String) msg.obj;
                    if (StringUtils.isEmpty(message)) {
                        message = getString(R.string.tip_error_server_busy);
                    }
                    DialogUtils.showDialog(context, message, new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }
                    });
                    break;
                case MSG_OPEN_REPAY:
                    // The repayment request replies with a URL, which is opened in WebViewActivity
                    // with a fixed title.
                    String url = (String) msg.obj;
                    WebViewActivity.launchFromWeb(BillDetailActivity.this, url, "信用付还款");
                    break;
                case MSG_REPAY_ERROR:
                    // A failed repayment request only shows a tip and keeps the page open, so the
                    // user can try again.
                    String errorMsg = (String) msg.obj;
                    if (StringUtils.isEmpty(errorMsg)) {
                        errorMsg = getString(R.string.tip_error_server_busy);
                    }
                    DialogUtils.showTip(context, errorMsg);
                    break;
            }
        }
    };

    @Override
    protected void initView() {
        // The base class supplies actionBar with a custom view; its title is set here and its left
        // area acts as the back button handled in onClick.
        View view = actionBar.getCustomView();
        ((TextView) view.findViewById(R.id.tv_actionbar_title)).setText(getString(R.string.string_bill_detail));
        LinearLayout layoutLeftActionBar = (LinearLayout) view.findViewById(R.id.layout_actionbar_left);
        layoutLeftActionBar.setVisibility(View.VISIBLE);
        layoutLeftActionBar.setOnClickListener(BillDetailActivity.this);
    }

    @Override
    protected void initData() {

    }

    /**
     * The content view is set here, before any findViewById, and the detail query starts right
     * away. Without the billDetailInfo extra no request is sent and the page stays empty.
     */
    @Override
    protected void initListener() {
        setContentView(R.layout.activity_bill_detail);
        findViewById(R.id.tv_repay).setOnClickListener(this);
        Map<String, Object> bill = (Map<String, Object>) getIntent().getSerializableExtra("billDetailInfo");
        if (bill != null) {
            Map<String, Object> params = new ConcurrentHashMap<>();
            // The query is keyed by accountId and the bill's orderNumber, which is sent under the
            // name orderNo.
            params.put("accountId", StringUtil.asString(bill.get("accountId")));
            params.put("orderNo", StringUtil.asString(bill.get("orderNumber")));
            WalletApi.queryBillDetail(BillDetailActivity.this, handler, params, MSG_LOAD_BILL, MSG_ERROR_FINISH);
        }
    }

    @Override
    protected void initOther() {
        // Sets the page name held by the base class.
        pageName = "账单详情";
    }

    @Override
    public void onClick(View v) {
        // Click handling is wrapped between enter and exit tracing calls; every case breaks out of
        // the switch, so the exit call runs for each click.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.layout_actionbar_left:
                finish();
                break;
            case R.id.tv_repay:
                if (!loadingShown) {
                    break;
                }
                // These checkboxes live in the list header, which is part of the view tree once
                // the adapter has bound it, so the activity lookup finds them.
                CheckBox cbAll = findViewById(R.id.cb_all_pay);
                CheckBox cbMonth = findViewById(R.id.cb_money_pay);
                if (billDetail == null || billDetail.isEmpty()) {
                    break;
                }
                Map<String, Object> params = new ConcurrentHashMap<>();
                String availAmount = "";
                String billNumbers = "";
                // The whole-balance box sends all bill numbers with surplusAmount, and the current
                // box sends the current bill numbers with currRepaymentAmount. With neither
                // checked, both values stay empty strings.
                if (cbAll.isChecked()) {
                    billNumbers = StringUtil.asString(billDetail.get("allBillNumbers"));
                    availAmount = StringUtil.asString(billDetail.get("surplusAmount"));
                } else if (cbMonth.isChecked()) {
                    billNumbers = StringUtil.asString(billDetail.get("currBillNumbers"));
                    availAmount = StringUtil.asString(billDetail.get("currRepaymentAmount"));
                }
                // The intent extra is read again here for the account and order number, the same
                // keys used by the detail query.
                Map<String, Object> bill = (Map<String, Object>) getIntent().getSerializableExtra("billDetailInfo");
                params.put("accountId", StringUtil.asString(bill.get("accountId")));
                params.put("orderAmount", availAmount);
                params.put("billNumbers", billNumbers);
                params.put("orderNo", StringUtil.asString(bill.get("orderNumber")));
                WalletApi.requestRepayment(BillDetailActivity.this, handler, params, MSG_OPEN_REPAY, MSG_REPAY_ERROR);
                break;
            // Toggles the overdue remarks between the first two and the full list. With 5 remarks,
            // tapping "more" shows all five and relabels the button to collapse; tapping again
            // shows two. With fewer than three, every tap shows all of them.
            case R.id.tv_more_less:
                TextView moreLess = (TextView) v;
                String text = moreLess.getText().toString();
                List<Map<String, Object>> beoverdueInfos = (List<Map<String, Object>>) billDetail.get("beoverdueInfos");
                if (beoverdueInfos == null || beoverdueInfos.size() < 1) {
                    break;
                }
                TextView tvDayTitle = headerView.findViewById(R.id.tv_day_title);
                String dayTitle = "";
                int size = beoverdueInfos.size();
                if (size >= 3 && getString(R.string.string_pack_up).equals(text)) {
                    size = 2;
                    moreLess.setText(getString(R.string.more));
                    moreLess.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_arrow, 0);
                } else {
                    moreLess.setText(getString(R.string.string_pack_up));
                    moreLess.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.up_arrow, 0);
                }
                for (int i = 0; i < size; i++) {
                    String tip = StringUtil.asString(beoverdueInfos.get(i).get("remark"));
                    if (i == size - 1) {
                        dayTitle = dayTitle + tip;
                    } else {
                        dayTitle = dayTitle + tip + "<br>";
                    }
                }
                tvDayTitle.setText(Html.fromHtml(dayTitle));
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Opens this screen for one bill. The map must be Serializable, for example a HashMap, or the
     * cast throws ClassCastException.
     */
    public static void start(Activity activity, Map<String, Object> bill) {
        Intent intent = new Intent(activity, BillDetailActivity.class);
        intent.putExtra("billDetailInfo", (Serializable) bill);
        activity.startActivity(intent);
    }

    /**
     * Keeps exactly one box checked. Checking "all" unchecks "month", whose listener then sets
     * "all" to true again. setChecked notifies only on a real change, so the cycle stops. The
     * button is then updated from surplusAmount when "month" is unchecked, or from
     * currRepaymentAmount when it is checked.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cb_all_pay:
                CheckBox cbMonth = findViewById(R.id.cb_money_pay);
                cbMonth.setChecked(!isChecked);
                break;
            case R.id.cb_money_pay:
                CheckBox cbAll = findViewById(R.id.cb_all_pay);
                cbAll.setChecked(!isChecked);
                break;
        }
        String availAmount = "";
        if (!((CheckBox) findViewById(R.id.cb_money_pay)).isChecked()) {
            availAmount = StringUtil.toAmountString(billDetail.get("surplusAmount"));
        } else {
            availAmount = StringUtil.toAmountString(billDetail.get("currRepaymentAmount"));
        }
        updateRepayButton(availAmount);
    }

    /**
     * Enables the repay button only for a positive amount; for example, "0.00" or "-1" disable it.
     * The text must parse as a BigDecimal, so toAmountString output is passed in here.
     */
    private void updateRepayButton(String availAmount) {
        BigDecimal big = new BigDecimal(availAmount);
        int result = big.compareTo(BigDecimal.ZERO);
        TextView tvRepay = findViewById(R.id.tv_repay);
        if (result > 0) {
            tvRepay.setBackgroundResource(R.drawable.btn_white_nor);
            tvRepay.setTextColor(ContextCompat.getColor(context, R.color.selector_color_red_black));
            tvRepay.setEnabled(true);
        } else {
            tvRepay.setBackgroundResource(R.drawable.btn_white_disable);
            tvRepay.setTextColor(ContextCompat.getColor(context, R.color.black));
            tvRepay.setEnabled(false);
        }
    }
    public NBSTraceUnit _nbs_trace;

    /**
     * Each lifecycle override calls its super method between a begin and an end tracing hook,
     * leaving the base behavior unchanged.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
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
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key code to the tracing hooks, then returns the default handling's result.
        NBSActionInstrumentation.onKeyDownAction(keyCode,getClass().getName());
        return super.onKeyDown(keyCode, event);
    }
}
