/*
 * Shows the legs of a multi-leg trip in a list and, when a leg is tapped, asks the server for
 * mileage data between that leg's two cities. initListener builds a MultiPassAdapter from the
 * launching intent's extras and gives it a SegmentClickListener. A tap stores the leg's cities in
 * origin and destination, shows loading and sends qryBetweenFenmeTro on a new thread.
 * responseListener reads the reply and posts all UI work through handler: it hides loading, then
 * either opens FenmeTroResultActivity with airport codes and the result list, or shows a tip.
 */
package com.neu.airchina.bookticket;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.adapter.MultiPassAdapter;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.database.AirportManager;
import com.zalnolia.talrarix.fhzy.city_mileage.activity.FenmeTroResultActivity;
import com.neu.airchina.travel.LanguageUtil;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class MultiPassActivity extends BaseActivity {

    // 出发城市
    private String origin;
    // 到达城市
    private String destination;

    /**
     * Sets the flight_detail title in the custom action bar and shows its left area; tapping that
     * area finishes the activity.
     */
    @Override
    protected void initView() {
        View actionBar = this.actionBar.getCustomView();
        TextView tvActionbarTitle = (TextView) actionBar.findViewById(R.id.tv_actionbar_title);
        tvActionbarTitle.setText(R.string.flight_detail);
        LinearLayout layout_actionbar_left = (LinearLayout) actionBar.findViewById(R.id.layout_actionbar_left);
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
        // The layout must be set before lv_pass is looked up, otherwise findViewById finds no
        // list.
        setContentView(R.layout.layout_activity_multipass);
        ListView lv_pass = (ListView) findViewById(R.id.lv_pass);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            List data = (List) bundle.getSerializable("data");// 这里需要特别说明一下，对象集合的传递必须要实现Serializable接口
            int index = bundle.getInt("split");
            String flag = bundle.getString("flag");
            // These four optional strings fall back to "" rather than null when the key is absent,
            // so the adapter never receives null for them.
            String ff_type = bundle.getString("ff_type", "");
            String isDataMileage = bundle.getString("isDataMileage", "");
            String goSearchId = bundle.getString("goSearchId", "");
            String travelType = bundle.getString("travelType", "");
            MultiPassAdapter adapter = new MultiPassAdapter(data, context, index, isDataMileage, ff_type,
                    goSearchId, travelType,
                    new SegmentClickListener());
            adapter.setFlag(flag);
            // cabinId is passed only when the key exists, so otherwise the adapter keeps whatever
            // default it holds.
            if (bundle.containsKey("cabinId")) {
                adapter.setCabinId(bundle.getString("cabinId"));
            }
            // The cabin maps are read only when hasChooseCanbin is present and true; goCabin is
            // then read unconditionally, while backCabin is set only if its key exists.
            if (bundle.containsKey("hasChooseCanbin") && bundle.getBoolean("hasChooseCanbin")) {
                adapter.setHasChooseCabin(bundle.getBoolean("hasChooseCanbin"));
                adapter.setGoCabin((Map) bundle.getSerializable("goCabin"));
                if (bundle.containsKey("backCabin")) {
                    adapter.setBackCabin((Map) bundle.getSerializable("backCabin"));
                }
            }
            lv_pass.setAdapter(adapter);
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * Expects each clickable view's tag to be a String array with the origin city at index 0 and
     * the destination at index 1; a tag of {"A", "B"} queries from A to B.
     */
    @NBSInstrumented
    private class SegmentClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            String[] citys = (String[]) v.getTag();
            // The activity fields are overwritten on every tap, and the result screen reads them
            // later, so it always uses the cities of the most recent tap.
            origin = citys[0];
            destination = citys[1];
            queryMileage();
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    /**
     * Sends a fixed airline code and service class together with the current origin and
     * destination taken from the fields.
     */
    private void queryMileage() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("AirlineCode", "CA");
        params.put("Origination", origin);
        params.put("Destination", destination);
        params.put("ServiceClass", "Y");
        // Loading is shown before the request starts, and every branch of responseListener calls
        // hideLoading.
        showLoading();
        // The request runs off the UI thread, so the listener's callbacks are not assumed to be on
        // the UI thread; each one posts its UI work to handler.
        new Thread(new Runnable() {

            @Override
            public void run() {
                WlRequestHelper.request("ACAccount", "qryBetweenFenmeTro",
                        responseListener, LanguageUtil.getLanguage(), params);
            }
        }).start();
    }

    /**
     * Success requires statusCode "200", resp.code equal to AppConstants.CODE_SUCCESS and a
     * non-empty list. Any other outcome, including a JSONException from a missing key, shows
     * no_mileage_data.
     */
    private WLResponseListener responseListener = new WLResponseListener() {

        @Override
        public void onSuccess(final WLResponse response) {
            JSONObject responseJson = response.getResponseJSON();
            try {
                String statusCode = responseJson.getString("statusCode");
                if ("200".equals(statusCode)) {
                    final JSONObject resp = response.getResponseJSON().getJSONObject("resp");
                    String code = resp.getString("code");
                    // optString returns "" for a missing list, so the isEmpty check rejects both a
                    // missing list and an empty one.
                    if (AppConstants.CODE_SUCCESS.equals(code) && !TextUtils.isEmpty(resp.optString("list"))) {
                        handler.post(new Runnable() {

                            @Override
                            public void run() {
                                hideLoading();
                                // The city names are turned into airport codes through
                                // AirportManager for the start and end extras, and the list is
                                // passed on as its raw string.
                                startActivity(new Intent(MultiPassActivity.this, FenmeTroResultActivity.class).putExtra("end",
                                        AirportManager.getInstance(MultiPassActivity.this).getAirportCode(destination))
                                        .putExtra(
                                                "start",
                                                AirportManager.getInstance(MultiPassActivity.this)
                                                        .getAirportCode(origin))
                                        .putExtra("result", resp.optString("list")));
                            }
                        });
                    } else {
                        handler.post(new Runnable() {

                            @Override
                            public void run() {
                                hideLoading();
                                DialogUtils.showTip(context, getString(R.string.no_mileage_data));
                            }
                        });
                    }
                } else {
                    handler.post(new Runnable() {

                        @Override
                        public void run() {
                            hideLoading();
                            DialogUtils.showTip(context, getString(R.string.no_mileage_data));
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        hideLoading();
                        DialogUtils.showTip(context, getString(R.string.no_mileage_data));
                    }
                });
            }
        }

        @Override
        public void onFailure(WLFailResponse response) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    hideLoading();
                    DialogUtils.showTip(context, getString(R.string.tip_error_network));
                }
            });
        }
    };

    /**
     * A no-argument Handler binds to the looper of the thread that constructs the activity, so
     * posted runnables run on the UI thread.
     */
    private Handler handler = new Handler();

    @Override
    protected void initOther() {
        pageName = "多段航线航段详情页";
    }

    public NBSTraceUnit _nbs_trace;
    /**
     * Tracing starts before super.onCreate, so the base class's creation work falls inside the
     * trace.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }


    /**
     * This and the lifecycle overrides below only wrap the superclass call with the
     * instrumentation agent's begin and end hooks; behaviour is otherwise unchanged.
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
