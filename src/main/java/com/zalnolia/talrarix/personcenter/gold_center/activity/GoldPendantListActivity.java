/*
 * Lists pendants through GoldPendantPresenter. handleIntent creates the presenter and an adapter
 * with loading, empty and error views, refreshData starts loading, and showPendantList fills the
 * list. A tap on a child view inside a row passes that row's pendant to presenter.usePendant, and
 * the showPendant callback then redraws every row. The screen is titled with gold_center_expend
 * and reuses exchange_no_record as its empty text.
 */
package com.zalnolia.talrarix.personcenter.gold_center.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.widget.status.EmptyView;
import com.zalnolia.talrarix.common.widget.status.ErrorView;
import com.zalnolia.talrarix.common.widget.status.LoadingView;
import com.zalnolia.talrarix.model.GoldPendantModel;
import com.zalnolia.talrarix.personcenter.gold_center.adapter.GoldPendantListAdapter;

import java.util.List;

import app.gold.GoldPendantPresenter;
import app.mvp.gold.GoldPendantView;

/**
 * 个人装扮：已申领的车标列表，可佩戴或取消佩戴
 */
public class GoldPendantListActivity extends ActionBarActivity<GoldPendantPresenter> implements GoldPendantView {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private GoldPendantListAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, GoldPendantListActivity.class));
    }

    @Override
    protected void handleIntent(Intent intent) {
        presenter = new GoldPendantPresenter();
        setTitleRes(R.string.gold_center_expend);
        adapter = new GoldPendantListAdapter();
        adapter.setEmptyView(LoadingView.create(self()),
                EmptyView.createWithTextRes(self(), R.string.exchange_no_record),
                ErrorView.create(self()));
        // 佩戴按钮切换该车标的使用状态
        adapter.setChildClickListener((holder, childView, item, position) -> presenter.usePendant(item));
        recyclerView.setLayoutManager(new LinearLayoutManager(self()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // Uses the presenter that handleIntent created, so handleIntent has to have run first. The
        // list comes back through showPendantList.
        presenter.setPendantLoading(true);
    }

    @Override
    public void showPendantList(List<GoldPendantModel> pendantModels) {
        adapter.setData2(pendantModels);
    }

    @Override
    public void showPendant(GoldPendantModel goldPendantModel) {
        // Redraws every row, because the changed pendant is not located in the list.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_gold_pendant_list;
    }
}
