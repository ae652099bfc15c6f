/*
 * A test entry screen that builds passenger data from a gate text field and two switches. It opens
 * DownloadActivity either for the AR guide or for the metaverse scene. The AR button fills a fixed
 * JSON template with the inputs, parses it into a MainAppDataBean and passes it as an extra. The
 * metaverse button passes only the mode flag. Both buttons stop with a toast when is32So reports
 * true.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.Toast;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.unity3d.player.bean.MainAppDataBean;
import com.unity3d.player.util.Check32OR64Util;

public class EnterActivity extends Activity {
	int _talking_data_codeless_plugin_modified;
	private EditText etBoardingPartIn;
	/**
	 * chinin feeds the checkin field and luggage feeds the luggage field. Together they pick the
	 * AR timeline and the consign code in DownloadActivity.
	 */
	private Switch chinin,luggage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_enter);
		etBoardingPartIn=(EditText)findViewById(R.id.et_boardingport_In);
		chinin=(Switch)findViewById(R.id.switch1);
		luggage=(Switch)findViewById(R.id.switch2);


		findViewById(R.id.btn_ar_navigation).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				NBSActionInstrumentation.onClickEventEnter(view, this);
				// onClickEventExit runs before the early return so the instrumentation's enter and
				// exit calls stay paired.
				if (Check32OR64Util.is32So(getApplicationContext())) {
					Toast.makeText(getApplicationContext(),  "当前手机不支持体验", Toast.LENGTH_SHORT).show();
					NBSActionInstrumentation.onClickEventExit();
					return;
				}
				// 登机口输入按JSON字符串转义后再拼接
				MainAppDataBean mainAppDataBean = NBSGsonInstrumentation.fromJson(new Gson(), "{\n" +
						"\t\"flightnumber\": \"CA8282\",\n" +
						"\t\"baggageCarousel\": \"12\",\n" +
						"\t\"departurDate\": \"2022-03-25 周五\",\n" +
						"\t\"connectingnumber\": \"CA6312\",\n" +
						"\t\"transitdate\": \"2022-03-29 周二\",\n" +
						"\t\"boardingport_Out\": " + new Gson().toJson(etBoardingPartIn.getText().toString()) + ",\n" +
						"\t\"STD\": \"\",\n" +
						"\t\"ETD\": \"2022-06-20 18:00:00\",\n" +
						"\t\"gate\": \"T2\",\n" +
						"\t\"abroad\": 0,\n" +
						"\t\"boardingport\": \"A98\",\n" +
						"\t\"checkin\": "+chinin.isChecked()+",\n" +
						"\t\"luggage\": "+luggage.isChecked()+",\n" +
						"\t\"language\": 1\n" +
						"}", MainAppDataBean.class);
				// DownloadActivity raises the template's abroad value of 0 to 1, and its language
				// value of 1 makes that screen use Chinese.
				Intent intent = new Intent(EnterActivity.this, DownloadActivity.class);
				intent.putExtra("mainAppDataBean", mainAppDataBean);
				intent.putExtra("metaVerse", false);
				startActivity(intent);
				NBSActionInstrumentation.onClickEventExit();
			}
		});


		findViewById(R.id.btn_ar_yuanyuzhou).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				NBSActionInstrumentation.onClickEventEnter(view, this);
				if (Check32OR64Util.is32So(getApplicationContext())) {
					Toast.makeText(getApplicationContext(),  "当前手机不支持体验", Toast.LENGTH_SHORT).show();
					NBSActionInstrumentation.onClickEventExit();
					return;
				}
				// No passenger data is sent, so DownloadActivity skips gate parsing and reads the
				// language from the saved preference.
				Intent intent = new Intent(EnterActivity.this, DownloadActivity.class);
				intent.putExtra("metaVerse", true);
				startActivity(intent);
				NBSActionInstrumentation.onClickEventExit();
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}
