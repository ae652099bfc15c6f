/*
 * Shows the service's itinerary list as tabs in a ViewPager under a MagicIndicator, built from the
 * data model and type in the intent. Both static starters check the login session first and open
 * login for result when there is none. The simplified starter also builds its own model, clears
 * activities above an existing instance and finishes the caller. handleIntent always adds the
 * flight register tab, adds a linked contact tab only for type 1, and hides the indicator for type
 * 0.
 */
package com.zalnolia.talrarix.travelservice.umbaby.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.common.indicator.ViewPagerHelper;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.adapter.FragmentAdapter;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.indicator.MagicIndicator;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.personcenter.login.activity.LoginActivity;
import com.zalnolia.talrarix.travelservice.basic.activity.TravelServiceHistoryActivity;
import com.zalnolia.talrarix.travelservice.umbaby.fragment.UmRegisterFragment;
import com.zalnolia.talrarix.travelservice.umbaby.fragment.UmSendContactFragment;

import java.util.ArrayList;
import java.util.List;

import app.user.UserSession;

import app.viewpager.indicator.NavigatorTitleAdapter;

import navigator.CommonNavigator;

@NBSInstrumented
public class UmRegisterActivity extends MvpBaseActivity {

    //toolbar   start
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    //toolbar   end

    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Read from the data extra in handleIntent and passed to UmRegisterFragment. It is null if the
     * extra is absent.
     */
    OrderExtraModel extraModel;

    /**
     * 0 gives a single tab with the indicator hidden, and 1 adds the contact tab. The default 0
     * also applies when the type extra is missing.
     */
    int type = 0;

    /**
     * Starts only when the session is logged in. Otherwise login is opened for result and
     * nothing is registered. The model is passed through unchanged.
     */
    public static void startRegister(Activity activity, OrderExtraModel orderExtraModel, int type) {
        if (UserSession.isLogin()) {
            Intent intent = new Intent(activity, UmRegisterActivity.class);
            intent.putExtra("data", orderExtraModel);
            intent.putExtra("type", type);
            activity.startActivity(intent);
        } else {
            LoginActivity.startLoginForResult(activity);
        }


    }

    /**
     * Unlike startRegister, this always passes a fresh model with SIMPLIFY set and finishes the
     * calling activity after launching.
     */
    public static void startRegisterSimplified(Activity activity, int type) {


        if (UserSession.isLogin()) {
            Intent intent = new Intent(activity, UmRegisterActivity.class);
            OrderExtraModel extraModel = new OrderExtraModel();
            extraModel.setSIMPLIFY(true);
            intent.putExtra("data", extraModel);
            intent.putExtra("type", type);
            // With CLEAR_TOP and SINGLE_TOP, if an instance already exists in the task, the
            // activities above it are closed and that instance receives the intent through
            // onNewIntent instead of a new one being created.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
            activity.finish();
        } else {
            // Without a session, only login is opened and the caller is not finished.
            LoginActivity.startLoginForResult(activity);
        }


    }


    @Override
    protected int getLayoutId4() {
        return R.layout.activity_um_register;
    }

    @Override
    protected void handleIntent(Intent intent) {
        pageName = "UMD1";
        // The right toolbar text shows the flight_cancel string, and it is the view handled in
        // onClick.
        ToolbarUtils.setupToolbarWithSubtitle(this, toolbar, iv_toolbar_back, tv_right, getString(R.string.flight_cancel), tv_toolbar_title, getString(R.string.um_itinerary_list_title));
        extraModel = (OrderExtraModel) intent.getParcelableExtra("data");
        type = intent.getIntExtra("type", 0);
        AnalyticsTracker.trackEventWithBuilder(
                "UnaccompChildService_View",
                "ItineraryListPage",
                "UnaccompChildService_2_ItineraryListPage",
                AnalyticsTracker.newEntranceEvent("\u5168\u90e8\u670d\u52a1\u9875"),
                "2_\u884c\u7a0b\u5217\u8868\u9875"
        );

        // Titles and fragments are added in step, so the title at each index labels the fragment
        // at that index.
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        titles.add(getString(R.string.flight_register));
        fragments.add(UmRegisterFragment.newInstance(extraModel, type));

        // Only type 1 adds the second tab. Any other value, including values other than 0, leaves
        // a single tab.
        if (type == 1) {
            titles.add(getString(R.string.linked_contact));
            fragments.add(UmSendContactFragment.newInstance());
        }
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // The limit equals the tab count, 1 or 2, so no page is destroyed when the user switches
        // between tabs.
        viewPager.setOffscreenPageLimit(fragments.size());

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the indicator's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new NavigatorTitleAdapter(viewPager));
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // Type 0 hides the indicator for its single tab. Any other type with one tab, for example
        // 2, keeps the indicator shown.
        if (type == 0) {
            magicIndicator.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // The event is logged before super, because super may finish the activity.
        AnalyticsEvents.trackUnaccompChildGetTripBackClick();
        super.onBackPressed();
    }

    @OnClick({R.id.tv_right})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            // The click is logged first, then the history page is opened with the fixed code
            // below.
            case R.id.tv_right:
                //点击统计
                AnalyticsTracker.trackEventSimple("UnaccompChildService_Click", "ItineraryListPage", "TransactHistory_Click",
                        "\u529e\u7406\u8bb0\u5f55");


                TravelServiceHistoryActivity.startByCode(UmRegisterActivity.this,"21");
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and ends after it, so the base class's creation
        // work is inside the span.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }
    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(i, getClass().getName());
        return super.onKeyDown(i, keyEvent);
    }
    /**
     * Restart, resume and start each put a begin call before super and an end call after it, while
     * stop has only the call before super.
     */
    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }
    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }
    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }
    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
