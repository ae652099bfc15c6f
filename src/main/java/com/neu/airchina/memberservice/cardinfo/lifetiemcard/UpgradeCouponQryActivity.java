/*
 * Lists a member's upgrade coupons in two radio-selected tabs, mapped to the voucher types "UO"
 * and "UI". Each tab has its own cached list, fetched through loadCoupons on first show and
 * refetched whenever that list is empty when its tab is chosen. A finished fetch stores the parsed
 * vouchers in the matching cache and posts message 1 with the voucher type. dispatchMessage pushes
 * the list to the adapter only if that type's radio button is still checked. Tapping an item's
 * child view opens a restriction dialog when the item has a `restrictedType`.
 */
package com.neu.airchina.memberservice.cardinfo.lifetiemcard;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseButterknifeActivity;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.MessageHandler;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ThreadPool;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.memberservice.cardinfo.lifetiemcard.adapter.UpgradeCouponQryAdapter;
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

/**
 * 升级券查询
 */
@NBSInstrumented
public class UpgradeCouponQryActivity extends BaseButterknifeActivity implements MessageHandler {
    @BindView(R.id.rg_order_list)
    public RadioGroup rg_order_list;
    @BindView(R.id.recycle_coupon)
    public RecyclerView recycle_coupon;

    /**
     * Index 0 ("UO") pairs with rb_unfilled_order and index 1 ("UI") with rb_all_order; checkBut
     * and the initial load depend on this order.
     */
    private String[] orderTypes = {"UO", "UI"};
    private UserInfo userInfo;
    private UpgradeCouponQryAdapter couponAdapter;
    /**
     * initViews fetches this type first, so the first tab's data is requested without any radio
     * event.
     */
    private String currentOrderType = orderTypes[0];
    /**
     * Per-tab caches. loadCoupons replaces them wholesale, and an empty list makes checkBut fetch
     * again when its tab is selected.
     */
    private List<Map<String, Object>> unfilledCoupons;
    private List<Map<String, Object>> allCoupons;

