/*
 * Shows a wallet account's transactions for one business type and one month in a RecyclerView,
 * with a sticky month header above it. The account id comes from the intent extra that start
 * writes, and both request builders read it back from getIntent. Picking a type in
 * BalanceTypePopup or a month in the month dialog clears the held rows and asks
 * BusinessListPresenter to load again. showBusinessList, a BusinessListView callback, appends the
 * rows it receives. Tapping a row asks the presenter for that row's detail, and showBusinessDetail
 * opens the detail screen.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.decoration.sticky.StickyHeadContainer;
import com.zalnolia.talrarix.common.decoration.sticky.StickyItemDecoration;
import com.zalnolia.talrarix.common.decoration.sticky.StickyListener;
import com.zalnolia.talrarix.common.dialogfragment.DialogYMFragment;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.model.wallet.BusinessDetailModel;
import com.zalnolia.talrarix.model.wallet.BusinessListStickModel;
import com.zalnolia.talrarix.model.wallet.BusinessTypeModel;
import com.zalnolia.talrarix.personcenter.wallet.adapter.BusinessListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.popup.BalanceTypePopup;
import app.user.UserSession;
import app.wallet.view.BusinessListView;
import wallet.BusinessListPresenter;

@NBSInstrumented
public class WalletBusinessListActivity extends MvpBaseActivity<BusinessListPresenter> implements
        BaseQuickAdapter.OnItemClickListener, BalanceTypePopup.BalanceTypeCallback, DialogYMFragment.OnMonthSelectListener,
        BusinessListView {
    /**
     * Current filter. It starts as the default built in initViews, with an empty type code, and
     * onTypeSelected replaces it. Its businessType code is sent as orderType and also picks the
     * analytics event in onClick.
     */
    private BusinessTypeModel businessType;
    /**
     * Month last picked in the month dialog, stored without dashes. It stays empty until
     * onMonthSelected runs, and buildMonthParams derives queryFlag from it.
     */
    private String queryMonth = "";
    /**
     * Collects results from showBusinessList, which appends. Each new filter clears it first so rows
     * from the old filter are not mixed in.
     */
    private List<BusinessListStickModel> billList = new ArrayList<>();
    /**
     * Created in initViews with an empty list; every later redraw goes through replaceData with
     * billList.
     */
    private BusinessListAdapter businessAdapter;

    /**
     * These views are set by WalletBusinessListActivity_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.recycleview_bill)
    RecyclerView recycleview_bill;
    @BindView(R.id.head_container)
    StickyHeadContainer head_container;
    @BindView(R.id.tv_select_date)
    TextView tv_select_date;
    @BindView(R.id.tv_empty_view)
    TextView tv_empty_view;

    /**
     * 查询明细接口参数生成
     */
    private Map<String, Object> buildBillParams(BusinessListStickModel listModel) {
        // Builds the detail request for one tapped row. The row's requestNo is sent as orderNo and
        // its trxRequestNo as refundOrderNo, each passed through StringUtils2.toSafeString.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", UserSession.getUserId());
        // Read from the extra that start stores under the same "accountId" key.
        map.put("accountId", getIntent().getStringExtra("accountId"));
        map.put("orderNo", StringUtils2.toSafeString(listModel.requestNo));
        map.put("orderType", StringUtils2.toSafeString(listModel.orderType));
        map.put("refundOrderNo", StringUtils2.toSafeString(listModel.trxRequestNo));
        return map;
    }

    /**
     * Builds the list request for one month. The month to load is the parameter, but queryFlag is
     * taken from the queryMonth field: "0" while no month has been picked, "1" once
     * onMonthSelected has stored one. For example, onTypeSelected passes the current month, and
     * the flag is still "1" if a month was picked earlier.
     */
    private Map<String, Object> buildMonthParams(String queryMonth) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", UserSession.getUserId());
        map.put("accountId", getIntent().getStringExtra("accountId"));
        map.put("queryMonth", queryMonth);
        map.put("queryFlag", TextHelper.isBlankOrNull(this.queryMonth) ? "0" : "1");
        // businessType must be set before this runs; initViews gives it a default whose type code
        // is empty.
        map.put("orderType", businessType.businessType);
        return map;
    }

    private void initViews() {
        // Default filter: its name comes from a string resource and its type code is empty. So the
        // first request sends an empty orderType, and onClick tracks no event for it.
        businessType = new BusinessTypeModel(getString(2131820879), "", 0);
        recycleview_bill.setLayoutManager(new LinearLayoutManager(this));
        // Tapping the sticky header reports an adapter position, which onStickyHeaderClick
        // handles.
        head_container.setDataCallback(this::onStickyHeaderClick);
        businessAdapter = new BusinessListAdapter(this, new ArrayList<>());
        initStickyDecoration();
        recycleview_bill.setAdapter(businessAdapter);
        businessAdapter.setOnItemClickListener(this);
        businessAdapter.openLoadAnimation(4);
        // The presenter is created last. refreshData, onMonthSelected, onTypeSelected and
        // onItemClick all dereference it, so they need initViews to have run first.
        presenter = new BusinessListPresenter();
    }

    private void onStickyHeaderClick(int position) {
        // Casts the adapter row at that position to BusinessListStickModel and hands it, with
        // tv_select_date, to the adapter's bindStickMonth. The position must be a valid index into
        // getData().
        BusinessListStickModel stickModel = (BusinessListStickModel) businessAdapter.getData().get(position);
        businessAdapter.bindStickMonth(tv_select_date, stickModel);
    }

    private void initStickyDecoration() {
        // The decoration drives head_container. onShow scrolls the header child to the given
        // position and shows it. onHide resets it and uses INVISIBLE, so the header keeps its
        // layout space.
        StickyItemDecoration itemDecoration = new StickyItemDecoration(head_container, 0);
        itemDecoration.setStickyListener(new StickyListener() {
            @Override
            public void onHide() {
                head_container.reset();
                head_container.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onShow(int position) {
                head_container.scrollChild(position);
                head_container.setVisibility(View.VISIBLE);
            }
        });
        recycleview_bill.addItemDecoration(itemDecoration);
    }

    /**
     * Sets the title text and picks its end drawable. true gives the drawable that onClick sets
     * while the type popup is open; false gives the one that onDismiss restores.
     */
    private void updateTitle(boolean isUp, String title) {
        tv_toolbar_title.setText(title);
        if (isUp) {
            tv_toolbar_title.setCompoundDrawablesWithIntrinsicBounds(0,
                    0, 2131233637, 0);
        } else {
            tv_toolbar_title.setCompoundDrawablesWithIntrinsicBounds(0,
                    0, 2131234093, 0);
        }
    }

    /**
     * Entry point: stores accountId as the "accountId" extra, which both request builders read
     * back.
     */
    public static void start(Activity from, String accountId) {
        IntentUtils2.startActivityWithSerializable(from, WalletBusinessListActivity.class, "accountId", accountId);
    }

    @Override
    public void showBusinessDetail(BusinessDetailModel stickBillDetail) {
        WalletBusinessDetailActivity.launch(this, stickBillDetail);
    }

    /**
     * The popup has closed, so the title gets back the end drawable that onClick swapped out when
     * opening it.
     */
    @Override
    public void onDismiss() {
        tv_toolbar_title.setCompoundDrawablesWithIntrinsicBounds(0,
                0, 2131234093, 0);
    }

    @Override
    public void onMonthSelected(String month) {
        // Dashes are stripped so the month takes the same yyyyMM form that onTypeSelected and
        // refreshData build; for example "yyyy-MM" becomes "yyyyMM".
        queryMonth = month.replace("-", "");
        // Clearing first means the next showBusinessList appends to an empty list for the new month.
        billList.clear();
        businessAdapter.replaceData(billList);
        presenter.loadBusinessList(buildMonthParams(queryMonth));
    }

    @Override
    public void showBusinessList(List<BusinessListStickModel> billList) {
        // When ListUtils.isNotEmpty is false nothing is added, but the empty view and the adapter
        // are still updated below.
        if (ListUtils.isNotEmpty(billList)) {
            this.billList.addAll(billList);
        }
        // One row or fewer counts as empty: with 0 or 1 held rows the empty view shows, and from 2
        // rows up it is hidden.
        if (this.billList.size() <= 1) {
            tv_empty_view.setVisibility(View.VISIBLE);
        } else {
            tv_empty_view.setVisibility(View.GONE);
        }
        // The adapter always gets the whole accumulated list, not just the rows that just arrived.
        businessAdapter.replaceData(this.billList);
    }

    @Override
    public void onTypeSelected(BusinessTypeModel businessType) {
        // A type change resets the title arrow through updateTitle(false), clears the rows and
        // reloads the current month as yyyyMM. The queryMonth field is left as it was.
        this.businessType = businessType;
        updateTitle(false, businessType.businessName);
        billList.clear();
        businessAdapter.replaceData(billList);
        presenter.loadBusinessList(buildMonthParams(DateUtils.getNowDate(DateUtils.createFormat("yyyyMM"))));
    }

    @Override
    protected void handleIntent(Intent intent) {
        pageName = "QB10";
        // The toolbar is set up before initViews, which wires the list and creates the presenter.
        ToolbarUtils.setupToolbarWithDrawable(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(2131820860), false);
        initViews();
    }

    @Override
    protected void refreshData() {
        // Loads the current month with the filter as it stands. Unlike the filter callbacks, it
        // does not clear billList, so showBusinessList adds the result to the rows already held.
        presenter.loadBusinessList(buildMonthParams(DateUtils.getNowDate(DateUtils.createFormat("yyyyMM"))));
    }

    @OnClick({R.id.tv_toolbar_title})
    public void onClick(View view) {
        // Instrumentation enter and exit calls bracket the handler; the binding's listener adds
        // its own pair around this call.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (view.getId() == R.id.tv_toolbar_title) {
            // The title shows the popup's open state before the popup appears; onDismiss reverts
            // it.
            tv_toolbar_title.setCompoundDrawablesWithIntrinsicBounds(0,
                    0, 2131233637, 0);
            // Opens the type popup anchored on the title, with the current type. It then tracks
            // one event for the type active at that moment: RECHARGE tracks QB31, ABNORMALREFUND
            // tracks QB36, and the default empty code or any other code tracks none.
            BalanceTypePopup.showBalanceTypePopup(this, tv_toolbar_title, businessType, this);
            //埋点
            if ("RECHARGE".equals(businessType.businessType)) {
                AnalyticsUtils.trackEventAsync("QB31");
            } else if ("WITHDRAW".equals(businessType.businessType)) {
                AnalyticsUtils.trackEventAsync("QB32");
            } else if ("CONSUME".equals(businessType.businessType)) {
                AnalyticsUtils.trackEventAsync("QB33");
            } else if ("REFUND".equals(businessType.businessType)) {
                AnalyticsUtils.trackEventAsync("QB34");
            } else if ("SERVICECOMPENSATE".equals(businessType.businessType)) {
                AnalyticsUtils.trackEventAsync("QB35");
            } else if ("ABNORMALREFUND".equals(businessType.businessType)) {
                AnalyticsUtils.trackEventAsync("QB36");
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected int getLayoutId4() {
        // Layout resource for the page; it must contain every id the binding looks up, or binding
        // throws.
        return 2131558727;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The clicked row goes to loadBusinessDetailStick twice: once as request parameters and
        // once as the model itself.
        BusinessListStickModel listModel = (BusinessListStickModel) adapter.getItem(position);
        presenter.loadBusinessDetailStick(buildBillParams(listModel), listModel);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the base class's setup falls inside it; the end
        // marker follows.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Each lifecycle override wraps its super call in begin and end instrumentation markers
        // and adds no behaviour of its own.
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
        // Start and stop are reported to the application state monitor before the super call.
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
