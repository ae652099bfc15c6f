/*
 * Shows the details of one electronic invoice. initViews reads the inv_num extra and passes it to
 * requestInvoiceDetail, which calls the ACSerOrder getInvoiceDetail service on a ThreadPool
 * worker, sending the number as trackNum. The response listener maps each outcome to a message
 * code: success with the detail JSON as a string, a server error with its msg, an unusable reply,
 * or a network failure. handleMessage2 then hides the loading indicator and either fills the
 * detail rows or shows a dialog. The lifecycle overrides only wrap the base calls with NBS
 * tracing.
 */
package com.neu.airchina.serviceorder.elvonix;

import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseButterknifeActivity;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.MessageHandler;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ThreadPool;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.travel.TravelUtils;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@NBSInstrumented
public class EleInfoActivity extends BaseButterknifeActivity implements MessageHandler {


    /**
     * Message codes passed from the request listener to handleMessage2; each of the four values
     * selects one branch there, so they must stay distinct.
     */
    private int MSG_SUCCESS = 1;
    private int MSG_ERROR = 2;
    private int MSG_FAILED = 3;
    private int MSG_NET_ERROR = 4;
    public NBSTraceUnit traceUnit;
    /**
     * Invoice number taken from the launching intent, kept so the request can be tied to this
     * screen.
     */
    private String invNum;
    @BindView(R.id.tv_nsrsbh)
    public TextView tv_nsrsbh;
    @BindView(R.id.tv_inv_status)
    public TextView tv_inv_status;
    @BindView(R.id.cl_parent)
    public View cl_parent;
    @BindView(R.id.tv_apply_date)
    public TextView tv_apply_date;
    @BindView(R.id.tv_amount)
    public TextView tv_amount;
    @BindView(R.id.tv_content)
    public TextView tv_content;
    @BindView(R.id.tv_inv_title)
    public TextView tv_inv_title;
//注册地址
    @BindView(R.id.tv_zcdz)
    public TextView tv_zcdz;
//注册电话
    @BindView(R.id.tv_zcdh)
    public TextView tv_zcdh;
//开户银行
    @BindView(R.id.tv_khyh)
    public TextView tv_khyh;
//银行账号
    @BindView(R.id.tv_yhzh)
    public TextView tv_yhzh;
//邮箱
    @BindView(R.id.tv_email)
    public TextView tv_email;
//联系电话
    @BindView(R.id.tv_connect_phone)
    public TextView tv_connect_phone;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_layout_elvonix_ele_info;
    }

    @Override
    protected int getTitleResId() {
        return R.string.elvonix_ele_details;
    }

    @Override
    protected void initViews() {
        // A missing extra gives null, which is still sent to the service as trackNum.
        invNum = getIntent().getStringExtra("inv_num");
        requestInvoiceDetail(invNum);
    }

    public void requestInvoiceDetail(final String trackNum) {
        // The request proceeds only when the inherited loadingVisible flag is true; otherwise
        // nothing is requested and the screen stays as laid out.
        if (!loadingVisible) {
            return;
        }
        showLoading();
        // The service call is started from a pool thread, and results come back only as messages,
        // so the views are touched in handleMessage2 rather than here.
        ThreadPool.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> map = new HashMap<>();
                map.put("trackNum", trackNum);
                WlRequestHelper.request("ACSerOrder", "getInvoiceDetail", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject obj = wlResponse.getResponseJSON();
                        try {
                            // Only statusCode 200 is examined further; any other status skips to
                            // MSG_FAILED below.
                            if (obj.optInt("statusCode") == 200) {
                                JSONObject resp = obj.optJSONObject("resp");
                                // The code "00000000" marks a successful business result; any
                                // other code is reported with the server's msg text.
                                if ("00000000".equals(resp.optString("code"))) {
                                    JSONObject invoiceDetail = resp.optJSONObject("invoiceDetail");
                                    // When invoiceDetail is absent, the null fails the instanceof
                                    // test and its toString throws; the catch below turns that
                                    // into MSG_FAILED.
                                    sendWhatWithObject(MSG_SUCCESS, !(invoiceDetail instanceof JSONObject) ? invoiceDetail.toString()
                                            : NBSJSONObjectInstrumentation.toString(invoiceDetail));
                                } else {
                                    sendWhatWithObject(MSG_ERROR, resp.optString("msg"));
                                }
                                // Returning here keeps a handled 200 reply from also falling
                                // through to MSG_FAILED.
                                return;
                            }
                        } catch (Exception e) {
                        }
                        // Reached for a non-200 status, a missing resp object, or any exception
                        // while reading the reply.
                        sendEmptyWhat(MSG_FAILED);
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        sendEmptyWhat(MSG_NET_ERROR);
                    }
                }, TravelUtils.LanguageUtil.getLanguage(), map);
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Shows text in a row, or hides both the row container found by parentId and the value view
     * when the text is empty, so empty fields take no space.
     */
    public void setOrHideText(int parentId, TextView textView, String text) {
        if (StringUtils.isEmpty(text)) {
            findViewById(parentId).setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
        }else {
            textView.setText(text);
        }
    }

    @Override
    public void handleMessage2(Message msg) {
        // Every outcome ends the loading state before the branch-specific work.
        hideLoading();
        if(msg.what == MSG_SUCCESS){
            // The detail string produced by the request listener is parsed back into a map of
            // field names to values.
            Map map = JsonUtils.toMap((String) msg.obj);
            // The detail container becomes visible only after a successful reply, so errors leave
            // the page empty behind the dialog.
            cl_parent.setVisibility(View.VISIBLE);
            // Only an invoiceStatus of "1" shows 待开票; any other value, including a missing one,
            // shows 已开票.
            tv_inv_status.setText("1".equals(StringUtil.asString(map.get("invoiceStatus"))) ? "待开票" : "已开票");
            setOrHideText(R.id.tv_apply_date_tag , tv_apply_date , StringUtil.asString(map.get("acceptDate")));
            // Because "¥" is always prepended, this text is never empty, so the amount row stays
            // visible; a missing feeCount shows "¥" followed by whatever StringUtil.asString
            // returns for null.
            setOrHideText(R.id.tv_amount_tag , tv_amount ,  "¥" + StringUtil.asString(map.get("feeCount")));
            setOrHideText(R.id.tv_content_tag  ,  tv_content , StringUtil.asString(map.get("invoiceContent")));
            setOrHideText(R.id.tv_inv_title_tag  ,  tv_inv_title , StringUtil.asString(map.get("invoiceTitle")));
            setOrHideText(R.id.tv_nsrsbh_tag  ,  tv_nsrsbh  , StringUtil.asString(map.get("taxIDNumber")));
            setOrHideText(R.id.tv_zcdz_tag  ,  tv_zcdz , StringUtil.asString(map.get("registAddress")));
            setOrHideText(R.id.tv_zcdh_tag  ,  tv_zcdh , StringUtil.asString(map.get("registPhone")));
            setOrHideText(R.id.tv_khyh_tag  ,  tv_khyh , StringUtil.asString(map.get("openBank")));
            setOrHideText(R.id.tv_yhzh_tag  ,  tv_yhzh , StringUtil.asString(map.get("bankAccount")));
            setOrHideText(R.id.tv_email_tag  ,  tv_email , StringUtil.asString(map.get("invoiceEmail")));
            setOrHideText(R.id.tv_connect_phone_tag ,  tv_connect_phone  , StringUtil.asString(map.get("phone")));
        }else if(msg.what == MSG_ERROR){
            String error = (String) msg.obj;
            // A server error without a message falls back to the generic failure text.
            if(StringUtils.isEmpty(error)){
                error = getString(R.string.common_failed_tip);
            }
            DialogUtils.showMessage(context , error);
        }else if(msg.what == MSG_FAILED){
            DialogUtils.showMessage(context , getString(R.string.common_failed_tip));
        }else if(msg.what == MSG_NET_ERROR){
            DialogUtils.showMessage(context , getString(R.string.rf_net_time_out));
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the base setup is included in the measured span;
        // the same begin/super/end pattern repeats in the lifecycle methods below.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int arg0, KeyEvent arg1) {
        NBSActionInstrumentation.onKeyDownAction(arg0, this.getClass().getName());
        return super.onKeyDown(arg0, arg1);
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
