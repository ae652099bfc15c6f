/*
 * Shows the user's medals in a list fed by GoldMedalPresenter. handleIntent creates the presenter
 * and the adapter, refreshData asks the presenter to load, and the results arrive through
 * showMedalList and showMedal. Tapping a medal opens GoldMedalFragment with this activity as its
 * listener. The fragment's unlock request opens GoldCenterActivity, and its wear request goes to
 * the presenter. refreshData uses the presenter that handleIntent creates, so it relies on
 * handleIntent having run first.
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
import com.zalnolia.talrarix.model.GoldMedalListModel;
import com.zalnolia.talrarix.model.GoldMedalModel;
import com.zalnolia.talrarix.personcenter.gold_center.adapter.GoldMedalListAdapter;
import com.zalnolia.talrarix.personcenter.gold_center.fragment.GoldMedalFragment;

import app.gold.GoldMedalPresenter;
import app.mvp.gold.GoldMedalView;

/**
 * 成就徽章列表：点击徽章弹出详情，可佩戴已解锁的徽章，未解锁的去金币中心获取
 */
public class GoldMedalListActivity extends ActionBarActivity<GoldMedalPresenter> implements GoldMedalView, GoldMedalFragment.OnMedalActionListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private GoldMedalListAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, GoldMedalListActivity.class));
    }

    @Override
    protected void handleIntent(Intent intent) {
        presenter = new GoldMedalPresenter();
        setTitleRes(R.string.gold_medal_list_title);
        adapter = new GoldMedalListAdapter();
        // Sets the views the adapter shows while loading, when the list is empty (with the
        // exchange_no_record text) and on error.
        adapter.setEmptyView(LoadingView.create(self()),
                EmptyView.createWithTextRes(self(), R.string.exchange_no_record),
                ErrorView.create(self()));
        // This activity is passed as the fragment's action listener, so the unlock, wear and
        // dismiss callbacks below handle the choices made there.
        adapter.setItemClickListener((holder, item, position) -> GoldMedalFragment.show(self(), item, this));
        recyclerView.setLayoutManager(new LinearLayoutManager(self()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // The list itself arrives later, through showMedalList.
        presenter.setMedalLoading(true);
    }

    @Override
    public void showMedalList(GoldMedalListModel goldMedalListModel) {
        adapter.setData2(goldMedalListModel.getMedalInfos());
    }

    @Override
    public void showMedal(GoldMedalModel medalModel) {
        // The whole list is redrawn, because the changed medal is not looked up in the adapter.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onUnlockRequested(GoldMedalModel medalModel) {
        GoldCenterActivity.start(self());
    }

    @Override
    public void onWearRequested(GoldMedalModel medalModel) {
        // Wearing is handled by the presenter, and this screen only redraws when showMedal is
        // called.
        presenter.receiveMedal(medalModel);
    }

    /**
     * Closing the detail needs no action here.
     */
    @Override
    public void onDismissed(GoldMedalModel medalModel) {
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_gold_medal_list;
    }
}
