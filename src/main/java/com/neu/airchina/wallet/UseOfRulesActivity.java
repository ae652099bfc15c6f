/*
 * Shows the usage rules for one coupon, fetched with a veriCoupon request. initListener inflates
 * the layout and calls requestRules. requestRules builds the parameters on a background thread
 * from the launching intent's extras and the current user's id. When the status is 200, the
 * listener fills rules either from the upgrade-coupon instruction list or from an optional
 * description plus four ruleMap entries, then posts 0; otherwise it posts -1. The main-thread
 * handler hides the loading indicator and either binds a RuleAdapter over rules or shows a
 * server-busy toast. The title follows the ifUpgradeCoupon extra, and the right button returns to
 * HomeActivity.
 */
package com.neu.airchina.wallet;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.HomeActivity;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 优惠券使用说明页面
 */

@NBSInstrumented
public class UseOfRulesActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Kept as a field because onClick reads its text as the label of the tracking event.
     */
    private TextView titleView;
    public NBSTraceUnit _nbs_trace;

    /**
     * The title depends on the ifUpgradeCoupon extra: the value "1", after StringUtil.valueOf,
     * picks the upgrade-coupon text, and any other value picks the general coupon-rules text.
     */
    @Override
    protected void initView() {

        View v = actionBar.getCustomView();
        titleView = (TextView) v.findViewById(R.id.tv_actionbar_title);
        if ("1".equals(StringUtil.valueOf(getIntent().getStringExtra("ifUpgradeCoupon")))) {
            // 提升券使用说明
            titleView.setText(R.string.string_upcoupon_intro);
        } else {
            titleView.setText(getString(R.string.rules_for_use_of_oupons));
        }

        titleView.setVisibility(View.VISIBLE);
        LinearLayout leftButton = (LinearLayout) v.findViewById(R.id.layout_actionbar_left);
        leftButton.setVisibility(View.VISIBLE);
        // The right action-bar area is shown with the home icon and handled by onClick.
        LinearLayout rightButton = (LinearLayout) v
                .findViewById(R.id.layout_actionbar_right);
        ImageView imageView = (ImageView) v
                .findViewById(R.id.iv_actionbar_right);
        imageView.setImageResource(R.drawable.actionbar_home);
        rightButton.setVisibility(View.VISIBLE);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
    }

    /**
     * The layout must be set before the request starts, because the handler looks up
     * lv_coupon_info in it when the response arrives.
     */
    @Override
    protected void initListener() {

        setContentView(R.layout.activity_use_of_rules);
        requestRules();
    }

    /**
     * Left finishes this screen. Right sends a tracking event with code "0002" and the current
     * title, then opens HomeActivity with FLAG_ACTIVITY_CLEAR_TOP, which clears activities above
     * an existing HomeActivity in the task, and finishes this screen.
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.layout_actionbar_left:
                finish();
                break;
            case R.id.layout_actionbar_right:
                EventTracker.track(context,
                        "0002", titleView.getText().toString());
                Intent intent = new Intent();
                intent.setClass(this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Filled on the response thread and read by the adapter on the main thread after message 0;
     * the upgrade branch replaces the list, and the other branch appends to it.
     */
    private List<String> rules = new ArrayList<String>();

    /**
     * The request runs on a new thread; both outcomes end in a handler message that hides the
     * loading indicator shown here.
     */
    private void requestRules() {
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> params = new HashMap<String, Object>();
                Intent intent = getIntent();
                // Final so the response listener picks its parsing branch from the same flag value
                // that was sent in the request.
                final String upgradeFlag = StringUtil.valueOf(intent.getStringExtra("ifUpgradeCoupon"));
                params.put("couponCode", StringUtil.valueOf(intent.getStringExtra("couponCode")));
                params.put("qrCodeFlag", StringUtil.valueOf(intent.getStringExtra("qrCodeFlag")));
                params.put("ifUpgradeCoupon", upgradeFlag);
                params.put("upgradeLevel", StringUtil.valueOf(intent.getStringExtra("upgradeLevel")));
                // Sends an empty userId when no user is logged in, instead of leaving the key out.
                if (UserManager.getInstance().getUser() != null) {
                    params.put("userId", UserManager.getInstance().getUser().getUserId());
                } else {
                    params.put("userId", "");
                }
                // The language argument is fixed to zh_CN in this request.
                WlRequestHelper.request("ACCoupon", "veriCoupon", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        //单独解析
                        JSONObject jsonObjectAll = wlResponse.getResponseJSON();
                        // resbean is read before the status check; it is used only when the status
                        // is 200.
                        JSONObject jsonObject = jsonObjectAll.optJSONObject("resp").optJSONObject("resbean");
                        if ("200".equals(jsonObjectAll.optString("statusCode"))) {
                            // 判断 ifUpgradeCoupon  1.升舱券
                            if ("1".equals(upgradeFlag)) {
                                // For an upgrade coupon, the list is the instruction strings from
                                // the response, in their order.
                                rules = JsonUtils.parseStringList(jsonObject.optString("upgradeCouponInstructions"));
                            } else {
                                Map<String, Object> map = JsonUtils.parseMap(jsonObject.optString("ruleMap"));
                                // The description is added first, and only when
                                // couponDescriptionFlag is true, so the list holds five entries
                                // with it and four without: exchange, refund, sign and other, in
                                // that order.
                                if (jsonObject.optBoolean("couponDescriptionFlag")) {
                                    rules.add(jsonObject.optString("couponDescription"));
                                }
                                rules.add(StringUtil.valueOf(map.get("coupon_exchange")));
                                rules.add(StringUtil.valueOf(map.get("coupon_refund")));
                                rules.add(StringUtil.valueOf(map.get("coupon_sign")));
                                rules.add(StringUtil.valueOf(map.get("coupon_other")));
                            }
                            handler.sendEmptyMessage(0);
                        } else {
                            // Any status other than 200 is shown as the same server-busy message
                            // as a transport failure.
                            handler.sendEmptyMessage(-1);
                        }

                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        handler.sendEmptyMessage(-1);
                    }
                }, "zh_CN", params);
            }
        }).start();
    }

    /**
     * The Handler is created on the main thread while the activity is constructed, so case 0 may
     * touch views.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            hideLoading();
            switch (msg.what) {
                // -1 is used both for a non-200 status and for a request failure.
                case -1:
                    ToastUtil.show(context, getString(R.string.tip_error_server_busy));
                    break;
                // A new adapter is set on each success; since requestRules runs once from
                // initListener, this normally happens once.
                case 0:
                    ListView listView = (ListView) findViewById(R.id.lv_coupon_info);
                    listView.setAdapter(new RuleAdapter());
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Holds the single text view of a rule row, kept in the row's tag.
     */
    class RuleViewHolder {
        TextView ruleText;
    }

    class RuleAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Reads rules directly, so the count is whatever the response thread last left in the
            // list.
            return rules.size();
        }

        @Override
        public Object getItem(int position) {
            return rules.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Inflates a row and its holder only when no recycled view is given; otherwise it reuses
         * both and only resets the text.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RuleViewHolder holder;
            View view;
            if (convertView == null) {
                holder = new RuleViewHolder();
                view = View.inflate(UseOfRulesActivity.this,
                        R.layout.item_text_view_only, null);
                holder.ruleText = (TextView) view.findViewById(R.id.text1);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (RuleViewHolder) convertView.getTag();
            }
            holder.ruleText.setText(rules.get(position));
            return view;
        }
    }

    /**
     * Left empty; the data is loaded from initListener.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected void initOther() {
        // Sets the pageName field inherited from BaseActivity.
        pageName = "优惠券使用说明页面";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The instrumentation calls start tracing before super.onCreate and mark the end of
        // creation after it.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press with the instrumentation before the normal key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart(){
        // Each lifecycle override below reports its event to the instrumentation around the
        // superclass call.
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
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
