/*
 * Collects the details of a mileage-ticket refund request and submits it. On start it reads a
 * MileageRefundConfigModel from the launching Intent. If the model fixes the reason to 1, it shows
 * the model's prices. Otherwise it selects reason 0 and asks the server for the refund price.
 * Request callbacks report back through numbered messages, which handleMessage2 turns into price
 * text, tips or a jump to RefundSuccessActivity. On confirm, picked photos in photoList are
 * uploaded one at a time into uploadedPaths, and submitRefund sends the order only after the last
 * upload.
 */
package com.neu.airchina.mileagebook.refund;

import app.network.BackendUrl;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseButterknifeActivity;
import com.neu.airchina.adapter.BaseListAdapter;
import com.neu.airchina.common.AddressFormatter;
import com.neu.airchina.common.AppDirs;
import com.neu.airchina.common.BitmapDecoder;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.ImageLoader2;
import com.neu.airchina.common.MessageHandler;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.ValidateUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.permission.PermissionChecker;
import com.neu.airchina.common.permission.PermissionUtil;
import com.neu.airchina.model.MileageRefundConfigModel;
import com.neu.airchina.model.PhotoModel;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.refund.RefundSuccessActivity;
import com.neu.airchina.refund.view.CustomGridView;
import com.neu.airchina.travel.LanguageUtil;
import com.neu.airchina.ui.dialog.ListPickerDialog;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the message target for its request callbacks and as the reason picker's listener.
 * refundModel is written from request callbacks and read in handleMessage2, while photoList,
 * reasonIndex and uploadedPaths are shared between click handlers, activity results and the upload
 * chain.
 */
@NBSInstrumented
public class MileageRefundConfigActivity extends BaseButterknifeActivity implements MessageHandler, ListPickerDialog.ItemSelectListener {

    @BindView(R.id.tv_mileage_refund_adt)
    public TextView tv_mileage_refund_adt;
    @BindView(R.id.tv_mileage_refund_chd)
    public TextView tv_mileage_refund_chd;
    /**
     * Cash fee line: starts empty and is filled with the cash fee and/or mileage fee once a price
     * is known.
     */
    @BindView(R.id.tv_mileage_refund_cash_fee)
    public TextView tv_mileage_refund_cash_fee;
    @BindView(R.id.tv_mileage_refund_reason)
    public TextView tv_mileage_refund_reason;
    @BindView(R.id.tv_mileage_refund_rules)
    public TextView tv_mileage_refund_rules;
    /**
     * Amount to be refunded, shown as cash plus refunded mileage.
     */
    @BindView(R.id.tv_mileage_refund_shoud_refund_fee)
    public TextView tv_mileage_refund_shoud_refund_fee;
    @BindView(R.id.et_mileage_refund_name)
    public EditText et_mileage_refund_name;//申请人
    @BindView(R.id.et_mileage_refund_phone)
    public EditText et_mileage_refund_phone;//手机号
    @BindView(R.id.et_advice)
    public EditText et_advice;//建议
    /**
     * Photo grid, made visible for reasons 2 and 3 and again after any photo is picked.
     */
    @BindView(R.id.gv_mileage_refund_config)
    public CustomGridView gv_mileage_refund_config;
    @BindView(R.id.tv_mileage_refund_take_photo)
    public TextView tv_mileage_refund_take_photo;

    /**
     * Message codes handled in handleMessage2. The plain codes 1 to 4 there mean success, a
     * server-reported failure, an unreadable response and a network failure.
     */
    public static final int MSG_UPLOAD_NEXT = 15;
    /**
     * Request code for the gallery pick; the camera uses the literal 9000 instead.
     */
    public static final int REQUEST_PICK_IMAGE = 55;
    public static final int MSG_PRICE_UPDATED = 16;


