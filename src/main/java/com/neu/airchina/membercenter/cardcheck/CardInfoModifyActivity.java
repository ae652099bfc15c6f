/*
 * Lets the user choose how to verify identity: by phone, whose button is always wired, or by a
 * bank card on file. During setup it queries the member's profile through qryMemberInfo on
 * background threads. The listener stores the returned credentialList as maps in cardList and
 * posts an empty message whatever the outcome. messageHandler then either enables the bank-card
 * button, tagged with the first type "C" credential's number, or hides it and shows the
 * unclickable variant with a hint. Both choices forward this screen's intent extras, including the
 * check screen's "cardInfoList", to the next activity.
 */
package com.neu.airchina.membercenter.cardcheck;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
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
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * 身份验证方式选择界面
 */
@NBSInstrumented
public class CardInfoModifyActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Written by the request listener and read by messageHandler. It stays null if the request
     * fails or the reply has no credentialList.
     */
    private List<Map<String, Object>> cardList;// 用户证件信息

    @Override
    protected void initView() {
        View view = actionBar.getCustomView();
        LinearLayout btnBack = (LinearLayout) view.findViewById(R.id.layout_actionbar_left);
        TextView title = (TextView) view.findViewById(R.id.tv_actionbar_title);
        title.setText(getResources().getString(R.string.authentication));
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Only pops this screen.
                CardInfoModifyActivity.this.finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    @Override
    protected void initListener() {
        // The phone button is wired at once; the bank-card button gets its listener only after the
        // member query answers.
        setContentView(R.layout.activity_layout_chose_modify_phone_way);
        findViewById(R.id.btn_chose_modify_phone).setOnClickListener(this);
        // Without member info no query runs and messageHandler is never called, so the bank-card
        // button keeps its layout state and has no listener.
        if (UserManager.getInstance().getMemberInfo() != null) {
           loadMemberInfo(UserManager.getInstance().getMemberInfo().getZiYinNo());
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * 查询会员证件信息
     */
    public void loadMemberInfo(String zhiYinNo) {
        // Loading is shown here and hidden by messageHandler on success, on a server error code
        // and on failure alike.
        showLoading();
        final Map<String, Object> params = new ConcurrentHashMap<String, Object>();
        // The member number is sent under the key "zhiYinNo".
        params.put("zhiYinNo", zhiYinNo);
        new Thread(new Runnable() {

            @Override
            public void run() {
                new Thread(new Runnable() {

                    @Override
                    public void run() {

                        WlRequestHelper.request("ACMemberInfo", "qryMemberInfo",
                                new WLResponseListener() {

                                    @Override
                                    public void onSuccess(WLResponse response) {

                                        JSONObject json = response.getResponseJSON();
                                        JSONObject resp = json.optJSONObject("resp");
                                        // Both statusCode 200 and a success resp code are required
                                        // before cardList is filled. The handler is notified either way.
                                        if (json.optInt("statusCode") == 200 && resp.optString("code").equals(
                                                AppConstants.RESPONSE_CODE_SUCCESS)) {

                                            // A reply without credentialList sets cardList to
                                            // null, which leads the handler to the no-bank-card
                                            // state.
                                            cardList = resp.optJSONArray("credentialList") == null ? null : JsonUtils.toMapList(resp
                                                    .optJSONArray("credentialList").toString());
                                            // The message has no code or payload; the handler
                                            // decides only from cardList.
                                            messageHandler.obtainMessage().sendToTarget();

                                        } else {
                                            messageHandler.obtainMessage().sendToTarget();
                                        }

                                    }

                                    @Override
                                    public void onFailure(WLFailResponse wlFailResponse) {
                                        // On network failure the handler still runs, so loading is
                                        // hidden and the no-bank-card state is shown unless
                                        // cardList was already filled.
                                        messageHandler.obtainMessage().sendToTarget();
                                    }
                                }, "zh_CN", params);
                    }
                }).start();
            }
        }).start();

    }



    /**
     * Runs on the main thread for each reply and chooses between the two bank-card states.
     */
    public Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            hideLoading();

            if (cardList != null) {
                // Example: with a "P" credential at index 0 and a "C" credential with credentialID
                // "X1" at index 1, the loop wires the button at index 1, tags it "X1" and returns.
                for (int i = 0; i < cardList.size(); i++) {
                    Map<String, Object> tempCard = cardList.get(i);

                    if ("C".equals(StringUtil.objToString(tempCard.get("credentialType")))) {
                        findViewById(R.id.btn_chose_modify_bankcard)
                                .setOnClickListener(CardInfoModifyActivity.this);
                        findViewById(R.id.btn_chose_modify_bankcard).setTag(
                                StringUtil.objToString(tempCard.get("credentialID")));
                        // The return skips the no-bank-card branch below; only the first "C"
                        // credential is used.
                        return;
                    }
                }
            }

            // 没有绑定银行卡 的显示
            findViewById(R.id.tv_chose_line).setVisibility(View.GONE);
            findViewById(R.id.btn_chose_modify_bankcard).setVisibility(View.GONE);
            // The unclickable variant and hint replace the real button, which never got a listener
            // in this case.
            findViewById(R.id.btn_chose_modify_bankcard_unclickable).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_chose_modify_bank_hint).setVisibility(View.VISIBLE);
        }

        ;
    };

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {

            case R.id.btn_chose_modify_phone:// 跳转到手机号修改
                // The extras from the check screen, including "cardInfoList", are passed on
                // unchanged.
                Bundle phoneExtras = getIntent().getExtras();
                Intent changePhone = new Intent(this.context, CardInfoPhoneActivity.class);
                changePhone.putExtras(phoneExtras);
                startActivity(changePhone);
                break;

            case R.id.btn_chose_modify_bankcard:// 跳转到银行卡修改
                Bundle bankExtras = getIntent().getExtras();
                Intent modifyBankCard = new Intent(this.context, CardInfoBankActivity.class);
                modifyBankCard.putExtras(bankExtras);
                // The tag is set only when a "C" credential was found, which is also the only case
                // in which this button has a listener.
                Object cardNum = findViewById(R.id.btn_chose_modify_bankcard).getTag();
                if (cardNum != null) {
                    modifyBankCard.putExtra("cardNum", (String) cardNum);
                }
                startActivity(modifyBankCard);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void initOther() {
        pageName = "身份验证页面";
        // Page code used alongside pageName.
        tcPageName = "090002";
    }
    
	public NBSTraceUnit nbsTraceUnit;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
		// 开始调用trace之前的处理代码
		NBSTraceEngine.startTracing(getClass().getName());
		// 结束之前的处理代码
		super.onCreate(savedInstanceState);
		// Tracing starts before super.onCreate and ends after it.
		NBSAppInstrumentation.activityCreateEndIns();
	}

    @Override
	protected void onRestart() {
		NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	protected void onStart() {
		// Begin and end hooks bracket each superclass lifecycle call; onStop only reports the
		// stop.
		NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}

	@Override
	protected void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	protected void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
		super.onStop();
	}

	/**
	 * 按键作用域
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The key is only reported; the superclass handles it and supplies the return value.
		NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
		return super.onKeyDown(keyCode, event);
	}
    
}
