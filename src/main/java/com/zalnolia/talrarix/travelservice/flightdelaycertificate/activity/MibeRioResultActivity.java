/*
 * Shows certificate cards, one per map in the list passed to start. Each card is inflated and
 * added to ll_parent. handleIntent reads the list, sets up the status bar and toolbar, tracks the
 * page, and fills each card's number, title, body, optional time comparison and date. The body
 * uses one format resource, but the argument order depends on the locale. The toolbar icons save
 * ll_parent as an image or share it. The lifecycle overrides wrap their super calls with
 * performance instrumentation.
 */
package com.zalnolia.talrarix.travelservice.flightdelaycertificate.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.air.AirRouter;
import com.talrarix.base.model.base.ShareModel;
import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import app.mvp.MvpView;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.ColorUtils;
import com.zalnolia.talrarix.common.utils.ImageUtils2;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import app.track.MibeRioTracker;

@NBSInstrumented
public class MibeRioResultActivity extends MvpBaseActivity<MvpView> {
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.iv_toolbar_right)
    public ImageView iv_toolbar_right;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.ll_parent)
    public LinearLayout ll_parent;
    @BindView(com.huawei.hms.R.id.coordinator)
    public View coordinator;
    /**
     * Each map is read by key in handleIntent: titleNo, type, the four schedule and actual times,
     * psgID, psgName, year, month, day, depApt, arrApt, flightNum, interReason and sysDate.
     */
    private List<Map<String, Object>> delayInfoList;

    /**
     * The list is cast to Serializable. A List implementation that does not implement it throws
     * ClassCastException here, before the activity starts.
     */
    public static void start(Context context, List<Map<String, Object>> delayInfoList) {
        Intent intent = new Intent(context, MibeRioResultActivity.class);
        intent.putExtra("delayinfo", (Serializable) delayInfoList);
        context.startActivity(intent);
    }

    /**
     * Returns false because handleIntent configures the immersion bar itself, with the toolbar as
     * title bar and a theme-coloured navigation bar.
     */
    @Override
    protected boolean shouldInitImmersionBar() {
        return false;
    }

    @Override
    protected void handleIntent(Intent intent) {
        ImmersionBar.with(this).titleBar(R.id.toolbar).navigationBarColor(ColorUtils.getThemeColor()).statusBarDarkFont(false).navigationBarDarkIcon(true).init();
        // The cast is unchecked, so the element types are not verified here. A map of the wrong
        // shape fails only when its values are used below.
        delayInfoList = (List<Map<String, Object>>) intent.getSerializableExtra("delayinfo");
        ToolbarUtils.setupToolbarWithIcon(this, toolbar, iv_toolbar_back, iv_toolbar_right,
                2131233653, tv_toolbar_title, getString(2131822140));
        // Tracking runs after the toolbar title is set, so the event carries that title text
        // together with the raw list.
        MibeRioTracker.trackSuccess(tv_toolbar_title.getText().toString(), delayInfoList);
        for (Map<String, Object> infoMap : delayInfoList) {
            // Each card is inflated without a parent and added to ll_parent only at the end of the
            // loop, so cards appear in list order.
            View itemView = getLayoutInflater().inflate(2131559730, null);
            TextView number = itemView.findViewById(R.id.tv_number);
            // The card number is the prefix string followed by titleNo, so titleNo "2" shows the
            // prefix then "2".
            number.setText(getString(2131821930) + StringUtils2.toSafeString(infoMap.get("titleNo")));
            TextView title = itemView.findViewById(R.id.tv_title);
            TextView content = itemView.findViewById(R.id.tv_content);
            TextView date = itemView.findViewById(R.id.tv_date);
            String type = StringUtils2.toSafeString(infoMap.get("type"));
            String atypeStr = "";
            // The three delay types share one title and show the time comparison. The exact type
            // picks the label; for example, "arrivalDelay" takes the second of the three labels.
            if (StringUtils.equalsAny(type, new String[]{"delay", "arrivalDelay", "departureDelay"})) {
                title.setText(getString(2131825740));
                if (StringUtils.equalsSequence(type, "delay")) {
                    atypeStr = getString(2131822750);
                } else if (StringUtils.equalsSequence(type, "arrivalDelay")) {
                    atypeStr = getString(2131822749);
                } else if (StringUtils.equalsSequence(type, "departureDelay")) {
                    atypeStr = getString(2131822751);
                }
                // The comparison group pairs the scheduled departure and arrival times with the
                // actual ones, in two rows.
                Group groupCompare = itemView.findViewById(R.id.group_compare);
                groupCompare.setVisibility(View.VISIBLE);
                View destTimeTv = itemView.findViewById(R.id.tv_compare_1_dest);
                ((TextView) destTimeTv).setText(StringUtils2.toSafeString(infoMap.get("scheduleDepartTime")));
                View takeTimeTv = itemView.findViewById(R.id.tv_compare_2_dest);
                ((TextView) takeTimeTv).setText(StringUtils2.toSafeString(infoMap.get("scheduleArrivalTime")));
                View realDdestTimeTv = itemView.findViewById(R.id.tv_compare_1_action);
                ((TextView) realDdestTimeTv).setText(StringUtils2.toSafeString(infoMap.get("actualDepartTime")));
                View realTakeTimeTv = itemView.findViewById(R.id.tv_compare_2_action);
                ((TextView) realTakeTimeTv).setText(StringUtils2.toSafeString(infoMap.get("actualArrivalTime")));
            } else {
                title.setText(getString(2131825739));
                atypeStr = getString(2131822746);
                itemView.findViewById(R.id.group_compare).setVisibility(View.GONE);
            }
            // Every branch uses the same format resource, but String.format fills unindexed
            // placeholders in order. Each locale's translation therefore gets the order of its
            // branch. The Chinese result also has a doubled "原因" collapsed into one.
            if (LocaleUtils.isChineseLocale()) {
                content.setText(String.format(getString(2131822745),
                        StringUtils2.toSafeString(infoMap.get("psgID")),
                        StringUtils2.toSafeString(infoMap.get("psgName")),
                        StringUtils2.toSafeString(infoMap.get("year")),
                        StringUtils2.toSafeString(infoMap.get("month")),
                        StringUtils2.toSafeString(infoMap.get("day")),
                        AppConfigHolder.getAppConfig().getAirportName(StringUtils2.toSafeString(infoMap.get("depApt"))),
                        AppConfigHolder.getAppConfig().getAirportName(StringUtils2.toSafeString(infoMap.get("arrApt"))),
                        StringUtils2.toSafeString(infoMap.get("flightNum")),
                        StringUtils2.toSafeString(infoMap.get("interReason")),
                        atypeStr
                ).replace("原因原因", "原因"));
            } else if (LocaleUtils.isJapaneseLocale()) {
                // Same argument order as the Chinese branch, without the replacement.
                content.setText(String.format(getString(2131822745),
                        StringUtils2.toSafeString(infoMap.get("psgID")),
                        StringUtils2.toSafeString(infoMap.get("psgName")),
                        StringUtils2.toSafeString(infoMap.get("year")),
                        StringUtils2.toSafeString(infoMap.get("month")),
                        StringUtils2.toSafeString(infoMap.get("day")),
                        AppConfigHolder.getAppConfig().getAirportName(StringUtils2.toSafeString(infoMap.get("depApt"))),
                        AppConfigHolder.getAppConfig().getAirportName(StringUtils2.toSafeString(infoMap.get("arrApt"))),
                        StringUtils2.toSafeString(infoMap.get("flightNum")),
                        StringUtils2.toSafeString(infoMap.get("interReason")),
                        atypeStr
                ));
            } else if (LocaleUtils.isKoreanLocale()) {
                // Here the flight number comes before the airports, and the type label comes
                // before the reason.
                content.setText(String.format(getString(2131822745),
                        StringUtils2.toSafeString(infoMap.get("psgID")),
                        StringUtils2.toSafeString(infoMap.get("psgName")),
                        StringUtils2.toSafeString(infoMap.get("year")),
                        StringUtils2.toSafeString(infoMap.get("month")),
                        StringUtils2.toSafeString(infoMap.get("day")),
                        StringUtils2.toSafeString(infoMap.get("flightNum")),
                        AppConfigHolder.getAppConfig().getAirportName(StringUtils2.toSafeString(infoMap.get("depApt"))),
                        AppConfigHolder.getAppConfig().getAirportName(StringUtils2.toSafeString(infoMap.get("arrApt"))),
                        atypeStr,
                        StringUtils2.toSafeString(infoMap.get("interReason"))
                ));
            } else {
                // The default order starts with the flight number, name and id, then the airports,
                // then month, day and year, and ends with the type label and the reason.
                content.setText(String.format(getString(2131822745),
                        StringUtils2.toSafeString(infoMap.get("flightNum")),
                        StringUtils2.toSafeString(infoMap.get("psgName")),
                        StringUtils2.toSafeString(infoMap.get("psgID")),
                        AppConfigHolder.getAppConfig().getAirportName(StringUtils2.toSafeString(infoMap.get("depApt"))),
                        AppConfigHolder.getAppConfig().getAirportName(StringUtils2.toSafeString(infoMap.get("arrApt"))),
                        StringUtils2.toSafeString(infoMap.get("month")),
                        StringUtils2.toSafeString(infoMap.get("day")),
                        StringUtils2.toSafeString(infoMap.get("year")),
                        atypeStr,
                        StringUtils2.toSafeString(infoMap.get("interReason"))
                ));
            }
            // "sysDate" is shown only when it splits into six dash-separated parts
            String timeOrigin = StringUtils2.toSafeString(infoMap.get("sysDate"));
            // "a-b-c-d-e-f" splits into six parts and fills the date format. split drops trailing
            // empty parts, so "a-b-c-d-e-" gives five, and the date text is left as the layout set
            // it.
            String[] timeArray = timeOrigin.split("-");
            if (timeArray.length == 6) {
                date.setText(String.format(getString(2131822747),
                        timeArray[0],
                        timeArray[1],
                        timeArray[2],
                        timeArray[3],
                        timeArray[4],
                        timeArray[5]
                ));
            }

            ll_parent.addView(itemView);
        }
    }

    /**
     * The base activity inflates the layout it returns.
     */
    @Override
    protected int getLayoutId4() {
        return 2131560692;
    }

    /**
     * Both icons act on ll_parent, which holds every card. The left icon saves a bitmap of it, and
     * the right icon shares that view with email and the other options ShareModel enables.
     */
    @OnClick({R.id.iv_icon_left, R.id.iv_toolbar_right})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_icon_left:
                AnalyticsUtils.trackEventAsync("HYD2");
                Bitmap bitmap = ImageUtils2.getViewBitmap(ll_parent);
                ImageUtils2.saveImage(this, bitmap);
                break;
            case R.id.iv_toolbar_right:
                AnalyticsUtils.trackEventAsync("HYD1");
                AirRouter.shareSimple(this, ShareModel.create(ll_parent).hasWXWBEmail());
                break;
            default:
                break;
        }
    }

    /**
     * Tracing starts before super.onCreate, so the base class setup, including handleIntent, falls
     * inside the traced span.
     */
    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press, then returns the base result unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Begin and end markers bracket super.onRestart.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        // Begin and end markers bracket super.onResume so its time is measured.
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // The start is reported to the state monitor before super.onStart, and the end is marked
        // afterwards.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // The stop is reported before super.onStop, and no end marker follows.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
