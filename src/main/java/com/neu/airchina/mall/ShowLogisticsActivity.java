/*
 * Shows an order's logistics: a header with status, tracking number and carrier, a timeline list
 * of trace entries, and a confirm-receipt bar. initListener reads storeOrderId and storeOrderstate
 * from the intent, then either queries the server on a background thread (type other than 1) or
 * fills the header from intent extras (type 1). Replies go through statusListener or
 * confirmListener, which post codes 0, 1 or 3 to messageHandler, so view updates and hideLoading
 * happen in one place. Trace text is scanned for mobile numbers, which become clickable spans that
 * open a call confirmation dialog. The remaining lifecycle overrides report to NBS instrumentation
 * around the super calls.
 */
package com.neu.airchina.mall;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.ClipboardManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.adapter.BaseListAdapter;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.model.MallLogistics;
import com.neu.talrarix.model.PhoneBean;
import com.neu.talrarix.model.UserInfo;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * 查看物流信息界面
 */
@NBSInstrumented
public class ShowLogisticsActivity extends BaseActivity implements View.OnClickListener {
    private ListView logisticsList;
    /**
     * Written by statusListener before it posts message 0, and read by messageHandler case 0.
     */
    private MallLogistics logistics;
    private ShowLogisticsActivity.LogisticsAdapter adapter;
    private View headerView;
    /**
     * orderState drives updateBottomBar and is replaced by STATUS_RECEIVED once a receipt
     * confirmation is acknowledged.
     */
    private String orderId, orderState;
    /**
     * Assigned only after the intent check passes, and used only by updateBottomBar.
     */
    private Button submitButton;

    /**
     * Shows the action bar title and back area; clicks on the back area reach onClick, which
     * finishes the activity.
     */
    @Override
    protected void initView() {
        View actionView = actionBar.getCustomView();
        View leftLayout = actionView.findViewById(R.id.layout_actionbar_left);
        View titleTextView = actionView.findViewById(R.id.tv_actionbar_title);
        ((TextView) titleTextView).setText(getString(R.string.mall_order_logistics_details));
        titleTextView.setVisibility(View.VISIBLE);
        leftLayout.setVisibility(View.VISIBLE);
        leftLayout.setOnClickListener(this);
    }

    /**
     * Sets the content view and builds the list with header and footer, then reads the intent to
     * decide how the logistics are filled in.
     */
    @Override
    protected void initListener() {
        setContentView(R.layout.activity_layout_show_logistics);
        logisticsList = (ListView) findViewById(R.id.lv_mall_show_logistics);
        headerView = LayoutInflater.from(this).inflate(R.layout.header_lv_show_logistics, null);

        //将物流状态头添加到列表头部
        logisticsList.addHeaderView(headerView);
        logisticsList.addFooterView(LayoutInflater.from(this).inflate(R.layout.footer_lv_tag_logistics, null));
        // The header and footer are already added at this point, as older ListView versions
        // require before setAdapter.
        adapter = new ShowLogisticsActivity.LogisticsAdapter(this, null);
        logisticsList.setAdapter(adapter);
        adapter.setData(null);

        orderId = getIntent().getStringExtra("storeOrderId");
        orderState = getIntent().getStringExtra("storeOrderstate");
        // Both extras are required even for type 1; when either is empty the activity shows the
        // generic error text and closes before any view is filled.
        if (StringUtils.isEmpty(orderId) || StringUtils.isEmpty(orderState)) {
            /**首先需要判断获取的数据完整和可用*/
            ToastUtil.show(this, getString(R.string.txt_common_network_error_to_10001),
                    Toast.LENGTH_SHORT);
            finish();
            return;
        }
        submitButton = (Button) findViewById(R.id.btn_mall_logistics_submit);
        /**物流信息查看有两种方式：一种是根据订单号查询，另一种是直接显示intent携带的物流数据
         * */
        int type = getIntent().getIntExtra("type", 0);
        // Any type other than 1, including a missing extra (default 0), triggers the server query;
        // the result stays RESULT_CANCELED unless a later receipt confirmation sets RESULT_OK.
        if (type != 1) {
            queryLogistics(orderId);
            setResult(RESULT_CANCELED, new Intent());
        } else {
            Bundle bundle = getIntent().getExtras();
            String logisticName = bundle.getString("logisticName");//物流公司
            String state = bundle.getString("state");//物流状态
            String logisticsNumber = bundle.getString("logisticsNumber");//物流单号
            // Type 1 needs all three extras: if any is empty the list is hidden for the
            // empty-state image, otherwise the header is filled and the copy button enabled.
            // updateBottomBar is not called on this path.
            if (StringUtils.isEmpty(logisticsNumber) || StringUtils.isEmpty(state) || StringUtils.isEmpty(logisticName)) {
                logisticsList.setVisibility(View.GONE);
                findViewById(R.id.iv_lagistics_enpty).setVisibility(View.VISIBLE);
            } else {
                ((TextView) headerView.findViewById(R.id.tv_logistics_status)).setText(state + "");
                ((TextView) headerView.findViewById(R.id.tv_logistics_num)).setText(logisticsNumber + "");
                ((TextView) headerView.findViewById(R.id.tv_logistics_name)).setText(logisticName + "");
                headerView.findViewById(R.id.btn_logistics_copy).setVisibility(View.VISIBLE);
                headerView.findViewById(R.id.btn_logistics_copy).setOnClickListener(this);
            }
        }

    }

