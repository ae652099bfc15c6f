/*
 * Shows the comfort rating of one flight. loadComfortData sends the flight details taken from the
 * launching intent on a new thread, and responseListener passes the outcome to resultHandler. On a
 * success code the handler stores the flightComfort map in comfortData, sets the star bar and
 * grade text, and draws a smoothed line of per-point scores against the time labels that
 * initListener prepared. Error codes, JSON failures and request failures each show an alert that
 * closes the page, and the error-code and request-failure paths also put placeholders in the
 * views. initChart has to run before renderChart, because it finds the chart view and builds the
 * dashed grid paint.
 */
package com.neu.airchina.elvelix;

import android.annotation.SuppressLint;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.database.AirportManager;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.travel.TravelUtils.LanguageUtil;
import com.neu.airchina.ui.chartview.model.LineChartData;
import com.neu.airchina.ui.chartview.view.LineChartView;
import com.talrarix.base.common.widget.chart.view.ChartAxis;
import com.talrarix.base.common.widget.chart.view.ChartView;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 航班舒适度页
 */
@NBSInstrumented
public class ComfortActivity extends BaseActivity {
	/**
	 * Message what values that resultHandler switches on. A successCode message carries the
	 * response JSON as obj, and a failureCode message carries nothing.
	 */
	private final int successCode = 0;
	private final int failureCode = 1;
	/**
	 * Lower and upper ends of the chart's y axis. parseScores caps every point at
	 * MAX_COMFORT_INDEX so that no point is drawn above the axis.
	 */
	private static final int MIN_COMFORT_INDEX = 0;
	private static final int MAX_COMFORT_INDEX = 9;
	private LineChartView chartView;
	private Paint linePaint;
	private TextView flightNoText;
	private RatingBar scoreBar;
	private TextView gradeText;
	/**
	 * Set from the flightComfort object of a successful response and read by renderResult and
	 * renderChart. A failed request sets it back to null.
	 */
	private Map<String, Object> comfortData = null;
	/**
	 * X-axis labels for the chart, built once in initListener from the intent's start and end
	 * times. A refresh does not rebuild them.
	 */
	private ArrayList<String> dateLabels = null;
	/**
	 * Sent as user_id. It stays empty when UserManager has no logged-in user.
	 */
	private String userId = "";

	/**
	 * 服务返回结果监听
	 */
	private WLResponseListener responseListener = new WLResponseListener() {
		@Override
		public void onFailure(WLFailResponse response) {
			// A failure carries no details to the handler; it only selects the failure branch.
			resultHandler.sendEmptyMessage(failureCode);
		}

		@Override
		public void onSuccess(WLResponse response) {
			// Passes the response JSON as the message object, so parsing and all view updates run
			// in resultHandler on the thread the activity was created on.
			resultHandler.obtainMessage(successCode, response.getResponseJSON()).sendToTarget();
		}
	};

