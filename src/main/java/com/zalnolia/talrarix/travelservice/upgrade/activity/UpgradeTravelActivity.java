/*
 * Shows one upgrade itinerary: a header with the signed-in user's avatar and name, then a ticket
 * row and a flight row in a single RecyclerView. handleIntent stores the intent's "model" and
 * "upgrade" extras, attaches the presenter and then builds the list, and the same query object
 * feeds both rows. A tap on the flight row's upgrade button comes back through the
 * UpgradeTravelView callback requestUpgradeCoupon. That callback forwards both stored extras to
 * the presenter. The toolbar's right-hand text opens the service history screen.
 */
package com.zalnolia.talrarix.travelservice.upgrade.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.EnvUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.imageview.AirImageView;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.special_serivce.upgrade.UpgradeBookModel;
import com.zalnolia.talrarix.model.special_serivce.upgrade.UpgradeQueryModel;
import com.zalnolia.talrarix.travelservice.basic.activity.TravelServiceHistoryActivity;
import com.zalnolia.talrarix.travelservice.upgrade.adapter.UpgradeFlightAdapter;
import com.zalnolia.talrarix.travelservice.upgrade.adapter.DrateVelAdapter;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import app.imageload.ImageLoader;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import upgradeview.UpgradeTravelView;

import app.user.UserSession;

import app.upgrade3.UpgradeCouponPresenter;

import com.alibaba.android.vlayout.layout.BaseLayoutHelper;

import app.view2.BackgroundView;

@NBSInstrumented
public class UpgradeTravelActivity extends MvpBaseActivity<UpgradeCouponPresenter> implements UpgradeTravelView {

