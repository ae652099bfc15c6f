/*
 * Shows the legs of a multi-segment route in a list and opens a mileage lookup screen for the leg
 * the user taps. initListener sets the content layout and passes the serializable
 * "mileageTravelList" extra to MultiPassAdapter, together with one shared RouteClickListener.
 * initView titles the action bar and wires its back control to finish. The click listener reads
 * origin, destination, date and flight number from the tapped view's String[] tag and forwards
 * them to FenmeTroActivity. The lifecycle overrides wrap each base call with NBS agent hooks.
 */
package com.neu.airchina.mileagebook;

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
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.mileage.FenmeTroActivity;
import com.zalnolia.talrarix.fhzy.city_mileage.activity.FenmeTroResultActivity;
import com.neu.airchina.mileagebook.adapter.MultiPassAdapter;
import com.neu.airchina.travel.TravelUtils;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 多段航线航段详情页
 *
 */
@NBSInstrumented
public class MileageMultiPassActivity extends BaseActivity {

    public NBSTraceUnit _nbs_trace;

    /**
     * Hold the origin and destination codes of the most recently tapped leg. Each click in
     * RouteClickListener overwrites them.
     */
    private String destCode, originCode;
    private WLResponseListener responseListener = new WLResponseListener() {
        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    hideLoading();
                    DialogUtils.showTip(context, getString(R.string.tip_error_network));
                }
            });
        }

        @Override
        public void onSuccess(WLResponse wlResponse) {
            JSONObject object = wlResponse.getResponseJSON();
            try {
                if ("200".equals(object.getString("statusCode"))) {
                    // 请求成功
                    final JSONObject resp = wlResponse.getResponseJSON().getJSONObject("resp");
                    String code = resp.getString("code");
                    if (AppConstants.CODE_SUCCESS.equals(code) && !TextUtils.isEmpty(resp.optString("list"))) { // 请求成功且查询到固定飞行里程
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                                startActivity(new Intent(MileageMultiPassActivity.this, FenmeTroResultActivity.class).putExtra(
                                        "end", AirportManager.getInstance(MileageMultiPassActivity.this).getAirportName(destCode))
                                        .putExtra("start", AirportManager.getInstance(MileageMultiPassActivity.this).getAirportName(originCode))
                                        .putExtra("result", resp.optString("list")));
                            }
                        });
                        return;
                    }
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        DialogUtils.showTip(context, getString(R.string.no_mileage_data));
                    }
                });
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
    };
    private Handler handler = new Handler();


    @Override
    protected void initView() {
        // The title and back control are looked up in the action bar's custom view, not in the
        // content layout, so these lookups do not depend on setContentView having run.
        View v = actionBar.getCustomView();
        ((TextView) v.findViewById(R.id.tv_actionbar_title)).setText(R.string.flight_detail);
        LinearLayout layoutBack = (LinearLayout) v.findViewById(R.id.layout_actionbar_left);
        // The left action-bar area is made visible here, and tapping it only finishes, so the
        // caller gets no explicit result from this screen.
        layoutBack.setVisibility(View.VISIBLE);
        layoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enter/exit pair brackets the handler so the NBS agent can time the click,
                // and finish() has to stay between them.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initListener() {
        // The content view is set in this method, so the ListView lookup below only succeeds after
        // this call.
        setContentView(R.layout.layout_activity_multipass);

        // This is an unchecked raw list taken from the launching intent, and its element type is
        // whatever MultiPassAdapter expects. If the extra is missing, getSerializableExtra returns
        // null and that value goes straight to the adapter.
        List mileageTravelList = (List) getIntent().getSerializableExtra(
                "mileageTravelList");
        ListView passLV = (ListView) findViewById(R.id.lv_pass);
        // One RouteClickListener instance serves every row, so it must get everything it needs
        // from the clicked view's tag, not from per-row state.
        passLV.setAdapter(new MultiPassAdapter(mileageTravelList, context, new RouteClickListener()));

    }

    private void queryBetweenFenmeTro() {
        HashMap<String, String> params = new HashMap<>();
        params.put("AirlineCode", "CA");
        params.put("Origination", originCode);
        params.put("Destination", destCode);
        params.put("ServiceClass", "Y");
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACAccount", "qryBetweenFenmeTro", responseListener,
                        TravelUtils.LanguageUtil.getLanguage(), params);
            }
        }).start();
    }

    /**
     * Expects each clickable row view to carry a String[] tag of at least four entries in the
     * order origin, destination, date, flight number. A shorter array throws
     * ArrayIndexOutOfBoundsException, and a tag that is not a String[] throws ClassCastException.
     */
    @NBSInstrumented
    private class RouteClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            String[] tag = (String[]) v.getTag();
            // The codes are written to fields rather than locals so they stay available after the
            // click returns.
            originCode = tag[0];
            destCode = tag[1];
            String date = tag[2];
            String flightNo = tag[3];

            Intent intent = new Intent(context, FenmeTroActivity.class);
            intent.putExtra("flightNo", flightNo);
            intent.putExtra("date", date);
            intent.putExtra("flightDep", originCode);
            intent.putExtra("flightArr", destCode);
            // Every leg passes the search flag as true, together with the flight details taken
            // from the tag.
            intent.putExtra("search", true);
            startActivity(intent);
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initOther() {
        pageName = "多段航线航段详情页";
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the agent also covers the base class's setup,
        // and the end marker comes after it.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);

        NBSAppInstrumentation.activityCreateEndIns();
    }


    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(i, this.getClass().getName());
        return super.onKeyDown(i, keyEvent);
    }


    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }


    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }


    @Override
    protected void onStart() {
        // The state monitor hears of the start before the base onStart runs, and the end marker is
        // recorded after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }


    @Override
    protected void onStop() {
        // The stop is reported before super.onStop, matching the ordering used in onStart.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
