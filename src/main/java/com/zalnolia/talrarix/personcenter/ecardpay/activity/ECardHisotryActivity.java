/*
 * Shows an account's e-card transactions page by page, filtered by the choices made in the header
 * view, and opens a detail screen for a tapped row. openHistory passes the account id.
 * handleIntent creates the presenter, gives it the id and backs the adapter with the presenter's
 * record list. refreshData merges the header's selection with the account id and asks the
 * presenter for the next page, which arrives in showEcardDetails. onAction, the pay-action
 * callback, resets the presenter's paging before reloading, so the list starts again from its
 * first page.
 */
package com.zalnolia.talrarix.personcenter.ecardpay.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrarix.base.view.AutoLinesTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.model.ecard.EcardDetailModel;
import com.zalnolia.talrarix.personcenter.ecardpay.adapter.ECardHistoryAdapter;
import com.zalnolia.talrarix.personcenter.ecardpay.view.EcardChooseView;

import pay.PayActionListener;

import java.util.List;
import java.util.Map;

import app.base2.BaseStub;

import app.ecard.EcardDetailView;

import app.ecard.presenter.ECardDetailPresenter;

@NBSInstrumented
public class ECardHisotryActivity extends MvpBaseActivity<ECardDetailPresenter> implements
        EcardDetailView, PayActionListener, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    AutoLinesTextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_history_title)
    EcardChooseView ll_history_title;
    @BindView(R.id.recycleview_history)
    RecyclerView recycleview_history;
    // 交易历史适配器
    private ECardHistoryAdapter historyAdapter;

    /**
     * The account id travels as a string extra under "accountId", the key that handleIntent reads.
     */
    public static void openHistory(Context context, String accountId) {
        Intent mIntent = new Intent(context, ECardHisotryActivity.class);
        mIntent.putExtra("accountId", accountId);
        context.startActivity(mIntent);
    }

    @Override
    public void onAction() {
        presenter.resetPaging();
        refreshData();
    }

    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithTitle(this,
                toolbar,
                iv_toolbar_back,
                tv_toolbar_title,
                getString(2131824501));
        presenter = new ECardDetailPresenter();
        String accountId = ObjectUtils.toSafeString(intent.getStringExtra("accountId"));
        presenter.setCardNo(accountId);
        ll_history_title.setActivity(this);
        // The adapter starts with the list returned by presenter.getTransRecords(), the same
        // source showEcardDetails later passes to replaceData.
        historyAdapter = new ECardHistoryAdapter(presenter.getTransRecords());
        recycleview_history.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(this);
        historyAdapter.setLoadMoreView(new BaseStub());
        // Load-more is attached to this RecyclerView, so reaching its end calls
        // onLoadMoreRequested.
        historyAdapter.setOnLoadMoreListener(this, recycleview_history);
    }

    @Override
    public void showEcardDetails(List<EcardDetailModel> data) {
        // data holds only the page just fetched, while models is the full list from the presenter;
        // the paging decision uses the former and the empty view uses the latter.
        List<EcardDetailModel> models = presenter.getTransRecords();
        // 交易历史，每10条数据一页
        if (data.size() <= 9) {// 当前页为最后一页
            historyAdapter.setEnableLoadMore(false);
            historyAdapter.loadMoreEnd(true); //加载最后一页
        } else {// 当前页不是最后一页
            historyAdapter.setEnableLoadMore(true);
            historyAdapter.loadMoreComplete();
        }
        // The empty view appears only when no record at all has been collected, not when a later
        // page comes back empty.
        if (models.size() == 0) {// 没有交易历史时的页面
            historyAdapter.setEmptyView(2131560309, (ViewGroup) recycleview_history.getParent());
        }
        historyAdapter.replaceData(models);
    }

    @Override
    protected void refreshData() {
        // The account id is added under "accountId" to the header's filter map before the request,
        // so every load carries both the filter selection and the account.
        Map<String, Object> params = ll_history_title.getSelectedInfo();
        params.put("accountId", presenter.getCardNo());
        presenter.loadTransRecords(params);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped row is cast to EcardDetailModel, so every adapter item must be of that type.
        ECardBusinessDetailActivity.openBusinessDetail(this, (EcardDetailModel) adapter.getItem(position));
    }

    @Override
    public void onLoadMoreRequested() {
        // Loading more needs at least 10 collected records, so a first page shorter than a full
        // page never leads to another request; for example, 7 records stop here, while 10 call
        // refreshData.
        if (!getImmersionEnabled() && !isFinishing() && presenter.getTransRecords().size() >= 10) {
            refreshData();
        }
    }

    @Override
    protected int getLayoutId4() {
        return 2131558600;
    }

    @Override
    public void onCreate(Bundle bundle) {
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
