/*
 * Shows a member's room vouchers in a list, for one of two voucher types chosen by a pair of radio
 * buttons. initViews sets up the list and adapter and requests the first type. loadVouchers runs
 * the server query on a pool thread, stores the parsed rows in that type's field, and posts a
 * message. dispatchMessage then pushes those rows to the adapter only if the matching button is
 * still checked. checkBut switches the type, queries again only when that type's cached list is
 * empty, and shows whatever is cached at once. The two lists are written by the request callback
 * and read by both the message handler and checkBut.
 */
package com.neu.airchina.memberservice.cardinfo.lifetiemcard;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseButterknifeActivity;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.MessageHandler;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ThreadPool;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.memberservice.cardinfo.lifetiemcard.adapter.TalraRixRoomQryAdapter;
import com.neu.talrarix.model.UserInfo;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@NBSInstrumented
public class AirChianRoomQryActivity extends BaseButterknifeActivity implements MessageHandler {

    @BindView(R.id.recycle_coupon)
    public RecyclerView recycle_coupon;
    @BindView(R.id.rg_order_list)
    public RadioGroup rg_order_list;

    public TalraRixRoomQryAdapter adapter;
    /**
     * Index 0 goes with the unfilled-order button and the first-cabin title, and index 1 with the
     * all-order button and the business title. initViews and checkBut rely on this pairing.
     */
    private String[] orderTypes = new String[]{"LF", "LC"};
    /**
     * Starts as "LF", so the first request in initViews fetches the type that belongs to the
     * unfilled-order button.
     */
    private String selectedType = orderTypes[0];
    /**
     * Cache for "LF" results. Each successful "LF" reply replaces the whole list rather than
     * appending to it.
     */
    private List<Map<String, Object>> unfilledOrders;
    /**
     * Cache for "LC" results, replaced the same way by each successful "LC" reply.
     */
    private List<Map<String, Object>> allOrders;
    /**
     * Read once in initViews. When it is null, loadVouchers returns at once and the list never
     * gets rows.
     */
    private UserInfo userInfo;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_layout_talrarix_room_qry;
    }

    @Override
    protected int getTitleResId() {
        return R.string.talrarix_room_qry;
    }

    @Override
    protected void initViews() {
        unfilledOrders = new ArrayList<>();
        allOrders = new ArrayList<>();
        userInfo = UserManager.getInstance().getUserInfo();

        // Created with no data. Rows arrive later through setNewData, called from dispatchMessage
        // or checkBut.
        adapter = new TalraRixRoomQryAdapter(R.layout.item_talrarix_room_history, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle_coupon.setLayoutManager(layoutManager);
        DividerItemDecoration linearLayoutItemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        Drawable drawable_linear = ContextCompat.getDrawable(context, R.drawable.line_recycler_view_1);
        linearLayoutItemDecoration.setDrawable(drawable_linear);
        recycle_coupon.addItemDecoration(linearLayoutItemDecoration);
        recycle_coupon.setAdapter(adapter);
        adapter.bindToRecyclerView(recycle_coupon);
        // Inflated with no parent and given the no-history text before being set as the adapter's
        // empty view.
        View firstView = getLayoutInflater().inflate(R.layout.empty_view_text, null);
        TextView tv_firstView = firstView.findViewById(R.id.tv_empty_view);
        tv_firstView.setText(R.string.has_no_history);
        adapter.setEmptyView(firstView);
        // This title matches the default "LF" type; checkBut changes it whenever the type changes.
        adapter.setTitle(getString(R.string.first_cabin_room));

        // Only the "LF" list is fetched at start. The "LC" list is fetched the first time its
        // button is checked.
        loadVouchers(selectedType);
    }

    @Override
    protected void initData() {

    }

    /**
     * Queries off the main thread and reports back only through messages. There are three
     * outcomes: what 1 with the type on success, what 2 with the server's msg (or no object) on a
     * non-success reply, and what 4 when the request itself fails. Each of these ends in
     * dispatchMessage, which hides the loading indicator shown here.
     */
    private void loadVouchers(final String voucherType) {
        if (userInfo == null) {
            return;
        }
        showLoading();
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> paramsMap = new HashMap<>();
                // The reply carries no type, so the voucherType captured here decides which cache
                // gets filled.
                paramsMap.put("memberNumber", userInfo.getZiYinNo());
                paramsMap.put("crmMemberId", userInfo.getmId());
                paramsMap.put("voucherType", voucherType);
                WlRequestHelper.request("ACMemberInfo", "fareMilestrwsQuery", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject responseJSON = wlResponse.getResponseJSON();
                        // optInt gives 0 when statusCode is missing, which falls through to the
                        // generic error path.
                        if (responseJSON.optInt("statusCode") == 200) {
                            JSONObject resp_et = responseJSON.optJSONObject("resp");

                            // Only this exact code leads to parsing. Any other code shows the
                            // server's msg text instead.
                            if ("00000000".equals(resp_et.optString("code"))) {

                                JSONObject infos_et = resp_et.optJSONObject("infos");
                                JSONArray voucherArray = infos_et.optJSONArray("voucher");
                                // Any type other than "LF" is stored in allOrders.
                                if ("LF".equals(voucherType)) {
                                    // The array is turned back into a JSON string, and JsonUtils
                                    // parses that string into a list of maps, one map per voucher.
                                    unfilledOrders = JsonUtils.jsonToList(!(voucherArray instanceof JSONArray) ? voucherArray.toString()
                                            : NBSJSONArrayInstrumentation.toString(voucherArray));
                                } else {
                                    allOrders = JsonUtils.jsonToList(!(voucherArray instanceof JSONArray) ? voucherArray.toString()
                                            : NBSJSONArrayInstrumentation.toString(voucherArray));
                                }

                                // The type travels as msg.obj so that dispatchMessage knows which
                                // cache was refreshed.
                                sendWhatWithObject(1, voucherType);
                            } else {
                                sendWhatWithObject(2, resp_et.optString("msg"));
                            }
                        } else {
                            // Sent with no object, so dispatchMessage falls back to the generic
                            // failure text.
                            sendEmptyWhat(2);
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        sendEmptyWhat(4);
                    }
                }, "zh_CN", paramsMap);
            }
        });
    }

    /**
     * Handles the reply side of loadVouchers and hides the loading indicator before looking at the
     * message code.
     */
    @Override
    protected void dispatchMessage(Message msg) {
        hideLoading();
        switch (msg.what) {
            case 1:
                String type = (String) msg.obj;
                if ("LF".equals(type)) {
                    // A reply is shown only if its type's button is still checked. For example, if
                    // the user switches to "all" while the "LF" request is running, unfilledOrders
                    // is still updated but the list keeps showing allOrders.
                    if (R.id.rb_unfilled_order == rg_order_list.getCheckedRadioButtonId()) {
                        adapter.setNewData(unfilledOrders);
                    }
                } else {
                    if (R.id.rb_all_order == rg_order_list.getCheckedRadioButtonId()) {
                        adapter.setNewData(allOrders);
                    }
                }

                break;
            case 2:

                String error = (String) msg.obj;
                // Replaces an empty or absent server message with the generic failure text.
                if (StringUtils.isEmpty(error)) {
                    error = getString(R.string.common_failed_tip);
                }
                DialogUtils.showMessage(context, error);
                break;
            case 4:
                DialogUtils.showMessage(this, getString(R.string.common_failed_tip));
                break;
        }
    }

    /**
     * Called for both buttons on check and on uncheck. The uncheck call is ignored, so one switch
     * does its work only once.
     */
    @OnCheckedChanged({R.id.rb_unfilled_order, R.id.rb_all_order})
    public void checkBut(CompoundButton button, boolean select) {
        if (!select) {
            return;
        }
        switch (button.getId()) {
            case R.id.rb_unfilled_order:
                selectedType = orderTypes[0];
                // An empty cache triggers a fetch, so a type whose last reply had no vouchers is
                // queried again each time its button is checked. The cached list is still shown at
                // once below, and the fetched rows replace it when dispatchMessage runs.
                if (unfilledOrders == null || unfilledOrders.size() == 0) {
                    loadVouchers(selectedType);
                }
                adapter.setTitle(getString(R.string.first_cabin_room));
                adapter.setNewData(unfilledOrders);

                break;
            case R.id.rb_all_order:
                selectedType = orderTypes[1];
                if (allOrders == null || allOrders.size() == 0) {
                    loadVouchers(selectedType);
                }
                adapter.setTitle(getString(R.string.business_room));
                adapter.setNewData(allOrders);
                break;
        }
    }

    /**
     * These lifecycle overrides only wrap the superclass calls with hooks of the tracing agent;
     * they add no behavior of their own.
     */
    @Override
    protected void onCreate(Bundle bundle) {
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
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    public NBSTraceUnit _nbs_trace;
}
