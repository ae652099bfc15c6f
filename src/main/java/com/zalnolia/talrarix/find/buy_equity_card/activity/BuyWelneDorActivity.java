/*
 * Lists purchasable equity-card banners in a vertical RecyclerView. handleIntent sets the title,
 * creates the BuyWelneDorBannerPresenter and wires up the adapter with its empty view. refreshData
 * asks the presenter to load banners, and showBanners, the EquityBannerContract callback, receives
 * the list and swaps it into the adapter. A tap on a banner's image opens MelvoTiaActivity when
 * find_type is "6" and a titled web view for any other type.
 */
package com.zalnolia.talrarix.find.buy_equity_card.activity;

import app.card.contract.EquityBannerContract;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.talnelia.BuyWelneDorBannerPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.widget.status.EmptyView;
import com.zalnolia.talrarix.find.buy_equity_card.adapter.BuyWelneDorAdapter;
import com.zalnolia.talrarix.find.double_subcard.activity.MelvoTiaActivity;
import com.zalnolia.talrarix.model.buy_equity_card.BuyWelneDorBannerItemModel;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 权益卡购买页
 */
@NBSInstrumented
public class BuyWelneDorActivity extends ActionBarActivity<BuyWelneDorBannerPresenter> implements EquityBannerContract {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created in handleIntent. The empty view and the item click listener are attached there as
     * well.
     */
    private BuyWelneDorAdapter adapter;
    /**
     * Starts as an empty list, so the adapter gets a non-null list before any banners arrive.
     * showBanners later replaces the reference.
     */
    private List<BuyWelneDorBannerItemModel> bannerList = new ArrayList<>();

    public static void start(Context context) {
        context.startActivity(new Intent(context, BuyWelneDorActivity.class));
    }

    private void handleItemClick(BuyWelneDorBannerItemModel item) {
        String find_type = item.getFind_type();
        // find_type "6" is the only value with native handling; every other value falls through to
        // the web view.
        switch (find_type) {
            case "6":
                // The analytics event FX11 is sent before MelvoTiaActivity opens.
                AnalyticsTracker.trackEventAsync("FX11");
                MelvoTiaActivity.start(this);
                break;
            default:
                // Opens the item's jumpUrl in a web view, titled with the item's title.
                WebViewActivity.startWithTitle(this, item.getJumpUrl(), item.getTitle());
                break;
        }
    }

    @Override
    public void showBanners(List<BuyWelneDorBannerItemModel> bannerList) {
        // The field now points to the caller's list itself, not a copy.
        this.bannerList = bannerList;
        // The empty view becomes visible only once a result arrives, so the no-recommendation text
        // cannot show before loading ends. With a non-empty list, the adapter shows the items
        // instead.
        adapter.getEmptyView().setVisibility(View.VISIBLE);
        adapter.replaceData(this.bannerList);
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.buy_equity_card_title);

        // refreshData calls this presenter, so handleIntent must have run before the first
        // refresh.
        presenter = new BuyWelneDorBannerPresenter();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BuyWelneDorAdapter(bannerList);
        recyclerView.setAdapter(adapter);
        // Only taps on the iv_item child navigate; other child views are ignored.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem returns an untyped object, which is cast back to the banner model held
                // in the adapter.
                BuyWelneDorBannerItemModel item = (BuyWelneDorBannerItemModel) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.iv_item:
                        handleItemClick(item);
                        break;
                    default:
                        break;
                }
            }
        });
        // Before the first result arrives, the empty view is hidden by the next line; showBanners
        // makes it visible again.
        adapter.setEmptyView(EmptyView.createWithTextRes(self(), R.string.no_recommend));
        adapter.getEmptyView().setVisibility(View.INVISIBLE);
    }

    @Override
    protected void refreshData() {
        // The result comes back through showBanners.
        presenter.loadBanners();
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_buy_equity_card;
    }

    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
