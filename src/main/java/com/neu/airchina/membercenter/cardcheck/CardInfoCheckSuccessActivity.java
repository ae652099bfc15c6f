/*
 * Confirmation page shown after credentials are checked or added; it lists each entry from
 * "cardInfoList" as a name line and a number line. When the entries' operateType is "add", both
 * titles switch to the add wording. The back button, the confirm button and the system back key
 * all go through onBackPressed. That method returns to CardInfoManageActivity with the screens
 * above it cleared, instead of popping to the previous screen. initListener relies on initView
 * having already assigned tv_title.
 */
package com.neu.airchina.membercenter.cardcheck;

import android.content.Intent;
import android.os.Bundle;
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
import com.neu.airchina.common.StringUtil;
import com.zalnolia.talrarix.R;

import java.util.List;
import java.util.Map;

/**
 * 证件校验成功
 */
@NBSInstrumented
public class CardInfoCheckSuccessActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set in initView and retitled in initListener for add flows.
     */
    private TextView tv_title;

    @Override
    protected void initView() {
        View view = actionBar.getCustomView();
        LinearLayout btnBack = (LinearLayout) view.findViewById(R.id.layout_actionbar_left);
        tv_title = (TextView) view.findViewById(R.id.tv_actionbar_title);
        tv_title.setText(getResources().getString(R.string.string_card_check));
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Goes through onBackPressed so the action-bar back button gets the same redirect
                // as the system back key.
                CardInfoCheckSuccessActivity.this.onBackPressed();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    @Override
    protected void initListener() {
        setContentView(R.layout.activity_card_check_success);

        TextView tv_card_type_info = (TextView) findViewById(R.id.tv_card_type_info);// 证件类型和证件号码
        TextView tv_title_success = (TextView) findViewById(R.id.tv_title_success);// 成功标题

        // Example: two entries give "name1\nnum1\nname2\nnum2\n", with a trailing newline after
        // the last number.
        String cardTypeInfo = "";
        String type = "";

        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            List<Map<String, Object>> addInfoList = (List<Map<String, Object>>) extras.getSerializable("cardInfoList");

            for (Map<String, Object> tem : addInfoList) {

                // type is overwritten on each pass, so the last entry's operateType decides the
                // titles. Without extras it stays "", and the check wording is kept.
                type = StringUtil.objToString(tem.get("operateType"));

                String cardName = StringUtil.objToString(tem.get("credentialTypeDesc"));// 证件名称
                String cardNum = StringUtil.objToString(tem.get("credentialID"));// 证件号
                cardTypeInfo += (cardName + "\n" + cardNum + "\n");
            }

            tv_card_type_info.setText(cardTypeInfo);

        }

        // Any other type, such as "check" from CardInfoCheckActivity, leaves the titles set in
        // initView and the layout.
        if ("add".equals(type)) {// 添加
            tv_title.setText(R.string.string_add_card);
            tv_title_success.setText(R.string.string_addcard_success);
        }

        findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    /** 返回监听 **/
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back never simply pops this screen; CLEAR_TOP with
        // SINGLE_TOP reuses the existing management screen and closes those above it.
        Intent intent = new Intent(this.context, CardInfoManageActivity.class);
        // 清空当前页面之前所有的活动页面
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (v.getId() == R.id.tv_confirm) {
            // The confirm button has the same effect as pressing back.
            onBackPressed();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void initOther() {
        pageName = "校验成功页";
    }
    
	public NBSTraceUnit nbsTraceUnit;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
		// 开始调用trace之前的处理代码
		NBSTraceEngine.startTracing(getClass().getName());
		// 结束之前的处理代码
		super.onCreate(savedInstanceState);
		// Tracing starts before super.onCreate and ends after it, bracketing the superclass's
		// creation work.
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
		// Each lifecycle override wraps its superclass call in begin and end hooks; onStop only
		// reports the stop.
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
		// The key is only reported; handling is left to the superclass.
		NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
		return super.onKeyDown(keyCode, event);
	}
    
}
