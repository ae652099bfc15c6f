/*
 * Shows a user's special-service trips in a RecyclerView built from stacked vlayout adapters.
 * handleIntent creates presenter2 and sets up the immersion bar, recycler and toolbar, then
 * branches on the search extra. In search mode it asks the presenter for tickets and services;
 * otherwise it shows the passed name, header image and travels directly. Results arrive in
 * showGroupedModels or showGroupedMaps, each of which appends a ticket header adapter and a detail
 * adapter per group to the shared adapterList and hands the list to delegateAdapter. loadingFlag
 * links the two: showGroupedMaps sets it, the next showGroupedModels clears the old adapters
 * first, and register-type clicks are ignored while it is set.
 */
package com.zalnolia.talrarix.base.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.imageload.ImageLoader;

import app.tracking.SeatReservationTracker;

import app.travelservice.SpecialServiceTravelView;

import app.user.UserSession;

import app.view2.BackgroundView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.adapter.BaseSpecialServiceAdapter;
import com.zalnolia.talrarix.base.adapter.EmptyFooterAdapter;
import com.zalnolia.talrarix.checkin.adapter.FlightAdapter;
import com.zalnolia.talrarix.checkin.adapter.TicketAdapter;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.appbarlayout.AlphaAppBarLayout;
import com.zalnolia.talrarix.common.widget.imageview.AirImageView;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceSeatTravelModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceTravelModel;
import com.zalnolia.talrarix.personcenter.login.activity.LoginActivity;
import com.zalnolia.talrarix.travelservice.basic.activity.TravelServiceHistoryActivity;
import com.zalnolia.talrarix.travelservice.main.activity.SpecialServiceQryActivity;
import com.zalnolia.talrarix.travelservice.more_seat.activity.MoreSeatTravelActivity;
import com.zalnolia.talrarix.travelservice.seatchose.activity.SeatChoseTravelActivity;
import com.zalnolia.talrarix.travelservice.seatchose.adapter.SeatChoseTicketAdapter;

import order.status.OrderStatusHelper;

import presenter.SpecialServicePresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import com.alibaba.android.vlayout.layout.BaseLayoutHelper;

