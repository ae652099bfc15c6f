/*
 * Shows the paged coin history list on top of BaseRefreshActivity, which the overrides configure.
 * Paging starts at 1, the list uses a CoinRecordAdapter, and each page request goes to
 * CoinRecordPresenter.loadRecords. The empty-view, adapter-init and loading-view hooks are left as
 * no-ops, and no header rows are counted.
 */
package com.zalnolia.talrarix.personcenter.task.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.BaseRefreshActivity;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.personcenter.task.contract.CoinRecordView;
import com.zalnolia.talrarix.personcenter.task.adapter.CoinRecordAdapter;
import com.zalnolia.talrarix.personcenter.task.presenter.CoinRecordPresenter;

/**
 * 签到-->金币历史记录
 */
@NBSInstrumented
public class CoinRecordActivity extends BaseRefreshActivity implements CoinRecordView {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;

    @Override
    protected int getLayoutId4() {
        return R.layout.mvp_layout_coin_record_history;
    }

    @Override
    protected int getStartPage() {
        return 1;
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return createRecordAdapter();
    }

    @Override
    protected void handleIntent(Intent savedInstanceState) {
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, "金币历史");
        // loadData casts presenter to CoinRecordPresenter, so the presenter is created and
        // attached before the base handleIntent runs.
        presenter = new CoinRecordPresenter();
        ((CoinRecordPresenter) presenter).attachView(this);
        super.handleIntent(savedInstanceState);

    }

    protected CoinRecordAdapter createRecordAdapter() {
        return new CoinRecordAdapter(null);
    }

    @Override
    protected void loadData(int startPage, int pageNum) {
        ((CoinRecordPresenter) presenter).loadRecords(startPage, pageNum);
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    protected void initAdapter() {
    }

    @Override
    public int getEmptyMessageId() {
        // String resource for the empty-list message, while showEmptyView itself draws nothing
        // here.
        return R.string.your_have_not_got_coin_details;
    }

    public int getHeaderCount() {
        // Zero tells callers there is no header ahead of the data rows.
        return 0;
    }

    public void hideLoadingView() {

    }

}
