/*
 * Wallet credit-pay home screen that shows available and total credit, the auto-repay status and a
 * list of unpaid bills. It also starts the repayment, auto-repay, bill-list, booking and web-page
 * flows. refreshData asks CreditPayPresenter for the account info using the accountId intent extra
 * and the session user id. The class receives results through its CreditPayView methods:
 * showCreditPay, showMessage, showError and showCreditPayBank. creditPayModel, stored by
 * showCreditPay, gates the repay and auto-repay taps and is read by showCreditPayBank, while the
 * lifecycle overrides only wrap the base calls with instrumentation hooks.
 */
package com.zalnolia.talrarix.personcenter.wallet.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.status.EmptyView;
import com.zalnolia.talrarix.common.widget.status.ErrorView;
import com.zalnolia.talrarix.common.widget.status.LoadingView;
import com.zalnolia.talrarix.common.widget.textview.AirSimpleTextView;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.wallet.CreditPayBankModel;
import com.zalnolia.talrarix.model.wallet.CreditPayModel;
import com.zalnolia.talrarix.model.wallet.WalletBillModel;
import com.zalnolia.talrarix.personcenter.wallet.adapter.DoingAdapter;
import com.zalnolia.talrarix.ticketbook.activity.TicketBookQryActivity;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import app.network.rx.RxTaskHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.user.UserSession;

import wallet.CreditPayPresenter;

import app.wallet.view.CreditPayView;

/**
 * desc   : 首页
 */