@NBSInstrumented
public abstract class BaseSpecialServiceAcitivity<T extends SpecialServicePresenter, E extends SpecialServiceTravelModel>
    extends MvpBaseActivity
    implements SpecialServiceTravelView<E> {
    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back) public ImageView iv_toolbar_back;
    @BindView(R.id.app_bar_layout) public AlphaAppBarLayout appBarLayout;

    @BindView(R.id.tv_toolbar_title) public TextView tv_toolbar_title;
    @BindView(R.id.tv_item_1_name) public AirTextView tv_item_1_name;
    @BindView(R.id.tv_right) public TextView tv_right;
    @BindView(R.id.iv_item_1) public AirImageView iv_item_1;

    @BindView(2131364373) public RecyclerView recyclerView;
    protected DelegateAdapter delegateAdapter;
    /**
     * Created by setupRecycler together with delegateAdapter. Every show, clear and reload method
     * edits this list and hands it back to delegateAdapter, so setupRecycler must run first.
     */
    protected List<DelegateAdapter.Adapter> adapterList;
    /**
     * Created and attached in handleIntent; it serves every data request on this screen.
     */
    protected T presenter2;
    protected String registerType;
    private boolean loadingFlag = false;

    protected abstract BaseSpecialServiceAdapter createAdapter(com.alibaba.android.vlayout.LayoutHelper layoutHelper, List<E> data,
                                                               SpecialServiceTravelView view, Boolean isSpacialAtp);

    protected abstract T createPresenter();

    protected abstract int getServiceType();

    public static void startSearchActivity(Context context, Class format, String registerType) {
        // When not logged in, the login screen opens instead. CLEAR_TOP with SINGLE_TOP reuses
        // an existing instance of the target rather than stacking a new one.
        if (UserSession.isLogin()) {
            Intent mIntent = new Intent(context, format);
            mIntent.putExtra("registerType", registerType);
            // search true makes the target's handleIntent load data from the presenter instead of
            // reading travels from extras.
            mIntent.putExtra("search", true);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(mIntent);
        } else {
            LoginActivity.startLogin(context);
        }
    }

    @Override
    public void showPrompt(String title, String content) {
        // content is treated as a path appended to a fixed base address; the title is left
        // unchanged when blank.
        ImageLoader.getInstance().loadWithPlaceholder(this,
                "https://m.carrier.example:9062" + content,
                iv_item_1,
                2131233695);

        if (!TextHelper.isBlankOrNull(title)) {
            tv_item_1_name.setText(title);
        }
    }

    public static void startSeatChoose(Context context, String registerType, String userName,
                                       String headerUrl, List<List<SpecialServiceSeatTravelModel>> travels) {
        Intent intent = new Intent();
        // Register type 4 opens the seat-choose screen and 47 the multi-seat screen; search false
        // makes the target show the passed travels without loading.
        if ("4".equals(registerType)) {
            intent.setClass(context, SeatChoseTravelActivity.class);
        } else if ("47".equals(registerType)) {
            intent.setClass(context, MoreSeatTravelActivity.class);
        }
        intent.putExtra("registerType", registerType);
        intent.putExtra("search", false);
        intent.putExtra("userName", userName);
        intent.putExtra("headerUrl", headerUrl);
        // The list is cast to Serializable, so the caller must pass a serializable implementation
        // such as ArrayList, or the cast throws.
        intent.putExtra("travels", (Serializable) travels);
        context.startActivity(intent);
    }

    @Override
    public void showGroupedMaps(List<List<Map<String, Object>>> mapModels) {
        loadingFlag = true;
        // Each group adds two adapters after any already in adapterList: a ticket header from its
        // first map's tKTNumber, then a flight adapter, so two groups add four. Every group must
        // be non-empty, and unlike showGroupedModels this adds no footer.
        for (int index = 0; index < mapModels.size(); index++) {
            BaseLayoutHelper helper = new BackgroundView();
            List<String> tickets = new ArrayList<>();
            helper.setBgColor(0);
            List<Map<String, Object>> tem = mapModels.get(index);
            tickets.add(StringUtils2.toSafeString(tem.get(0).get("tKTNumber")));
            adapterList.add(new SeatChoseTicketAdapter(this,
                    helper,
                    2131559515,
                    tickets,
                    true));

            BaseLayoutHelper helper1 = new BackgroundView();
            helper1.setBgColor(0);
            adapterList.add(new FlightAdapter(this,
                    helper1,
                    getServiceType(),
                    tem, null, true));
        }
        delegateAdapter.setAdapters(adapterList);
        // Starts the header image and name animations, which clearAdapters stops.
        iv_item_1.setEndColor(0xe9);
        iv_item_1.setStartColor(0x0e, 0x17, 0x2a);
        iv_item_1.setState(10);
        iv_item_1.setAnimRange(1, 0);
        iv_item_1.startAnimation();
        tv_item_1_name.setEndColor(0xe9);
        tv_item_1_name.setRgb(0x0e, 0x17, 0x2a);
        tv_item_1_name.setState(10);
        tv_item_1_name.setRange(1, 0);
        tv_item_1_name.startAnimation();
    }

    public void clearAdapters() {
        // Stops the header animations started by showGroupedMaps before the list is emptied.
        iv_item_1.stopAnimation();
        tv_item_1_name.stopAnimation();

        adapterList.clear();
        delegateAdapter.setAdapters(adapterList);
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    protected void handleIntent(Intent intent) {
        presenter2 = createPresenter();
        presenter2.attachView(this);

        ImmersionBar.with(this)
            .titleBar(R.id.toolbar)
            .navigationBarColor(2131099954)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .init();
        // setupRecycler has to run before the branch below, because showGroupedModels in the
        // non-search path uses delegateAdapter and adapterList.
        setupRecycler(recyclerView);
        boolean isSearch = intent.getBooleanExtra("search", false);
        registerType = intent.getStringExtra("registerType");

        ToolbarUtils.setupToolbarWithSubtitle(this,
            toolbar,
            iv_toolbar_back,
            tv_right,
            getTravelTitle(),
            tv_toolbar_title,
            OrderStatusHelper.getServiceTextFromString(this, registerType));
        appBarLayout.setToolbar(toolbar);
        appBarLayout.addTextView(tv_toolbar_title);
        appBarLayout.setOpenAlpha(true);
        // In search mode the history link opens the query screen; otherwise both the history link
        // and the right text are hidden.
        if (isSearch) {
            presenter2.loadTicketList();
            presenter2.loadSpecialServices(UserSession.getUserInfo(), registerType);
            findViewById(R.id.tv_history).setOnClickListener(this::onRegisterTypeClick);
        } else {
            showPrompt(intent.getStringExtra("userName"),
                intent.getStringExtra("headerUrl"));
            // The travels extra is the grouped list written by startSeatChoose.
            showGroupedModels((List) intent.getSerializableExtra("travels"));
            findViewById(R.id.tv_history).setVisibility(View.GONE);
            findViewById(R.id.tv_right).setVisibility(View.GONE);
        }
    }

    public void reloadData() {
        // Emptying the list first makes the new results replace the old ones rather than add to
        // them; loadingFlag is not touched here.
        adapterList.clear();
        delegateAdapter.setAdapters(adapterList);
        presenter2.loadTicketList();
        presenter2.loadSpecialServices(UserSession.getUserInfo(), registerType);
    }

    public void openHistory() {
        // registerType is a string, so the numeric codes 14 and 4 are compared as text.
        if (String.valueOf(14).equals(registerType)) {
            AnalyticsUtils.trackEventAsync("EWXL5");
        }
        if (String.valueOf(4).equals(registerType)) {
            SeatReservationTracker.trackSeatQueryResultClick(tv_toolbar_title.getText().toString());
        }
        TravelServiceHistoryActivity.startByCode(this, registerType);
    }

    public final void setupRecycler(RecyclerView recyclerView) {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Caps the shared pool at 10 recycled views for each of view types 1 and 2.
        viewPool.setMaxRecycledViews(1, 10);
        viewPool.setMaxRecycledViews(2, 10);
        layoutManager.setRecycleOffset(50);
        layoutManager.setInitialPrefetchItemCount(10);
        recyclerView.setAdapter(delegateAdapter = new DelegateAdapter(layoutManager, true));
        adapterList = new LinkedList<>();
    }

    @Override
    public void showGroupedModels(List<List<E>> models) {
        // If the last display came from showGroupedMaps, its adapters and animations are cleared
        // before these are added.
        if (loadingFlag) {
            loadingFlag = false;
            clearAdapters();
        }
        for (int index = 0; index < models.size(); index++) {
            BaseLayoutHelper helper = new BackgroundView();
            List<String> tickets = new ArrayList<>();
            helper.setBgColor(0);
            List<E> tem = models.get(index);
            // The header shows unitedTicketNo when it has text and falls back to ticketNumber; for
            // example, a blank unitedTicketNo with ticketNumber 123 shows 123.
            if (TextHelper.isBlankOrNull(tem.get(0).unitedTicketNo)) {
                tickets.add(StringUtils2.toSafeString(tem.get(0).ticketNumber));
            } else {
                tickets.add(StringUtils2.toSafeString(tem.get(0).unitedTicketNo));
            }
            adapterList.add(new TicketAdapter(this,
                helper,
                2131559515,
                tickets,
                false));

            BaseLayoutHelper helper1 = new BackgroundView();
            helper1.setBgColor(0);
            adapterList.add(createAdapter(helper1, tem, this, Boolean.FALSE));
        }
        // One footer goes after all the groups on each call.
        adapterList.add(EmptyFooterAdapter.createDefault(this));
        delegateAdapter.setAdapters(adapterList);
    }

    @OnClick(R.id.tv_right)
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (view.getId() == R.id.tv_right) {
            // History opens only when isImmersionEnabled() is false. Exit is paired with enter on
            // each return.
            if (isImmersionEnabled()) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            openHistory();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onRegisterTypeClick(View v) {
        // Ignored while loadingFlag is set. Otherwise setEditable(false) opens the query screen
        // without finishing this one, and then the events for register type 14 or 4 are logged.
        if (loadingFlag) {
            return;
        }
        setEditable(false);
        if (String.valueOf(14).equals(registerType)) {
            AnalyticsUtils.trackEventAsync("EWXL6");
            AnalyticsUtils.trackEventAsync("EWXLKEY14");
        } else if (String.valueOf(4).equals(registerType)) {
            AnalyticsUtils.trackEventAsync("YXZW10");
            AnalyticsUtils.trackEventAsync("YXZWKEY8");
            SeatReservationTracker.trackSeatSearchItineraryClick();
        }
    }

    @Override
    public void setEditable(boolean editable) {
        SpecialServiceQryActivity.start(this, registerType, editable);
        if (editable) {
            finish();
        }
    }

    @Override
    protected boolean shouldInitImmersionBar() {
        return false;
    }
}