    @Override
    protected void initViews() {
        userInfo = UserManager.getInstance().getUserInfo();

        // Starting with empty lists means checkBut sees size 0 and fetches, and setNewData never
        // receives null from these fields before a load.
        unfilledCoupons = new ArrayList<>();
        allCoupons = new ArrayList<>();

        couponAdapter = new UpgradeCouponQryAdapter(R.layout.item_talrarix_upgrade_coupon_history, null);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle_coupon.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.line_recycler_view_1));
        recycle_coupon.addItemDecoration(dividerItemDecoration);
        recycle_coupon.setAdapter(couponAdapter);
        // The title follows the selected tab; checkBut resets it to the first- or business-upgrade
        // string on each switch.
        couponAdapter.setTitle(getString(R.string.first_upgrade_coupon));
        couponAdapter.bindToRecyclerView(recycle_coupon);

        // The empty view shows the "no history" text whenever the adapter's list is empty,
        // including while a fetch is still running.
        View empty = getLayoutInflater().inflate(R.layout.empty_view_text, null);
        TextView tv_empty_view = (TextView) empty.findViewById(R.id.tv_empty_view);
        tv_empty_view.setText(R.string.has_no_history);
        couponAdapter.setEmptyView(empty);

        loadCoupons(currentOrderType);


        couponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Items are the maps produced by JsonUtils.toList. Without a `restrictedType`
                // value the tap does nothing.
                Map info = (Map) adapter.getItem(position);
                String restrictionClass = StringUtil.asString(info.get("restrictedType"));
                if (StringUtils.isEmpty(restrictionClass)) {
                    return;
                }
                // The dialog gets the item's `fromType` and `toType` plus the `restrictedValue`
                // list nested in `listOfRestrictedValue`, with empty strings for its first two
                // text arguments.
                Map restrictionInfo = (Map) info.get("listOfRestrictedValue");
                List values = (List) restrictionInfo.get("restrictedValue");
                DialogUtils.showRestrictions(context, "", "", StringUtil.asString(info.get("fromType")),
                        StringUtil.asString(info.get("toType")), values);
            }
        });
    }

    /**
     * Fetches vouchers of the given type for the current member. Returns immediately, with no
     * loading indicator, when there is no user. On code "00000000" it stores `infos.voucher` in
     * the cache for that type and posts 1 with the type. Other codes post 2 with the server `msg`,
     * a non-200 status posts an empty 2, and a transport failure posts 4.
     */
    private void loadCoupons(final String voucherType) {
        if (userInfo == null) {
            return;
        }

        showLoading();
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> parameters = new HashMap<>();
                parameters.put("memberNumber", userInfo.getZiYinNo());
                parameters.put("crmMemberId", userInfo.getmId());
                parameters.put("voucherType", voucherType);

                WlRequestHelper.request("ACMemberInfo", "fareMilestrwsQuery", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject resultJsonOBject = wlResponse.getResponseJSON();
                        int code = resultJsonOBject.optInt("statusCode");
                        if (code == 200) {
                            JSONObject resp = resultJsonOBject.optJSONObject("resp");
                            String respCode = resp.optString("code");
                            // 00000000 表示请求成功 ,否则表示其他异常
                            if ("00000000".equals(respCode)) {
                                JSONObject infos = resp.optJSONObject("infos");
                                // Only "UO" fills unfilledCoupons; any other type, including "UI",
                                // is stored in allCoupons.
                                if ("UO".equals(voucherType)) {
                                    JSONArray vouchers = infos.optJSONArray("voucher");
                                    // A missing `voucher` array becomes a fresh empty list, which
                                    // also makes the next switch to this tab fetch again.
                                    // Otherwise the array is serialised to text and converted into
                                    // a list of maps.
                                    unfilledCoupons = vouchers == null ? new ArrayList<Map<String, Object>>()
                                            : JsonUtils.toList(!(vouchers instanceof JSONArray) ? vouchers.toString()
                                            : NBSJSONArrayInstrumentation.toString(vouchers));
                                } else {
                                    JSONArray vouchers = infos.optJSONArray("voucher");
                                    allCoupons = vouchers == null ? new ArrayList<Map<String, Object>>()
                                            : JsonUtils.toList(!(vouchers instanceof JSONArray) ? vouchers.toString()
                                            : NBSJSONArrayInstrumentation.toString(vouchers));
                                }
                                // The type is sent with the message so dispatchMessage knows which
                                // cache was just written; the write happens before this post.
                                sendWhatWithObject(1, voucherType);
                            } else {
                                sendWhatWithObject(2, resp.optString("msg"));
                            }
                        } else {
                            sendEmptyWhat(2);
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        sendEmptyWhat(4);
                    }
                }, "zh_CN", parameters);
            }
        });
    }

    @Override
    protected void dispatchMessage(Message msg) {
        // Cleared for every message, matching the showLoading in loadCoupons.
        hideLoading();
        switch (msg.what) {
            case 1:
                String voucherType = (String) msg.obj;
                if ("UO".equals(voucherType)) {
                	// A reply for a tab the user has left updates only its cache. For example,
                	// start on unfilled, switch to all before the "UO" reply arrives:
                	// unfilledCoupons is set, but the adapter keeps showing allCoupons.
                	if(R.id.rb_unfilled_order == rg_order_list.getCheckedRadioButtonId()){
						couponAdapter.setNewData(unfilledCoupons);
					}
                } else {
                	if(R.id.rb_all_order == rg_order_list.getCheckedRadioButtonId()){
						couponAdapter.setNewData(allCoupons);
					}
                }
                break;
            case 2:
                String errMsg = (String) msg.obj;
                if (StringUtils.isEmpty(errMsg)) {
                    errMsg = getString(R.string.common_failed_tip);
                }
                // An empty server message falls back to the shared failure string, as in the other
                // screens.
                DialogUtils.showMessage(context, errMsg);
                break;
            case 4:
                DialogUtils.showMessage(this, getString(R.string.common_failed_tip));
                break;
        }
    }

    @OnCheckedChanged({R.id.rb_unfilled_order, R.id.rb_all_order})
    public void checkBut(CompoundButton button, boolean isChecked) {
        // A radio change fires for both buttons, false for the one left and true for the one
        // chosen; only the chosen one is handled.
        if (!isChecked) {
            return;
        }
        switch (button.getId()) {
            case R.id.rb_unfilled_order:
                currentOrderType = orderTypes[0];
                // Fetches only when this tab's cache is empty. The adapter is still filled
                // immediately below, and the reply refreshes it through dispatchMessage if this
                // tab remains checked.
                if (unfilledCoupons == null || unfilledCoupons.size() == 0) {
                    loadCoupons(currentOrderType);
                }
                couponAdapter.setTitle(getString(R.string.first_upgrade_coupon));
                // Shows the cached list at once. While a fetch is pending this is the empty list,
                // so the "no history" view appears until the reply arrives.
                couponAdapter.setNewData(unfilledCoupons);
                break;
            case R.id.rb_all_order:
                currentOrderType = orderTypes[1];
                // Same lazy rule for the second tab: an empty allCoupons, whether never loaded or
                // returned empty, triggers a fetch.
                if (allCoupons == null || allCoupons.size() == 0) {
                    loadCoupons(currentOrderType);
                }
                couponAdapter.setTitle(getString(R.string.business_upgrade_coupon));
                couponAdapter.setNewData(allCoupons);
                break;
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_layout_upgrade_coupon_qry;
    }

    @Override
    protected int getTitleResId() {
        return R.string.upgrade_coupon_query;
    }



    public NBSTraceUnit _nbs_trace;

    public UpgradeCouponQryActivity() {
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the base setup, and the initial request it leads
        // to, falls inside the traced interval.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onRestart() {
        // Each lifecycle override brackets its super call with agent begin/end calls; onStop only
        // reports the stop.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is reported to the agent, then default handling decides the return value.
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }
}
