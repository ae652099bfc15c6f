/*
 * Lets a user choose how to prove identity before permanent account cancellation: through a
 * credential check or, when a bank card credential is on file, through bank card verification.
 * During setup it fetches the member's credential list on a worker thread and posts it to the
 * main-thread handler, which either enables the bank card row or greys it out. The bank row's tag
 * carries a credential ID into onClick, which passes it, with the bank list from the launching
 * intent, to the next page. Results returned to onActivityResult are relayed to this page's
 * caller.
 */
package com.neu.airchina.membercenter.destory_account.valid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.membercenter.destory_account.AccountPersonValidIntroActivity;
import com.neu.talrarix.model.UserInfo;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.valid.certificate.activity.ValidCertificateActivity;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 注销验证身份页面
 */
@NBSInstrumented
public class AccountValidActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The only message code the handler acts on; its obj is the parsed credential list or null.
     */
    private static final int MSG_LOAD_CREDENTIALS = 1;
    public NBSTraceUnit traceUnit;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            // A reply that arrives after the page has started finishing is dropped before any view
            // is touched, hideLoading included.
            if (isFinishing()) return;
            hideLoading();
            switch (message.what) {
                case MSG_LOAD_CREDENTIALS:
                    List<Map<String, Object>> list = (List<Map<String, Object>>) message.obj;
                    TextView tv_bank_valid = (TextView) findViewById(R.id.tv_bank_valid);
                    boolean isHaveBankCard = false;
                    if (list != null) {
                        for (int i = 0; i < list.size(); i++) {
                            Map<String, Object> item = list.get(i);
                            // The first entry whose credentialType is C enables the row, and its
                            // credentialID becomes the view tag read in onClick; any later C
                            // entries are ignored.
                            if ("C".equals(StringUtil.valueOf(item.get("credentialType")))) {
                                tv_bank_valid.setOnClickListener(AccountValidActivity.this);
                                tv_bank_valid.setTag(StringUtil.valueOf(item.get("credentialID")));
                                isHaveBankCard = true;
                                break;
                            }
                        }
                    }
                    //没有绑定的银行卡置灰
                    if (!isHaveBankCard) {
                        findViewById(R.id.tv_bank_valid_hint).setVisibility(View.VISIBLE); //提示
                        tv_bank_valid.setTextColor(ContextCompat.getColor(context, R.color.text_gray));  //灰色
                        tv_bank_valid.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_arrow_l,0);  //箭头
                    }
                    break;
            }
        }
    };

    @Override
    protected void initView() {
        View tv = actionBar.getCustomView();
        View actionbar_left_layout = tv.findViewById(R.id.layout_actionbar_left);
        TextView actionbar_title = ((TextView) tv.findViewById(R.id.tv_actionbar_title));
        actionbar_title.setText(getResources().getString(R.string.authentication));
        actionbar_left_layout.setVisibility(View.VISIBLE);
        actionbar_left_layout.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        // Inflates the layout before loadCredentials, whose handler later looks up tv_bank_valid
        // and tv_bank_valid_hint in it.
        setContentView(R.layout.activity_account_valid);
        findViewById(R.id.tv_credential_valid).setOnClickListener(this);
        loadCredentials();
    }

    /**
     * 加载绑定的证件信息
     */
    public void loadCredentials() {
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        // Without a logged-in user nothing is requested, and the bank row stays as the layout
        // defines it.
        if (userInfo == null) {
            return;
        }
        showLoading();
        // ConcurrentHashMap rejects null values, so a null member number throws on this put.
        Map<String, Object> params = new ConcurrentHashMap<>();
        params.put("zhiYinNo", userInfo.getZiYinNo());
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACMemberInfo", "qryMemberInfo", new WLResponseListener() {
                    @Override
                    public void onFailure(WLFailResponse statusFailResponse) {
                        handler.obtainMessage(MSG_LOAD_CREDENTIALS, null).sendToTarget();
                    }

                    @Override
                    public void onSuccess(WLResponse httpSuccessResponse) {
                        JSONObject responseJSON = httpSuccessResponse.getResponseJSON();
                        JSONObject resp = responseJSON.optJSONObject("resp");
                        int statusCode = responseJSON.optInt("statusCode");
                        // Any other status or code posts nothing, so in those cases the bank row
                        // keeps its layout state. onFailure posts a null list.
                        if (statusCode == 200 && resp.optString("code").equals(AppConstants.CODE_SUCCESS)) {
                            JSONArray jsonArray = resp.optJSONArray("credentialList");
                            // A missing credentialList is posted as null, which the handler treats
                            // the same as having no bank card.
                            List<Map<String, Object>> credentialList = jsonArray == null ? null : JsonUtils.toMapList(jsonArray.toString());
                            handler.obtainMessage(MSG_LOAD_CREDENTIALS, credentialList).sendToTarget();
                        }
                    }
                }, "zh_CN", params);
            }
        }).start();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOther() {
        pageName = "账户永久注销身份验证页面";
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.layout_actionbar_left:    //actionBar点击事件
                finish();
                break;
            case R.id.tv_credential_valid:  //证件验证
                ValidCertificateActivity.startCertificate(this, 0, null);
                break;
            case R.id.tv_bank_valid:    //银行卡验证
                // The tag is set only in the handler, together with the listener, so it holds the
                // first C-type credentialID.
                String credentialID = (String) v.getTag();
                //进入银行卡验证页面，需要把所有的持有银行卡列表一起传过去
                Map<String, Object> accountDestoryInfo = (Map<String, Object>) getIntent().getSerializableExtra("accountDestoryInfo");
                if (accountDestoryInfo != null) {
                    AccountPersonValidIntroActivity.launch(this,(List<String>) accountDestoryInfo.get("bankList"), credentialID);
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or other non-OK results are ignored, and the page stays open.
        if (resultCode != RESULT_OK) return;
        //选择拍照时以取消结果关闭当前页，否则带回验证结果
        if (data.getBooleanExtra("take_photo",false)) {
            Intent i = new Intent();
            setResult(RESULT_CANCELED, i);
            finish();
        } else {
            Intent i = new Intent();
            // code, position and map are echoed from this page's own launch intent, while result,
            // memberId and ziYinNo come from the returned data; position defaults to -1 when
            // absent.
            i.putExtra("code", getIntent().getStringExtra("code"));
            i.putExtra("result", data.getBooleanExtra("result", false));
            i.putExtra("position", getIntent().getIntExtra("position", -1));
            i.putExtra("memberId", data.getStringExtra("memberId"));
            i.putExtra("ziYinNo", data.getStringExtra("ziYinNo"));
            if (getIntent().getSerializableExtra("map")!=null){
                i.putExtra("map", getIntent().getSerializableExtra("map"));
            }
            setResult(RESULT_OK, i);
            finish();
        }
    }

    public static void start5(Activity context, Map<String, Object> accountDestoryInfo) {
        Intent intent = new Intent(context, AccountValidActivity.class);
        // The cast needs a Serializable map implementation such as HashMap, and throws
        // ClassCastException otherwise.
        intent.putExtra("accountDestoryInfo", (Serializable) accountDestoryInfo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and its end is marked after it, so the base class's
        // creation work falls between the two calls.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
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
