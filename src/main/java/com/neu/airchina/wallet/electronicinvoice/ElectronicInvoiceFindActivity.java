/*
 * Lets the user pick an electronic-document service type, enter a number and an amount, and look
 * up the matching invoice record. At creation it fetches the type list on a background thread
 * through WlRequestHelper and posts result codes that handleMessage2 switches on, filling emdList
 * and typeNames. Picking a type stores selectedIndex and relabels the fields, and submitting
 * validates the form and sends a second request built from it. Depending on the reply,
 * handleMessage2 opens the details screen with the parsed invoice or the input screen with a bean
 * built from the form, then clears the form. emdList and selectedIndex are shared by the picker,
 * submitQuery and handleMessage2, so the list must be loaded and a type chosen before a query
 * result is handled.
 */
package com.neu.airchina.wallet.electronicinvoice;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseButterknifeActivity;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.MessageHandler;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.KeyboardUtils;
import com.neu.airchina.model.ElectronicInvoice;
import com.neu.airchina.ui.dialog.PickerDialog;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Carries the performance agent's marker; the lifecycle overrides at the end wrap each super call
 * in the agent's begin and end hooks.
 */
@NBSInstrumented
public class ElectronicInvoiceFindActivity extends BaseButterknifeActivity implements MessageHandler {

    @BindView(R.id.tv_ele_invoice_price_title)
    public TextView tv_ele_invoice_price_title;
    @BindView(R.id.et_ele_invoice_ticket_num)
    public EditText et_ele_invoice_ticket_num;
    @BindView(R.id.et_ele_invoice_price)
    public EditText et_ele_invoice_price;
    @BindView(R.id.et_ele_invoice_service_type)
    public EditText et_ele_invoice_service_type;
    @BindView(R.id.tv_ele_invoice_serice_ticket_num)
    public TextView tv_ele_invoice_serice_ticket_num;
    @BindView(R.id.tv_ele_price_des)
    public TextView tv_ele_price_des;

    /**
     * One map per entry of the type list reply, read by the keys EMD_TYPE_NAME, EMD_SUB_CODE and
     * REGISTER_TYPE; stays null until CLASS_LIST_LOADED is handled.
     */
    public List<Map<String, Object>> emdList;
    /**
     * Built in the same order as emdList, so an index chosen in the picker indexes emdList
     * directly.
     */
    public List<String> typeNames;
    public NBSTraceUnit traceUnit;
    /**
     * These message codes must stay distinct from the literal codes 2, 3 and 4 that the request
     * callbacks also send.
     */
    public static final int CLASS_LIST_LOADED = 111;// 电子发票类型及子类型名称加载完成
    public static final int INVOICE_DATA_LOADED = 112;
    public static final int INVOICE_DATA_MISSING = 113;

