/*
 * Shows a yearly footprint screen: a year selector that defaults to the current year, a
 * highlighted total in the selector's title, and a list of entries from the presenter.
 * handleIntent wires the views and creates the presenter. refreshData and the year picker both ask
 * the presenter to load data for the selected year, and the presenter's reply comes back through
 * showFootprint. While content scrolls under a transparent toolbar, the toolbar fades to white and
 * the title, back icon and status bar switch between light and dark styles. Tapping the toolbar
 * scrolls back to the top, and the participate link routes to another service.
 */
package com.zalnolia.talrarix.travelservice.enjoy_flying.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.SpannedTextFactory;

import com.talrarix.base.air.AirRouter;
import com.talrarix.base.common.layout.TextLayout;
import com.talrarix.base.model.base.DateModel;
import com.talrarix.base.model.router.RouterModel;
import com.talrarix.base.ui.dialog.DialogDate;
import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.ColorUtils;
import com.zalnolia.talrarix.model.enjoy_flying.RalviRioFootprintModel;
import com.zalnolia.talrarix.travelservice.enjoy_flying.adapter.RalviRioFootprintAdapter;

import app.melvaren.RalviRioFootprintPresenter;
import app.ralvirio.RalviRioFootprintView;


import com.neu.airchina.common.SafeClick;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.Unit;

@NBSInstrumented
public class RalviRioFootprintActivity extends ActionBarActivity<RalviRioFootprintPresenter> implements RalviRioFootprintView {
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tl_select_year)
    TextLayout tlSelectYear;
    @BindView(R.id.tv_participate)
    TextView tvParticipate;
    @BindView(R.id.tv_my_cers)
    TextView tvMyCers;

    private RalviRioFootprintAdapter adapter;
    /**
     * Last vertical scroll offset. It drives the toolbar alpha in updateToolbarStyle and is reset
     * to 0 on every refresh.
     */
    private int scrollY = 0;
    /**
     * Starts true, so the first updateToolbarStyle call at offset 0 switches the toolbar to the
     * light style.
     */
    private boolean isTitleDark = true;

    public static Intent newIntent(Context context) {
        return new Intent(context, RalviRioFootprintActivity.class);
    }

    public static void start(Context context) {
        context.startActivity(newIntent(context));
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_enjoy_flying_footprint;
    }

    @Override
    protected void refreshData() {
        // Needs presenter and the year text, which handleIntent sets, so handleIntent must have
        // run first.
        super.refreshData();
        // A refresh starts from the top, so the toolbar goes back to transparent with the light
        // title.
        scrollY = 0;
        updateToolbarStyle();
        presenter.loadFootprint(tlSelectYear.getTextString());
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.nav_title_footprint_cn);
        toolbar.setOnClickListener(new SafeClick.SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // Stopping any running fling first keeps leftover momentum from fighting the
                // smooth scroll to the top.
                nestedScrollView.fling(0);
                nestedScrollView.smoothScrollTo(0, 0);
            }
        });
        presenter = new RalviRioFootprintPresenter();
        // Setting the BELOW anchor to 0 drops that rule, so the content starts under the toolbar
        // instead of below it. That overlap is why the toolbar fades as the user scrolls.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentView2.getLayoutParams();
        layoutParams.addRule(RelativeLayout.BELOW, 0);
        contentView2.setLayoutParams(layoutParams);
        nestedScrollView.setOnScrollChangeListener(this::onScrollChanged);
        tlSelectYear.setOnClickListener(this::onSelectYearClick);
        adapter = new RalviRioFootprintAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(self()));
        recyclerView.setAdapter(adapter);
        tvParticipate.setOnClickListener(this::onParticipateClick);
        // Locale.ROOT keeps the year in plain ASCII digits whatever the device locale, so the same
        // string can be passed to loadFootprint.
        final Calendar calendar = Calendar.getInstance();
        final SimpleDateFormat date = new SimpleDateFormat("yyyy", Locale.ROOT);
        final String year = date.format(calendar.getTime());
        tlSelectYear.setTextText(year);
        tvMyCers.setText(getString(R.string.c120_personal_footprint_my, year));
    }

    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        this.scrollY = scrollY;
        updateToolbarStyle();
    }

    private void updateToolbarStyle() {
        // Alpha grows by about 5.1 per pixel and is capped at 255. For example, offset 20 gives
        // 102, offset 26 gives 132, and offset 50 or more gives 255.
        int alpha = (int) (Math.abs(scrollY) * 0.1f * 51);
        if (alpha > 255) {
            alpha = 255;
        }
        toolbar.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
        // The style flips at the half-opaque point: offset 25 gives 127, which stays light, and
        // offset 26 turns dark. The isTitleDark checks make the colours, icon and ImmersionBar
        // update only on a flip, not on every scroll event.
        if (alpha > 127) {
            if (!isTitleDark) {
                isTitleDark = true;
                titleView.setTextColor(ContextCompat.getColor(self(), R.color.black_333));
                backButton.setImageResource(R.mipmap.m_back_style2);
                ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(ColorUtils.getThemeColor()).init();
            }
        } else {
            if (isTitleDark) {
                isTitleDark = false;
                titleView.setTextColor(ContextCompat.getColor(self(), R.color.white_FFFFFD));
                backButton.setImageResource(R.mipmap.m_back_style1);
                ImmersionBar.with(this).statusBarDarkFont(false).navigationBarColor(ColorUtils.getThemeColor()).init();
            }
        }
    }

    private void onSelectYearClick(View view) {
        showYearPicker();
    }

    private void onParticipateClick(View view) {
        final RouterModel model = new RouterModel();
        // Routes through AirRouter with service type 54. No other data is put on the model.
        model.setService_Type(54);
        AirRouter.route(self(), model);
    }

    @Override
    public void showFootprint(RalviRioFootprintModel footprintModel) {
        // The description text is combined with the carbon sum, which is shown in orange. The
        // result becomes the selector's title, and the list entries replace the adapter's data.
        SpannableStringBuilder builder = SpannedTextFactory.create(getString(R.string.c120_personal_footprint_select_year_des))
                .setText(footprintModel.getCARBON_SUM())
                .setForegroundColor(ContextCompat.getColor(self(), R.color.orange_ff6c00))
                .build();
        tlSelectYear.setTitleText(builder);
        adapter.setData2(footprintModel.getGREENSTEPLIST());
    }

    private void showYearPicker() {
        DateModel model = new DateModel();
        // Preselects the year currently shown and limits the dialog to years through
        // setVisibleType(2) and the "yyyy" format.
        model.setSelectedDate(tlSelectYear.getTextString());
        model.setTitle(getString(R.string.tips_date_select));
        model.setVisibleType(2);
        Calendar calendar = Calendar.getInstance();
        // Month 0 is January, so the earliest year the picker offers is 2022.
        calendar.set(2022, 0, 1);
        final SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy", Locale.ROOT);
        final String minYear = sdf1.format(calendar.getTime());
        model.setStartDate(minYear);
        model.setDateFormat("yyyy");
        DialogDate.show(self(), model, this::onYearSelected);
    }

    /**
     * Called by DialogDate with the picked year string. It updates both labels and reloads for
     * that year, but unlike refreshData it leaves the scroll offset and toolbar style as they are.
     */
    private Unit onYearSelected(Date date, String year) {
        tlSelectYear.setTextText(year);
        tvMyCers.setText(getString(R.string.c120_personal_footprint_my, year));
        presenter.loadFootprint(tlSelectYear.getTextString());
        return null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The NBS calls bracket each lifecycle callback so the agent can time it. The begin call
        // comes before super and the end call after it.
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
