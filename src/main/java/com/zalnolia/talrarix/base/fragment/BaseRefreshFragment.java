/*
 * Base class for list pages with pull-to-refresh, built on BaseFragment. After the base
 * onViewCreated, initRecyclerView creates the adapter, sets a vertical layout, registers for
 * refresh events and requests the first page. A pull refresh resets to the start page and turns
 * load-more on. hideLoading ends any refresh or load-more in progress and adds a clickable empty
 * view to the adapter once, and a click on that view calls reload.
 */
package com.zalnolia.talrarix.base.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnolia.talrarix.common.widget.easyrefreshlayout.LoadModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.easyrefreshlayout.EasyRefreshLayout;
import com.zalnolia.talrarix.common.widget.status.EmptyView;

import app.mvp.MvpView;

public abstract class BaseRefreshFragment<T extends MvpView, A extends BaseQuickAdapter> extends BaseFragment<T> implements EasyRefreshLayout.RefreshListener {

    /**
     * The initial value is replaced by getStartPage in initRecyclerView.
     */
    protected int startPage = 0;
    protected int pageSize = 10;
    /**
     * onEmptyHook requests currentPage as it stands. Nothing in this class advances it.
     */
    protected int currentPage = startPage;

    /**
     * Filled by BaseRefreshFragment_ViewBinding, so every subclass layout must contain these ids.
     */
    @BindView(R.id.rv_common_list)
    public RecyclerView recyclerView;

    @BindView(R.id.erl_common_refresh)
    public EasyRefreshLayout easyRefreshLayout;

    protected A adapter;

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Stops both indicators whichever one started the load.
        easyRefreshLayout.loadMoreComplete(null);
        easyRefreshLayout.refreshComplete();
        // The empty view count is 0 only until the first empty view is set, so it is built and
        // attached once; the adapter is bound to the RecyclerView first.
        if (adapter.getEmptyViewCount() == 0) {
            adapter.bindToRecyclerView(recyclerView);
            ViewGroup emptyView = EmptyView.
                    createWithImage(getHostActivity(),
                            R.mipmap.im_common_dingdan,
                            getEmptyTextId());
            emptyView.setOnClickListener(this::onEmptyViewClick);
            adapter.setEmptyView(emptyView);
        }
    }

    public abstract int getEmptyTextId();

    private void onEmptyViewClick(View v) {
        reload();
    }

    public abstract void reload();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the base class has bound views, called initData, attached the presenter and
        // run fetchData, so the adapter is still null during those steps.
        initRecyclerView();
    }

    protected abstract int getStartPage();

    protected abstract A createAdapter();

    protected abstract void afterInit();

    @Override
    public void onPullRefresh() {
        // Resets paging, so with getStartPage returning 1 a pull refresh calls loadData(1, 10).
        currentPage = startPage;
        easyRefreshLayout.setLoadMoreModel(LoadModel.COMMON_MODEL);
        loadData(currentPage, pageSize);
    }

    @Override
    public void onEmptyHook() {
        loadData(currentPage, pageSize);
    }

    protected void initRecyclerView() {
        adapter = createAdapter();
        // The start page is read after createAdapter and copied to currentPage, so the first
        // request uses it.
        startPage = getStartPage();
        this.currentPage = startPage;
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        easyRefreshLayout.addRefreshListener(this);
        // Load-more stays off until the first pull refresh sets COMMON_MODEL.
        easyRefreshLayout.setLoadMoreModel(LoadModel.NONE);
        // The first page is requested here, before the afterInit hook runs.
        loadData(currentPage, pageSize);
        afterInit();
    }

    abstract protected void loadData(int currentPage, int pageSize);
}