    /**
     * -1 means no reason chosen. 0, 2 and 3 come from picker rows 0, 1 and 2 through
     * onItemSelected. 1 is set only when refundModel fixes the reason. The value is sent to the
     * server as the reason code.
     */
    public int reasonIndex;
    /**
     * Labels for the three picker rows, in row order.
     */
    public List<String> reasonList;
    private PhotoGridAdapter photoAdapter;
    /**
     * Picked photos as "file" entries, followed by one "res" placeholder that opens the picker.
     * The placeholder is dropped once three photos exist, so the list never holds more than three
     * photos.
     */
    private ArrayList<PhotoModel> photoList;

    private MileageRefundConfigModel refundModel;
    /**
     * Server paths of uploaded photos, in upload order. Cleared after every submit response and on
     * any upload failure, so a retry starts with an empty list.
     */
    private ArrayList<String> uploadedPaths;
    private UserInfo userInfo;
    public NBSTraceUnit _nbs_trace;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_layout_mileage_refund_config;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        // Without a logged-in user the screen closes at once, since every request below reads
        // userInfo.
        userInfo = UserManager.getInstance().getUserInfo();
        //游客直接绕过。不应该进来
        if (userInfo == null) {
            finish();
            return;
        }
        tv_mileage_refund_take_photo.setText(Html.fromHtml(getString(R.string.upload_pic)));

