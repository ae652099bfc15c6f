/*
 * Screen that lists extra-baggage packages before purchase. open stores the segments in
 * SpecialServiceCache and starts this screen with an ExtraPackageModel. handleIntent sets up the
 * toolbar, and initContent then builds the row list, adds a header holding a flight summary taken
 * from the cache, and creates the presenter. Tapping the buy-continue button reports the click and
 * asks the presenter for a price; the presenter replies through showPrice, which opens the order
 * confirmation. The bottom bar is hidden once the model's list reaches a limit that depends on the
 * baggage type.
 */
package com.zalnolia.talrarix.travelservice.extra_package.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.model.extra_package.GarreTraPriceModel;
import com.zalnolia.talrarix.model.extra_package.ExtraPackageModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.travelservice.extra_package.adapter.GarreTraListAdapter;

import java.util.ArrayList;
import java.util.List;

import app.user.SpecialServiceCache;
import app.tracking3.LuggageTracker;
import app.garretra.GarreTraPricePresenter;
import garretra.view.GarreTraPriceView;

/**
 * 续航包申请
 *
 */

@NBSInstrumented
public class GarreTraListActivity extends MvpBaseActivity<GarreTraPricePresenter> implements GarreTraPriceView {

    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_garretra_msg)
    TextView tv_garretra_msg;
    @BindView(R.id.btn_buy_continue)
    Button btn_buy_continue;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    private GarreTraListAdapter adapter;

    /**
     * Called from handleIntent after the toolbar is set up. It builds the rows, the header and the
     * presenter in one pass.
     */
    private void initContent(Intent intent) {
        TextLinkUtils.getInstance().setLinkTextWithColor(this, tv_garretra_msg, TextLinkUtils.getBaggageInstructionText(this), R.color.colorBlueText);
        List<ExtraPackageModel.GarreTraBean> list = new ArrayList<>();
        ExtraPackageModel model = (ExtraPackageModel) IntentUtils2.getSerializableExtra(intent, "extraPackageModel");
        // A non-blank baggageNum adds a row ahead of the model's own entries, since it is added
        // before the addAll below.
        String baggageNum = StringUtils2.toSafeString(model.baggageNum);
        if (!TextHelper.isBlankOrNull(baggageNum)) {
            list.add(new ExtraPackageModel.GarreTraBean(baggageNum));
        }
        // Any entry in model.list switches the button text to buy right now.
        if (model.list != null && model.list.size() >= 1) {
            btn_buy_continue.setText(R.string.extrapackage_buy_right_now);
        }
        // The KG type hides the bottom bar at one or more entries; other types hide it at two or
        // more. A non-KG model with one entry keeps the bar visible. INVISIBLE keeps the bar's
        // layout space.
        if (StringUtils.contentEquals2(model.baggageType, GarreTraPriceModel.KG)) {
            if (model.list != null && model.list.size() >= 1) {
                rl_bottom.setVisibility(View.INVISIBLE);
            }
        } else {
            if (model.list != null && model.list.size() >= 2) {
                rl_bottom.setVisibility(View.INVISIBLE);
            }
        }
        if (model.list != null) {
            list.addAll(model.list);
        }
        // The tracked value depends only on whether baggageNum is present.
        AnalyticsUtils.trackEventWithValue("EWXLKEY4", !TextHelper.isBlankOrNull(baggageNum) ? getString(R.string.track_tag_ForeignPages) : getString(R.string.track_tag_CMPages));
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the baggage type and weight along with the rows.
        adapter = new GarreTraListAdapter(this, list, model.baggageType, model.baggageWeight);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable horizontalDivider = ContextCompat.getDrawable(this, R.drawable.recycler_view_divider);
        dividerItemDecoration.setDrawable(horizontalDivider);
        recycler_view.addItemDecoration(dividerItemDecoration);
        // The header is inflated with no parent and kept in view, so its flight-info text can be
        // set after the adapter takes it.
        View view = View.inflate(this, R.layout.view_header_extra_pack, null);
        adapter.addHeaderView(view);
        recycler_view.setAdapter(adapter);

        // Same format as the apply screen, plus the departure date after a space. The newline goes
        // only between entries.
        List<SpecialServiceInfoModel> serviceInfos = SpecialServiceCache.getInstance().getServiceInfos();
        StringBuffer flightHtmlText = new StringBuffer();
        for (int i = 0; i < serviceInfos.size(); i++) {
            SpecialServiceInfoModel item = serviceInfos.get(i);
            String departureCity = AppConfigHolder.getAppConfig().getCityName(item.departure_code);
            String arriveCity = AppConfigHolder.getAppConfig().getCityName(item.arrive_code);
            flightHtmlText.append(item.getFlightNum() + " ");
            flightHtmlText.append(departureCity);
            flightHtmlText.append(" - ");
            flightHtmlText.append(arriveCity + " ");
            flightHtmlText.append(item.departure_date);
            if (i < serviceInfos.size() - 1)
                flightHtmlText.append("\n");
        }
        ((TextView) view.findViewById(R.id.tv_flight_info)).setText(flightHtmlText.toString());
        // Created last; onClick calls it when the buy-continue button is tapped.
        presenter = new GarreTraPricePresenter();
    }

    public static void open(Activity activity, ExtraPackageModel model) {
        // The cache is updated before the activity starts, so initContent and the later apply
        // screen read these segments.
        SpecialServiceCache.getInstance().updateFromTravelModels(model.segmentList);
        IntentUtils2.startActivityWithSerializable(activity, GarreTraListActivity.class, "extraPackageModel", model);
    }

    @Override
    public void showPrice(GarreTraPriceModel data) {
        ExtraPackageModel model = (ExtraPackageModel) IntentUtils2.getSerializableExtra(getIntent(), "extraPackageModel");
        // Opens the order confirmation with the price data the presenter returned.
        GarreTraOrderConfirmActivity.launch(this, data);
    }

    @Override
    protected void handleIntent(Intent intent) {
        pageName = "EWXL3";
        iv_toolbar_back.setTag("PayLuggageAddPage_Click");
        ToolbarUtils.setupToolbarWithHtmlTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.extrapackage_baggage_small));
        initContent(intent);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_extra_pack_list;
    }

    @OnClick({R.id.btn_buy_continue})
    public void onClick(View v) {
        // The click handler is wrapped in enter and exit instrumentation calls, as the binding
        // class also does.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (v.getId() == R.id.btn_buy_continue) {
            String eventNo = null;
            ExtraPackageModel model = (ExtraPackageModel) IntentUtils2.getSerializableExtra(getIntent(), "extraPackageModel");
            List<ExtraPackageModel.GarreTraBean> list = model.list;
            // A list with one entry or none is tracked here at once and eventNo stays null. A null
            // list or two or more entries pass "EWXL15" to the presenter instead.
            if (list != null && list.size() <= 1) {
                AnalyticsUtils.trackEventAsync("EWXL14");
            } else {
                eventNo = "EWXL15";
            }
            // Posts the toolbar title together with the cached service entries before the price
            // request.
            LuggageTracker.postAddClickWithList(tv_toolbar_title.getText().toString(), SpecialServiceCache.getInstance().getServiceInfos());
            presenter.loadGarreTraPrice(eventNo);
        }
        NBSActionInstrumentation.onClickEventExit();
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
