/*
 * Shows a paged list of transferees for one query flag. refreshPage resets pageNo to 1 and asks
 * the presenter for a fresh load. The adapter's load-more callback advances pageNo and requests
 * the next page. The presenter answers through onLoadSuccess or onLoadFailed with the page number:
 * page 1 replaces the data and decides whether a load-more item is attached, while later pages
 * append. Pull-down refresh is on and pull-up is off, so paging runs through the adapter's footer
 * item rather than the refresh layout.
 */
package com.zalnolia.talrarix.toolkit.transferee.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrarix.base.common.widget.refresh.RefreshLayoutBase;
import com.gyf.immersionbar.ImmersionBar;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.fragment.BaseFragment;
import com.zalnolia.talrarix.common.utils.ColorUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.widget.recycler.LayoutStateItemFactory;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.refresh.AirLoadMoreView;
import com.zalnolia.talrarix.common.widget.refresh.AirRefreshView;
import com.zalnolia.talrarix.common.widget.refresh.RefreshLayout;
import com.zalnolia.talrarix.common.widget.status.EmptyView;
import com.zalnolia.talrarix.common.widget.status.ErrorView;
import com.zalnolia.talrarix.common.widget.status.LoadingView;
import com.zalnolia.talrarix.model.toolkit.transferee.ToolkitTransfereeListModel;
import com.zalnolia.talrarix.toolkit.transferee.adapter.ToolkitTransfereeListAdapter;

import java.util.ArrayList;

import app.error.ApiErrorException;

import transferee.TransfereeListPresenter;
import transferee.TransfereeListView;

import transferee2.TransfereeListPresenterImpl;

public class ToolkitTransfereeListFragment extends BaseFragment<TransfereeListPresenter> implements TransfereeListView {

    /**
     * The flag is stored in the fragment arguments under "qryFlg", which Android keeps when it
     * recreates the fragment.
     */
    public static ToolkitTransfereeListFragment newInstance(String qryFlg) {
        ToolkitTransfereeListFragment fragment = new ToolkitTransfereeListFragment();
        Bundle args = new Bundle();
        args.putString("qryFlg", qryFlg);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.refresh_layout)
    RefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private ToolkitTransfereeListAdapter adapter;
    /**
     * pageNo is 1-based and holds the last page requested. pageSize is also the size used to
     * detect the final page.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private String queryFlag;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_toolkit_transferee_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter = new TransfereeListPresenterImpl();
        queryFlag = savedInstanceState.getString("qryFlg");
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(ColorUtils.getThemeColor());
        refreshLayout.setEffectivePullDownRange(DensityUtils.dpToPx(56.0F));
        refreshLayout.setChildHeaderHeight(DensityUtils.dpToPx(48.0F));
        refreshLayout.setScrollEnable(true);
        refreshLayout.setPullDownEnable(true);
        // Pull-up stays disabled because the adapter's load-more item drives paging.
        refreshLayout.setPullUpEnable(false);
        refreshLayout.setHeaderView(new AirRefreshView(getActivityContext()));
        refreshLayout.setFooterView(new AirLoadMoreView(getActivityContext()));
        refreshLayout.setOnRefreshListener(new RefreshLayoutBase.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshPage();
            }

            // Left empty because the adapter's LoadMoreListener handles loading further pages.
            @Override
            public void onLoadMore() {
            }
        });
        //设置adapter
        adapter = new ToolkitTransfereeListAdapter();
        adapter.setItemClickListener(ToolkitTransfereeListFragment::onBindItem);
        adapter.setEmptyView(LoadingView.create(getActivityContext()),
                EmptyView.createWithTextRes(getActivityContext(), R.string.no_transferee_records),
                ErrorView.create(getActivityContext()));
        adapter.setLoadMoreListener(new RecyclerAdapter.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // pageNo is advanced before the request, so after a failure onLoadMoreRetry asks
                // for that same page number again.
                pageNo++;
                presenter.loadTransferees(queryFlag, pageNo, pageSize, false);
            }

            @Override
            public void onLoadMoreRetry() {
                presenter.loadTransferees(queryFlag, pageNo, pageSize, false);
            }
        });

        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void refreshPage() {
        // The page is reset to 1. The true flag here, against false from the load-more calls,
        // tells the presenter which kind of request this is.
        super.refreshPage();
        pageNo = 1;
        presenter.loadTransferees(queryFlag, pageNo, pageSize, true);
    }

    private static void onBindItem(RecyclerHolder holder, ToolkitTransfereeListModel model, int i) {

    }

    @Override
    public void onLoadFailed(Throwable throwable, int page, int pageSize) {
        // The refresh spinner is stopped for every failure. On page 1, an ApiErrorException shows
        // the error view and any other throwable shows the end state. Later pages use the same
        // split to choose the load-more error item or the end item.
        refreshLayout.finishRefresh();
        if (page == 1) {
            if (throwable instanceof ApiErrorException) {
                adapter.emptyFailed();
            } else {
                adapter.emptyEnd();
            }
        } else {
            if (throwable instanceof ApiErrorException) {
                adapter.loadMoreFailed();
            } else {
                adapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onLoadSuccess(ArrayList<ToolkitTransfereeListModel> list, int page, int pageSize) {
        refreshLayout.finishRefresh();
        if (page == 1) {
            // A first page shorter than pageSize means no more data. For example, with pageSize
            // 10, 7 items remove the load-more item, while exactly 10 attach it. A null list
            // counts as short.
            if (list == null || list.size() < pageSize) {
                adapter.removeLoadMore();
            } else {
                adapter.setLoadMoreAdapter(LayoutStateItemFactory.create(R.layout.layout_item_load_more,
                        R.layout.layout_item_load_more_error, R.layout.layout_item_load_more_end));
            }
            adapter.setData2(list);
        } else {
            if (list == null || list.size() < pageSize) {
                adapter.loadMoreFailed();
            }
            // Later pages are appended after the existing rows instead of replacing them.
            adapter.addDataList(list);
        }
    }
}