    /**
     * Shows the confirm-receipt bar only when OrderStatusHelper.isWaitingReceipt accepts the
     * status; otherwise the bar is hidden.
     */
    private void updateBottomBar(String orderStatus) {
        if (OrderStatusHelper.isWaitingReceipt(orderStatus)) {
            submitButton.setText(getString(R.string.mall_order_confirm));
            findViewById(R.id.mall_logistics_bottom).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.mall_logistics_bottom).setVisibility(View.GONE);
        }
    }

    /**
     * 物流信息查询
     *
     * @param orderId 订单号
     */
    private void queryLogistics(String orderId) {
        // Every showLoading is matched by the hideLoading at the end of messageHandler, which runs
        // for every message code.
        showLoading();
        final Map<String, Object> params = new ConcurrentHashMap<String, Object>();
        params.put("storeOrderId", orderId);
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo != null) {
            // crmMemberNumber is sent as an empty string when no user is logged in, so the key is
            // present in both cases.
            params.put("crmMemberNumber", userInfo.getZiYinNo());
        } else {
            params.put("crmMemberNumber", "");
        }
        // The request runs off the main thread, and statusListener receives the reply.
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACTemeplateActivity", "queryLogistics", statusListener, "zh_CN", params);
            }
        }).start();
    }

    @Override
    protected void initData() {
        // The submit button's clicks go to onClick, which asks for confirmation before
        // confirmReceipt sends anything.
        findViewById(R.id.btn_mall_logistics_submit).setOnClickListener(this);
    }

    @Override
    protected void initOther() {
        pageName = "商城订单查看物流信息页面";
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.layout_actionbar_left:
                finish();
                break;
            /**确认收货*/
            case R.id.btn_mall_logistics_submit:
                DialogUtils.showConfirmDialog(this,
                        getString(R.string.chosesubmitorder),
                        getString(R.string.confirm),
                        true, new DialogUtils.DialogCallback() {
                            @Override
                            public void onConfirm() {
                                showLoading();
                                confirmReceipt(orderId);
                            }
                        });
                break;
            /**复制单号*/
            case R.id.btn_logistics_copy:
                // Copies whatever tv_logistics_num shows at that moment, filled either from the
                // extras or from the query result.
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                cmb.setText(((TextView) headerView.findViewById(R.id.tv_logistics_num)).getText().toString()); // 将内容放入粘贴管理器,在别的地方长按选择"粘贴"即可
                Toast.makeText(this, "复制成功", Toast.LENGTH_LONG).show();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
    /**确认收货*/
    private void confirmReceipt(final String orderId) {
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The confirm request carries only storeOrderId, captured as a final parameter for
                // the thread.
                Map<String, Object> params = new ConcurrentHashMap<String, Object>();
                params.put("storeOrderId", orderId);
                WlRequestHelper.request("ACTemeplateActivity", "confirmReceipt", confirmListener, "zh_CN", params);
            }
        }).start();
    }

    /**
     * Success requires statusCode 200 in the response JSON and resp.code "00000000". Any other
     * resp code posts message 1 with resp.msg, while other failures post 1 with no text, which
     * case 1 replaces with the default error.
     */
    private WLResponseListener statusListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse response) {
            JSONObject json = response.getResponseJSON();
            if (json.optInt("statusCode") == 200) {
                JSONObject object = json.optJSONObject("resp");
                String errorCode = object.optString("code");
                if ("00000000".equals(errorCode)) {
                    /**物流查询成功*/
                    String infos = object.optString("infos");
                    // The parsed result is stored before message 0 is sent, so the handler reads
                    // it.
                    logistics = JsonUtils.fromJson(infos, MallLogistics.class);
                    messageHandler.obtainMessage(0).sendToTarget();
                } else {
                    messageHandler.obtainMessage(1, object.optString("msg")).sendToTarget();
                }
            } else {
                messageHandler.obtainMessage(1).sendToTarget();
            }
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            messageHandler.obtainMessage(1).sendToTarget();
        }
    };

    /**
     * Same checks as statusListener, but here the accepted resp.code is "10110000", which posts
     * message 3.
     */
    private WLResponseListener confirmListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse response) {
            JSONObject json = response.getResponseJSON();
            if (json.optInt("statusCode") == 200) {
                JSONObject object = json.optJSONObject("resp");
                String errorCode = object.optString("code");
                if ("10110000".equals(errorCode)) {
                    messageHandler.obtainMessage(3).sendToTarget();
                } else {
                    messageHandler.obtainMessage(1, object.optString("msg")).sendToTarget();
                }
            } else {
                messageHandler.obtainMessage(1).sendToTarget();
            }
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            messageHandler.obtainMessage(1).sendToTarget();
        }
    };

    /**
     * Created with the main thread's looper during construction, so updates posted by both
     * listeners run there; hideLoading runs after every case, including unknown codes.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message m) {
            switch (m.what) {
                case 0:
                    // Status, number and name go through nullToEmpty so missing fields show blank;
                    // the copy button appears only once data has arrived.
                    adapter.setData(logistics.traces);
                    ((TextView) headerView.findViewById(R.id.tv_logistics_status)).setText(StringUtils.nullToEmpty(logistics.LOGISTICS_STATUS_NAME));
                    ((TextView) headerView.findViewById(R.id.tv_logistics_num)).setText(StringUtils.nullToEmpty(logistics.logisticsNumber));
                    headerView.findViewById(R.id.btn_logistics_copy).setVisibility(View.VISIBLE);
                    headerView.findViewById(R.id.btn_logistics_copy).setOnClickListener(ShowLogisticsActivity.this);
                    ((TextView) headerView.findViewById(R.id.tv_logistics_name)).setText(StringUtils.nullToEmpty(logistics.logisticName));
                    // The bar follows the state from the intent, or STATUS_RECEIVED after a
                    // confirmation.
                    updateBottomBar(orderState);
                    break;
                case 1:
                    String defaultString = getString(R.string.txt_common_network_error_to_10001);
                    String status = null;
                    // A non-empty message from the server takes priority; otherwise the default
                    // network error text is shown.
                    if (!StringUtils.isEmpty((String) m.obj)) {
                        status = (String) m.obj;
                    } else {
                        status = defaultString;
                    }
                    ToastUtil.show(ShowLogisticsActivity.this,
                            status,
                            Toast.LENGTH_SHORT);
                    break;
                case 3:
                    DialogUtils.showMessageDialog(ShowLogisticsActivity.this, getString(R.string.submit_goods_ok),
                            new DialogUtils.DialogCallback() {
                                @Override
                                public void onConfirm() {
                                    // Once the user acknowledges, the result becomes RESULT_OK,
                                    // the bar is updated for STATUS_RECEIVED, and the logistics
                                    // are queried again to refresh the list.
                                    setResult(RESULT_OK, new Intent());
                                    orderState = OrderStatusHelper.STATUS_RECEIVED;
                                    updateBottomBar(OrderStatusHelper.STATUS_RECEIVED);
                                    queryLogistics(orderId);
                                }
                            });
                    break;
                default:
                    break;
            }
            hideLoading();
        }
    };

    /**
     * Renders each trace as a timeline row, with row 0 styled as the newest entry.
     */
    class LogisticsAdapter extends BaseListAdapter<MallLogistics.traces> {

        public LogisticsAdapter(Activity context, List<MallLogistics.traces> notices) {
            super(context, notices);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_logistics;
        }

        @Override
        public void bindView(BaseListAdapter.ViewHolder holder, List<MallLogistics.traces> info, int position) {
            //将最上角的横线设置为隐藏，最上角的图标采用不透明度为0的图，其余行均显示，图钉改为空心按钮
            if (position == 0) {
                holder.findView(R.id.line_logistics_top)
                        .setVisibility(View.INVISIBLE);
                ((ImageView) holder.findView(R.id.iv_mall_logistics))
                        .setImageResource(R.drawable.btn_mall_logistics_curser);
                ((TextView) holder.findView(R.id.tv_logistics_item))
                        .setTextColor(getResources().getColor(R.color.red_B100E));
                ((TextView) holder.findView(R.id.tv_logistics_time))
                        .setTextColor(getResources().getColor(R.color.red_B100E));

            } else {
                // Rows are recycled, so every row other than the first resets the top line, icon
                // and colours that row 0 may have changed.
                if (holder.findView(R.id.line_logistics_top).getVisibility() != View.VISIBLE) {
                    holder.findView(R.id.line_logistics_top)
                            .setVisibility(View.VISIBLE);
                }

                ((ImageView) holder.findView(R.id.iv_mall_logistics))
                        .setImageResource(R.drawable.btn_mall_logistics_curser_trasp);
                ((TextView) holder.findView(R.id.tv_logistics_item))
                        .setTextColor(getResources().getColor(R.color.common_hint_gray));
                ((TextView) holder.findView(R.id.tv_logistics_time))
                        .setTextColor(getResources().getColor(R.color.common_hint_gray));
            }
            MallLogistics.traces item = info.get(position);
            ((TextView) holder.findView(R.id.tv_logistics_time)).setText(item.time + "");
            // An empty station clears the text and returns, so text from a recycled row is not
            // left behind.
            if (StringUtils.isEmpty(item.station)) {
                ((TextView) holder.findView(R.id.tv_logistics_item)).setText("");
                return;
            }
            String phoneDesc = item.station;
            // A station with no matching number is set as plain text; otherwise linkPhoneNumbers
            // makes each match clickable.
            ArrayList<PhoneBean> phoneBeens = extractPhoneNumbers(phoneDesc);
            if (phoneBeens == null || phoneBeens.size() == 0) {
                ((TextView) holder.findView(R.id.tv_logistics_item)).setText(phoneDesc);
            } else {
                linkPhoneNumbers(((TextView) holder.findView(R.id.tv_logistics_item)), phoneDesc, phoneBeens);
            }
        }
    }

    /**
     * Matches 11 digits, starting with 1 followed by one of 3, 4, 5, 7, 8 or 9; with no boundaries
     * it can also match inside a longer run of digits.
     */
    private static final Pattern PHONE_PATTERN = Pattern.compile("1[345789]\\d{9}");

    /**
     * Each PhoneBean's start and end become a span range, and tapping a span opens callPhone's
     * dialog for that number.
     */
    public void linkPhoneNumbers(TextView textView, String desc, ArrayList<PhoneBean> phoneBeens) {
        if (textView == null || TextUtils.isEmpty(desc) || phoneBeens == null) return;
        if (phoneBeens.size() == 0) {
            return;
        }
        SpannableString spannableString = new SpannableString(desc);
        for (final PhoneBean phoneBean : phoneBeens) {
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    NBSActionInstrumentation.onClickEventEnter(widget, this);
                    callPhone(phoneBean.content);
                    NBSActionInstrumentation.onClickEventExit();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Colour and underline are applied whenever the span draws; the transparent
                    // bgColor, together with setHighlightColor below, keeps presses from tinting
                    // the text.
                    ds.setColor(Color.parseColor("#B1000E"));
                    ds.setUnderlineText(true);
                    ds.bgColor = 0x00000000;
                }
            }, phoneBean.start, phoneBean.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 分别代表着开始的下标，结束的下标，前后标签的限定类型。
        }
        textView.setText(spannableString);
        textView.setHighlightColor(0x00000000);//取消长按点击时的背景色变化
        // LinkMovementMethod routes touches to the ClickableSpans; without it, taps on the numbers
        // would do nothing.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Returns an empty list, never null, when nothing matches. For example, "Tel 13000000000"
     * gives one bean with start 4 and exclusive end 15. catchedContent must not be null, which the
     * adapter checks before calling.
     */
    public static ArrayList<PhoneBean> extractPhoneNumbers(String catchedContent) {
        Matcher matcher = PHONE_PATTERN.matcher(catchedContent);
        ArrayList<PhoneBean> phoneBeens = new ArrayList<>( );
        while (matcher.find()) {
            PhoneBean phoneBean = new PhoneBean( );
            String group = matcher.group( );
            phoneBean.content = group;
            int start = matcher.start( );
            phoneBean.start = start;
            int end = matcher.end( );
            phoneBean.end = end;
            phoneBeens.add(phoneBean);
        }
        return phoneBeens;
    }

    public void callPhone(final String phone) {
        DialogUtils.showConfirmDialog(this, phone, getString(R.string.call), true, new DialogUtils.DialogCallback() {
            @Override
            public void onConfirm() {
                // ACTION_CALL places the call as soon as the user confirms, which needs the
                // CALL_PHONE permission.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onCreate(android.os.Bundle bundle) {
        // Tracing starts before super.onCreate, so the time spent in super.onCreate falls inside
        // the trace.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int key, KeyEvent keyEvent) {
        // This and the following lifecycle overrides report to NBS around the super call and keep
        // the normal behaviour.
        NBSActionInstrumentation.onKeyDownAction(key, getClass().getName());
        return super.onKeyDown(key, keyEvent);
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

    public NBSTraceUnit traceUnit;
}
