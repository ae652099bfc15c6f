/*
 * Drives a paged list. handleIntent creates the adapter and a vertical layout, listens for
 * refresh, and asks the subclass's loadData for the first page. Each result arrives in showList,
 * which replaces the data on the start page or appends it otherwise and then moves currentPage
 * forward. hideLoading stops both refresh spinners and attaches an empty view the first time it
 * runs. Pull-to-refresh goes back to startPage.
 */
package com.zalnolia.talrarix.base.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mvp.MvpView;

import app.travelservice.ListResultView;

import butterknife.BindView;

import com.zalnolia.talrarix.common.widget.easyrefreshlayout.LoadModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.easyrefreshlayout.EasyRefreshLayout;
import com.zalnolia.talrarix.common.widget.status.EmptyView;

import java.util.List;

public abstract class BaseRefreshActivity<T extends MvpView, A extends BaseQuickAdapter, D> extends MvpBaseActivity<T> implements ListResultView<D> {

    @BindView(2131364373)
    protected RecyclerView recyclerView;

    @BindView(R.id.easy_refresh_layout)
    protected EasyRefreshLayout easyRefreshLayout;

    protected A adapter;

    protected int startPage = 1;
    protected int pageSize = 10;
    /**
     * The page the next loadData call asks for; handleIntent and onPullRefresh set it to the start
     * page.
     */
    protected int currentPage = 0;

    protected boolean loadMoreEnabled = true;

    @Override
    public void hideLoading() {
        super.hideLoading();
        easyRefreshLayout.loadMoreComplete(null);
        easyRefreshLayout.refreshComplete();
        // The empty view is built only once, while the adapter still has none.
        if (adapter.getEmptyViewCount() == 0) {
            adapter.bindToRecyclerView(recyclerView);
            ViewGroup emptyView = EmptyView.createWithImage(this, 2131234158, getEmptyMessageId());
            emptyView.setOnClickListener(this::onEmptyViewClick);
            adapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void showList(List<D> list) {
        // With startPage 1, the first result replaces the data and moves currentPage to 2; later
        // pages are appended.
        if (currentPage == startPage) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        // An empty page turns load-more off and leaves currentPage where it is;
        // setLoadMoreFinished gets true only when the list holds no items at all.
        if (list.size() == 0) {
            easyRefreshLayout.setLoadMoreModel(LoadModel.NONE);
            if (adapter.getData().size() == 0) {
                setLoadMoreFinished(true);
            } else {
                setLoadMoreFinished(false);
            }
            return;
        } else if (loadMoreEnabled){
            easyRefreshLayout.setLoadMoreModel(LoadModel.COMMON_MODEL);
        }
        setLoadMoreFinished(false);
        currentPage++;
    }

    protected void setLoadMoreFinished(boolean isEmpty) {

    }

    @Override
    protected void handleIntent(Intent intent) {
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        currentPage = startPage = getStartPage();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        easyRefreshLayout.addRefreshListener(this);
        // Load-more stays off until a non-empty page arrives.
        easyRefreshLayout.setLoadMoreModel(LoadModel.NONE);
        loadData(currentPage, pageSize);
        initAdapter();
    }

    @Override
    public void onPullRefresh() {
        currentPage = startPage;
        if (loadMoreEnabled) {
            easyRefreshLayout.setLoadMoreModel(LoadModel.COMMON_MODEL);
        }
        loadData(currentPage, pageSize);
    }

    @Override
    public void onEmptyHook() {
        // Retries the same page, since an empty result does not advance currentPage.
        loadData(currentPage, pageSize);
    }

    private void onEmptyViewClick(View view) {
        showEmptyView();
    }

    protected abstract void initAdapter();

    protected abstract A createAdapter();

    protected abstract int getStartPage();

    protected abstract void loadData(int currentPage, int pageSize);

    public abstract void showEmptyView();

    public abstract int getEmptyMessageId();
}
