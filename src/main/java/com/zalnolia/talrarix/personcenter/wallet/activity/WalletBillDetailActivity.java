/*
 * Shows one wallet loan bill. It requests the bill for the account and order numbers carried in
 * the launching intent, renders the detail it is handed, and lets the user pay either the current
 * period or the whole remaining balance. handleIntent sets up the toolbar and creates the
 * presenter, and refreshData then sends the request. showBillDetail fills the header, the
 * per-period rows and a segmented progress bar, and keeps the detail in billDetail for the repay
 * buttons. Both buttons build request maps from the intent extras plus that stored detail, while
 * showBillDetailError opens the URL it is given in a web page; the lifecycle overrides wrap the
 * base calls with NetworkBench instrumentation hooks.
 */
package com.zalnolia.talrarix.personcenter.wallet.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils2;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.wallet.WalletBillModel;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.user.UserSession;

import app.wallet.view.WalletBillDetailView;

import wallet.WalletResultPresenter;

/**
 * The type argument makes the inherited presenter field a WalletResultPresenter, which
 * handleIntent assigns and every request method in this class dereferences.
 */
@NBSInstrumented
public class WalletBillDetailActivity extends MvpBaseActivity<WalletResultPresenter> implements WalletBillDetailView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.tv_repay_title)
    TextView tv_repay_title;
    @BindView(R.id.tv_repay_money)
    TextView tv_repay_money;
    @BindView(R.id.tv_repay_tip_info)
    TextView tv_repay_tip_info;
    @BindView(R.id.iv_show_tip)
    ImageView iv_show_tip;
    @BindView(R.id.tv_end_repay_date)
    TextView tv_end_repay_date;
    @BindView(R.id.tv_account_money)
    TextView tv_account_money;
    @BindView(R.id.tv_surplus_money)
    TextView tv_surplus_money;
    @BindView(R.id.tv_currepay_money)
    TextView tv_currepay_money;
    @BindView(R.id.tv_airport_city)
    TextView tv_airport_city;
    @BindView(R.id.tv_project_title)
    TextView tv_project_title;
    @BindView(R.id.tv_repay_item)
    TextView tv_repay_item;
    @BindView(R.id.tv_ticket_title)
    TextView tv_ticket_title;
    @BindView(R.id.tv_status_period)
    TextView tv_status_period;
    /**
     * The two AirHtmlTextView fields are filled through setTextContent rather than setText.
     */
    @BindView(R.id.tv_create_date)
    AirHtmlTextView tv_create_date;
    @BindView(R.id.tv_order_number)
    AirHtmlTextView tv_order_number;
    @BindView(R.id.ll_project_info)
    LinearLayout ll_project_info;
    @BindView(R.id.ll_repay_info)
    LinearLayout ll_repay_info;
    @BindView(R.id.tv_all_repay)
    TextView tv_all_repay;
    @BindView(R.id.tv_repay)
    TextView tv_repay;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.tv_pay_month)
    TextView tv_pay_month;
    @BindView(R.id.tv_pay_total)
    TextView tv_pay_total;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.rl_money_info)
    RelativeLayout rl_money_info;
    @BindView(R.id.rl_pay_info)
    RelativeLayout rl_pay_info;

    /**
     * Detail from the last showBillDetail call that had one; the two repay submits read their
     * amount and bill numbers from it, so they need it to be non-null.
     */
    private WalletBillModel.BillDetailBean billDetail;

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_wallet_bill_detail;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // pageName is an inherited field; the page key and the load event are both set before the
        // toolbar is built.
        pageName = "QB28";
        AnalyticsTracker.trackEventAsync("QBKEY103");
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.wallet_loan_bill));
        // requestBillDetail, submitCurrentRepay and submitFullRepay all call through presenter, so
        // none of them may run before this assignment.
        presenter = new WalletResultPresenter();
    }

    @Override
    protected void refreshData() {
        // Each refresh sends a fresh request; showBillDetail adds rows and segments to its
        // containers without clearing them first.
        requestBillDetail();
    }

    @OnClick({R.id.tv_all_repay, R.id.tv_repay})
    public void onClick(View v) {
        // The enter and exit calls bracket the whole switch, and nothing returns between them, so
        // every click is closed off; keep that when adding cases.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_all_repay:
                AnalyticsTracker.trackEventAsync("QB60");
                submitFullRepay();
                break;
            case R.id.tv_repay:
                // Paying the current period logs two events, while paying in full logs one.
                AnalyticsTracker.trackEventAsync("QBKEY104");
                AnalyticsTracker.trackEventAsync("QB61");
                submitCurrentRepay();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void showBillDetailError(String payUrl) {
        AnalyticsTracker.trackEventAsync("QBKEY105");
        // Expects the extras put by start; without them getExtras returns null and the getString
        // call throws.
        Bundle bundle = this.getIntent().getExtras();
        // Opens the URL in WebViewActivity and passes along the accountId from the same extras.
        WebViewActivity.start(this, new WebViewModel(payUrl, true, "WalletCreditPayActivity", bundle.getString("accountId")));
    }

    @Override
    public void showBillDetail(final WalletBillModel bill) {
        final WalletBillModel.BillDetailBean detail = bill.billDetail;
        // Returning here skips everything below, including the final call that makes ll_content
        // visible, and leaves billDetail as it was.
        if (detail == null) {
            return;
        }
        billDetail = detail;
        // Only a first value: the finished-order branch replaces it with the finished label, and
        // the open branch replaces it with the finished label or the display-formatted amount.
        tv_repay_money.setText(detail.currRepaymentAmount);
        // With paidNum 2 and periods 6 this reads as the already-repaid text for 2, then " / 6",
        // then the period word.
        tv_repay_item.setText(getString(R.string.wallet_already_repay, detail.paidNum) + " / " + bill.periods + getString(R.string.wallet_period));
        // Order status "3" takes the finished layout, which hides the money summary, the order
        // number and the bottom bar and shows one pay-info block; any other status takes the open
        // layout below.
        if ("3".equals(ObjectUtils.toSafeString(bill.orderStatus))) {
            tv_repay_title.setText(getString(R.string.wallet_final_repay_month));
            tv_repay_money.setText(getString(R.string.wallet_repay_finish));
            tv_repay_money.setTextColor(ContextCompat.getColor(this, R.color.primary_color));
            tv_end_repay_date.setText("");
            String totalText = String.format(getString(R.string.wallet_pay_total_budget), getString(R.string.wallet_principal),
                    getString(R.string.wallet_rmb_sign) + " " + detail.principalAmount);
            // The formatted total goes through Html.fromHtml, so any markup in the resource string
            // or in the amount is rendered, not shown as text.
            tv_pay_total.setText(Html.fromHtml(totalText));
            tv_pay_month.setText(detail.paidPriodNum);
            tv_currepay_money.setText(getString(R.string.wallet_rmb_sign) + detail.principalAmount);
            rl_money_info.setVisibility(View.GONE);
            tv_order_number.setVisibility(View.GONE);
            addProjectInfoViews(bill, true);
            rl_bottom.setVisibility(View.GONE);
        } else {
            String repayAmount = ObjectUtils.toDisplayNumber(detail.currRepaymentAmount);
            // The current period is already paid, so the finished label replaces the amount, the
            // deadline is cleared and only the pay-current button is disabled; the pay-all button
            // stays usable.
            if (TextHelper.contentEquals3(detail.ifCurreRepamentFinish, "1")) {
                tv_repay_title.setText("");
                tv_repay_money.setText(R.string.wallet_load_repay_finish);
                tv_repay_money.setTextColor(ContextCompat.getColor(this, R.color.primary_color));
                tv_end_repay_date.setText("");
                // Nothing in this class enables the button again.
                tv_repay.setEnabled(false);
            } else {
                // Overdue remarks start collapsed, so at most the first one shows until the user
                // taps.
                showOverdueTips(bill, false);
                tv_repay_money.setText(repayAmount);
                // The deadline is parsed with the default date format and printed as month-day; a
                // blank result shows "--" instead.
                String endDate = DateUtils.parseString(bill.paymentDeadlineDate, DateUtils.createDefaultDateFormat(), DateUtils.createFormat("MM-dd"));
                String endRepayDate = String.format(getString(R.string.wallet_end_repay_date_), getString(R.string.wallet_end_repay_date), TextHelper.isBlankOrNull(endDate) ? "--" : endDate);
                tv_end_repay_date.setText(Html.fromHtml(endRepayDate));
            }
            // Open orders hide the pay-info panel, while finished orders hide the money panel, so
            // each branch hides exactly one of the two.
            rl_pay_info.setVisibility(View.GONE);
            String accountMoney = String.format(getString(R.string.wallet_money_with_unit), getString(R.string.wallet_rmb_sign) + bill.amount, getString(R.string.wallet_total_loan));
            String surplusMoney = String.format(getString(R.string.wallet_money_with_unit), getString(R.string.wallet_rmb_sign) + detail.surplusAmount, getString(R.string.wallet_rest_loan));
            tv_account_money.setText(Html.fromHtml(accountMoney));
            tv_surplus_money.setText(Html.fromHtml(surplusMoney));
            tv_order_number.setTextContent(bill.registerNumber);
            // false selects the per-period rows instead of the single pay-info block.
            addProjectInfoViews(bill, false);
            rl_bottom.setVisibility(View.VISIBLE);
        }
        String orderType = ObjectUtils.toSafeString(bill.orderTypeDesc);
        // A blank order type hides the ticket title rather than leaving an empty line.
        if (TextHelper.isBlankOrNull(orderType)) {
            tv_ticket_title.setVisibility(View.GONE);
        } else {
            tv_ticket_title.setText(orderType);
            tv_ticket_title.setVisibility(View.VISIBLE);
        }
        // The progress bar is built for finished and open orders alike.
        showRepayProgress(bill);
        tv_create_date.setTextContent(bill.createDate);
        String orderInfo;
        // Sub-order type "1" shows departure and arrival full city names with a trip label; "RT"
        // gives the round-trip label, "MT" the multi-leg one, and any other value, null or empty
        // included, gives one-way. Every other sub-order type shows the product name.
        if ("1".equals(ObjectUtils.toSafeString(bill.subOrderType))) {
            String departure = AppConfigHolder.getAppConfig().getCityFullName(ObjectUtils.toSafeString(bill.departure));
            String arrival = AppConfigHolder.getAppConfig().getCityFullName(ObjectUtils.toSafeString(bill.arrival));
            String tripType = ObjectUtils.toSafeString(bill.tripType);
            String tripName;
            if ("RT".equals(tripType)) {
                tripName = getString(R.string.wallet_round_trip_);
            } else if ("MT".equals(tripType)) {
                tripName = getString(R.string.wallet_complex_);
            } else {
                tripName = getString(R.string.wallet_one_way_);
            }
            orderInfo = departure + " - " + arrival + "（" + tripName + "）";
        } else {
            orderInfo = ObjectUtils.toSafeString(bill.productName);
        }
        tv_airport_city.setText(orderInfo);
        // Shown only after every field above has been filled, so a partly filled screen never
        // appears.
        ll_content.setVisibility(View.VISIBLE);
    }

    /**
     * Redraws the tips with the flag flipped; each redraw installs fresh listeners that capture
     * the new value, so taps alternate between collapsed and expanded.
     */
    private void onShowTipClick(WalletBillModel bill, boolean isShowAll, View view) {
        showOverdueTips(bill, !isShowAll);
    }

    /**
     * Same toggle as onShowTipClick, wired to the tip text itself.
     */
    private void onRepayTipClick(WalletBillModel bill, boolean isShowAll, View view) {
        showOverdueTips(bill, !isShowAll);
    }

    private void submitCurrentRepay() {
        // Pays the current period: the amount and bill numbers come from billDetail's current
        // fields, while submitFullRepay uses the surplus amount and all bill numbers instead.
        Map<String, Object> requestParams = new HashMap<>();
        Bundle bundle = this.getIntent().getExtras();
        requestParams.put("accountId", bundle.getString("accountId"));
        requestParams.put("orderNo", bundle.getString("orderNumber"));
        requestParams.put("orderAmount", billDetail.currRepaymentAmount);
        requestParams.put("billNumbers", billDetail.currBillNumbers);
        requestParams.put("userId", UserSession.getUserId());
        presenter.loadResultRedirect(requestParams);
    }

    private void submitFullRepay() {
        // Same keys as submitCurrentRepay, but it sends the remaining surplus and every bill
        // number, so the whole balance is settled.
        Map<String, Object> requestParams = new HashMap<>();
        Bundle bundle = this.getIntent().getExtras();
        requestParams.put("accountId", bundle.getString("accountId"));
        requestParams.put("orderNo", bundle.getString("orderNumber"));
        requestParams.put("orderAmount", billDetail.surplusAmount);
        requestParams.put("billNumbers", billDetail.allBillNumbers);
        requestParams.put("userId", UserSession.getUserId());
        presenter.loadResultRedirect(requestParams);
    }

    private void showOverdueTips(WalletBillModel bill, boolean isShowAll) {
        // bill.billDetail is used without a check; showBillDetail calls this only after its own
        // null check.
        List<WalletBillModel.BillDetailBean.BeoverdueInfosBean> overdueInfos = bill.billDetail.beoverdueInfos;
        if (ListUtils.isNotEmpty(overdueInfos)) {
            StringBuffer tips = new StringBuffer();
            int overdueCount = overdueInfos.size();
            // Only two or more remarks get the toggle icon. Collapsed cuts the count to 1 and
            // shows the close icon, expanded keeps every remark and shows the open icon; with a
            // single remark the icon is left as it was.
            if (overdueCount >= 2) {
                if (!isShowAll) {
                    overdueCount = 1;
                    iv_show_tip.setImageResource(R.drawable.icon_banner_close);
                } else {
                    iv_show_tip.setImageResource(R.drawable.icon_banner_open);
                }
                iv_show_tip.setVisibility(View.VISIBLE);
                iv_show_tip.setOnClickListener(v -> onShowTipClick(bill, isShowAll, v));
            }
            // Remarks are joined with <br> for Html.fromHtml. For three remarks a, b and c,
            // expanded gives "a<br>b<br>c" and collapsed gives "a".
            for (int i = 0; i < overdueCount; i++) {
                tips.append(ObjectUtils.toSafeString(overdueInfos.get(i).remark));
                if (i != overdueCount - 1) {
                    tips.append("<br>");
                }
            }
            tv_repay_tip_info.setText(Html.fromHtml(tips.toString()));
            tv_repay_tip_info.setVisibility(View.VISIBLE);
            // The text listener is set even for a single remark, in which case a tap redraws the
            // same text.
            tv_repay_tip_info.setOnClickListener(v -> onRepayTipClick(bill, isShowAll, v));
        }
    }

    /**
     * Asks for the bill with the same accountId, orderNo and userId keys the submits send, but
     * without amounts or bill numbers.
     */
    private void requestBillDetail() {
        Bundle bundle = this.getIntent().getExtras();
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("accountId", bundle.getString("accountId"));
        requestParams.put("orderNo", bundle.getString("orderNumber"));
        requestParams.put("userId", UserSession.getUserId());
        // The result goes to the presenter's loadResultInfo, while the two submits use
        // loadResultRedirect.
        presenter.loadResultInfo(requestParams);
    }

    /**
     * With isView true it adds one pay-info block showing the deadline, principal and interest;
     * otherwise it adds one row per period, showing its number, amount, date and status.
     */
    private void addProjectInfoViews(WalletBillModel bill, boolean isView) {
        if (isView) {
            // Inflating with a root attaches the item and returns the root itself, so view is
            // ll_project_info, and the lookups below search the whole container and return the
            // first view with each id.
            View view = LayoutInflater.from(this).inflate(R.layout.item_wallet_pay_info, ll_project_info);
            AirHtmlTextView tv_end_pay_date = (AirHtmlTextView) view.findViewById(R.id.tv_end_pay_date);
            AirHtmlTextView tv_principal = (AirHtmlTextView) view.findViewById(R.id.tv_principal);
            AirHtmlTextView tv_interest = (AirHtmlTextView) view.findViewById(R.id.tv_interest);
            tv_end_pay_date.setTextContent(bill.paymentDeadlineDate);
            tv_principal.setTextContent(getString(R.string.wallet_rmb_sign) + bill.billDetail.principalAmount);
            tv_interest.setTextContent(getString(R.string.wallet_rmb_sign) + bill.billDetail.interestAmount);
        } else {
            List<WalletBillModel.BillDetailBean.PeriodInfosBean> periodInfos = bill.billDetail.periodInfos;
            if (ListUtils.isNotEmpty(periodInfos)) {
                for (int i = 0; i < periodInfos.size(); i++) {
                    WalletBillModel.BillDetailBean.PeriodInfosBean periodInfo = periodInfos.get(i);
                    // Inflated with no parent and then added, so the row's own root layout
                    // parameters are dropped and addView supplies default ones.
                    View view = View.inflate(this, R.layout.item_wallet_bill_detail_project, null);
                    ll_project_info.addView(view);
                    TextView tv_project_number = (TextView) view.findViewById(R.id.tv_project_number);
                    TextView tv_period_amount = (TextView) view.findViewById(R.id.tv_period_amount);
                    TextView tv_pay_date = (TextView) view.findViewById(R.id.tv_pay_date);
                    TextView tv_pay_status = (TextView) view.findViewById(R.id.tv_pay_status);
                    TextView item_arrow = (TextView) view.findViewById(R.id.item_arrow);
                    View view_vertical_line = view.findViewById(R.id.view_vertical_line);
                    // Period numbers shown start at 1, not 0.
                    tv_project_number.setText((i + 1) + "");
                    tv_period_amount.setText(ObjectUtils.toSafeString(periodInfo.currPaidAmount));
                    String endRepayDate = ObjectUtils.toSafeString(periodInfo.paymentDeadlineDate);
                    // Only the first 10 characters are kept: a 19-character value is cut to 10,
                    // while a shorter one is shown as is.
                    if (endRepayDate.length() >= 10) {
                        endRepayDate = endRepayDate.substring(0, 10);
                    }
                    tv_pay_date.setText(endRepayDate);
                    String ifPaid = ObjectUtils.toSafeString(periodInfo.ifPaid);
                    // Status "2" marks the row overdue and "3" marks it repaid, and both hide the
                    // arrow; any other status hides the arrow only when the row is the current
                    // period.
                    if ("2".equals(ifPaid)) {
                        tv_pay_status.setText(getString(R.string.wallet_over_due));
                        tv_pay_status.setTextColor(ContextCompat.getColor(this, R.color.primary_orange));
                        tv_pay_status.setBackgroundResource(R.drawable.shape_wallet_state_overtime_bg);
                        item_arrow.setVisibility(View.GONE);
                    } else if ("3".equals(ifPaid))  {
                        tv_pay_status.setText(getString(R.string.wallet_finish_repay));
                        tv_pay_status.setTextColor(ContextCompat.getColor(this, R.color.primary_orange));
                        tv_pay_status.setBackgroundResource(R.drawable.shape_wallet_state_finish_bg);
                        item_arrow.setVisibility(View.GONE);
                    } else if (TextHelper.contentEquals3(periodInfo.ifCurrentPeriod, "1")) {
                        item_arrow.setVisibility(View.GONE);
                    } else {
                        item_arrow.setVisibility(View.VISIBLE);
                    }
                    // The first row hides its vertical line; every later row keeps its own.
                    if(i == 0){
                        view_vertical_line.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Builds one progress segment per period, all of equal width. The span is the value from
     * getRealScreenWidth less 80 dp. For example, 1000 px across 4 periods gives 250 px each, and
     * integer division drops any remainder.
     */
    private void showRepayProgress(WalletBillModel bill) {
        // An empty or missing period list builds no segments and leaves the current-period label
        // untouched.
        List<WalletBillModel.BillDetailBean.PeriodInfosBean> periodInfos = bill.billDetail.periodInfos;
        if (ListUtils.isNotEmpty(periodInfos)) {
            int count = periodInfos.size();
            int screenWidth = DeviceUtils.getRealScreenWidth(this) - DensityUtils2.dp2px(80.0F);
            // The integer division can leave up to count minus one pixels of the span unused.
            int itemWidth = screenWidth / count;
            // Lets only the first overdue segment get the not-repaid text; later overdue segments
            // keep the layout's own text.
            boolean notRepaid = true;
            for (int i = 0; i < periodInfos.size(); i++) {
                WalletBillModel.BillDetailBean.PeriodInfosBean billBean = periodInfos.get(i);
                View view = View.inflate(this, R.layout.item_wallet_repay_obj, null);
                view.setLayoutParams(new RelativeLayout.LayoutParams(itemWidth, RelativeLayout.LayoutParams.WRAP_CONTENT));
                ll_repay_info.addView(view);
                String ifPaid = billBean.ifPaid;
                TextView tv_state = (TextView) view.findViewById(R.id.tv_state);
                View v_progress = view.findViewById(R.id.v_progress);
                TextView tv_current = (TextView) view.findViewById(R.id.tv_current);
                // A status other than "0" to "3" leaves res at 0, and setBackgroundResource(0)
                // removes the segment's background.
                int res = 0;
                // Every status picks its shape the same way: one period gets the full rounded
                // shape, the first of several gets the left shape, the last gets the right shape,
                // and middle ones get a plain colour.
                if ("0".equals(ifPaid)) {
                    if (periodInfos.size() == 1) {
                        res = R.drawable.shape_progressbar_bg;
                    } else if (i == 0) {
                        res = R.drawable.shape_progressbar_bg_left;
                    } else if ((i + 1) == periodInfos.size()) {
                        res = R.drawable.shape_progressbar_bg_right;
                    } else {
                        res = R.color.parser_hebrew_holder_left_margin;
                    }
                } else if ("1".equals(ifPaid)) {
                    if (periodInfos.size() == 1) {
                        res = R.drawable.shape_progressbar_bg_gray;
                    } else if (i == 0) {
                        res = R.drawable.shape_progressbar_bg_gray_left;
                    } else if ((i + 1) == periodInfos.size()) {
                        res = R.drawable.shape_progressbar_bg_gray_right;
                    } else {
                        res = R.color.primary_color;
                    }
                    // %1$s is filled with i + 1, so the segment at index 1 is labelled as period
                    // 2.
                    String stateText = String.format(getString(R.string.wallet_current_period) + "%1$s" + getString(R.string.wallet_period), i + 1);
                    tv_status_period.setText(stateText);
                    // centre the current-period label above this segment
                    int left = (int) (itemWidth * (i + 0.5)) + DensityUtils2.dp2px(36.0F);
                    tv_status_period.setVisibility(View.VISIBLE);
                    // An UNSPECIFIED spec measures the label at its natural width before layout.
                    // With itemWidth 250, i 1, 36 dp equal to 108 px and a label 100 px wide, left
                    // is 375 + 108 = 483 and the margin is 433.
                    int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    tv_status_period.measure(w, w);
                    int txtWidth = tv_status_period.getMeasuredWidth();
                    // If more than one period has status "1", each pass overwrites the text and
                    // the margin, so the last one wins.
                    ViewUtils2.setMargins(tv_status_period, left - txtWidth / 2, 0, 0, 0);
                } else if ("2".equals(ifPaid)) {
                    if (periodInfos.size() == 1) {
                        res = R.drawable.shape_progressbar_bg_over_due;
                    } else if (i == 0) {
                        res = R.drawable.shape_progressbar_bg_over_due_left;
                    } else if ((i + 1) == periodInfos.size()) {
                        res = R.drawable.shape_progressbar_bg_over_due_right;
                    } else {
                        res = R.color.orange_overdue;
                    }
                    if (notRepaid) {
                        tv_state.setText(getString(R.string.wallet_not_repay));
                        notRepaid = false;
                    }
                } else if ("3".equals(ifPaid)) {
                    if (periodInfos.size() == 1) {
                        res = R.drawable.shape_progressbar_bg_gray;
                    } else if (i == 0) {
                        res = R.drawable.shape_progressbar_bg_gray_left;
                    } else if ((i + 1) == periodInfos.size()) {
                        res = R.drawable.shape_progressbar_bg_gray_right;
                    } else {
                        res = R.color.primary_color;
                    }
                    tv_state.setText("");
                }
                v_progress.setBackgroundResource(res);
                // Segment numbers start at 1, matching the rows from addProjectInfoViews.
                tv_current.setText("" + (i + 1));
            }
        }
    }

    /**
     * Both extras are read back by requestBillDetail, the two repay submits and showBillDetailError.
     */
    public static void start(Activity activity, String accountId, String orderNumber) {
        Bundle bundle = new Bundle();
        bundle.putString("accountId", accountId);
        bundle.putString("orderNumber", orderNumber);
        // ActivityNavigator launches the activity with this bundle attached.
        ActivityNavigator.startActivityWithBundle(activity, WalletBillDetailActivity.class, bundle);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the base class setup, which fills the views,
        // falls inside the measured span.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Records the key press and then leaves its handling to the base class.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public void onRestart() {
        // Each begin and end hook surrounds the super call, so the time the base class spends
        // restarting is measured.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        // The resume hooks wrap super.onResume the same way.
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // The state monitor hears of the start before the base class runs, and of the stop in
        // onStop likewise.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
