/*
 * Screen where a user picks trip direction, start and end cities, cabin class and passenger count,
 * then asks the presenter for a carbon offset estimate. handleIntent sets up the toolbar overlay,
 * fills the two selector layouts and wires the query button. Selector changes are copied into the
 * cabinType and adultNumber fields. onQueryClick then packs those fields, the radio choice and the
 * city values into a CarbonOffsetQueryModel. The presenter answers through showQueryResult, which
 * opens a single-result screen when exactly one result comes back and a list screen otherwise. The
 * lifecycle overrides wrap the superclass calls with tracing hooks.
 */
package com.zalnolia.talrarix.travelservice.carbon_offset.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import app.carbon.offset.CarbonOffsetQueryPresenter;
import app.carbon.view.CarbonOffsetQueryView;


import com.talrarix.base.common.layout.SelectorLayout;
import com.talrarix.base.common.layout.TextLayout;
import com.talrarix.base.model.common.SelectorModel;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.scrollview.AirNestedScrollView;
import com.zalnolia.talrarix.common.widget.textview.AirCitySelectTextView;
import com.zalnolia.talrarix.model.CarbonOffsetQueryModel;
import com.zalnolia.talrarix.model.CarbonOffsetQueryResultModel;
import com.zalnolia.talrarix.model.CarbonOffsetServiceModel;

import listener.AirEditTextListener;

import java.util.ArrayList;

import kotlin.Unit;
/**
 * 个人碳抵消评估input
 */
