/*
 * Shows the coin exchange page: a header with the coin balance above a list of products that can
 * be exchanged, with pull-to-refresh. handleIntent wires the toolbar, presenter, adapter, header
 * and listeners, and requests the list. The presenter answers through showExchangeList,
 * finishRefresh and onExchangeSuccess. Tapping a product's exchange button asks for confirmation
 * before calling the presenter, and a success reloads the list so the balance and remaining counts
 * update. The toolbar's right button opens the exchange record.
 */
package com.zalnolia.talrarix.personcenter.task.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils2;
import com.zalnolia.talrarix.common.widget.easyrefreshlayout.EasyRefreshLayout;
import com.zalnolia.talrarix.common.widget.easyrefreshlayout.LoadModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.sign.TaskExchangeModel;
import com.zalnolia.talrarix.personcenter.signactivity.activity.SignUpCoinHistoryActivity;
import com.zalnolia.talrarix.personcenter.task.adapter.CoinExchangeAdapter;
import com.zalnolia.talrarix.personcenter.task.contract.CoinExchangeContract;
import com.zalnolia.talrarix.personcenter.task.presenter.CoinExchangePresenter;

import java.util.List;

/**
 * 签到-->金币兑换首页
 */
@NBSInstrumented
public class CoinExchangeActivity extends MvpBaseActivity<CoinExchangePresenter>
        implements CoinExchangeContract.CoinExchangeView {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.easylayout)
    EasyRefreshLayout easylayout;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.tv_right)
    public TextView tv_right;
    private CoinExchangeAdapter adapter;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    /**
     * Inflated in handleIntent and added as the adapter's header. showExchangeList writes the
     * balance into its tv_coin_exchange and makes it visible.
     */
    View headerView;

    public static void start(Context context) {
        Intent intent = new Intent(context, CoinExchangeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent savedInstanceState) {
        ToolbarUtils.setupToolbarWithSubtitle(this, toolbar, iv_toolbar_back, tv_right
                , getString(R.string.redemption_record), tv_toolbar_title, getString(R.string.prize_pool));
        pageName = "QD5";
        // The presenter is attached before any load is requested, since its answers come back
        // through this view's methods.
        presenter = new CoinExchangePresenter();
        presenter.attachView(this);
        // Starts with no data, and showExchangeList later replaces it through setNewData.
        adapter = new CoinExchangeAdapter(R.layout.item_coin_exchange, null);
        recycler_view.setAdapter(adapter);
        //检查金币兑换信息
        presenter.loadExchangeList();
        headerView = getLayoutInflater().inflate(R.layout.item_layout_task_exchange, null);
        adapter.addHeaderView(headerView);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        adapter.setOnItemClickListener(this::onItemClick);

        //下拉刷新
        easylayout.setLoadMoreModel(LoadModel.NONE);
        // Only pull-to-refresh is used; load-more is set to NONE, so onEmptyHook is left empty.
        easylayout.addRefreshListener(new EasyRefreshLayout.RefreshListener() {
            @Override
            public void onPullRefresh() {
                presenter.loadExchangeList();

            }

            @Override
            public void onEmptyHook() {
            }
        });
    }


    private void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
        TaskExchangeModel exchange = (TaskExchangeModel) adapter.getItem(position);
        // A product is offered only when its left count is not the string "0". The id check keeps
        // taps on other child views of the row from opening the dialog.
        if (view.getId() == R.id.tv_coin_exchange_to_exchange && !"0".equals(exchange
                .getLeftNum())) {
            showExchangeConfirm(exchange);
            AnalyticsUtils.onEvent("JBC8");
        }


    }


    private void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
        TaskExchangeModel exchange = (TaskExchangeModel) adapter.getItem(position);
        // Rows without a product description open nothing and log no event.
        if (!StringUtils.isEmpty(exchange.getProductDesc())) {
            AnalyticsUtils.onEvent("JBC11");
            ExchagneCouponDetailsActivity.start(this, (TaskExchangeModel)
                    adapter.getItem(position));
        }
    }


    @OnClick({R.id.tv_right})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right://兑换记录按钮事件
                AnalyticsUtils.onEvent("JBC7");
                SignUpCoinHistoryActivity.start(this, 2);
                break;
        }
    }

    @Override
    public void finishRefresh() {
        // Stops the pull-to-refresh indicator started by onPullRefresh.
        easylayout.refreshComplete();
    }

    /**
     * 显示确认弹窗
     */
    private void showExchangeConfirm(TaskExchangeModel exchange) {
        DialogInfoModel model = new DialogInfoModel(getString(R.string.are_your_sure,
                exchange.getProductPrice(), exchange.getProductName()),
                getString(R.string.confirm_exchange));

        DialogUtils2.showConfirmDialog(this, model, new
                DialogConfirmFragment.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Runs only on confirm, passing the chosen product and a fixed 1. Cancel
                        // does nothing, so no request is sent.
                        presenter.exchangeProduct(exchange, 1);
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    /**
     * 显示兑换产品列表
     *
     * @param moneyNum 金币数
     * @param products 兑换产品
     */
    @Override
    public void showExchangeList(String moneyNum, List<TaskExchangeModel> products) {
        ((TextView) headerView.findViewById(R.id.tv_coin_exchange)).setText(moneyNum);
        headerView.setVisibility(View.VISIBLE);
        adapter.setNewData(products);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads the list for every returning result, whatever the request and result codes. This
        // keeps the page current after returning from a screen opened here.
        presenter.loadExchangeList();
    }

    /**
     * 兑换成功
     */
    @Override
    public void onExchangeSuccess() {
        AnalyticsUtils.onEvent("JBC10");
        // Reloading after a successful exchange refreshes the header balance and each product's
        // left count.
        presenter.loadExchangeList();
        ToastUtils.showTextToast(getString(R.string.exchange_success));
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.mvp_layout_task_exchange;
    }
}
