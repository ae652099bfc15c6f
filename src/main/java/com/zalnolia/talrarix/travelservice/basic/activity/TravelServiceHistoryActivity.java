/*
 * Shows a service's order history: it sets a title from the register type, places an OrderFragment
 * in the container and sets a page name. start passes the numeric code as an extra. startByCode
 * accepts the code as a string and converts it first. The order list itself comes from the
 * fragment, which is configured through an OrderBundleModel. The lifecycle overrides wrap the
 * superclass calls with performance-monitoring hooks.
 */
package com.zalnolia.talrarix.travelservice.basic.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.EnvUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.OrderBundleModel;
import com.zalnolia.talrarix.personcenter.order.fragment.OrderFragment;

import app.text.OrderHelper;

import order.status.OrderStatusHelper;

//增值服务的历史记录界面
@NBSInstrumented
public class TravelServiceHistoryActivity extends ActionBarActivity {


    public static void start(Context context, int registerType) {
        Intent starter = new Intent(context, TravelServiceHistoryActivity.class);
        starter.putExtra("registerType", registerType);
        context.startActivity(starter);
    }

    /**
     * The string is converted with StringUtils2.parseIntOrZero before reaching start, so the
     * intent always carries an int.
     */
    public static void startByCode(final Context context, final String regType) {
        start(context, StringUtils2.parseIntOrZero(regType));
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Defaults to 0 when the extra is missing, and that value still flows into the title and
        // the fragment setup.
        int registerType = intent.getIntExtra("registerType", 0);
        // Codes in group four get a fixed title for 38, 37, 40, 39, 42, 51 and 41. Any other code,
        // in that group or outside it, builds its title from the service text plus a shared
        // suffix.
        if (OrderHelper.isGroupFourType(registerType)) {
            if (registerType == 38) {
                setTitleRes(R.string.MINE8_3_1_4);
            } else if (registerType == 37) {
                setTitleRes(R.string.MINE12_1_1);
            } else if (registerType == 40) {
                setTitleRes(R.string.MINE5_5_4);
            } else if (registerType == 39) {
                setTitleRes(R.string.MINE8_3_1_5_1);
            } else if (registerType == 42) {
                setTitleRes(R.string.IQDHYH_ABOARD_2);
            } else if (registerType == 51) {
                setTitleRes(R.string.IQDDHXQ_UNSUBSCRIBE_5);
            } else if (registerType == 41) {
                setTitleRes(R.string.BF_INS_SD_RH_12);

            } else {
                // English builds a space between the service name and the suffix, and other
                // locales join them directly. For example, service text "X" gives "X " + suffix in
                // English and "X" + suffix elsewhere.
                if (EnvUtils.isEnglishLocale()) {
                    setTitleText(OrderStatusHelper.getServiceText(self(), registerType) + " " + getString(R.string.BF_title_ydjl));
                } else {
                    setTitleText(OrderStatusHelper.getServiceText(self(), registerType) + getString(R.string.BF_title_ydjl));
                }
            }
        } else {
            if (EnvUtils.isEnglishLocale()) {
                setTitleText(OrderStatusHelper.getServiceText(self(), registerType) + " " + getString(R.string.BF_title_ydjl));
            } else {
                setTitleText(OrderStatusHelper.getServiceText(self(), registerType) + getString(R.string.BF_title_ydjl));
            }
        }

        // replace swaps out any fragment already in the container. The fragment gets the code as a
        // string, type 10000 and order status "BLJL", and the commit is asynchronous.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,
                OrderFragment.newInstance(new OrderBundleModel()
                        .setRegisterType(String.valueOf(registerType))
                        .setType(10000)
                        .setOrderStatus("BLJL"))).commit();

        // Only codes 30, 31, 6, 23, 8, 7 and 14 set a page name, and 23 also fires an event. Other
        // codes keep the inherited page name.
        if (30 == registerType) {
            pageName = "KB12";
        } else if (31 == registerType) {
            pageName = "KTLY12";
        } else if (6 == registerType) {
            pageName = "LCZC12";
        } else if (23 == registerType) {
            pageName = "JSSC6";
            AnalyticsTracker.trackEventAsync("JSSCKEY7");
        } else if (8 == registerType) {
            pageName = "XXS10";
        } else if (7 == registerType) {
            pageName = "XXXS15";
        } else if (14 == registerType) {
            pageName = "EWXL9";
        }
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_travel_service_history;
    }

    /**
     * The remaining overrides call the superclass between begin and end monitoring hooks and add
     * no history logic.
     */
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