    /**
     * Index into emdList of the chosen type, with -1 meaning none; resetForm sets it back to -1
     * after every successful query.
     */
    private int selectedIndex = -1;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_layout_electronic_invoice_find;
    }

    @Override
    protected int getTitleResId() {
        return R.string.electronic_invoice;
    }

    @Override
    protected void initViews() {
        ScrollView sv = (ScrollView) findViewById(R.id.sv_ele_invoice);
        sv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the scroll area hides the keyboard, and returning false leaves the
                // touch to the ScrollView so scrolling still works.
                KeyboardUtils.hideSoftInput(ElectronicInvoiceFindActivity.this);
                return false;
            }
        });

        // The type list is requested once, when the views are set up; the picker ignores taps
        // until it arrives.
        loadEmdClasses();
    }

    @Override
    protected void initData() {

    }

    /**
     * Shows the loading indicator, which handleMessage2 hides for whatever code comes back, then
     * sends the request with an empty parameter map on a new thread.
     */
    private void loadEmdClasses() {
        showLoading();
        final Map<String, Object> params = new ConcurrentHashMap<>();
        Thread loadThread = new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACOrder", "queryEMDClass", new WLResponseListener() {

                    @Override
                    public void onSuccess(WLResponse arg0) {
                        final JSONObject jo = arg0.getResponseJSON();
                        try {
                            // A status other than 200 sends code 3; a missing resp object makes
                            // optJSONObject return null, the next call throws, and the catch also
                            // sends 3.
                            int statusCode = jo.optInt("statusCode");
                            if (statusCode == 200) {
                                JSONObject jb1 = jo.optJSONObject("resp");
                                String code = jb1.optString("code");
                                if ("00000000".equals(code)) {
                                    JSONArray ja = jb1.optJSONArray("content");
                                    // The content array is serialised back to a string for
                                    // handleMessage2 to parse; if content is absent, ja is null,
                                    // the instanceof test is false, ja.toString() throws, and the
                                    // catch sends 3.
                                    sendWhatWithObject(CLASS_LIST_LOADED,
                                            !(ja instanceof JSONArray) ? ja.toString()
                                            : NBSJSONArrayInstrumentation.toString(ja));
                                } else {
                                    String content = jb1.optString("msg");
                                    // Any other code forwards the server's msg text with code 2,
                                    // where an empty text is replaced by a generic failure
                                    // message.
                                    sendWhatWithObject(2, content);
                                }
                            } else {
                                sendEmptyWhat(3);
                            }
                        } catch (Exception e) {
                            sendEmptyWhat(3);
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse arg0) {
                        // Transport failures send code 4, shown as a network timeout.
                        sendEmptyWhat(4);
                    }
                }, "zh_CN", params);
            }
        });
        loadThread.start();
    }

    /**
     * The binding class routes clicks from both the submit button and the service-type field to
     * this one handler.
     */
    @OnClick({R.id.btn_ele_invoice_submit, R.id.et_ele_invoice_service_type})
    public void onSubmitClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ele_invoice_submit:
                if (loadingVisible == false) {
                    return;
                }
                submitQuery();
                break;
            case R.id.et_ele_invoice_service_type:
                // Without a loaded type list there is nothing to pick, so the tap is ignored.
                if (emdList == null || emdList.size() == 0) {
                    return;
                }
                KeyboardUtils.hideSoftInput(this);
                PickerDialog dialog = new PickerDialog(context, 100);
                dialog.setPickerTitle("");
                dialog.setOnPickerSelectListener(new PickerDialog.OnPickerSelectListener() {

                    @Override
                    public void onPickerSelected(int which, int data) {
                        selectedIndex = which;
                        // which indexes emdList because typeNames was built in the same order; sub
                        // code 01 labels the fields for a flight ticket number and refund fee,
                        // while any other code asks for a product number and the amount actually
                        // paid.
                        et_ele_invoice_service_type.setText(StringUtil.valueOf(emdList.get(which).get("EMD_TYPE_NAME")));
                        // 01：客票
                        if ("01".equals(emdList.get(which).get("EMD_SUB_CODE"))) {
                            tv_ele_invoice_serice_ticket_num.setText(getString(R.string.flight_ticket_num));
                            tv_ele_price_des.setText("");
                            tv_ele_invoice_price_title.setText(getString(R.string.tip_refund_fees));
                        } else {
                            tv_ele_invoice_price_title.setText(getString(R.string.string_price_refund_resion));
                            tv_ele_price_des.setText(getString(R.string.real_pay_fee));
                            tv_ele_invoice_serice_ticket_num.setText(getString(R.string.product_ticket));
                        }
                    }
                });
                dialog.setPickerData(typeNames, 1);
                dialog.showAt(v);
                break;
            default:
                break;
        }
    }

    /**
     * Requires a chosen type and non-empty number and amount fields, and shows a message naming
     * the first missing one.
     */
    private void submitQuery() {
        String numInput = "";
        String ticketNumInput = "";
        String priceInput;
        if (-1 == selectedIndex) {
            DialogUtils.showMessage(context, getString(R.string.please_select_product_type));
            return;
        }
        // The sub code decides which parameter the number field fills; the other is sent as an
        // empty string.
        String typeSubCode = StringUtil.valueOf(emdList.get(selectedIndex).get("EMD_SUB_CODE"));
        priceInput = et_ele_invoice_price.getText().toString();
        // Example: sub code 01 with number 123 and amount 50 sends EMD_BH "", JE "50", EMD_LX "01"
        // and ticketNo "123"; sub code 02 with the same input sends EMD_BH "123" and ticketNo "".
        if ("01".equals(typeSubCode)) {// 客票
            ticketNumInput = et_ele_invoice_ticket_num.getText().toString();
            if (StringUtils.isEmpty(ticketNumInput)) {
                DialogUtils.showMessage(context, getString(R.string.please_input_fligth_ticket_num));
                return;
            }
            if (StringUtils.isEmpty(priceInput)) {
                DialogUtils.showMessage(context, getString(R.string.input_refund_fee));
                return;
            }
        } else {// 其它
            numInput = et_ele_invoice_ticket_num.getText().toString();
            if (StringUtils.isEmpty(numInput)) {
                DialogUtils.showMessage(context, getString(R.string.please_input_product_ticket));
                return;
            }
            if (StringUtils.isEmpty(priceInput)) {
                DialogUtils.showMessage(context, getString(R.string.please_input_real_pay_fee));
                return;
            }
        }
        KeyboardUtils.hideSoftInput(this);
        showLoading();
        final Map<String, Object> params = new ConcurrentHashMap<>();
        params.put("EMD_BH", numInput);
        params.put("JE", priceInput);
        params.put("EMD_LX", typeSubCode);
        params.put("ticketNo", ticketNumInput);
        Thread invThread = new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACOrder", "queryRepertory", new WLResponseListener() {

                    @Override
                    public void onSuccess(WLResponse arg0) {
                        final JSONObject jo = arg0.getResponseJSON();
                        try {
                            int statusCode = jo.optInt("statusCode");
                            if (statusCode == 200) {
                                JSONObject jb1 = jo.optJSONObject("resp");
                                String code = jb1.optString("code");
                                // A found record goes out as a JSON string with
                                // INVOICE_DATA_LOADED; the not-found code sends
                                // INVOICE_DATA_MISSING; any other code sends the server's msg with
                                // code 2.
                                if ("00000000".equals(code)) {// 查询到的信息
                                    JSONObject jb2 = jb1.optJSONObject("content");
                                    sendWhatWithObject(INVOICE_DATA_LOADED,
                                            !(jb2 instanceof JSONObject) ? jb2.toString()
                                            : NBSJSONObjectInstrumentation.toString(jb2));
                                } else if ("00000001".equals(code)) {// 未查询到信息
                                    JSONObject jb2 = jb1.optJSONObject("content");
                                    // Unlike the other cases this passes the JSONObject itself,
                                    // and the INVOICE_DATA_MISSING case casts msg.obj back to
                                    // JSONObject.
                                    sendWhatWithObject(INVOICE_DATA_MISSING, jb2);
                                } else {
                                    String content = jb1.optString("msg");
                                    sendWhatWithObject(2, content);
                                }
                            } else {
                                // As with the type list, a non-200 status or any exception while
                                // reading the reply is reported as code 3.
                                sendEmptyWhat(3);
                            }
                        } catch (Exception e) {
                            sendEmptyWhat(3);
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse arg0) {
                        sendEmptyWhat(4);
                    }
                }, "zh_CN", params);
            }
        });
        invThread.start();
    }

    @Override
    public void handleMessage2(Message msg) {
        // The indicator is hidden first for every code, including codes that match no case.
        hideLoading();
        switch (msg.what) {
            case CLASS_LIST_LOADED:
                String classStr = (String) msg.obj;
                // Both lists are rebuilt from the reply, so a second load replaces the types
                // instead of appending to them.
                emdList = JsonUtils.parseMapList(classStr);
                typeNames = new ArrayList<String>();
                for (Map<String, Object> map : emdList) {
                    typeNames.add(StringUtil.valueOf(map.get("EMD_TYPE_NAME")));
                }
                break;
            case INVOICE_DATA_LOADED:
                KeyboardUtils.hideSoftInput(this);
                String dataStr = (String) msg.obj;
                // The parsed invoice is completed from the selected type and the current form
                // text, which are still set because resetForm runs only after the next screen is
                // started; isHave is set to Y.
                ElectronicInvoice invater = JsonUtils.parseObject(dataStr, ElectronicInvoice.class);
                invater.setRegist_type(StringUtil.valueOf(emdList.get(selectedIndex).get("REGISTER_TYPE")));
                invater.setRegist_type_desc(et_ele_invoice_service_type.getText().toString());
                invater.setTicket_num(et_ele_invoice_ticket_num.getText().toString());
                invater.setEmd_sub_code(StringUtil.valueOf(emdList.get(selectedIndex).get("EMD_SUB_CODE")));
                invater.setIsHave("Y");
                Intent vIntent = new Intent(this, ElectronicInvoiceDetailsActivity.class);
                Bundle bundle_1 = new Bundle();
                bundle_1.putParcelable("ele_invoice", invater);
                vIntent.putExtras(bundle_1);
                startActivity(vIntent);
                // Clearing the form after launching the next screen means the user returns to an
                // empty form with no type selected.
                resetForm();
                break;
            case INVOICE_DATA_MISSING:
                KeyboardUtils.hideSoftInput(this);
                ElectronicInvoice dbbBean = new ElectronicInvoice();
                // Without a server record, the bean is built wholly from the selected type and the
                // form, including the entered amount as JE.
                dbbBean.setRegist_type(StringUtil.valueOf(emdList.get(selectedIndex).get("REGISTER_TYPE")));
                dbbBean.setRegist_type_desc(et_ele_invoice_service_type.getText().toString());
                dbbBean.setTicket_num(et_ele_invoice_ticket_num.getText().toString());
                dbbBean.setEmd_sub_code(StringUtil.valueOf(emdList.get(selectedIndex).get("EMD_SUB_CODE")));

                // 01：客票
                if ("01".equals(StringUtil.valueOf(emdList.get(selectedIndex).get("EMD_SUB_CODE")))) {
                    dbbBean.setTicket_num(et_ele_invoice_ticket_num.getText().toString());
                } else {
                    dbbBean.setTicket_num(et_ele_invoice_ticket_num.getText().toString());
                }

                dbbBean.setJE(et_ele_invoice_price.getText().toString());

                // Reads isH and internationFlag from the content object of the not-found reply,
                // and sets KPLX to 0 before opening the input screen.
                JSONObject data = (JSONObject) msg.obj;
                dbbBean.setIsHave(data.optString("isH"));
                dbbBean.setInternationFlag(data.optString("internationFlag"));
                dbbBean.setKPLX("0");
                Intent intent = new Intent(context, ElectronicInvoiceInputActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("ele_invoice", dbbBean);
                intent.putExtras(bundle);
                startActivity(intent);

                resetForm();

                break;
            case 2:// 服务端返回失败信息
                String errorStr = (String) msg.obj;
                if (StringUtils.isEmpty(errorStr)) {
                    errorStr = getString(R.string.common_failed_tip);
                }
                DialogUtils.showMessage(context, errorStr);
                break;
            case 3:// 响应异常
                DialogUtils.showMessage(context, getString(R.string.common_failed_tip));
                break;
            case 4:// 请求失败
                DialogUtils.showMessage(context, getString(R.string.rf_net_time_out));
                break;
        }
    }

    /**
     * Restores the labels used for types other than sub code 01, the same texts the picker sets in
     * its else branch, and empties every input.
     */
    private void resetForm() {
        selectedIndex = -1;
        et_ele_invoice_service_type.setText("");
        tv_ele_invoice_price_title.setText(getString(R.string.string_price_refund_resion));
        tv_ele_price_des.setText(getString(R.string.real_pay_fee));
        tv_ele_invoice_serice_ticket_num.setText(getString(R.string.product_ticket));
        et_ele_invoice_ticket_num.setText("");
        et_ele_invoice_price.setText("");
    }

    // 性能监测埋点
    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the base class's setup falls inside the trace.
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
        // Like the other lifecycle overrides, this only brackets the super call with the agent's
        // hooks and changes no screen state.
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
}
