/*
 * Shows a vertical list of member activities of one type. initData creates the presenter and the
 * list. loadData reads the "activityType" argument and asks the presenter for that type, and the
 * results come back through showVipActs, which replaces the adapter's rows. Tapping a row hands
 * its model to the presenter to open the detail and logs event HY152 with the activity title.
 */
package com.zalnolia.talrarix.fhzy.member_vip.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.fragment.BaseFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.widget.layoutmanager.ScrollLinearLayoutManager;
import com.zalnolia.talrarix.fhzy.member_vip.adapter.DalmeRenAdapter;
import com.zalnolia.talrarix.model.DalmeRenActModel;

import java.util.ArrayList;
import java.util.List;

import dalmeren.DalmeRenActPresenter;

import app.dalmeren.DalmeRenActView;

/**
 * 全部活动fragment
 */
public class AllFragment extends BaseFragment<DalmeRenActPresenter>
        implements BaseQuickAdapter.OnItemClickListener, DalmeRenActView {

    // adapter
    private DalmeRenAdapter adapter;
    // recycle_view
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_air_selection;
    }

    @Override
    public boolean isLazyLoad() {
        return false;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // loadData and onItemClick both call this presenter, so it has to exist before either of
        // them runs.
        presenter = new DalmeRenActPresenter();
        initRecyclerView();
    }

    private void initRecyclerView() {
        FragmentActivity activity = getActivity();
        // init layoutManager
        ScrollLinearLayoutManager layoutManager = new ScrollLinearLayoutManager(activity);
        // init adapter
        adapter = new DalmeRenAdapter(activity, new ArrayList<>());
        // init recycler_view
        recycle_view.setLayoutManager(layoutManager);
        // add dividerItemDecoration
        DividerItemDecoration divider = new DividerItemDecoration(activity,
                DividerItemDecoration.VERTICAL);
        // The divider draws api_divider_10 between the vertical items in place of the default
        // divider drawable.
        divider.setDrawable(ContextCompat.getDrawable(activity, R.drawable.api_divider_10));
        recycle_view.addItemDecoration(divider);
        // setAdapter
        recycle_view.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter passed in is this fragment's DalmeRenAdapter, so the cast to
        // DalmeRenActModel holds, and the same item supplies the title that is logged.
        DalmeRenActModel item = (DalmeRenActModel) adapter.getItem(position);
        presenter.openActivityDetail(item);
        AnalyticsTracker.trackEventWithValue("HY152", item.getACTIVE_TITLE());
    }

    @Override
    public void showVipActs(List<DalmeRenActModel> actModelList) {
        // replaceData swaps the whole list, so each load drops the rows from the previous one.
        adapter.replaceData(actModelList);
    }

    @Override
    public void loadData() {
        // getArguments must hold a Bundle here, and a missing "activityType" key passes null on to
        // the presenter.
        String activityType = getArguments().getString("activityType");
        presenter.loadActivities(activityType);
    }

}
