/*
 * Shows the signed-in member's card tier and progress toward the next tier. initView binds the
 * views and fills the mileage figure, then requestMemberInfo starts a worker thread that calls the
 * "ACAccount"/"qryNextLevel" adapter. MemberInfoListener parses the JSON reply into memberData and
 * posts a code to handler, which hides the loading indicator and, only for code 0, runs
 * showMemberData on the handler's thread. showMemberData fills the tier texts, card images and
 * totals, then animates both circular bars from 0 to their percentages. The lifecycle overrides
 * forward events to the tracing agent.
 */
package com.neu.airchina.membercenter;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.activity.information.MemberGuideActivity;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.mileage.MileageAccountDetailActivity;
import com.neu.airchina.mileage.MileageMessageActivity;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.travel.LanguageUtil;
import com.neu.airchina.ui.CircularProgressBar;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 我的会员卡页面
 */
@NBSInstrumented
public class ZhiYinCardActivity extends BaseActivity implements View.OnClickListener,
		TraceFieldInterface {

	/**
	 * Sets the page title and shows only the left action-bar button; its click reaches onClick,
	 * which finishes the activity.
	 */
	protected void initActionBar() {
		View actionBarView = actionBar.getCustomView();
		TextView title = (TextView) actionBarView
				.findViewById(R.id.tv_actionbar_title);
		title.setText(R.string.membership_level);
		LinearLayout imgLeft = (LinearLayout) actionBarView
				.findViewById(R.id.layout_actionbar_left);
		LinearLayout imgRight = (LinearLayout) actionBarView
				.findViewById(R.id.layout_actionbar_right);
		imgRight.setVisibility(View.GONE);
		imgLeft.setVisibility(View.VISIBLE);
		imgLeft.setOnClickListener(this);
	}

	@Override
	protected void initView() {
		initActionBar();
		UserInfo user = UserManager.getInstance().getUserInfo();
		// Every findViewById below depends on this layout being set first.
		setContentView(R.layout.activity_zhiyin_card);
		currentLevelImage = (ImageView) findViewById(R.id.iv_current_card_level);
		nextLevelImage = (ImageView) findViewById(R.id.iv_next_card_level);
		userMiles = (TextView) findViewById(R.id.tv_user_miles);
		totalMiles = (TextView) findViewById(R.id.tv_total_miles);
		userSegment = (TextView) findViewById(R.id.tv_user_segement);
		totalSegment = (TextView) findViewById(R.id.tv_total_segement);
		milesPercentage = (TextView) findViewById(R.id.tv_miles_percentage);
		segmentPercentage = (TextView) findViewById(R.id.tv_segement_percentage);
		leftProgressBar = (CircularProgressBar) findViewById(R.id.pb_left);
		rightProgressBar = (CircularProgressBar) findViewById(R.id.pb_right);
		mileageNum = (TextView) findViewById(R.id.tv_mileage_num);
		// 优先取传入的里程数，没有则取用户信息中的里程数
		String mileage = getIntent().getStringExtra("mileage");
		// A non-empty "mileage" extra wins; the cached user is read only when the extra is missing
		// or empty, and with neither the TextView shows empty text.
		if (TextUtils.isEmpty(mileage) && user != null) {
			mileage = user.getMileage();
		}
		mileageNum.setText(mileage);

		TextView btn01 = (TextView) findViewById(R.id.tv_btn01);
		View btn02 = findViewById(R.id.tv_btn02);
		View btn03 = findViewById(R.id.tv_btn03);

		btn02.setOnClickListener(this);
		btn03.setOnClickListener(this);
		rightText = (TextView) findViewById(R.id.tv_right);
		rightLayout = (RelativeLayout) findViewById(R.id.rl_right);
		progressRow = (RelativeLayout) findViewById(R.id.rl_pb_row);
		topText = (TextView) findViewById(R.id.tv_top);
		topNewText = (TextView) findViewById(R.id.tv_top_new);
		bottomText = (TextView) findViewById(R.id.tv_bottom);
		// 中文才显示成为会员
		if (!"zh_CN".equals(LanguageUtil.getLanguage())) {
			btn01.setVisibility(View.GONE);
		} else {
			btn01.setOnClickListener(this);
		}
		// Runs last, so every field that showMemberData touches is bound before a reply can
		// arrive.
		requestMemberInfo();
	}

	@Override
	protected void initListener() {
	}

	@Override
	protected void initData() {

	}

	private CircularProgressBar leftProgressBar, rightProgressBar;
	private TextView userMiles, totalMiles, userSegment, totalSegment,
			milesPercentage, segmentPercentage;
	private TextView mileageNum, rightText, topText, topNewText, bottomText;
	private ImageView currentLevelImage, nextLevelImage;
	private RelativeLayout rightLayout, progressRow;
	/**
	 * Whole parsed reply of the last successful query; null until onSuccess stores it on the
	 * callback thread, then read by showMemberData after the handler message.
	 */
	private Map<String, Object> memberData;
	/**
	 * One listener instance is shared by every MemberInfoRequest.
	 */
	private WLResponseListener listener = new MemberInfoListener();

	@Override
	protected void initOther() {
		pageName = "会员等级";
	}

	/**
	 * Needs memberData to hold currMLevelName, nextMLevelName, the qualifying miles and segment
	 * totals, differMiles and, for Platinum, PlatinumMiles; toString on a missing key throws
	 * NullPointerException. Platinum hides the right column, centres the remaining bar and adds
	 * the bottom and second top lines.
	 */
	private void showMemberData() {
		if ("Platinum".equals(memberData.get("currMLevelName"))) {// 白金卡
			rightLayout.setVisibility(View.GONE);
			rightText.setVisibility(View.GONE);
			progressRow.setGravity(Gravity.CENTER_HORIZONTAL);
			bottomText.setVisibility(View.VISIBLE);
			bottomText
					.setText(Html.fromHtml(String.format(
							getString(R.string.trip_card_level_3_2), memberData
									.get("UserQualifyingSegement").toString())));
			// The Platinum tip is filled with UserQualifyingMiles, while the figure and bar below
			// use PlatinumMiles.
			topText.setText(Html.fromHtml(String.format(
					getLevelTip(memberData.get("currMLevelName").toString()), memberData
							.get("UserQualifyingMiles").toString())));
			topNewText.setVisibility(View.VISIBLE);
			// 里程为白金卡积攒里程
			topNewText.setText(Html.fromHtml(String.format(
					getString(R.string.trip_card_level_km), memberData.get("PlatinumMiles")
							.toString())));
		} else {
			// Non-Platinum tiers show the miles still needed (differMiles) inside the tier's tip.
			topText.setText(Html.fromHtml(String.format(
					getLevelTip(memberData.get("currMLevelName").toString()), memberData
							.get("differMiles").toString())));
			bottomText.setVisibility(View.GONE);
		}
		// An unknown tier name gives resource 0, which setBackgroundResource treats as clearing
		// the background.
		currentLevelImage.setBackgroundResource(getLevelImageResource(memberData.get(
				"currMLevelName").toString()));
		nextLevelImage.setBackgroundResource(getLevelImageResource(memberData.get("nextMLevelName")
				.toString()));
		if ("Platinum".equals(memberData.get("currMLevelName"))) {
			userMiles.setText(memberData.get("PlatinumMiles").toString());
		} else {
			userMiles.setText(memberData.get("UserQualifyingMiles").toString());
		}
		totalMiles.setText("/"
				+ memberData.get("TotalQualifyingMiles").toString());
		userSegment
				.setText(memberData.get("UserQualifyingSegement").toString());
		if ("Platinum".equals(memberData.get("currMLevelName"))) {
			// For Platinum the denominator is the user's own segment count, so the line reads as
			// x/x.
			totalSegment.setText("/"
					+ memberData.get("UserQualifyingSegement").toString());
		} else {
			totalSegment.setText("/"
					+ memberData.get("TotalQualifyingSegement").toString());
		}
		// Both lengths default to 100 and the Platinum branch recomputes only miles, so the
		// Platinum segment bar always animates to 100%.
		int segLength = 100, milesLength = 100;
		if ("Platinum".equals(memberData.get("currMLevelName"))) {// 白金卡英里程
			milesLength = (int) (Float.valueOf(memberData.get("PlatinumMiles")
					.toString())
					* 100 / Float.valueOf(memberData.get(
					"TotalQualifyingMiles").toString()));
		} else {
			// Example: "12000" of "40000" gives 12000*100/40000 = 30, shown as 30%; miles above
			// the total give more than 100.
			milesLength = (int) (Float.valueOf(memberData.get(
					"UserQualifyingMiles").toString())
					* 100 / Float.valueOf(memberData.get(
					"TotalQualifyingMiles").toString()));

			// The inner cast drops any fraction of the segment count before scaling, e.g. "7.5" of
			// "20" gives 7*100/20 = 35.
			segLength = (int) ((int) (Float.valueOf(memberData.get(
					"UserQualifyingSegement").toString()) * 1) * 100 / Float
					.valueOf(memberData.get("TotalQualifyingSegement")
							.toString()));
		}
		// The root layout is made visible only here, after every field has been filled.
		findViewById(R.id.ll_rootview).setVisibility(View.VISIBLE);
		// Both animators run 1000 ms from 0 in parallel; each update writes the same integer to a
		// percent label and its progress bar.
		ValueAnimator segAnimator = ValueAnimator.ofInt(0, segLength);
		segAnimator.setDuration(1000);
		ValueAnimator milesAnimator = ValueAnimator.ofInt(0, milesLength);
		milesAnimator.setDuration(1000);
		milesAnimator
				.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator animation) {
						/**
						 * 就可获得每次变化的那个数值
						 */
						int currentValue = (Integer) animation.getAnimatedValue();
						milesPercentage.setText(String.valueOf(currentValue)
								+ "%");
						leftProgressBar.setProgress(currentValue);
					}
				});
		segAnimator
				.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator animation) {
						/**
						 * 就可获得每次变化的那个数值
						 */
						int currentValue = (Integer) animation.getAnimatedValue();
						segmentPercentage.setText(String.valueOf(currentValue)
								+ "%");
						rightProgressBar.setProgress(currentValue);
					}
				});
		milesAnimator.start();
		segAnimator.start();
	}

	/**
	 * 等级对应的卡片图片，未知等级返回 0
	 */
	private int getLevelImageResource(String str) {
		// Fallbacks: a name outside the five cases leaves level at -1, so no drawable case matches
		// and 0 is returned.
		int level = -1;
		int res = 0;
		// The language picks the drawable set: "zh_CN" uses the _zh images, "jn_JP" the _ja
		// images, and any other value the _en images.
		if ("zh_CN".equals(LanguageUtil.getLanguage())) {
			// Two steps per language: name to index, then index to drawable, e.g. "Gold" to 2 to
			// iv_gold_zh.
			switch (str) {
			case "Normal":
				level = 0;
				break;
			case "Silver":
				level = 1;
				break;
			case "Gold":
				level = 2;
				break;
			case "Platinum":
				level = 3;
				break;
			case "Lifetime Platinum":
				level = 4;
				break;
			default:
				break;
			}
			switch (level) {
			case 0:
				res = R.drawable.iv_normal_zh;
				break;
			case 1:
				res = R.drawable.iv_silver_zh;
				break;
			case 2:
				res = R.drawable.iv_gold_zh;
				break;
			case 3:
				res = R.drawable.iv_platinum_zh;
				break;
			case 4:
				res = R.drawable.iv_lifetime_platinum_zh;
				break;
			default:
				break;
			}
		} else if ("jn_JP".equals(LanguageUtil.getLanguage())) {
			switch (str) {
			case "Normal":
				level = 0;
				break;
			case "Silver":
				level = 1;
				break;
			case "Gold":
				level = 2;
				break;
			case "Platinum":
				level = 3;
				break;
			case "Lifetime Platinum":
				level = 4;
				break;
			default:
				break;
			}
			switch (level) {
			case 0:
				res = R.drawable.iv_normal_ja;
				break;
			case 1:
				res = R.drawable.iv_silver_ja;
				break;
			case 2:
				res = R.drawable.iv_gold_ja;
				break;
			case 3:
				res = R.drawable.iv_platinum_ja;
				break;
			case 4:
				res = R.drawable.iv_lifetime_platinum_ja;
				break;
			default:
				break;
			}
		} else {
			switch (str) {
			case "Normal":
				level = 0;
				break;
			case "Silver":
				level = 1;
				break;
			case "Gold":
				level = 2;
				break;
			case "Platinum":
				level = 3;
				break;
			case "Lifetime Platinum":
				level = 4;
				break;
			default:
				break;
			}
			switch (level) {
			case 0:
				res = R.drawable.iv_normal_en;
				break;
			case 1:
				res = R.drawable.iv_silver_en;
				break;
			case 2:
				res = R.drawable.iv_gold_en;
				break;
			case 3:
				res = R.drawable.iv_platinum_en;
				break;
			case 4:
				res = R.drawable.iv_lifetime_platinum_en;
				break;
			default:
				break;
			}
		}
		return res;
	}

	/**
	 * Returns the format string for the tier's tip; "Lifetime Platinum" and unknown names return
	 * "", so the formatted tip is empty.
	 */
	private String getLevelTip(String str) {
		String result = "";
		switch (str) {
		case "Normal":
			result = getString(R.string.trip_card_level_0);
			break;
		case "Silver":
			result = getString(R.string.trip_card_level_1);
			break;
		case "Gold":
			result = getString(R.string.trip_card_level_2);
			break;
		case "Platinum":
			result = getString(R.string.trip_card_level_3_1);
			break;
		default:
			break;
		}
		return result;
	}

	/**
	 * Runs on a plain worker thread; the reply comes back through the shared listener, not through
	 * this object.
	 */
	class MemberInfoRequest implements Runnable {
		private Map<String, String> param;

		public MemberInfoRequest(Map<String, String> param) {
			this.param = param;
		}

		@Override
		public void run() {
			WlRequestHelper.request("ACAccount", "qryNextLevel", listener, param);
		}
	}

	/**
	 * Built during field initialisation with the no-argument constructor, so it binds to the
	 * Looper of the thread creating the activity. Code 0 means data is ready, 1 a failure or
	 * non-success ECODE, 2 a timeout; 1 and 2 only hide the loading indicator.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			hideLoading();
			switch (msg.what) {
			case 0:
				showMemberData();
				break;
			case 1:
			case 2:
				break;
			}
		}
	};

	class MemberInfoListener implements WLResponseListener {

		@Override
		public void onFailure(WLFailResponse response) {
			String errMsg = response.getErrorMsg();
			Message msg = new Message();
			// A null error message counts as a general failure; only a message containing "timed
			// out" is reported as code 2.
			if (errMsg != null && errMsg.contains("timed out")) {
				msg.what = 2;
			} else {
				msg.what = 1;
			}
			handler.sendMessage(msg);
		}

		@Override
		@SuppressWarnings("unchecked")
		public void onSuccess(WLResponse response) {
			String result = response.getResponseText();
			Map<String, Object> rs = null;
			try {
				rs = new ObjectMapper().readValue(result, Map.class);
				// Only ECODE "0000" counts as success; memberData is assigned before the message
				// is sent so the handler reads the new map.
				if ("0000".equals((rs.get("ECODE")))) {
					memberData = rs;
					Message msg = new Message();
					msg.what = 0;
					msg.obj = memberData;
					handler.sendMessage(msg);
				} else {
					Message msg = new Message();
					msg.what = 1;
					handler.sendMessage(msg);
				}
			} catch (JsonParseException e) {
				Message msg = new Message();
				msg.what = 1;
				handler.sendMessage(msg);
				e.printStackTrace();
			} catch (JsonMappingException e) {
				Message msg = new Message();
				msg.what = 1;
				handler.sendMessage(msg);
				e.printStackTrace();
			} catch (IOException e) {
				Message msg = new Message();
				msg.what = 1;
				handler.sendMessage(msg);
				e.printStackTrace();
			}
		}
	}

	/**
	 * Without a cached user nothing is sent and no loading indicator appears, so the root layout
	 * stays in its initial state.
	 */
	private void requestMemberInfo() {
		// ConcurrentHashMap rejects null values, which is why null member id and tier name are
		// replaced with "".
		Map<String, String> params = new ConcurrentHashMap<String, String>();
		UserInfo user = UserManager.getInstance().getUserInfo();
		if (user != null) {
			params.put("MemberId", user.getmId() != null ? user.getmId() : "");
			params.put("primaryTierName",
					user.getPrimaryTierName() != null ? user
							.getPrimaryTierName() : "");
			// StartDate and EndDate are fixed literals, not derived from the current time.
			params.put("StartDate", "12/04/2015");
			params.put("EndDate", "12/05/2015");
			// The loading indicator is shown before the thread starts, so the handler's
			// hideLoading always follows it.
			showLoading();
			new Thread(new MemberInfoRequest(params)).start();
		}
	}

	@Override
	public void onClick(View v) {
		// Every click is bracketed by trace enter and exit calls, including ids that fall to
		// default.
		NBSEventTraceEngine.onClickEventEnter(v, this);
		Intent intent = null;
		switch (v.getId()) {
		case R.id.tv_btn01:// 成为会员
			startActivity(new Intent(this, MemberGuideActivity.class));
			break;
		case R.id.tv_btn02:// 飞行里程
			intent = new Intent(this, MileageAccountDetailActivity.class);
			startActivity(intent);
			break;
		case R.id.tv_btn03:// 里程记录
			intent = new Intent(this, MileageMessageActivity.class);
			startActivity(intent);
			break;
		case R.id.layout_actionbar_left:
			finish();
			break;
		default:
			break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			// The base onCreate runs first, then tracing starts under the class name.
			super.onCreate(savedInstanceState);
			NBSTraceEngine.startTracing(this.getClass().getName());
		}
		@Override
		public void onPostCreate(Bundle savedInstanceState) {
			// Each remaining lifecycle hook reports the event to the tracing agent before calling
			// the superclass.
			NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
			super.onPostCreate(savedInstanceState);
		}
		@Override
		public void onPostResume() {
			NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
			super.onPostResume();
		}
		@Override
		public void onStart() {
			// Start and stop are reported to the agent's application state monitor rather than its
			// event trace engine.
			NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
			super.onStart();
		}
		@Override
		public void onStop() {
			NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
			super.onStop();
		}
}
