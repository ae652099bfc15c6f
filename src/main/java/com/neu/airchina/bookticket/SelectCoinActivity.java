/*
 * Lets the user pick a currency from a fixed list of seven localized names and returns the choice
 * to the calling activity. initListener wraps each name in a map under "coin_name" and binds the
 * maps to rows with a SimpleAdapter. The activity itself handles row clicks. onItemClick records
 * an event, returns RESULT_OK with a "coin_name" extra and finishes. Leaving through the back area
 * finishes without setting a result, so the caller gets RESULT_CANCELED.
 */
package com.neu.airchina.bookticket;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.StringUtil;
import com.zalnolia.talrarix.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class SelectCoinActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Shows the select_currency1 title and the back area in the custom action bar; the back area
     * finishes the activity.
     */
    @Override
    protected void initView() {

        View view = actionBar.getCustomView();
        LinearLayout layout_actionbar_left = (LinearLayout) view.findViewById(R.id.layout_actionbar_left);
        TextView tv_actionbar_title = (TextView) view.findViewById(R.id.tv_actionbar_title);
        tv_actionbar_title.setText(getResources().getString(R.string.select_currency1));
        tv_actionbar_title.setVisibility(View.VISIBLE);
        layout_actionbar_left.setVisibility(View.VISIBLE);
        layout_actionbar_left.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void initListener() {

        setContentView(R.layout.layout_select_coin);
        // The order of this array fixes the list positions: position 0 is rbm_coin and position 6
        // is sek_coin. The returned value is this localized display text, not a currency code.
        String[] ss = new String[]{getResources().getString(R.string.rbm_coin), getResources().getString(R.string.hanyuan_coin),
                getResources().getString(R.string.meiyuan_coin), getResources().getString(R.string.ouyuan_coin), getResources().
                getString(R.string.riyuan_coin), getResources().getString(R.string.yingyuan_coin),getString(R.string.sek_coin)};
        ListView lv = (ListView) findViewById(R.id.lv_select_coin);
        List<Map<String, String>> data = new ArrayList<Map<String, String>>();
        for (int i = 0; i < ss.length; i++) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("coin_name", ss[i]);
            data.add(map);
        }
        // Binds each map's "coin_name" value to tv_coin_name_type in an item_select_coin row.
        SimpleAdapter adapter = new SimpleAdapter(this, data, R.layout.item_select_coin, new String[]{"coin_name"},
                new int[]{R.id.tv_coin_name_type});
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initOther() {

        pageName = "机票预订-选择货币页面";
    }

    public NBSTraceUnit _nbs_trace;
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        // getItemAtPosition returns the map built for that row in initListener.
        Map<String, String> map = (Map<String, String>) parent.getItemAtPosition(position);
        // If there is no map or no name, nothing happens and the screen stays open.
        if (null != map && null != map.get("coin_name")) {
            // Logs the chosen name with the event tracker before the result is returned.
            EventTracker.trackEvent(context, "0004", StringUtil.toSafeString(map.get("coin_name")));
            Intent inputIntent = new Intent();
            inputIntent.putExtra("coin_name", map.get("coin_name").toString());
            // The result is set before finish so that it reaches the caller.
            this.setResult(Activity.RESULT_OK, inputIntent);
            finish();
        }
        NBSActionInstrumentation.onItemClickExit();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the base class's creation work is included.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }


    /**
     * This and the lifecycle overrides below only add instrumentation hooks around the superclass
     * calls.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }


    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }



    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }


    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
