/*
 * Lists the KV check-in passengers and opens a passenger's trips when one is picked. handleIntent
 * sets up the toolbar, presenter, list, divider and search listener, then calls
 * presenter.loadPassengers, whose result comes back through showPassengers. A list tap and a
 * search submit both end in selectSeat, which asks the presenter for that passenger's trips. The
 * side index bar scrolls the list to the first passenger whose initial matches the chosen letter.
 * The lifecycle overrides add NBS instrumentation around the super calls.
 */
package com.zalnolia.talrarix.travelservice.kvcheckin.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.widget.citypicker.SideIndexBar;
import com.zalnolia.talrarix.common.widget.materialsearchview.MaterialSearchView;
import com.zalnolia.talrarix.model.special_serivce.KvSeatModel;
import com.zalnolia.talrarix.model.special_serivce.CymeNoModel;
import com.zalnolia.talrarix.travelservice.kvcheckin.adapter.KvOppoDecoration;
import com.zalnolia.talrarix.travelservice.kvcheckin.adapter.KvOppoListAdapter;

import app.cymeno.KvSeatPresenter;
import contract.KvSeatView;

import java.util.List;

/**
 * Passenger list for the KV check-in service. Picking a passenger loads that passenger's trips,
 * and showSeatTrips then opens KvCheckInTravelActivity.
 */
@NBSInstrumented
public class KvCheckinOppoActivity extends MvpBaseActivity<KvSeatPresenter> implements KvSeatView, SideIndexBar.OnIndexChangedListener {

    @BindView(R.id.search_view)
    MaterialSearchView searchView;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.tv_search_passenger)
    TextView tv_search_passenger;
    @BindView(R.id.slideindexbar_ralsanex)
    SideIndexBar slideindexbar_ralsanex;
    @BindView(R.id.tv_overlay)
    TextView tv_overlay;
    private KvOppoListAdapter listAdapter;
    String pendingQuery;

    /**
     * Used by KvCheckInTravelActivity to return to this list.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, KvCheckinOppoActivity.class));
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_kv_oppo;
    }

    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.check_in_and_send_gift_card));
        // The presenter is attached before loadPassengers below, so its results can reach
        // showPassengers.
        presenter = new KvSeatPresenter();
        presenter.attachView(KvCheckinOppoActivity.this);
        // The adapter starts with no data until showPassengers delivers the passengers.
        listAdapter = new KvOppoListAdapter(R.layout.item_vip_oppo, null);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_divider_gray));
        recycler_view.addItemDecoration(decoration);
        // Taps resolve the passenger by adapter position and then go through the same selectSeat
        // path as search submits.
        listAdapter.setOnItemClickListener(this::onAdapterItemClick);
        recycler_view.setAdapter(listAdapter);
        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(KvSeatModel oppoModel) {
                selectSeat(oppoModel);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        // Runs after the adapter and search listener are ready, so the loaded passengers have
        // somewhere to go.
        presenter.loadPassengers();
        slideindexbar_ralsanex.setNavigationBarHeight(DeviceUtils.getNavBarHeight(this));
        slideindexbar_ralsanex.setOverlayTextView(tv_overlay).setOnIndexChangedListener(this);
    }

    @Override
    public void showPassengers(List<KvSeatModel> oppoModels) {
        // The same list feeds the search suggestions, the rows and the KvOppoDecoration, so all
        // three show the same passengers.
        searchView.setSuggestions(oppoModels);
        listAdapter.setNewData(oppoModels);
        recycler_view.addItemDecoration(new KvOppoDecoration(this, oppoModels));
        pendingQuery = pendingQuery;
    }

    @Override
    public void showSeatTrips(List<List<CymeNoModel>> result, KvSeatModel member_card, String passenger_name, String hdImgLocation) {
        // Register type "34" matches the REGISTER_TYPE that KvCheckInTravelActivity.deleteTravel
        // uses.
        KvCheckInTravelActivity.startTravelActivity(KvCheckinOppoActivity.this, KvCheckInTravelActivity.class
                , "34", member_card, passenger_name, hdImgLocation, result);
    }

    @Override
    public void onPassengerQueryFailed(String message) {
        // The dialog shows the message, and its callback closes this page.
        DialogUtils.showAlertMessageWithCallback(this, message, () -> closeActivity());
    }

    @OnClick({R.id.tv_search_passenger})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.tv_search_passenger:
                // The search opens only after a non-empty passenger list has loaded; before that,
                // the tap does nothing.
                if (listAdapter.getData() != null && listAdapter.getData().size() != 0) {
                    searchView.showSearch(true);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // An open search takes the back press, hiding the keyboard and closing; only with no
        // search open does the page itself go back.
        if (searchView.isSearchOpen()) {
            ViewUtils.hideKeyboard(this);
            searchView.closeSearch();
        } else {
            super.onBackPressed();
        }
    }

    private void onAdapterItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectSeat(listAdapter.getItem(position));
    }

    public void selectSeat(KvSeatModel oppoModel) {
        presenter.loadTripForSeat(oppoModel);
    }

    @Override
    public void onIndexChanged(String event, int position) {

        // Returns early on an empty list or a blank index letter, so the scroll code below never
        // runs without data.
        List<KvSeatModel> future = listAdapter.getData();
        if (future == null || future.isEmpty())
            return;

        if (TextHelper.isBlankOrNull(event))
            return;

        int count = future.size();
        // "#" always jumps to the top of the list, whatever initials the passengers have.
        if ("#".equals(event) && recycler_view.getLayoutManager() != null) {
            ((LinearLayoutManager) recycler_view.getLayoutManager()).scrollToPositionWithOffset(0, 0);
            return;
        }
        // Example: initials [A, B, B] and event "B" scroll to position 1, the first match; blank
        // initials become "" and never match a letter.
        for (int i = 0; i < count; i++) {

            if (event.equals(TextHelper.emptyIfBlank(future.get(i).getENINITIAL())) &&
                    recycler_view.getLayoutManager() != null) {
                ((LinearLayoutManager) recycler_view.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }


    /**
     * Called from the failure dialog's callback.
     */
    private void closeActivity() {
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing wraps super.onCreate so that creation time is recorded.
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
        // The state monitor is notified before the super call on both start and stop.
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
