/*
 * Shows the list of double-city cards. refreshData asks MelvoTiaPresenter for the list, and the
 * presenter calls back through showDoubleSubcards with the cards and an overall description. The
 * toolbar's right text opens that description, and tapping a card opens its own notes, both in
 * DoubleInstructionActivity. The sort buttons reorder a copy of the adapter's data on the device
 * with no new request. Price sorting flips direction on each tap, while the issued sort always
 * uses NumberIssuedComparator. The lifecycle overrides report timing to the NetworkBench agent.
 */
package com.zalnolia.talrarix.find.double_subcard.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.model.melvotia.MelvoTiaModel;

import app.coupon2.MelvoTiaView;
import melvotia.sort.MelvoTiaPriceComparator;
import melvotia.sort.NumberIssuedComparator;
import ticket.presenter.MelvoTiaPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 双城卡列表：按价格（升/降）或已售数量排序，点条目看该卡的使用须知，右上角看整体说明。
 */
@NBSInstrumented
public class MelvoTiaActivity extends MvpBaseActivity<MelvoTiaPresenter> implements MelvoTiaView,
        BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_sort_price)
    TextView tv_sort_price;
    @BindView(R.id.tv_sort_issued)
    TextView tv_sort_issued;
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;

    /**
     * Created in handleIntent; the callbacks and click handlers use it, so they need handleIntent
     * to have run first.
     */
    private MelvoTiaAdapter adapter;
    /**
     * One comparator instance is reused, and its direction is set again before every price sort.
     */
    private final MelvoTiaPriceComparator priceComparator = new MelvoTiaPriceComparator();
    /**
     * Holds the direction the next price tap will use. It starts as true, so the first tap sorts
     * ascending.
     */
    private boolean priceAscending = true;
    /**
     * The whole description the list request returns; the toolbar's right text opens it.
     */
    private String describe = "";

    public static void start(Activity activity) {
        ActivityNavigator.startActivity(activity, MelvoTiaActivity.class);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_melvo_tia;
    }

    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.melvo_tia_title));
        // The adapter starts with an empty list and is filled later by showDoubleSubcards.
        adapter = new MelvoTiaAdapter(new ArrayList<>());
        recycle_view.setLayoutManager(new LinearLayoutManager(this));
        recycle_view.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // The presenter is created here, so refreshData must not run before handleIntent.
        presenter = new MelvoTiaPresenter();
    }

    @Override
    protected void refreshData() {
        // The list request is sent with an empty parameter map.
        presenter.fetchSubcardList(new HashMap<>());
    }

    @Override
    public void showDoubleSubcards(List<MelvoTiaModel> list, String des) {
        // The description is stored for the right toolbar text; blank input ends up as "".
        describe = TextHelper.emptyIfBlank(des);
        // A null list from the presenter is replaced by an empty one, and setNewData replaces the
        // whole list, which also drops any earlier sort.
        adapter.setNewData(list == null ? new ArrayList<>() : list);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // This adapter parameter shadows the field; it is the adapter that was clicked, so getItem
        // must be cast.
        MelvoTiaModel model = (MelvoTiaModel) adapter.getItem(position);
        // The card's notes are shown under its route, such as "A - B", as the page title.
        DoubleInstructionActivity.start(this, model.getDESCRIBE(), routeOf(model));
    }

    /**
     * Price sorts cheapest first, a second tap reverses it; issued sorts the most sold first.
     */
    @OnClick({R.id.tv_right, R.id.tv_sort_price, R.id.tv_sort_issued})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Sorting a copy keeps the adapter's own list untouched until setNewData swaps it in.
        List<MelvoTiaModel> data = new ArrayList<>(adapter.getData());
        switch (view.getId()) {
            case R.id.tv_right:
                DoubleInstructionActivity.start(this, describe, getString(R.string.melvo_tia_title));
                break;
            case R.id.tv_sort_price:
                // The comparator takes the stored direction before the flag flips. Tap 1 sets
                // ascending=true and stores false, tap 2 sorts descending and stores true, and so
                // on.
                priceComparator.setAscending(priceAscending);
                priceAscending = !priceAscending;
                Collections.sort(data, priceComparator);
                adapter.setNewData(data);
                break;
            case R.id.tv_sort_issued:
                // A new comparator is built each time, and its order does not depend on earlier
                // taps.
                Collections.sort(data, new NumberIssuedComparator());
                adapter.setNewData(data);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Each airport name is blank-guarded before joining, so a missing arrival gives "Beijing - ".
     */
    private static String routeOf(MelvoTiaModel model) {
        return TextHelper.emptyIfBlank(model.getDEPARTURE_AIRPORT_NAME()) + " - " + TextHelper.emptyIfBlank(model.getARRIVAL_AIRPORT_NAME());
    }

    /**
     * The class is not static so convert can call the activity's getString and the shared routeOf.
     */
    class MelvoTiaAdapter extends BaseQuickAdapter<MelvoTiaModel, BaseViewHolder> {
        MelvoTiaAdapter(@Nullable List<MelvoTiaModel> list) {
            super(R.layout.item_melvo_tia, list);
        }

        @Override
        protected void convert(BaseViewHolder holder, MelvoTiaModel model) {
            holder.setText(R.id.tv_route, routeOf(model));
            // The travel window is shown as start and end joined by " - ", with blank parts
            // guarded like the route.
            holder.setText(R.id.tv_travel_date, TextHelper.emptyIfBlank(model.getTRAVEL_START()) + " - " + TextHelper.emptyIfBlank(model.getTRAVEL_END()));
            // The currency text from string_rmb is prefixed to the price, for example giving
            // "¥199" when that string is "¥".
            holder.setText(R.id.tv_price, getString(R.string.string_rmb) + TextHelper.emptyIfBlank(model.getPRODUCT_PRICE()));
            holder.setText(R.id.tv_number_issued, TextHelper.emptyIfBlank(model.getNUMBER_ISSUED()));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the base setup is part of the timed span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is only reported to the agent; super still decides whether it is consumed.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Begin and end calls surround super.onRestart so the agent times only that step.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        // Begin and end calls surround super.onResume, so the time measured includes any base
        // class work on resume.
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // The start is reported before super.onStart, and the end marker follows it.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // The stop is reported before the base class handles it.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
