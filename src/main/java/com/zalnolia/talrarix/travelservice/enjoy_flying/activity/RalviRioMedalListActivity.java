/*
 * Shows a two-column grid of medals loaded by the presenter, under a toolbar that fades with
 * scroll the same way as on the footprint screen. handleIntent wires the views and creates the
 * presenter. Each refreshData hides the content, makes the toolbar fully opaque and asks for the
 * medals. The presenter's reply in showMedals fills the adapter and shows the content again.
 */
package com.zalnolia.talrarix.travelservice.enjoy_flying.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.ColorUtils;
import com.zalnolia.talrarix.model.enjoy_flying.RalviRioMedalListModel;
import com.zalnolia.talrarix.travelservice.enjoy_flying.adapter.RalviRioMedalListAdapter;

import app.melvaren.RalviRioMedalPresenter;
import app.ralvirio.RalviRioMedalView;


import java.util.List;

@NBSInstrumented
public class RalviRioMedalListActivity extends ActionBarActivity<RalviRioMedalPresenter> implements RalviRioMedalView {

    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private RalviRioMedalListAdapter adapter;

    private int scrollY = 0;
    private boolean isTitleDark = true;
    /**
     * True only until the first showMedals. It decides whether the toolbar is reset to transparent
     * after a load.
     */
    private boolean isFirstLoad = true;

    public static void start(Context context) {
        context.startActivity(newIntent(context));
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, RalviRioMedalListActivity.class);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_enjoy_flying_medal_list;
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.b242_personal_footprint_icon_list);
        presenter = new RalviRioMedalPresenter();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentView2.getLayoutParams();
        layoutParams.addRule(RelativeLayout.BELOW, 0);
        contentView2.setLayoutParams(layoutParams);
        nestedScrollView.setOnScrollChangeListener(this::onScrollChanged);
        adapter = new RalviRioMedalListAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(self(), 2));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // An offset of 255 gives 255 × 5.1 = 1300, which is capped at alpha 255. The toolbar is
        // solid white with a dark title while the content is hidden.
        scrollY = 255;
        updateToolbarStyle();
        hideContent();
        presenter.loadMedals();
    }

    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        this.scrollY = scrollY;
        updateToolbarStyle();
    }

    private void updateToolbarStyle() {
        int alpha = (int) (Math.abs(scrollY) * 0.1f * 51);
        if (alpha > 255) {
            alpha = 255;
        }
        toolbar.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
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

    @Override
    public void showMedals(List<RalviRioMedalListModel> medalListModels) {
        // Only the first load drops back to transparent. Later refreshes keep the opaque toolbar
        // from refreshData until the next scroll event sets scrollY again.
        if (isFirstLoad) {
            scrollY = 0;
        }
        updateToolbarStyle();
        isFirstLoad = false;
        // Content is shown again only after new data is in the adapter, matching the hideContent
        // call in refreshData.
        adapter.setData2(medalListModels);
        showContent();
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