        // Rejects any inserted chunk that equals a single space by replacing it with nothing;
        // returning null keeps all other input unchanged. A pasted string with spaces among other
        // characters is not equal to " " and is accepted.
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals(" "))
                    return "";
                return null;
            }
        };


        et_mileage_refund_name.setFilters(new InputFilter[]{filter});
        // Start with only the placeholder, which shows the add-photo image.
        photoList = new ArrayList<>();
        PhotoModel res = new PhotoModel();
        res.setType("res");
        photoList.add(res);

        // The model must be present under "refundModel"; the lines below use it without a null
        // check.
        refundModel = (MileageRefundConfigModel) getIntent().getSerializableExtra("refundModel");
        tv_mileage_refund_adt.setText(String.valueOf(refundModel.getAdtCount()));
        tv_mileage_refund_chd.setText(String.valueOf(refundModel.getCnnCount()));
        tv_mileage_refund_cash_fee.setText("");

        // Row order matters: onItemSelected maps rows 0, 1 and 2 to reasons 0, 2 and 3.
        reasonList = new ArrayList<>();
        reasonList.add(getString(R.string.personal_reason));
        reasonList.add(getString(R.string.illness_reason));
        reasonList.add(getString(R.string.air_company_reason));

        // This must be -1 and not the default 0. Otherwise the onItemSelected(0, ...) call below
        // would return early and never query the price. photoAdapter must also exist before that
        // call, because the call refreshes it.
        reasonIndex = -1;
        uploadedPaths = new ArrayList<>();
        photoAdapter = new PhotoGridAdapter(this, photoList);
        gv_mileage_refund_config.setAdapter(photoAdapter);
        tv_mileage_refund_rules.setText(StringUtils.safeString(refundModel.getRefund_rules()));


        //退票原因固定为 “因故取消”
        if (refundModel.getReason_index() == 1) {
            reasonIndex = 1;

            // The BigDecimal values serve only to test for a positive amount; the strings
            // themselves are what gets displayed.
            String cashFee = StringUtil.emptyToZero(refundModel.getMileageFee());
            String shoudRefundFee = StringUtil.emptyToZero(refundModel.getShoudRefundPrice());
            BigDecimal shoud1 = new BigDecimal(cashFee);
            BigDecimal shoud2 = new BigDecimal(shoudRefundFee);
            String showCashFee = "";
            String showShoudRefundFee = "";

            if (shoud1.compareTo(BigDecimal.ZERO) > 0) {
                showCashFee = " + " + cashFee + getString(R.string.result_mileage);
            }
            if (shoud2.compareTo(BigDecimal.ZERO) > 0) {
                showShoudRefundFee = "¥ " + shoudRefundFee + " + ";
            }
            tv_mileage_refund_shoud_refund_fee.setText(showShoudRefundFee
                    + refundModel.getShoudRefundMileage() + getString(R.string.result_mileage));
            tv_mileage_refund_cash_fee.setText("¥ " + refundModel.getCashFee() + showCashFee);

            tv_mileage_refund_reason.setText(R.string.irr_mileage_refund);
        } else {
            //默认选个个原因
            onItemSelected(0,null,0);
            tv_mileage_refund_reason.setText(R.string.personal_reason);
        }


    }

    @OnClick({R.id.rl_mileage_refund_reason, R.id.btn_refund_confirm})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.rl_mileage_refund_reason:
                if (refundModel.getReason_index() == 1) { //因故取消不能重选原因
                    return;
                }
                // The picker opens only while the base class's loadingVisible flag is true.
                if (!loadingVisible) {
                    return;
                }
                // The selection comes back through onItemSelected, which this activity implements.
                ListPickerDialog list2 = new ListPickerDialog(context, reasonList, 100);
                list2.setTitle("");
                list2.setItemSelectListener(this);
                list2.showAtView(tv_mileage_refund_reason);
                break;
            case R.id.btn_refund_confirm:
                //校验输入
                if (!checkInput()) {
                    return;
                }
                // Each reason shows its own confirmation. On confirm, a progress dialog opens, and
                // handleMessage2 dismisses it for result messages 1 to 4.
                switch (reasonIndex) {
                    //退款
                    case 0:
                        // Reasons 0 and 1 take no photos, so the request is submitted straight
                        // away.
                        String indistinctTicketString = getString(R.string.string_mileage_refund_content);
                        DialogUtils.showConfirmDialog(context, getString(R.string.mileage_refund_confirm), indistinctTicketString, getString(R.string.confirm),
                                getString(R.string.cancel), true, new DialogUtils.DialogCallback2() {
                                    @Override
                                    public void onConfirm() {
                                        DialogUtils.showProgressDialog(context, getString(R.string.check_ace_price));
                                        submitRefund();
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                        break;
                    case 1:
                        indistinctTicketString = getString(R.string.string_mileage_refund_content);
                        DialogUtils.showConfirmDialog(context, getString(R.string.mileage_refund_confirm), indistinctTicketString, getString(R.string.confirm),
                                getString(R.string.cancel), true, new DialogUtils.DialogCallback2() {
                                    @Override
                                    public void onConfirm() {
                                        DialogUtils.showProgressDialog(context, getString(R.string.check_ace_price));
                                        submitRefund();
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                        break;
                    //必须上传图片
                    case 2:
                        // checkInput has already ensured at least one photo for reason 2. The
                        // upload chain starts at index 0 and ends in submitRefund.
                        indistinctTicketString = getString(R.string.string_mileage_refund_reason1);
                        DialogUtils.showConfirmDialog(context, "", indistinctTicketString, getString(R.string.confirm),
                                getString(R.string.cancel), true, new DialogUtils.DialogCallback2() {
                                    @Override
                                    public void onConfirm() {
                                        DialogUtils.showProgressDialog(context, getString(R.string.check_ace_price));
                                        uploadPhoto(0);
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                        break;
                    //图片可选
                    case 3:
                        // Photos always precede the placeholder, so a placeholder at index 0 means
                        // no photo was picked for this optional case.
                        indistinctTicketString = getString(R.string.string_mileage_refund_reason2);
                        DialogUtils.showConfirmDialog(context, "", indistinctTicketString, getString(R.string.confirm),
                                getString(R.string.cancel), true, new DialogUtils.DialogCallback2() {
                                    @Override
                                    public void onConfirm() {
                                        DialogUtils.showProgressDialog(context, getString(R.string.check_ace_price));
                                        //上传图片
                                        if ("res".equals(photoList.get(0).getType())) { //没有图片就直接提交
                                            submitRefund();
                                        } else {
                                            uploadPhoto(0);
                                        }
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                        break;

                }
                break;
        }
    }


    /**
     * 提交申请
     */
    private void submitRefund() {
        // attachments carries uploadedPaths as filled by the upload chain, so it is empty for
        // reasons without photos. The text fields are read at the moment of sending.
        Map<String, Object> params = new HashMap<>();
        params.put("refundTicketToken", refundModel.getToken());
        params.put("userId", userInfo.getUserId());
        params.put("vipCard", userInfo.getZiYinNo());
        params.put("registerNumber", refundModel.getRegistNumber());
        params.put("jfptOrderNo", refundModel.getJfptOrderNumber());
        params.put("passengerSegments", refundModel.getPassengerSegments());
        // Sent as text, e.g. reason 2 becomes "2".
        params.put("reason", String.valueOf(reasonIndex));
        params.put("attachments", uploadedPaths);
        params.put("note", et_advice.getText().toString());//建议
        params.put("applyPhone", et_mileage_refund_phone.getText().toString());//手机号
        params.put("applyName", et_mileage_refund_name.getText().toString());//姓名

        // The request runs on a new thread, and its results reach the UI only through the numbered
        // messages.
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACMileage", "doRefundCreateOrder", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        // Cleared on every response, so a later resubmission uploads its photos
                        // again.
                        uploadedPaths.clear();//清空照片路径
                        JSONObject resp = wlResponse.getResponseJSON();
                        try {
                            // Any statusCode other than 200, or an exception while reading the
                            // body (for example a missing "resp" object), falls through to message
                            // 3.
                            int statusCode = resp.optInt("statusCode");
                            if (statusCode == 200) {
                                JSONObject bodyParse = resp.optJSONObject("resp");
                                // Two server codes count as success and lead to message 1 with the
                                // server text. Any other code becomes message 2, whose text is
                                // used only if it is a String.
                                if ("07021000".equals(bodyParse.optString("code"))) {
                                    sendWhatWithObject(1, bodyParse.optString("msg"));
                                } else if ("07021001".equals(bodyParse.optString("code"))) {
                                    sendWhatWithObject(1, bodyParse.optString("msg"));
                                } else {
                                    sendWhatWithObject(2, bodyParse.opt("msg"));
                                }
                                // Returning here stops a handled 200 response from also sending
                                // message 3.
                                return;
                            }
                        } catch (Exception ex) {
                        }
                        sendEmptyWhat(3);
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        uploadedPaths.clear();//清空照片路径
                        sendEmptyWhat(4);
                    }
                }, LanguageUtil.getLanguage(), params);
            }
        }).start();
    }


    /**
     * 校验输入
     */
    private boolean checkInput() {
        // Checks run in a fixed order and stop at the first failure, showing one tip: reason
        // chosen, photo present for reason 2, name, phone, then phone format.
        if(reasonIndex == -1) {
            DialogUtils.showTip(context,getString(R.string.please_select_refund_mileage_reason));
            return false;
        }

        //必须上传图片
        if (reasonIndex == 2 &&  "res".equals(photoList.get(0).getType())) {
            DialogUtils.showTip(context, getString(R.string.refund_upload_pic));
            return false;
        }

        if (StringUtils.isEmpty(et_mileage_refund_name.getText().toString())) {
            DialogUtils.showTip(context, getString(R.string.please_input_apply_name));
            return false;
        }

        if (StringUtils.isEmpty(et_mileage_refund_phone.getText().toString())) {
            DialogUtils.showTip(context, getString(R.string.please_input_apply_phone));
            return false;
        }

        //手机号格式验证
        if (!ValidateUtil.isMobilePhone(et_mileage_refund_phone.getText().toString())) {
            DialogUtils.showTip(context, getString(R.string.tip_error_phone));
            return false;
        }
        return true;
    }


    @Override
    public void handleMessage2(Message message) {
        // Every message first hides the base loading indicator, including the steps of the upload
        // chain and price updates.
        hideLoading();
        switch (message.what) {

            case 1:
                DialogUtils.dismissProgressDialog();
                // The text comes from optString, so it is a String, possibly empty; an empty text
                // falls back to the generic success string.
                String successTip = (String) message.obj;
                if (StringUtils.isEmpty(successTip)) {
                    successTip = getString(R.string.refund_success);
                }
                Intent intent = new Intent();
                intent.setClass(context, RefundSuccessActivity.class);
                intent.putExtra("content", successTip);
                // Passes the caller's "access" extra on unchanged.
                intent.putExtra("access", getIntent().getStringExtra("access"));
                intent.putExtra("hasOther", false);
                startActivity(intent);
                break;
            case 2:
                DialogUtils.dismissProgressDialog();
                // Message 2 may carry the result of opt("msg"), which can be null or not a String,
                // hence the type check before use.
                String failureTip = message.obj instanceof String ? (String) message.obj : null;
                if (StringUtils.isEmpty(failureTip)) {
                    failureTip = getString(R.string.common_failed_tip);
                }
                DialogUtils.showTip(context, failureTip);
                break;
            case 3:
                DialogUtils.dismissProgressDialog();
                DialogUtils.showTip(context, getString(R.string.common_failed_tip));
                break;
            case 4:
                DialogUtils.dismissProgressDialog();
                DialogUtils.showTip(context, getString(R.string.rf_net_time_out));
                break;
            case MSG_UPLOAD_NEXT://上传照片后再提交申请 后面图片不存在时，提交申请单
                // obj is the index of the photo just uploaded. Example: with [file, file, res],
                // index 0 leads to uploading 1, then index 1 finds the placeholder at 2 and
                // submits. With three photos the list size is 3, so index 2 submits.
                int i = (int) message.obj;
                if (photoList.size() > i + 1 && "file".equals(photoList.get(i + 1).getType())) {
                    uploadPhoto(i + 1);
                } else {
                    submitRefund();
                }
                break;
            case MSG_PRICE_UPDATED:
                // Builds both price lines from the values queryRefundPrice stored in refundModel.
                // Example: cashFee "30", mileageFee "200", shoudRefundMileage "5000",
                // shoudRefundPrice "100". This gives the cash line "¥ 30 + 200" plus the unit and
                // the refund line "¥ 100 + 5000" plus the unit. With cashFee "0" the cash line
                // becomes just "200" plus the unit, and with both fees "0" it stays "¥ 0".
                String shoudRefundFee2 = StringUtil.emptyToZero(refundModel.getShoudRefundMileage());
                String cashFee = StringUtil.emptyToZero(refundModel.getCashFee());
                String mileageFee = StringUtil.emptyToZero(refundModel.getMileageFee());

                BigDecimal shoud2 = new BigDecimal(shoudRefundFee2);
                BigDecimal shoud1 = new BigDecimal(cashFee);
                BigDecimal shoud0 = new BigDecimal(mileageFee);

                String showShoudRefundFee = "";
                String showCashFee = "¥ " + cashFee;

                if (shoud2.compareTo(BigDecimal.ZERO) > 0) {
                    showShoudRefundFee = " + " + shoudRefundFee2 + getString(R.string.result_mileage);
                }

                if (shoud1.compareTo(BigDecimal.ZERO) > 0) {

                    if (shoud0.compareTo(BigDecimal.ZERO) > 0) {
                        showCashFee += " + " + refundModel.getMileageFee() + getString(R.string.result_mileage);
                    }

                } else if (shoud0.compareTo(BigDecimal.ZERO) > 0) {
                    showCashFee = refundModel.getMileageFee() + getString(R.string.result_mileage);
                }

                tv_mileage_refund_cash_fee.setText(showCashFee);
                tv_mileage_refund_shoud_refund_fee.setText("¥ " + refundModel.getShoudRefundPrice() + showShoudRefundFee);
                break;
        }
    }


    /**
     * Maps picker rows to reason codes by skipping 1, so rows 0, 1 and 2 become 0, 2 and 3.
     * Picking the current reason again does nothing. Any other choice discards the picked photos,
     * resets the list to the placeholder, shows the photo views only for 2 and 3, and fetches the
     * price for the new reason.
     */
    @Override
    public void onItemSelected(int position, View view, int itemId) {
        if (position > 0) {
            position++;
        }
        if (reasonIndex == position) {
            return;
        }
        photoList.clear();
        PhotoModel res = new PhotoModel();
        res.setType("res");
        photoList.add(res);
        photoAdapter.notifyDataSetChanged();
        // Set before the query so that the request and later checks use the new reason.
        reasonIndex = position;
        String format = "¥ %1$s + %2$s" + getString(R.string.result_mileage);
        if (2 == position || 3 == position) {
            tv_mileage_refund_take_photo.setVisibility(View.VISIBLE);
            gv_mileage_refund_config.setVisibility(View.VISIBLE);
        } else {
            tv_mileage_refund_take_photo.setVisibility(View.GONE);
            gv_mileage_refund_config.setVisibility(View.GONE);
        }
        queryRefundPrice(String.valueOf(reasonIndex));
    }

    //查询退票价格
    public void queryRefundPrice(String reason) {
        // Null model fields are sent as empty strings, while passengerSegments is passed as it is.
        // The fixed note labels the call as a refund price check.
        Map<String, Object> params = new HashMap<>();
        params.put("refundTicketToken", StringUtil.nullToEmpty(refundModel.getToken()));
        params.put("userId", userInfo.getUserId());
        params.put("vipCard", userInfo.getZiYinNo());
        params.put("registerNumber", StringUtil.nullToEmpty(refundModel.getRegistNumber()));
        params.put("jfptOrderNo", StringUtil.nullToEmpty(refundModel.getJfptOrderNumber()));
        params.put("passengerSegments", refundModel.getPassengerSegments());
        params.put("reason", reason);
        params.put("note", "退票价格校验");

        // handleMessage2 hides this indicator for every message, so each outcome (price update, 2,
        // 3 or 4) ends it.
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACMileage", "qryRefundPrice",
                        new WLResponseListener() {
                            @Override
                            public void onSuccess(WLResponse wlResponse) {
                                JSONObject resp = wlResponse.getResponseJSON();
                                try {
                                    int statusCode = resp.optInt("statusCode");
                                    if (statusCode == 200) {
                                        JSONObject bodyParse = resp.optJSONObject("resp");
                                        // On success the five price fields are copied into
                                        // refundModel before MSG_PRICE_UPDATED is sent, so the
                                        // handler reads the new values. A missing "result" object
                                        // throws inside the try and ends as message 3.
                                        if ("00000000".equals(bodyParse.optString("code"))) {
                                            JSONObject result = bodyParse.optJSONObject("result");
                                            refundModel.setShoudRefundMileage(result.optString("refundMileage"));
                                            refundModel.setShoudRefundPrice(result.optString("refundCash"));
                                            refundModel.setExpiredMileage(result.optString("expiredMileage"));
                                            refundModel.setCashFee(result.optString("cashFee"));
                                            refundModel.setMileageFee(result.optString("mileageFee"));
                                            sendEmptyWhat(MSG_PRICE_UPDATED);
                                        } else {
                                            sendWhatWithObject(2, bodyParse.opt("msg"));
                                        }
                                        return;
                                    }
                                } catch (Exception ex) {
                                }
                                sendEmptyWhat(3);
                            }

                            @Override
                            public void onFailure(WLFailResponse wlFailResponse) {
                                sendEmptyWhat(4);
                            }
                        }, LanguageUtil.getLanguage(), params);
            }
        }).start();
    }


    /**
     * Renders photoList in the grid: the placeholder shows a bundled drawable and a photo shows
     * its file. Tapping a cell offers gallery or camera. onActivityResult then inserts a new photo
     * if the cell was the placeholder, or replaces the tapped photo otherwise.
     */
    class PhotoGridAdapter extends BaseListAdapter<PhotoModel> {
        public PhotoGridAdapter(Activity context, List<PhotoModel> data) {
            super(context, data);
        }


        @Override
        public void bindView(ViewHolder holder, List<PhotoModel> data, final int position) {
            final PhotoModel photoModel = data.get(position);
            if (photoModel == null) {
                return;
            }
            if ("res".equals(photoModel.getType())) {
                ImageLoader2.displayImage("drawable://" + R.drawable.im_refund_mileage, (ImageView) holder.getView(R.id.gridview_img));
            } else if ("file".equals(photoModel.getType())) {
                ImageLoader2.displayImage("file://" + photoModel.getPath(), (ImageView) holder.getView(R.id.gridview_img));
            }

            holder.getView(R.id.gridview_img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // Stored now because the pick result arrives later in onActivityResult, which
                    // needs to know which cell was tapped.
                    photoIndex = position;
                    ArrayList<String> fourPhase = new ArrayList<String>() {
                        {
                            add(MileageRefundConfigActivity.this.getString(R.string.mi_choice_photo));
                            add(MileageRefundConfigActivity.this.getString(R.string.mi_camera));
                        }
                    };

                    DialogUtils.showListDialog(MileageRefundConfigActivity.this.context, MileageRefundConfigActivity.this.getString(R.string.refund_upload_pic), fourPhase, new DialogUtils.DialogSelectCallback() {
                        @Override
                        public void onSelected(int position) {
                            // This position is the dialog row (0 gallery, 1 camera) and hides the
                            // grid position of the same name.
                            switch (position) {
                                case 0:
                                    //相册，使用授权
                                    if (PermissionChecker.checkStoragePermission(MileageRefundConfigActivity.this)) {
                                        openGallery();
                                    }
                                    break;
                                case 1:
                                    //拍照，使用授权
                                    if (PermissionChecker.checkCameraPermission(MileageRefundConfigActivity.this)) {
                                        openCamera();
                                    }
                                    break;
                            }
                        }
                    });
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

        }

        @Override
        public int getLayoutId() {
            return R.layout.item_refund_mileage_gridview;
        }
    }

    /**
     * The result returns under REQUEST_PICK_IMAGE and is turned into a file path by
     * AddressFormatter.getImagePath.
     */
    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 6 reopens the gallery and 7 the camera; any denial goes to
        // PermissionUtil.handleDenied.
        if (PermissionUtil.isGranted(grantResults)) {
            switch (requestCode) {
                case 6:
                    openGallery();
                    break;
                case 7:
                    openCamera();
                    break;
            }

        } else {
            PermissionUtil.handleDenied(this, permissions, false, false);
        }

    }

    /**
     * Directory for camera captures. photoPath holds the last capture's full path for
     * onActivityResult, and photoIndex holds the grid cell that started the pick.
     */
    private String photoDir = Environment.getExternalStorageDirectory() + File.separator + "carrierapp" + File.separator;
    private Uri photoUri;
    private String photoPath;
    private int photoIndex = 0;


    private void openCamera() {
        Intent tak = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File dirFile = new File(photoDir);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        // The leading slash lets photoPath below be built by plain concatenation, giving
        // ".../carrierapp/refund<millis>.jpg".
        String name = "/refund" + System.currentTimeMillis() + ".jpg";
        File photoFile = new File(dirFile, name);
        if (Build.VERSION.SDK_INT >= 24) {
            photoUri = FileProvider.getUriForFile(context, "com.zalnolia.talrarix.fileprovider", photoFile);
        } else {
            photoUri = Uri.fromFile(photoFile);
        }
        photoPath = dirFile + name;
        tak.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // 9000 is the camera request code checked in onActivityResult.
        startActivityForResult(tak, 9000);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks leave photoList unchanged.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case REQUEST_PICK_IMAGE:
                // Tapping the placeholder adds a photo in front of it, and tapping a photo
                // replaces its path. Example: [res] becomes [file, res]. [file, file, res] grows
                // to four entries, so the trailing placeholder is removed, leaving three photos
                // and no add cell.
                if ("res".equals(photoList.get(photoIndex).getType())) {
                    PhotoModel c = new PhotoModel();
                    c.setPath(AddressFormatter.getImagePath(this, data));
                    c.setType("file");
                    photoList.add(photoList.size() - 1, c); //挤占List位置切无重复对象
                    if (photoList.size() > 3)//照片最多三张
                    {
                        photoList.remove(photoList.size() - 1);
                    }
                } else {
                    photoList.get(photoIndex).setPath(AddressFormatter.getImagePath(this, data));
                }
                photoAdapter.notifyDataSetChanged();
                // Makes sure the grid shows after a pick.
                if (gv_mileage_refund_config.getVisibility() != View.VISIBLE) {
                    gv_mileage_refund_config.setVisibility(View.VISIBLE);
                }
                break;
            case 9000: // 拍照
                // 根据返回码来判断
                if ("res".equals(photoList.get(photoIndex).getType())) {
                    PhotoModel c = new PhotoModel();
                    c.setPath(photoPath);
                    c.setType("file");
                    photoList.add(photoList.size() - 1, c); //挤占List位置切无重复对象
                    if (photoList.size() > 3)//照片最多三张
                    {
                        photoList.remove(photoList.size() - 1);
                    }
                } else {
                    photoList.get(photoIndex).setPath(photoPath);
                }
                photoAdapter.notifyDataSetChanged();
                if (gv_mileage_refund_config.getVisibility() != View.VISIBLE) {
                    gv_mileage_refund_config.setVisibility(View.VISIBLE);
                }
                break;
        }
    }


    /**
     * 上传图片
     */
    public void uploadPhoto(final int position) {
        // Uploads photoList[position]. It writes a downsampled copy as JPEG at quality 90 into one
        // fixed file and posts it with type "amrrefund". Success adds the returned path and sends
        // MSG_UPLOAD_NEXT with position, which continues the chain. Any failure clears
        // uploadedPaths and ends with message 2 or 4, which dismisses the progress dialog.
        RequestParams requestParams = new RequestParams();
        try {
            // If decoding yields null, the compress call below throws and the catch reports the
            // upload error.
            Bitmap bitmap = BitmapDecoder.decodeSampled(photoList.get(position).getPath(), this);
            // Every upload reuses this one file, deleting the previous copy first. The chain
            // starts the next upload only after the previous post has answered.
            final String savedPath = AppDirs.rootDir + File.separator + "carrierapp" + File.separator + context.getPackageName() + File.separator + "file" + File.separator + "hands.jpg";
            File file = new File(savedPath);
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            if (file.exists()) {
                file.delete();
            }

            FileOutputStream handsStream = new FileOutputStream(file);
            try {
                //压縮图片
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, handsStream);
            } finally {
                handsStream.close();
            }
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            requestParams.put("files", file);
            requestParams.put("type", "amrrefund");//目录
        } catch (Exception e) {
            e.printStackTrace();
            uploadedPaths.clear();//失败要清空
            sendWhatWithObject(2, getString(R.string.toast_upload_photos_error));
            return;
        }

        final AsyncHttpClient client = new AsyncHttpClient();
        client.post(BackendUrl.INSTANCE.map("https://m.carrier.example:9061/up/up/fu.json"), requestParams
                , new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int code, String str) {
                        String photoPath = "";//返回图片路径
                        try {
                            JSONObject object = NBSJSONObjectInstrumentation.init(str);
                            // The response's "fs" array holds the stored path first. A parse error
                            // leaves photoPath empty, which counts as a failure below.
                            photoPath = (String) object.getJSONArray("fs").get(0);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (!StringUtils.isEmpty(photoPath)) {
                            uploadedPaths.add(photoPath);
                            sendWhatWithObject(MSG_UPLOAD_NEXT, position);
                        } else {
                            uploadedPaths.clear();//失败要清空
                            sendWhatWithObject(2, getString(R.string.toast_upload_photos_error));
                        }

                    }

                    @Override
                    public void onFailure(Throwable throwable, String s) {
                        uploadedPaths.clear();//失败要清空
                        sendEmptyWhat(4);
                    }
                });
    }


    @Override
    protected int getTitleResId() {
        return R.string.refund_ticket;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This and the following lifecycle overrides add only instrumentation calls around the
        // super calls.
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
