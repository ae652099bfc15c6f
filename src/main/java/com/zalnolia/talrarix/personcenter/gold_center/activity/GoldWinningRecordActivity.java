/*
 * Shows the user's winning records. handleIntent creates WinningRecordPresenter and an adapter
 * with loading, empty and error views, and refreshData calls loadWinning. The presenter then
 * delivers the list through showWinningRecords, which replaces the adapter's data. No row click
 * handling is set up here.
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
import com.zalnolia.talrarix.model.GoldWinningRecordModel;
import com.zalnolia.talrarix.personcenter.gold_center.adapter.GoldWinningRecordAdapter;

import java.util.List;

import app.gold.WinningRecordPresenter;
import app.mvp.gold.GoldWinningView;

/**
 * 获奖记录列表
 */
public class GoldWinningRecordActivity extends ActionBarActivity<WinningRecordPresenter> implements GoldWinningView {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private GoldWinningRecordAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, GoldWinningRecordActivity.class));
    }

    @Override
    protected void handleIntent(Intent intent) {
        presenter = new WinningRecordPresenter();
        setTitleRes(R.string.winning_record);
        adapter = new GoldWinningRecordAdapter();
        // The empty view uses has_no_winning_record, unlike the other gold center lists, which use
        // exchange_no_record.
        adapter.setEmptyView(LoadingView.create(self()),
                EmptyView.createWithTextRes(self(), R.string.has_no_winning_record),
                ErrorView.create(self()));
        recyclerView.setLayoutManager(new LinearLayoutManager(self()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // Called after super.refreshData and uses the presenter created in handleIntent.
        presenter.loadWinning();
    }

    @Override
    public void showWinningRecords(List<GoldWinningRecordModel> recordModels) {
        adapter.setData2(recordModels);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_gold_winning_record;
    }
}
