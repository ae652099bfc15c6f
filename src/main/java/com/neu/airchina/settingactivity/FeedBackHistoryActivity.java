/*
 * Lists the signed-in user's feedback history one page at a time. loadFeedbacks sends a request
 * for page pageNum, ten items per page, from a new thread. responseListener maps each reply to one
 * of four status codes and posts it to handler, which runs on the thread that created it, updates
 * the views, appends the page to feedbackList and advances pageNum. The first page is requested
 * from initListener, and each pull from the end of the list requests the next page through the
 * same path.
 */
package com.neu.airchina.settingactivity;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.d;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.Logger;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.travel.LanguageUtil;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 意见反馈历史页面
 */
@NBSInstrumented
public class FeedBackHistoryActivity extends BaseActivity {
	public NBSTraceUnit _nbs_trace;
	private LinearLayout leftBackLayout;
	private Resources resources;
	private UserInfo userInfo;

	private PullToRefreshListView listView;
	private FeedbackAdapter adapter;
	private TextView emptyView;// 无数据显示

	/**
	 * One-based number of the next page to fetch; it is incremented only on statusOk, so an empty,
	 * failed or unparsable reply leaves the same page to be retried on the next pull.
	 */
	private int pageNum = 1;
	/**
	 * Stays null until the first successful page arrives; the adapter is created only after this
	 * is set, so its methods never see null.
	 */
	private List<Map<String, Object>> feedbackList;

	/**
	 * These are Message.what codes chosen by responseListener, not values read from the server
	 * reply; because they are constant final fields they can serve as case labels in handler.
	 */
	private final int statusOk = 200;
	private final int statusServerError = 500;
	private final int statusNetworkError = 400;
	private final int statusNotFound = 404;
	/**
	 * Set to true by the first pull and not reset anywhere here, so every later load skips
	 * showLoading and relies on the pull widget's own indicator.
	 */
	private boolean refreshing = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 追踪onCreate方法
		NBSTraceEngine.startTracing(this.getClass().getName());
		// Unlike AboutActivity, this screen attaches its layout before super.onCreate runs.
		setContentView(R.layout.activity_layout_feedback_history);
		super.onCreate(savedInstanceState);
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	protected void initView() {
		actionBar = getBaseActionBar();
		View view = actionBar.getCustomView();
		// setLoadingLabels reads this field, so it must be assigned before that method is first
		// called.
		this.resources = getResources();
		TextView tvTitle = (TextView) view.findViewById(R.id.tv_actionbar_title);
		tvTitle.setText(getString(R.string.feedback_history));
		tvTitle.setVisibility(View.VISIBLE);
		leftBackLayout = (LinearLayout) view.findViewById(R.id.layout_actionbar_left);
		leftBackLayout.setVisibility(View.VISIBLE);

		LinearLayout rightLyaout = (LinearLayout) view.findViewById(R.id.layout_actionbar_right);
		ImageView rightImg = (ImageView) view.findViewById(R.id.iv_actionbar_right);
		rightImg.setImageResource(R.drawable.actionbar_home);
		// The home button is hidden on this screen; only the back layout is shown and wired up.
		rightLyaout.setVisibility(View.GONE);
	}

	@Override
	protected void initListener() {
		context = this;
		// The user is read once here and dereferenced later on the request thread, so it must be
		// set before the first load.
		this.userInfo = UserManager.getInstance().getUserInfo();

		emptyView = (TextView) findViewById(com.chad.library.R.id.tv_prompt);
		listView = (PullToRefreshListView) findViewById(R.id.lv_history);

		// 只允许上拉加载更多
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		setLoadingLabels(listView);

		// Requests page 1; later pages come from the refresh listener below.
		loadFeedbacks();
	}