	/**
	 * Central result handler. renderResult and showPlaceholder are defined inside it, so they are
	 * reachable only from handleMessage.
	 */
	@SuppressLint("HandlerLeak")
	private Handler resultHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The loading indicator is hidden before the finishing check, so it is cleared even
			// when the page is already closing.
			hideLoading();
			if (isFinishing()) {
				return;
			}
			switch (msg.what) {
			case successCode:
				JSONObject result;
				try {
					// The resp field holds the payload as a string. It is parsed into a map and
					// turned back into JSON before code, msg and flightComfort are read, and a
					// missing key throws JSONException, which leads to the generic alert.
					result = new JSONObject(JsonUtils.toJsonString(JsonUtils.parseMap(((JSONObject) msg.obj).getString("resp"))));
					String code = result.getString("code");
					String message = result.getString("msg");
					// Only the code 00000000 counts as success. Any other code shows the server's
					// msg text, and confirming the alert closes the page.
					if ("00000000".equals(code)) {
						comfortData = JsonUtils.parseMap(result.getString("flightComfort"));
						renderResult();
					} else {
						DialogUtils.showAlert(context, message, new DialogUtils.DialogCallback() {
							@Override
							public void onConfirm() {
								finish();
							}
						});
						showPlaceholder();
					}
				} catch (JSONException e) {
					DialogUtils.showAlert(context, getResources().getString(R.string.common_failed_tip), new DialogUtils.DialogCallback() {
						@Override
						public void onConfirm() {
							finish();
						}
					});
				}

				break;
			case failureCode:
				DialogUtils.showAlert(context, getResources().getString(R.string.common_failed_tip), new DialogUtils.DialogCallback() {
					@Override
					public void onConfirm() {
						finish();
					}
				});
				// Clearing comfortData means that any later renderResult call shows placeholders
				// instead of the previous flight's data.
				comfortData = null;
				showPlaceholder();
				break;

			default:
				break;
			}
		}

		/**
		 * 展示获取到的数据。
		 */
		private void renderResult() {
			// Falls back to placeholders when no data has arrived.
			if (comfortData == null) {
				showPlaceholder();
				return;
			}
			float score = 0;
			try {
				// Any parse problem, including a missing comprehensive_score, is swallowed, so the
				// score stays 0 and the bar shows no stars.
				score = Float.parseFloat(comfortData.get("comprehensive_score").toString());
			} catch (Exception e) {
			}
			// Treats the score as out of 8 and scales it to the 5-star bar. For example, 6.4 gives
			// 6.4 / 8 * 5 = 4 stars.
			scoreBar.setRating(score/8.0f*5);
			gradeText.setText(comfortData.get("currentGrade").toString());

			// initChart must come first so that chartView and linePaint are set when renderChart
			// uses them.
			initChart();
			renderChart();
		}

		/**
		 * 没有数据
		 */
		private void showPlaceholder() {
			flightNoText.setText("--");
			// Sets the bar's progress value, not the rating that renderResult uses.
			scoreBar.setProgress(10);
			gradeText.setText("--");
			// Only finds the chart view and rebuilds the paint. No points are added here.
			initChart();
		}
	};
	public NBSTraceUnit nbsTraceUnit;
	@Override
	protected void initData() {
		
	}
	@Override
	protected void initListener() {
		// Inflates the layout and finds the result views before loadComfortData starts the
		// request, because resultHandler writes to these views when the answer arrives.
		setContentView(R.layout.layout_activity_flight_dynamic_comfort);
		UserInfo user = UserManager.getInstance().getUserInfo();
		if (user != null) {
			userId = user.getUserId();
		}
		scoreBar = (RatingBar) findViewById(R.id.rb_flight_dynamic_comfort_score);
		gradeText = (TextView) findViewById(R.id.tv_flight_dynamic_comfort_grade);
		flightNoText = (TextView) findViewById(R.id.tv_fight_dynamic_comfort_flightno);
		flightNoText.setText(getIntent().getStringExtra("number"));
		loadComfortData();
		context = this;
		TextView notice = (TextView) findViewById(R.id.tv_fight_dynamic_comfort_notice);
		String noticeText = getResources().getString(R.string.tv_flight_dynamic_comfort_notice);
		SpannableString noticeSpan = new SpannableString(noticeText);
		notice.setText(noticeSpan);
		String from = getIntent().getStringExtra("flightDep");
		String to = getIntent().getStringExtra("flightArr");
		// If either end of the flight is an international airport, the x axis gets only two
		// labels, the formatted start and end times. Otherwise DateUtils builds the labels between
		// them.
		boolean bFrom = AirportManager.getInstance(context).isInternationalAirport(from);
		boolean bTo = AirportManager.getInstance(context).isInternationalAirport(to);
		String start = getIntent().getStringExtra("startTime");
		String end = getIntent().getStringExtra("endTime");
		if (bFrom || bTo) {
			dateLabels = new ArrayList<String>();
			dateLabels.add(DateUtils.formatTime(start));
			dateLabels.add(DateUtils.formatTime(end));
		} else {
			dateLabels = DateUtils.getTimeLabels(start, end);
		}
	}
	@Override
	protected void initView() {
		View actionbarView = actionBar.getCustomView();
		LinearLayout leftBtn = (LinearLayout) actionbarView.findViewById(R.id.layout_actionbar_left);
		TextView titleView = (TextView) actionbarView.findViewById(R.id.tv_actionbar_title);
		titleView.setText(R.string.title_dynamic_comfort);
		leftBtn.setVisibility(View.VISIBLE);
		ImageView refreshImage = (ImageView) findViewById(R.id.iv_actionbar_right);
		LinearLayout layoutRefresh = (LinearLayout) actionbarView.findViewById(R.id.layout_actionbar_right);
		refreshImage.setImageResource(R.drawable.ic_actionbar_refresh);
		refreshImage.setVisibility(View.VISIBLE);
		layoutRefresh.setVisibility(View.VISIBLE);
		// Refresh sends the same request again with the same intent extras. resultHandler then
		// redraws the chart or shows placeholders.
		refreshImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				NBSActionInstrumentation.onClickEventEnter(view, this);
				loadComfortData();
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		leftBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				NBSActionInstrumentation.onClickEventEnter(view, this);
				finish();
				NBSActionInstrumentation.onClickEventExit();
			}
		});		
	}
	@Override
	protected void initOther() {
		pageName = "航班舒适度";
		
	}
	/**
	 * 加载舒适度数据
	 */
	public void loadComfortData() {
		// Each call starts a new thread and shows the loading indicator. The indicator is hidden
		// only when resultHandler receives the result.
		showLoading();
		new Thread(new Runnable() {
			@Override
			public void run() {
				// ConcurrentHashMap rejects null values, so every extra read below, and userId,
				// must be non-null or put throws on the worker thread.
				Map<String, Object> headMap = new ConcurrentHashMap<String, Object>();
				headMap.put("date", getIntent().getStringExtra("dateTime"));
				headMap.put("flightNO", getIntent().getStringExtra("number"));
				headMap.put("org", getIntent().getStringExtra("flightDep"));
				headMap.put("dst", getIntent().getStringExtra("flightArr"));
				headMap.put("user_id", userId);
				WlRequestHelper.request("ACElveLix", "qryFlightComfort",
						responseListener, "zh-CN", headMap);
			}
		}).start();
	}

	/**
	 * 创建chart时需要初始化
	 */
	private void initChart() {
		// Runs on every render and every placeholder, so a new Paint is built each time.
		chartView = (LineChartView) findViewById(R.id.linechart);
		linePaint = new Paint();
		linePaint.setColor(getResources().getColor(R.color.red_B100E));
		// Dash pattern of 10 px drawn and 10 px skipped, used for the horizontal grid lines.
		linePaint.setPathEffect(new DashPathEffect(new float[] { 10, 10 }, 0));
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setAntiAlias(true);
		linePaint.setStrokeWidth(2f);
	}

	/**
	 * 在获取到数据后，依据数据生成舒适度的走向图
	 */
	private void renderChart() {
		// comfortInfo is one semicolon-separated string. The same string supplies the y values and
		// the x keys, so both arrays have the same length.
		float[] yData = parseScores(comfortData.get("comfortInfo")
				.toString());
		String[] xData = splitComfortInfo(comfortData.get("comfortInfo")
				.toString());
		String fromCityName = getIntent().getStringExtra("flightDepCityName");
		String toCityName = getIntent().getStringExtra("flightArrCityName");
		TextView departCityName = (TextView) findViewById(R.id.tv_depart_city);
		TextView arriveCityName = (TextView) findViewById(R.id.tv_arrive_city);
		departCityName.setText(fromCityName);
		arriveCityName.setText(toCityName);
		// Clears the previous line before the new data is added, so repeated refreshes do not
		// stack lines.
		chartView.reset();
		LineChartData lineData = new LineChartData();
		lineData.addPoints(xData, yData);
		// beginAt(0) and endAt(length - 1) make the line cover every point. For five scores it
		// spans indices 0 to 4.
		lineData.setSmooth(true)
				.setLineColor(getResources().getColor(R.color.red_B100E))
				.setDotsRadius((float) LanguageUtil.dpToPx(context, 5.0F))
				.setLineThickness((float) LanguageUtil.dpToPx(context, 2.0F))
				.setDotsColor(getResources().getColor(R.color.red_B100E))
				.setDotsStrokeColor(getResources().getColor(R.color.red_B100E))
				.setDotsStrokeThickness((float) LanguageUtil.dpToPx(context, 1.0F)).beginAt(0).endAt(xData.length - 1);
		chartView.addData(lineData);
		ArrayList<String> dataName = new ArrayList<String>();
		// Three y-axis label texts from the resources, in the order comfort, normal, shudder.
		dataName.add(getResources().getString(R.string.comfort_comfort));
		dataName.add(getResources().getString(R.string.comfort_normal));
		dataName.add(getResources().getString(R.string.comfort_shudder));
		chartView.setYLabelTexts(dataName);
		chartView.setXLabelTexts(dateLabels);
		// The axis range runs from MIN_COMFORT_INDEX to MAX_COMFORT_INDEX. The axis lines
		// themselves are turned off, and the labels are drawn outside the plot.
		chartView.setLabelSpacing((float) LanguageUtil.dpToPx(context, 4.0F)).setGrid(ChartView.Orientation.HORIZONTAL,
				linePaint).setXAxis(false).setYLabels(ChartAxis.AxisMode.OUTSIDE).setYAxis(false)
				.setXLabels(ChartAxis.AxisMode.OUTSIDE)
				.setAxisBorderValues(MIN_COMFORT_INDEX, MAX_COMFORT_INDEX, 5)
				.setLabelsFormat(new DecimalFormat("##'u'")).show();
	}

	/**
	 * 转换后台返回的上下微乱，为折线图能够处理的数据。
	 */
	public float[] parseScores(String src) {
		// Every part must parse as a float or NumberFormatException is thrown. Scores above 5 and
		// up to 8 are stretched by 10/8, e.g. 6 becomes 7.5. Values at or below 5, or above 8 and
		// up to 9, are kept as they are. Anything above 9, stretched or not, is capped at 9.
		String[] scores = src.split(";");
		// One output value per part, in the order received. For example, 8 is stretched to 10 and
		// ends as 9, while 7.2 becomes exactly 9.
		float[] result = new float[scores.length];
		for (int i = 0; i < scores.length; i++) {
			float score = Float.parseFloat(scores[i]);
			if (score <= 8.0f && score > 5) {
				score = 10.0f*score/8.0f;
			}
			if (score > MAX_COMFORT_INDEX) {
				score = MAX_COMFORT_INDEX;
			}
			result[i] = score;
		}
		return result;
	}

	/**
	 * 拆分返回的字符串为每个点的值列表
	 */
	public String[] splitComfortInfo(String src) {
		// String.split drops trailing empty parts here exactly as it does in parseScores, so the
		// keys stay aligned with the scores.
		String[] result = src.split(";");
		return result;
	}
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the agent's trace covers the base class's
        // setup.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
        
    }
    
    @Override
    public boolean onKeyDown(int keyCode,KeyEvent event){
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }
    @Override
	protected void onRestart(){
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
