/*
 * Collects buyer details for an electronic invoice and submits an invoicing request for the
 * ElectronicInvoice passed in the "ele_invoice" extra. initViews loads that invoice, the current
 * user and the service-type labels, and finishes the screen if either of the first two is missing.
 * A picker sets selectedServiceType, which controls whether the buyer-detail block is shown and
 * which checks submitInvoice runs. submitInvoice merges invoice fields with the typed text into a
 * parameter map, sends "makeInvoice" from a worker thread and reports the outcome as message codes
 * 1 to 4. handleMessage2 handles those codes; on success it copies the returned fields into the
 * invoice, opens ElectronicInvoiceDetailsActivity with it and closes this screen.
 */
package com.neu.airchina.wallet.electronicinvoice;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseButterknifeActivity;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.MessageHandler;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.KeyboardUtils;
import com.neu.airchina.model.ElectronicInvoice;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.ui.dialog.PickerDialog;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * 输入开票信息
 */
@NBSInstrumented
public class ElectronicInvoiceInputActivity extends BaseButterknifeActivity implements MessageHandler {
    public NBSTraceUnit _nbs_trace;
    /**
     * Container for the optional buyer fields (tax id, address, phone, bank name and account); it
     * is hidden and its fields cleared when service type 0 is picked.
     */
    @BindView(R.id.ll_ele_invoice_input_parent)
    public LinearLayout ll_ele_invoice_input_parent;
    @BindView(R.id.et_ele_invoice_service_type)
    public EditText et_ele_invoice_service_type;
    @BindView(R.id.et_ele_invoice_input_title)
    public EditText et_ele_invoice_input_title;
    @BindView(R.id.et_ele_invoice_input_nsrsbh)
    public EditText et_ele_invoice_input_nsrsbh;
    @BindView(R.id.et_ele_invoice_input_addr)
    public EditText et_ele_invoice_input_addr;
    @BindView(R.id.et_ele_invoice_input_phone)
    public EditText et_ele_invoice_input_phone;
    @BindView(R.id.et_ele_invoice_input_bank_name)
    public EditText et_ele_invoice_input_bank_name;
    @BindView(R.id.et_ele_invoice_input_bank_card)
    public EditText et_ele_invoice_input_bank_card;

    /**
     * Set from the intent in initViews; submitInvoice reads it to build the request, and
     * handleMessage2 updates it and forwards it to the details screen.
     */
    private ElectronicInvoice invoice;
    /**
     * Labels from the ele_invoice_service_type array; a label's index is the value kept in
     * selectedServiceType and sent as INVOICE_TYPE.
     */
    private List<String> serviceTypes;
    private UserInfo userInfo;

    /**
     * Index into serviceTypes, starting at 0. Type 0 hides the buyer block, type 1 makes the tax
     * id required, and the number itself is sent to the server.
     */
    public int selectedServiceType = 0;

    //    特殊符号过滤
    private InputFilter emojiFilter = new InputFilter() {
        // Matches any character in the two listed surrogate-pair ranges or in the U+2600–U+27FF
        // block.
        Pattern emojiPattern = Pattern.compile(
                "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        // Android calls this for each edit with the text being inserted. Returning "" drops the
        // whole insertion and returning null keeps it unchanged, so a paste such as "abc" followed
        // by one matching character is rejected as a whole.
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher emojiMatcher = emojiPattern.matcher(source);
            if (emojiMatcher.find()) {

                return "";
            }
            return null;
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_layout_electronic_invoice_input;
    }

    @Override
    protected void initViews() {
        // Both the submit path and the success handler dereference invoice, so the screen closes
        // at once rather than running without it.
        invoice = getIntent().getParcelableExtra("ele_invoice");
        if (invoice == null) {
            // 电子发票没了，穿毛啊
            finish();
            return;
        }
        // submitInvoice reads the user id from userInfo, so a missing login also closes the screen
        // before any view is set up.
        userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo == null) {
            finish();
            return;
        }
        // Arrays.asList gives a fixed-size list over the resource array. The field first shows the
        // label at index 0, which matches the initial selectedServiceType.
        serviceTypes = Arrays.asList(getResources().getStringArray(R.array.ele_invoice_service_type));
        et_ele_invoice_service_type.setText(serviceTypes.get(selectedServiceType));

        // One filter array is shared by the six text fields. The service-type field does not get
        // it because its text is only set from the picker.
        InputFilter[] inputFilters = new InputFilter[]{emojiFilter};
        et_ele_invoice_input_title.setFilters(inputFilters);
        et_ele_invoice_input_nsrsbh.setFilters(inputFilters);
        et_ele_invoice_input_addr.setFilters(inputFilters);
        et_ele_invoice_input_phone.setFilters(inputFilters);
        et_ele_invoice_input_bank_name.setFilters(inputFilters);
        et_ele_invoice_input_bank_card.setFilters(inputFilters);
    }