	@Override
	protected void initData() {
		leftBackLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				NBSActionInstrumentation.onClickEventEnter(arg0, this);
				FeedBackHistoryActivity.this.finish();
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				refreshing = true;
				// Relabeling on each pull refreshes the last-loaded timestamp to the current time.
				setLoadingLabels(listView);
				loadFeedbacks();
			}
		});
	}

	@Override
	protected void initOther() {
		pageName = "意见反馈-反馈历史页面";
	}

	private void loadFeedbacks() {
		if (!refreshing) {
			showLoading();
		}

		// The page number is captured as a String before the thread starts, so the request uses
		// the value at call time.
		final String requestPage = String.valueOf(pageNum);
		new Thread(new Runnable() {
			@Override
			public void run() {
				Map<String, Object> input = new ConcurrentHashMap<String, Object>();
				input.put("user_id", userInfo.getUserId());
				input.put("page_size", "10");
				input.put("page_num", requestPage);
				// The reply reaches responseListener, which only posts messages and touches no
				// views itself.
				WlRequestHelper.request("ACFeedback", "qryFeedbacks", responseListener, LanguageUtil.getRequestLanguage(), input);
			}
		}).start();
	}

	private void setLoadingLabels(PullToRefreshBase<ListView> refreshView) {
		// The date pattern comes from resources; the formatted current time is appended to the
		// last-loaded label.
		SimpleDateFormat dateFromat = new SimpleDateFormat(resources.getString(R.string.date_message_format));
		String label = dateFromat.format(new Date(System.currentTimeMillis()));
		((d) refreshView.getLoadingLayoutProxy()).a(getString(R.string.now_loading), 3);
		((d) refreshView.getLoadingLayoutProxy()).b(getString(R.string.pull_more_loading), 1);
		((d) refreshView.getLoadingLayoutProxy()).c(getString(R.string.release_start_loading2), 1);
		((d) refreshView.getLoadingLayoutProxy()).d(getString(R.string.finally_loading_time) + label, 1);
	}

	private WLResponseListener responseListener = new WLResponseListener() {
		@Override
		public void onSuccess(WLResponse response) {
			JSONObject body = response.getResponseJSON();
			Logger.debug("请求成功:" + NBSJSONObjectInstrumentation.toString(body));

			try {
				// A body without a "resp" object, "code" or "infoList" throws JSONException and is
				// reported as a server error.
				JSONObject msg = body.getJSONObject("resp");
				if (msg.getString("code").equals(AppConstants.CODE_SUCCESS)) {

					List<Map<String, Object>> page = JsonUtils.toMapList(msg.getString("infoList"));
					// On success the parsed list of row maps rides in Message.obj; CODE_NO_DATA
					// becomes statusNotFound and any other code becomes statusServerError.
					handler.obtainMessage(statusOk, page).sendToTarget();
				} else if (msg.getString("code").equals(AppConstants.CODE_NO_DATA)) {
					handler.sendEmptyMessage(statusNotFound);
				} else {
					handler.sendEmptyMessage(statusServerError);
				}
			} catch (JSONException e1) {
				e1.printStackTrace();
				handler.sendEmptyMessage(statusServerError);
			}
		}

		@Override
		public void onFailure(WLFailResponse response) {
			// Every failure maps to statusNetworkError regardless of the failure body.
			response.getResponseJSON();
			handler.sendEmptyMessage(statusNetworkError);
		}
	};

	/**
	 * The no-argument Handler binds to the looper of the thread creating this activity, so
	 * handleMessage can update views safely there.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The loading indicator is hidden for every status, including loads that never showed
			// it because a pull was in progress.
			hideLoading();
			switch (msg.what) {
			case statusOk:
				// Each case calls onRefreshComplete so the pull-to-load indicator stops whatever
				// the outcome.
				listView.onRefreshComplete();
				List<Map<String, Object>> page = (List<Map<String, Object>>) msg.obj;
				// Pages accumulate: a first page of 10 rows gives size 10 and pageNum 2; a second
				// page of 4 rows gives size 14 and pageNum 3.
				if (feedbackList == null) {
					feedbackList = page;
				} else {
					feedbackList.addAll(page);
				}
				pageNum++;
				// The adapter is created and bound once; later pages only notify it of the grown
				// list.
				if (adapter == null) {
					adapter = new FeedbackAdapter();
					listView.setAdapter(adapter);
				} else {
					adapter.notifyDataSetChanged();
				}
				break;

			case statusNotFound:
				listView.onRefreshComplete();
				// The empty message replaces the list only when nothing has been loaded; a no-data
				// reply after earlier pages keeps the rows shown.
				if (feedbackList == null || feedbackList.size() < 1) {
					listView.setVisibility(View.GONE);
					emptyView.setVisibility(View.VISIBLE);
				}
				break;

			case statusNetworkError:
				listView.onRefreshComplete();
				ToastUtil.showToast(context, getString(R.string.tip_error_network));
				break;

			case statusServerError:
				listView.onRefreshComplete();
				ToastUtil.showToast(context, getString(R.string.tip_error_server_busy));
				break;
			}
		}
	};

	private class FeedbackAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return feedbackList.size();
		}

		@Override
		public Object getItem(int position) {
			return feedbackList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			View view;
			Map<String, Object> feedback = feedbackList.get(position);

			// New rows are inflated once and their child views cached in a ViewHolder tag;
			// recycled rows reuse that tag.
			if (convertView == null) {
				holder = new ViewHolder();
				view = View.inflate(context, R.layout.item_feedback_history, null);
				holder.titleTime = (TextView) view.findViewById(R.id.tv_title_time);
				holder.questionTime = (TextView) view.findViewById(R.id.tv_q_time);
				holder.questionContent = (TextView) view.findViewById(R.id.tv_q_content);
				holder.answerTime = (TextView) view.findViewById(R.id.tv_a_time);
				holder.answerContent = (TextView) view.findViewById(R.id.tv_a_content);
				view.setTag(holder);
			} else {
				view = convertView;
				holder = (ViewHolder) view.getTag();
			}

			// The creation time fills both the row header and the question time.
			holder.titleTime.setText(feedback.get("CREATE_TIME").toString());
			holder.questionTime.setText(feedback.get("CREATE_TIME").toString());
			holder.questionContent.setText(feedback.get("CONTENT").toString());

			String rCreateTime = feedback.get("R_CREATE_TIME").toString();
			// Visibility is set in both branches because a recycled row may still carry the
			// previous row's state.
			if (TextUtils.isEmpty(rCreateTime)) {
				holder.answerTime.setVisibility(View.GONE);
			} else {
				holder.answerTime.setVisibility(View.VISIBLE);
				holder.answerTime.setText(rCreateTime);
			}

			// An empty reply content shows the default feedback text instead.
			String answerContent = TextUtils.isEmpty(feedback.get("R_CONTENT").toString()) ? getString(R.string.feedback_def)
					: feedback.get("R_CONTENT").toString();
			holder.answerContent.setText(answerContent);
			return view;
		}
	}

	/**
	 * Holds one row's child views so getView avoids repeated findViewById calls on recycled rows.
	 */
	private class ViewHolder {
		public TextView titleTime;
		public TextView questionTime;
		public TextView questionContent;
		public TextView answerTime;
		public TextView answerContent;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 追踪keyDown事件
		NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onRestart() {
		// 追踪onRestart方法
		NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	protected void onResume() {
		// 追踪onResume方法
		NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	protected void onStart() {
		// 追踪onStart方法
		NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}

	@Override
	protected void onStop() {
		// 追踪onStop方法
		NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
		super.onStop();
	}
}
