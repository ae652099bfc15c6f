/*
 * Follows the same flow as DoingFragment but for paid bills. initData sets the page name, fires an
 * analytics event and calls initAdapter, which builds the list and creates the PaidBillPresenter
 * last. fetchData sends the account id, an empty order number and the session user id to
 * loadPaidBills, and showBills fills the adapter. Tapping a row records one event and opens the
 * bill detail after 500 ms.
 */
package com.zalnolia.talrarix.personcenter.wallet.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.fragment.BaseFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.status.EmptyView;
import com.zalnolia.talrarix.common.widget.status.ErrorView;
import com.zalnolia.talrarix.common.widget.status.LoadingView;
import com.zalnolia.talrarix.model.wallet.WalletBillModel;
import com.zalnolia.talrarix.personcenter.wallet.activity.WalletBillDetailActivity;
import com.zalnolia.talrarix.personcenter.wallet.adapter.FinishAdapter;

import app.network.rx.RxTaskHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.user.UserSession;

import app.wallet.view.WalletBillView;

import wallet.PaidBillPresenter;

public class FinishFragment extends BaseFragment<PaidBillPresenter> implements WalletBillView, RecyclerAdapter.ItemClickListener<WalletBillModel> {

    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    private FinishAdapter adapter;

    private void initAdapter() {
        FragmentActivity host = getActivity();
        LinearLayoutManager layoutManager = new LinearLayoutManager(host);

        adapter = new FinishAdapter();
        adapter.setEmptyView(LoadingView.create(getActivity()),
                EmptyView.createWithText(getActivity(), getString(R.string.common_null)),
                ErrorView.create(getActivity()));
        recycle_view.setLayoutManager(layoutManager);
        recycle_view.setAdapter(adapter);

        adapter.setItemClickListener(this);

        // Created at the end of initAdapter, so requestBills, and with it fetchData, needs
        // initData to have run first.
        presenter = new PaidBillPresenter();
    }

    private void jumpToDetail(WalletBillModel bill, Long time) throws Exception {
        // The time value from the delay is ignored; only accountId and the bill's orderNumber
        // reach the detail screen.
        String accountId = getArguments().getString("accountId");
        WalletBillDetailActivity.start(activity, accountId, bill.orderNumber);
    }

    /**
     * Loading starts from fetchData, which relies on presenter already being set.
     */
    private void requestBills() {
        Map<String, Object> params = new HashMap<>();
        params.put("accountId", getArguments().getString("accountId"));
        params.put("orderNo", "");
        params.put("userId", UserSession.getUserId());
        presenter.loadPaidBills(params);
    }

    @Override
    public void showBills(List<WalletBillModel> bills) {
        // An empty result switches the adapter to its empty state, and the empty list is still
        // passed to addDataList.
        if (bills.size() == 0) {
            adapter.emptyFailed();
        }
        adapter.addDataList(bills);
    }

    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public void onItemClick(RecyclerHolder holder, WalletBillModel itemData, int position) {
        AnalyticsTracker.trackEventAsync("QB57");
        // Unlike the unpaid list, only one event is tracked before the delayed navigation.
        RxTaskHelper.subscribeAfterMillis(this, 500, aLong -> jumpToDetail(itemData, aLong));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bill_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        pageName = "QB27";
        // Fired each time initData runs, before the list is built.
        AnalyticsTracker.trackEventAsync("QB59");
        initAdapter();
    }

    @Override
    public void fetchData() {
        requestBills();
    }
}