@NBSInstrumented
public class CarbonOffsetQueryActivity extends ActionBarActivity<CarbonOffsetQueryPresenter>
        implements CarbonOffsetQueryView, AirEditTextListener {

    @BindView(R.id.nest_scroll_view)
    AirNestedScrollView nestScrollView;
    @BindView(R.id.rb_one_way)
    RadioButton rbOneWay;
    @BindView(R.id.rb_go_back)
    RadioButton rbGoBack;
    @BindView(R.id.rg_way)
    RadioGroup rgWay;
    @BindView(R.id.tv_city_start_end)
    AirCitySelectTextView tv_city_start_end;
    @BindView(R.id.sl_cabin_type)
    SelectorLayout slCabinType;
    @BindView(R.id.sl_adult_number)
    SelectorLayout slAdultNumber;
    @BindView(R.id.btn_query)
    AirButton btnQuery;

    /**
     * Selector key for the cabin class, kept as "1", "2" or "3". It starts at "1", the first
     * option built in handleIntent, and is updated by onCabinTypeChanged.
     */
    private String cabinType = "1";
    /**
     * Passenger count as a string key, default "1", limited to "1" through "30" by the options
     * built in handleIntent.
     */
    private String adultNumber = "1";

    /**
     * Opens this screen with no extras, since handleIntent reads nothing from the intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CarbonOffsetQueryActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId4() {
        return 2131558917;
    }

    @Override
    protected void handleIntent(Intent intent) {
        AnalyticsTracker.trackEventSimple("CarbonOffsetCalculator_View", "碳抵消计算器", "CarbonOffsetCalculator_View", "碳抵消计算器");
        setTitleRes(2131821223);
        // Passes this activity, which also implements AirEditTextListener, to the city selector.
        tv_city_start_end.setup(this, true);
        // The presenter is created here, so onQueryClick depends on handleIntent having run first.
        presenter = new CarbonOffsetQueryPresenter();

        // Let the content extend behind the toolbar
        RelativeLayout.LayoutParams toolbarParams = (RelativeLayout.LayoutParams) contentView2.getLayoutParams();
        // Removing the BELOW rule lets contentView2 start at the top of its parent instead of
        // under the toolbar; the scroll view is then given the toolbar to manage.
        toolbarParams.removeRule(RelativeLayout.BELOW);
        contentView2.setLayoutParams(toolbarParams);
        nestScrollView.setup(self(), toolbar);
        nestScrollView.setToolbarOnlyBgColor(0.0F);

        // Three cabin options keyed "1", "2" and "3". CarbonOffsetQueryResultActivity maps the
        // same keys back to the same three strings, so keys and labels must change together in
        // both places.
        ArrayList<SelectorModel> cabinTypeArray = new ArrayList<>();
        cabinTypeArray.add(new SelectorModel("1", getString(2131822123)));
        cabinTypeArray.add(new SelectorModel("2", getString(2131822319)));
        cabinTypeArray.add(new SelectorModel("3", getString(2131821901)));
        slCabinType.setSelectorModels(cabinTypeArray);
        // Preselects the default key so the shown choice matches the cabinType field before any
        // change is made.
        slCabinType.setSelectorKey(cabinType);
        // The handler ignores the text it receives and reads the key from the selector instead.
        slCabinType.setTextListener(this::onCabinTypeChanged);
        ArrayList<SelectorModel> adultNumberArray = new ArrayList<>();
        // Builds exactly 30 options, keyed "1" through "30", which caps the passenger count at 30.
        for (int i = 1; i <= 30; i++) {
            adultNumberArray.add(new SelectorModel(String.valueOf(i)));
        }
        slAdultNumber.setSelectorModels(adultNumberArray);
        slAdultNumber.setSelectorKey(adultNumber);
        slAdultNumber.setTextListener(this::onAdultNumberChanged);
        btnQuery.setOnClickListener(this::onQueryClick);
        tv_city_start_end.locateAndSetStartCity();
    }

    /**
     * Returns null in place of Unit to satisfy the Kotlin function type the listener expects.
     */
    private Unit onCabinTypeChanged(TextLayout view, String s) {
        // The key, not the label passed in s, is stored, so cabinType stays one of "1", "2" or
        // "3".
        cabinType = slCabinType.getSelectorKey();
        return null;
    }

    private Unit onAdultNumberChanged(TextLayout view, String s) {
        adultNumber = slAdultNumber.getSelectorKey();
        return null;
    }

    /**
     * Logs the click, then maps the radio group to a direction code. It sends "0" when one-way is
     * checked and "1" for any other state, including round trip or nothing checked (id -1).
     */
    private void onQueryClick(View view) {
        AnalyticsTracker.trackEventSimple("CarbonOffsetCalculator_Click", "碳抵消计算器", "CarbonOffsetCalculator_Click", "查询");
        String arriveDepart;
        if (rgWay.getCheckedRadioButtonId() == R.id.rb_one_way) {
            arriveDepart = "0";
        } else {
            arriveDepart = "1";
        }
        // Argument order is direction, start city, end city, cabin key, count. The city values are
        // read from the city view at click time, while cabin and count are the last keys the
        // selectors reported.
        presenter.queryCarbonOffset(new CarbonOffsetQueryModel(arriveDepart, tv_city_start_end.getStartCityPar(), tv_city_start_end.getEndCityPar(), cabinType, adultNumber));
    }

    /**
     * Presenter callback carrying the query that was sent and the results it produced.
     */
    @Override
    public void showQueryResult(CarbonOffsetQueryModel queryModel, ArrayList<CarbonOffsetQueryResultModel> resultModels) {
        CarbonOffsetServiceModel carbonOffsetServiceModel = new CarbonOffsetServiceModel();
        carbonOffsetServiceModel.setCreateType(CarbonOffsetServiceModel.CALCULATOR);
        // With exactly one result, its fee, mileage, descriptions and emissions are copied and the
        // single-result screen opens. A null, empty or multi-item list instead goes to the list
        // screen with the list attached as is.
        if (resultModels != null && resultModels.size() == 1) {
            CarbonOffsetQueryResultModel resultModel = resultModels.get(0);
            carbonOffsetServiceModel.setSubEmdFee(resultModel.getEmdFee());
            carbonOffsetServiceModel.setSubMileage(resultModel.getMileage());
            carbonOffsetServiceModel.setMileageDec(resultModel.getMileageDec());
            carbonOffsetServiceModel.setEmdFeeDec(resultModel.getEmdFeeDec());
            carbonOffsetServiceModel.setSubEmissions(resultModel.getEmissions());
            CarbonOffsetQueryResultActivity.start(self(), queryModel, carbonOffsetServiceModel);
        } else {
            carbonOffsetServiceModel.setQueryResultModels(resultModels);
            CarbonOffsetQueryResultListActivity.start(self(), queryModel, carbonOffsetServiceModel);
        }
    }

    @Override
    public void onContentChanged(String text) {
        // Re-evaluated on every text change so the button is enabled only while both cities are
        // present.
        btnQuery.setEnabled(tv_city_start_end.hasBothCities());
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing brackets super.onCreate: it starts before the call and ends after it.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The lifecycle overrides below follow the same shape of begin hook, super call and end hook;
     * onStop has no end hook.
     */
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