@NBSInstrumented
public class CreditPayHomeActivity extends MvpBaseActivity<CreditPayPresenter>
        implements CreditPayView, RecyclerAdapter.ItemClickListener<WalletBillModel> {


    @BindView(R.id.tv_useable_momney)
    TextView tv_useable_momney;
    @BindView(R.id.tv_total_money)
    TextView tv_total_money;
    @BindView(R.id.tv_go_book)
    TextView tv_go_book;
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.tv_auto_repay)
    AirSimpleTextView tv_auto_repay;
    @BindView(R.id.sv_content)
    NestedScrollView sv_content;

    private DoingAdapter doingAdapter;
    /**
     * The last model passed to showCreditPay; it is null until a non-null model arrives.
     */
    private CreditPayModel creditPayModel;

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_pay_credit_home;
    }

    @Override
    protected void handleIntent(Intent intent) {
        pageName = "QB6";
        AnalyticsTracker.trackEventAsync("QBKEY73");
        AnalyticsTracker.trackEventAsync("QBKEY85");
        AnalyticsTracker.trackEventAsync("QBKEY93");
        AnalyticsTracker.trackEventAsync("QBKEY99");
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.title_wallet_billpaylastest));
        presenter = new CreditPayPresenter();
        doingAdapter = new DoingAdapter();
        // Gives the adapter a loading view, an empty view with the no-outstanding-bill text and an
        // error view to show in place of rows.
        doingAdapter.setEmptyView(LoadingView.create(this),
                EmptyView.createWithText(this, getString(R.string.no_outstanding_bill)),
                ErrorView.create(this));
        recycle_view.setAdapter(doingAdapter);
        doingAdapter.setItemClickListener(this);
    }

    @Override
    protected void refreshData() {
        // Every presenter request in this class sends the same two keys: the accountId extra and
        // the session user id.
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", getIntent().getStringExtra("accountId"));
        map.put("userId", UserSession.getUserId());
        presenter.loadCreditPayInfo(map);
    }

    @Override
    public void onBackPressed() {
        WalletHomeActivity.launch(this);
    }

    /**
     * One handler for five views; the raw numeric id is matched both here and in the switch below.
     */
    @OnClick({R.id.tv_apply_repay, R.id.tv_auto_repay, R.id.tv_go_book, 2131367792, R.id.tv_bill_all})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Each branch except the raw-id one first records its analytics events, then starts the
        // matching action or screen; unlisted ids fall to default.
        switch (view.getId()) {
            case R.id.tv_apply_repay:
                AnalyticsTracker.trackEventAsync("QBKEY94");
                AnalyticsTracker.trackEventAsync("QB49");
                requestRepayInfo();
                break;
            case R.id.tv_auto_repay:
                AnalyticsTracker.trackEventAsync("QBKEY86");
                AnalyticsTracker.trackEventAsync("QBKEY74");
                AnalyticsTracker.trackEventAsync("QB42");
                toggleAutoRepay();
                break;
            case R.id.tv_bill_all:
                AnalyticsTracker.trackEventAsync("QBKEY100");
                AnalyticsTracker.trackEventAsync("QB56");
                // The bill list gets the same accountId this screen was opened with.
                WalletBillActivity.start(this, getIntent().getStringExtra("accountId"));
                break;
            case 2131367792:
                // The page address is suffixed with the current country code from LocaleUtils.
                WebViewActivity.startWithTitle(this,
                        "https://m.travel-host.example/ac/c/invoke/payWallet/authorizationNote@pg" + LocaleUtils.getCountry(),
                        getString(R.string.title_activity_authorized_note));
                break;
            case R.id.tv_go_book:
                AnalyticsTracker.trackEventWithValue("JPYDKEY1", "云途信用付");
                TicketBookQryActivity.startFromContext(this);
                break;
            default:
                break;
        }
        // The exit hook runs after every branch, including default, so enter and exit stay paired.
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 处理自动还款流程
     */
    private void toggleAutoRepay() {
        // Taps do nothing until showCreditPay has stored a model, or while
        // getImmersionEnabled() is true.
        if (getImmersionEnabled() || creditPayModel == null) {
            return;
        }
        // showCreditPayBank reads creditPayModel without checking it, so the guard above must stay
        // ahead of this request.
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", getIntent().getStringExtra("accountId"));
        map.put("userId", UserSession.getUserId());
        presenter.loadCreditPayBank(map);
    }

    /**
     * 申请还款
     */
    private void requestRepayInfo() {
        // Same gate as toggleAutoRepay: nothing is sent before a model has loaded or while
        // getImmersionEnabled() is true.
        if (getImmersionEnabled() || creditPayModel == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", getIntent().getStringExtra("accountId"));
        map.put("userId", UserSession.getUserId());
        presenter.loadUpCreditUrl(map);
    }

    /**
     * Called only from the confirm button of the no-card dialog in showCreditPayBank.
     */
    private void submitRepayRequest() {
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", getIntent().getStringExtra("accountId"));
        map.put("userId", UserSession.getUserId());
        presenter.payByCredit(map);
    }

    @Override
    public void showCreditPay(CreditPayModel model) {
        // A null model is ignored, leaving the fields, list and visibility as they were.
        if (model != null) {
            creditPayModel = model;
            tv_useable_momney.setText(model.creditAvailableAmount);
            tv_total_money.setText(getString(R.string.credit_total_amount) + model.creditLineAmount);
            // A flag matching "1" shows the opened label and anything else shows the off label;
            // showCreditPayBank uses the same test to pick its screen.
            if (TextHelper.contentEquals3("1", model.ifSetAutotRepayment)) {
                tv_auto_repay.setContentText(getString(R.string.opened));
            } else {
                tv_auto_repay.setContentText(getString(R.string.off));
            }
            List<WalletBillModel> list = model.unpaidOrderInfos;
            if (ListUtils.isNotEmpty(list)) {
                // Rows are added to the adapter; when there are no unpaid bills, emptyFailed is
                // called instead.
                doingAdapter.addDataList(list);
            } else {
                doingAdapter.emptyFailed();
            }
            // The scroll content and booking link become visible here, after the data has been
            // set.
            sv_content.setVisibility(View.VISIBLE);
            tv_go_book.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void showMessage(String url) {
        // Opens the returned URL in the in-app web view.
        WebViewActivity.start(this, new WebViewModel(url, true));
    }

    @Override
    public void onItemClick(RecyclerHolder holder, final WalletBillModel item, int position) {
        AnalyticsTracker.trackEventAsync("QBKEY102");
        AnalyticsTracker.trackEventAsync("QB57");
        // The bill detail is opened from the callback given to RxTaskHelper with a value of 500,
        // not directly in this method.
        RxTaskHelper.subscribeAfterMillis(this, 500, timestamp -> openBillDetail(item, timestamp));
    }


    @Override
    public void showError(String url) {
        AnalyticsTracker.trackEventAsync("QBKEY95");
        // The cast to Object selects the WebViewModel constructor overload that takes the account
        // id as an Object.
        WebViewActivity.start(this, new WebViewModel(url, true, (Object) getIntent().getStringExtra("accountId")));
    }

    /**
     * Declared to throw Exception, which the callback type used in onItemClick must allow because
     * its lambda calls this method directly.
     */
    private void openBillDetail(WalletBillModel item, Long timestamp) throws Exception {
        // 跳转到账单详情页
        WalletBillDetailActivity.start(CreditPayHomeActivity.this, getIntent().getStringExtra("accountId"), item.orderNumber);
    }

    @Override
    public void showCreditPayBank(CreditPayBankModel responseModel) {
        // With at least one card, the auto-repay flag picks the screen: "1" opens
        // RepayCloseActivity and anything else opens RepayBankActivity, and both get this screen's
        // accountId stamped onto the response first.
        if (ListUtils.isNotEmpty(responseModel.cardList)) {
            // Reads creditPayModel, relying on toggleAutoRepay having checked it before cards were
            // requested.
            if (TextHelper.contentEquals3("1", creditPayModel.ifSetAutotRepayment)) {
                AnalyticsTracker.trackEventAsync("QB46");
                responseModel.accountId = getIntent().getStringExtra("accountId");
                RepayCloseActivity.start(this, responseModel);
            } else {
                responseModel.accountId = getIntent().getStringExtra("accountId");
                AnalyticsTracker.trackEventAsync("QB45");
                RepayBankActivity.launch(this, responseModel);
            }
        } else {
            // 当前用户没有设置还款卡，引导设置
            DialogUtils.showConfirm(this,
                    new DialogInfoModel(
                            getString(R.string.list_no_results_title),
                            getString(R.string.no_bank_available),
                            getString(R.string.bind_card), getString(R.string.cancel)),
                    new DialogConfirmFragment.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // Confirming the no-card prompt calls submitRepayRequest, which sends
                            // the payByCredit request.
                            submitRepayRequest();
                        }

                        @Override
                        public void cancel() {
                            AnalyticsTracker.trackEventAsync("QB43");
                        }
                    });
        }
    }

    /**
     * Plain launch carrying the accountId extra that every request here reads.
     */
    public static void start3(Activity activity, String accountId) {
        Intent intent = new Intent(activity, CreditPayHomeActivity.class);
        intent.putExtra("accountId", accountId);
        activity.startActivity(intent);
    }

    /**
     * With FLAG_ACTIVITY_CLEAR_TOP, an existing instance in the task and the activities above it
     * are cleared before this one is shown; the caller is then finished.
     */
    public static void startClearTop(Activity activity, String accountId) {
        Intent intent = new Intent(activity, CreditPayHomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("accountId", accountId);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press, then keeps the default handling and its return value.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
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