    @BindView(R.id.btn_add_travel)
    public View btn_add_travel;
    @BindView(R.id.recycler_view_checkin_travel)
    public RecyclerView recycler_view_checkin_travel;
    @BindView(R.id.tv_item_1_name)
    public AirTextView tv_item_1_name;
    /**
     * This field is package-private rather than public, which still works because the binding
     * class is in the same package.
     */
    @BindView(R.id.iv_item_1)
    AirImageView iv_item_1;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.tv_right)
    public TextView tv_right;
    /**
     * Created in initRecyclerView and filled in initAdapters; it is null before initRecyclerView
     * runs.
     */
    private DelegateAdapter delegateAdapter;
    /**
     * Holds the sub-adapters in display order. initAdapters only appends, so each further call
     * would add two more rows.
     */
    private List<DelegateAdapter.Adapter> adapterList;
    /**
     * The single query from the "upgrade" extra. It is the only item of both sub-adapters and is
     * sent with every coupon request.
     */
    private UpgradeQueryModel upgradeQuery;
    /**
     * Read from the "model" extra and used only by requestUpgradeCoupon. showUpgradeRule works on
     * its own parameter of the same name.
     */
    private SpecialServiceInfoModel<UpgradeBookModel> specialServiceInfo;

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_check_in_travel;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // The toolbar setup reads bound views, so the view binding must already have run when
        // handleIntent is called.
        ToolbarUtils.setupToolbarWithSubtitle(this, toolbar, iv_toolbar_back, tv_right, getString(R.string.text), tv_toolbar_title, getString(R.string.text_upgrade));
        // The generic cast is unchecked: the element type is not verified here, so a payload of
        // the wrong type fails only when an element is read.
        specialServiceInfo = (SpecialServiceInfoModel<UpgradeBookModel>) intent.getSerializableExtra("model");
        upgradeQuery = (UpgradeQueryModel) intent.getSerializableExtra("upgrade");
        // The presenter exists only from this line on, and requestUpgradeCoupon depends on it.
        presenter = new UpgradeCouponPresenter();
        presenter.attachView(this);
        btn_add_travel.setVisibility(View.GONE);

        // Order matters here. initRecyclerView creates delegateAdapter and adapterList, which
        // initAdapters then uses; swapping the two calls ends in a NullPointerException.
        initRecyclerView();
        loadHeader();
        initAdapters();
    }

    @OnClick({R.id.tv_right})
    public void onViewClick(View view) {
        // tv_right is the only view bound to this handler. The fixed code "3" is passed unchanged
        // to the history screen.
        if (view.getId() == R.id.tv_right) {
            TravelServiceHistoryActivity.startByCode(this, "3");
        }
    }

    private void initRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recycler_view_checkin_travel.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recycler_view_checkin_travel.setRecycledViewPool(viewPool);
        // Types 1 and 2 are the fixed view types of UpgradeFlightAdapter and DrateVelAdapter.
        // Changing either return value without changing these caps loses the pooling.
        viewPool.setMaxRecycledViews(1, 10);
        viewPool.setMaxRecycledViews(2, 10);
        // The recycle offset and prefetch count only tune scrolling; they do not change which rows
        // appear.
        layoutManager.setRecycleOffset(50);
        layoutManager.setInitialPrefetchItemCount(10);
        // With true, the delegate keeps each sub-adapter's own view type instead of remapping it.
        // That is why the pool caps above use the raw types 1 and 2.
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recycler_view_checkin_travel.setAdapter(delegateAdapter);
        adapterList = new LinkedList<>();
    }

    public void loadHeader() {
        // The session's avatar path is appended to a fixed host, with bg_default_user as the
        // placeholder drawable.
        ImageLoader.getInstance().loadWithPlaceholder(this, "https://m.airline.example:9062" + UserSession.getHeadUrl(), iv_item_1, R.drawable.bg_default_user);
        tv_item_1_name.setText(UserSession.getLocalizedName());
    }

    public void initAdapters() {
        // Each sub-adapter gets its own helper instance, because the delegate gives every helper
        // the item range of its own adapter. A colour of 0 is fully transparent in ARGB.
        BaseLayoutHelper titleHelper = new BackgroundView();
        titleHelper.setBgColor(0);
        // Both lists hold the same upgradeQuery, so each adapter has exactly one item and both
        // rows describe one itinerary.
        List<UpgradeQueryModel> list2 = new ArrayList<>();
        list2.add(upgradeQuery);
        adapterList.add(new DrateVelAdapter(this, titleHelper, R.layout.item_travel_book_title, list2));
        BaseLayoutHelper flightHelper = new BackgroundView();
        flightHelper.setBgColor(0);
        List<UpgradeQueryModel> list1 = new ArrayList<>();
        list1.add(upgradeQuery);
        adapterList.add(new UpgradeFlightAdapter(this, flightHelper, R.layout.item_travel_book_flight, list1, this));
        // The adapters are handed over in list order, which is the on-screen order: the ticket row
        // sits above the flight row.
        delegateAdapter.setAdapters(adapterList);
    }

    @Override
    public void showUpgradeRule(SpecialServiceInfoModel<UpgradeBookModel> specialServiceInfo) {
        // The country code from EnvUtils is appended directly to the rule page address. The
        // passed-in info, not the field, goes into the web model.
        WebViewModel model = new WebViewModel("https://m.airline.example/ac/c/invoke/lcscinstruction@pg" + EnvUtils.getCountry(),
                "", "seatRule", specialServiceInfo);
        model.titleFromWeb = true;
        WebViewActivity.start(this, model);
    }

    @Override
    public void requestUpgradeCoupon() {
        // UpgradeFlightAdapter calls this when its upgrade button is tapped. It sends the two
        // intent extras stored in handleIntent.
        presenter.loadUpgradeCoupon(specialServiceInfo, upgradeQuery);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Each lifecycle override starts the NBS measurement before super and ends it after, so
        // the trace spans the superclass work.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        // The key is only recorded here; the actual handling and the return value come from the
        // superclass.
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
        // Stop reports the state change before super, and no end measurement follows it.
        super.onStop();
    }
}