    @Override
    protected void initData() {

    }

    /**
     * Both ids come here through the click listeners set up in the view binding.
     */
    @OnClick({R.id.et_ele_invoice_service_type, R.id.btn_ele_invoice_submit})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.et_ele_invoice_service_type:     // 服务类型
                KeyboardUtils.hideKeyboard(ElectronicInvoiceInputActivity.this);
                PickerDialog pickerDialog = new PickerDialog(context, 100);
                pickerDialog.setTitle("");
                pickerDialog.setOnPickerSelectListener(new PickerDialog.OnPickerSelectListener() {
                    @Override
                    public void onPickerSelected(int selectedValPos, int selectedThirdPos) {
                        // Picking the current type again returns early, so the buyer fields the
                        // user has typed are not cleared.
                        if (selectedServiceType == selectedValPos) return;

                        selectedServiceType = selectedValPos;

                        et_ele_invoice_service_type.setText(serviceTypes.get(selectedServiceType));

                        // submitInvoice reads these fields whether or not they are visible.
                        // Clearing them here means switching back to type 0 sends empty strings
                        // instead of text left from an earlier choice.
                        if (selectedServiceType == 0) {     // 隐藏并清空买方详细信息
                            ll_ele_invoice_input_parent.setVisibility(View.GONE);

                            et_ele_invoice_input_nsrsbh.setText("");
                            et_ele_invoice_input_addr.setText("");
                            et_ele_invoice_input_phone.setText("");
                            et_ele_invoice_input_bank_name.setText("");
                            et_ele_invoice_input_bank_card.setText("");
                        } else {    // 展示
                            ll_ele_invoice_input_parent.setVisibility(View.VISIBLE);
                        }
                    }
                });
                pickerDialog.setItems(serviceTypes, 1);
                pickerDialog.showAt(view);
                break;
            case R.id.btn_ele_invoice_submit:
                submitInvoice();
                break;
            default:
                break;
        }
    }

    /**
     * 提交开票信息
     */
    private void submitInvoice() {
        // Checks run in order: type, then title, then tax id only when the type is 1. The first
        // failure shows its message and returns before the keyboard is hidden or loading is shown.
        if (selectedServiceType == -1) {
            DialogUtils.showMessage(context, getString(R.string.please_select_ele_type));
            return;
        }
        if (StringUtils.isEmpty(et_ele_invoice_input_title.getText().toString())) {
            DialogUtils.showMessage(context, getString(R.string.please_input_ele_tilte));
            return;
        }
        // The tax id is checked only for type 1; for other types an empty tax id is sent as "".
        if (1 == selectedServiceType && StringUtils.isEmpty(et_ele_invoice_input_nsrsbh.getText().toString())) {
            DialogUtils.showMessage(context, getString(R.string.please_input_nsrsbh));
            return;
        }
        // Loading is shown before the thread starts, and handleMessage2 hides it first for every
        // result code.
        KeyboardUtils.hideKeyboard(ElectronicInvoiceInputActivity.this);
        showLoading();

        // ConcurrentHashMap rejects null values. For that reason invoice getters are wrapped in
        // nullToEmpty, and field text always comes from toString(). The user id at the put below
        // is not wrapped, so a null id would make put throw.
        final Map<String, String> params = new ConcurrentHashMap<>();
        params.put("KPLX", StringUtils.nullToEmpty(invoice.getKPLX()));
        params.put("REGISTER_TYPE", StringUtils.nullToEmpty(invoice.getRegist_type()));
        params.put("SUB_CODE", StringUtils.nullToEmpty(invoice.getEmd_sub_code()));
        params.put("INVOICE_TYPE", String.valueOf(selectedServiceType));
        params.put("GMF_MC", et_ele_invoice_input_title.getText().toString());
        params.put("JE", StringUtils.nullToEmpty(invoice.getJE()));
        params.put("YWBH", StringUtils.nullToEmpty(invoice.getTicket_num()));

        // YWLX depends on the sub code. For example, sub code "01" sends "03", while sub code "02"
        // with register type "1" sends "1".
        if ("01".equals(invoice.getEmd_sub_code()))
            params.put("YWLX", "03");
        else
            params.put("YWLX", StringUtils.nullToEmpty(invoice.getRegist_type()));

        // SPMC carries the same sub code value that is already sent as SUB_CODE.
        params.put("SPMC", StringUtils.nullToEmpty(invoice.getEmd_sub_code()));
        params.put("isH", StringUtils.nullToEmpty(invoice.getIsHave()));
//       已开发票代码和号码
        params.put("YFP_DM", StringUtils.nullToEmpty(invoice.getFPDM()));
        params.put("YFP_HM", StringUtils.nullToEmpty(invoice.getFPHM()));
//            买方地址
        params.put("GMF_ADD", et_ele_invoice_input_addr.getText().toString());
//                买方电话
        params.put("GMF_TEL", et_ele_invoice_input_phone.getText().toString());
//                买方纳税人识别号
        params.put("GMF_NSRSBH", et_ele_invoice_input_nsrsbh.getText().toString());
//               买方银行账号
        params.put("GMF_YHZH", et_ele_invoice_input_bank_card.getText().toString());
        //                买方银行
        params.put("GMF_BANK", et_ele_invoice_input_bank_name.getText().toString());

        // The user id is read from the UserInfo that initViews required to be non-null.
        params.put("user_id", userInfo.getUserId());

        params.put("internationFlag", StringUtils.nullToEmpty(invoice.getInternationFlag()));

        // The request runs on a new thread. Its callbacks do not touch views; they pass results
        // back only through sendWhatWithObject and sendEmptyWhat, whose codes 1 to 4 are the cases
        // handleMessage2 switches on.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Calls the "makeInvoice" procedure of "ACOrder" with language "zh_CN" and the
                // parameter map built above.
                WlRequestHelper.request("ACOrder", "makeInvoice", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject res = wlResponse.getResponseJSON();
                        try {
                            // A statusCode other than 200 skips to code 3. With status 200, the
                            // "code" inside "resp" decides between success (1) and failure with
                            // the server message (2). If "resp" is missing, optJSONObject returns
                            // null and the call after it throws; the exception is caught, so that
                            // case also ends in code 3.
                            int status = res.optInt("statusCode");
                            if (status == 200) {    // 成功
                                JSONObject resp = res.optJSONObject("resp");
                                String code = resp.optString("code");
                                if ("00000000".equals(code)) {
                                    // 开票成功
                                    JSONObject content = resp.optJSONObject("content");
                                    // The content object is sent as a JSON string, which
                                    // handleMessage2 parses back into a map. A missing "content"
                                    // makes toString throw, and that exception is caught and
                                    // reported as code 3.
                                    sendWhatWithObject(1, !(content instanceof JSONObject) ? content.toString()
                                            : NBSJSONObjectInstrumentation.toString(content));
                                } else {
                                    // 开票失败
                                    String msg = resp.optString("msg");
                                    sendWhatWithObject(2, msg);
                                }
                                // Returning here keeps a handled 200 response from also sending
                                // code 3 below.
                                return;
                            }
                        } catch (Exception ignored) {
                        }
                        sendEmptyWhat(3);
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        // A transport-level failure is reported as code 4, which handleMessage2
                        // shows as the network time-out message.
                        sendEmptyWhat(4);
                    }
                }, "zh_CN", params);
            }
        }).start();
    }

    @Override
    public void handleMessage2(Message msg) {
        // Loading is hidden before the switch, so it is also cleared for any code the switch
        // ignores.
        hideLoading();
        switch (msg.what) {
            case 1:     // 开票成功
                // Parses the string from code 1. Each key copied below becomes "" when absent,
                // through StringUtil.asString.
                Map<String, Object> content = JsonUtils.parseToMap((String) msg.obj);

                invoice.setChange(StringUtil.asString(content.get("change")));
                invoice.setSend(StringUtil.asString(content.get("send")));
                invoice.setPDF_URL(StringUtil.asString(content.get("PDF_URL")));
                invoice.setKPRQ(StringUtil.asString(content.get("KPRQ")));
                invoice.setFPDM(StringUtil.asString(content.get("FPDM")));
                invoice.setFPHM(StringUtil.asString(content.get("FPHM")));
                invoice.setFPQQLSH(StringUtil.asString(content.get("FPQQLSH")));

                // KPLX is overwritten with the constant "2" instead of being read from the
                // response. GMF_MC comes from the title field, not from the server.
                invoice.setKPLX("2");
                invoice.setJE(StringUtil.asString(content.get("JE")));
                invoice.setGMF_MC(et_ele_invoice_input_title.getText().toString());

                Intent intent1 = new Intent(context, ElectronicInvoiceDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("ele_invoice", invoice);
                intent1.putExtras(bundle);
                startActivity(intent1);
                // Finishing after starting the details screen removes this form from the back
                // stack, so going back does not return to a request that has already been sent.
                finish();
                break;
            case 2:     // 开票失败
                String aErr = (String) msg.obj;
                // An empty server message falls back to the generic failure text.
                if (StringUtils.isEmpty(aErr)) {
                    aErr = getString(R.string.common_failed_tip);
                }
                DialogUtils.showMessage(context, aErr);
                break;
            case 3:
                DialogUtils.showMessage(context, getString(R.string.common_failed_tip));
                break;
            case 4:
                DialogUtils.showMessage(context, getString(R.string.rf_net_time_out));
                break;
            default:
                break;
        }
    }

    @Override
    protected int getTitleResId() {
        return R.string.electronic_invoice;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override below wraps the super call in NBS tracing calls and adds no
        // screen behaviour of its own.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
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
