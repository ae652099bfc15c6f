/*
 * Entry screen of the payment plugin. onCreate copies the order info and mode from the intent into
 * CPGlobalInfo, fills in device details, loads the config, parses the order XML, and then starts
 * PluginLegalityTask with the handler. A handler message with what 1 starts
 * PaymentResultQueryTask, and the back key returns a cancel result.
 */
package com.valbedor.mobilepayment.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.widget.TextView;

import com.valbedor.mobilepayment.PaymentResultQueryTask;
import com.valbedor.mobilepayment.PluginLegalityTask;
import com.valbedor.mobilepayment.R;
import com.valbedor.mobilepayment.global.CPGlobalInfo;
import com.valbedor.mobilepayment.utils.Utils;
import com.valbedor.mobilepayment.utils.XMLParser;

import java.io.StringReader;

/**************************************
 *支付插件入口页面
 *Intent 参数：orderInfo 订单信息，mode 环境（00 正式）
 *结果通过 setResult 的 "resultInfo"（ResultInfo）返回
 *
 **************************************/
public class MainActivity extends Activity
{
	/**
	 * Public static, so code outside this activity can reach the status text.
	 */
	public static TextView initInfo;

	/**
	 * Bound to the main looper, so messages are handled on the UI thread whichever thread sends
	 * them.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper())
	{
		@Override
		public void handleMessage(Message msg)
		{
			// 订单验证通过，查询支付结果
			if(msg.what == 1){
				new PaymentResultQueryTask(MainActivity.this).execute();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.valbedor_initialize_main);
		initInfo = (TextView) findViewById(R.id.init_info);

		CPGlobalInfo.orderInfo = getIntent().getStringExtra("orderInfo");
		CPGlobalInfo.mode = getIntent().getStringExtra("mode");
		// A missing or empty order reports code 9805 and skips all later setup.
		if(CPGlobalInfo.orderInfo == null || CPGlobalInfo.orderInfo.equals("")){
			Utils.returnResultInfo(this, "9805", "订单信息为空", "");
			return;
		}
		CPGlobalInfo.terminalModel = Build.MODEL;
		CPGlobalInfo.terminalOs = "Android" + Build.VERSION.RELEASE;
		CPGlobalInfo.terminalPhysicalNo = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		CPGlobalInfo.configFile = "";
		Utils.loadConfigFile(this);

		// 订单信息中的商户号、订单号、订单日期
		try {
			new XMLParser().parser(new StringReader(CPGlobalInfo.orderInfo));
		} catch (Exception e) {
			e.printStackTrace();
			Utils.returnResultInfo(this, "9805", "订单信息格式错误", "");
			return;
		}

		initInfo.setText("正在初始化");
		new PluginLegalityTask(this, handler).execute();
	}

	@Override
	public void onBackPressed()
	{
		// super.onBackPressed is not called, so leaving always goes through the 9802 cancel
		// result.
		Utils.returnResultInfo(this, "9802", "用户取消支付", "");
	}
}
