/*
 * Shows in-progress mileage supplement records as a paged list. initData creates the presenter and
 * then wires the RecyclerView to a DoingAdapter over the models list. The presenter delivers each
 * page to showMileageSupplies, which appends it, decides from its size whether more pages exist,
 * and reports the running count to MileageMainActivity's tab title. Scrolling to the end calls
 * onLoadMoreRequested for the next page, a failed load reaches the adapter through dismissLoading,
 * and tapping a row opens its detail screen.
 */
package com.zalnolia.talrarix.fhzy.mileage_supplement.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.base2.BaseStub;
import app.mileage.ui.MileageSupplyLoadView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.fragment.BaseFragment;
import com.zalnolia.talrarix.fhzy.mileage_supplement.activity.MileageImageDetailActivity;
import com.zalnolia.talrarix.fhzy.mileage_supplement.activity.MileageMainActivity;
import com.zalnolia.talrarix.fhzy.mileage_supplement.adapter.DoingAdapter;
import com.zalnolia.talrarix.model.MileageSupplyModel;

import presenter.MileageSupplyLoadPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc: 进行中 Page
 */

public class DoingFragment extends BaseFragment<MileageSupplyLoadPresenter> implements
        MileageSupplyLoadView,
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;

    private DoingAdapter adapter;
    /**
     * Accumulates every page received; the adapter is built over this same list.
     */
    private List<MileageSupplyModel> models = new ArrayList<>();


    private void initRecyclerView() {
        FragmentActivity activity = getActivity();
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        adapter = new DoingAdapter(activity, models);
        recycle_view.setLayoutManager(layoutManager);
        recycle_view.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setLoadMoreView(new BaseStub());
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested as the user scrolls
        // near the end.
        adapter.setOnLoadMoreListener(this, recycle_view);
    }

    @Override
    public void showMileageSupplies(List<MileageSupplyModel> items) {
        // A page of fewer than ten items is taken as the last one: 23 records arrive as pages of
        // 10, 10 and 3, and the third page turns load-more off, while a full page of ten leaves it
        // on for the next request.
        if (items.size() < 10) {
            adapter.setEnableLoadMore(false);
            adapter.loadMoreEnd(true);

        } else {
            adapter.loadMoreComplete();
        }
        models.addAll(items);
        // The empty view is set only when nothing has been received at all, that is, when the
        // first page came back empty.
        if (models.size() == 0) {
            adapter.setEmptyView(R.layout.empty_view_mileage, (ViewGroup) recycle_view.getParent());
        }
        // replaceData gets the whole accumulated list rather than just the new page, and the tab
        // title under the "doing" key then shows that running total.
        adapter.replaceData(models);

        ((MileageMainActivity) getActivity()).updateTabTitle("doing",models.size());

    }

    @Override
    public void dismissLoading() {
        // A failed request is reported as a failed load-more attempt on the adapter.
        adapter.loadMoreFail();
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mileage_load;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The presenter is created before the list is wired, since load-more callbacks call into
        // it.
        presenter = new MileageSupplyLoadPresenter();
        initRecyclerView();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MileageSupplyModel item = (MileageSupplyModel) adapter.getItem(position);
        // The clicked record is passed whole to the detail screen.
        MileageImageDetailActivity.startDetail(getActivity(), item);
    }

    @Override
    public void onLoadMoreRequested() {
        // No request is started while one is already in progress or the host activity is
        // finishing.
        if (!isLoading() && !activity.isFinishing()) {

            presenter.loadData();
        }
    }

    @Override
    public void loadData() {
        presenter.loadData();
    }
}
