/*
 * Shows the signed-in member's award transferee list and lets the member add, view or delete
 * entries, with each action gated by a ChoseModifyPhoneWaysActivity step. initListener sets the
 * layout, binds TransfereeAdapter and calls queryTransferees, which sends a request on a worker
 * thread. queryListener and deleteListener turn each response into list changes or Handler
 * messages, so the shared transferees list and the adapter are touched on the handler's thread.
 * User actions go out through startActivityForResult with request codes 1, 2, 3, 5 and 7788, and
 * onActivityResult chains them: verification, then add, delete or details, then a fresh query.
 */
package com.neu.airchina.memberservice.transferee;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.SafeClick;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.membercenter.cardcheck.ChoseModifyPhoneWaysActivity;
import com.neu.airchina.model.AwardTransferee;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.travel.TravelUtils;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 转让人维护
 */
@SuppressLint("HandlerLeak")
@NBSInstrumented
public class AwardTransfereeActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Request codes shared between startChosePhoneWays and onActivityResult;
	 * REQUEST_CODE_DELETE_CHOICE + 1 (3) is the verification step before opening a row's details.
	 */
	private static final int REQUEST_CODE_ADD_CHOICE = 1;
	private static final int REQUEST_CODE_DELETE_CHOICE = 2;
	private static final int REQUEST_CODE_ADD_TRANSFEREE = 5;
	/**
	 * Rows shown by the adapter; after a successful query, index 0 is the member's own record and
	 * the remaining entries are the transferees from the response.
	 */
	private List<AwardTransferee> transferees = new ArrayList<>();
	private TransfereeAdapter adapter;
	private static final int MSG_REFRESH_LIST = 1109;
	/**
	 * Created as a field, so it runs on the looper of the thread that builds the activity;
	 * listener callbacks post here to change the list and show errors. What 1 carries a toast
	 * text, 2 a tip-dialog text, and 55 marks a completed delete.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case MSG_REFRESH_LIST:
					adapter.notifyDataSetChanged();
					break;
				case 1:
					String errMsg = (String) msg.obj;
					ToastUtil.show(context, errMsg);
					break;
				case 2:
					String errTip = (String) msg.obj;
					DialogUtils.showTip(context,errTip);
					break;
				case 55: // 删除转让人成功
					EventTracker.onEvent(context, "A04110103B");
					break;
				default:
					break;
			}
			// Runs for every message, so a refresh, an error or the delete event each close the
			// loading indicator.
			hideLoading();
		}
	};
	/**
	 * Handles the qryNewAlieneeInfos response: statusCode "200" with a success code rebuilds the
	 * list, code 04011005 shows a fixed tip dialog, any other code shows the server's msg, and a
	 * non-200 status or a transport failure shows a generic error toast.
	 */
	private WLResponseListener queryListener = new WLResponseListener() {

		@Override
		public void onSuccess(WLResponse response) {

			JSONObject json = response.getResponseJSON();

			String statusCode = json.optString("statusCode");
			if ("200".equals(statusCode)) {
				JSONObject resp = json.optJSONObject("resp");
				String code = resp.optString("code");
				if (AppConstants.RESP_CODE_SUCCESS.equals(code)) {
					String tranList = resp.optString("AlieneeInfoInfos");
					final List<AwardTransferee> list = JsonUtils.parseList(tranList, AwardTransferee.class);
					JSONObject oneselfInfo = resp.optJSONObject("oneselfInfo");
					final AwardTransferee oneself = JsonUtils.parseObject(oneselfInfo.toString(), AwardTransferee.class);
					// The rebuild is posted and the refresh message sent right after it; both join
					// the same queue in order, so notifyDataSetChanged runs after the list already
					// holds oneself plus the parsed entries.
					handler.post(new Runnable() {
						@Override
						public void run() {
							transferees.clear();
							transferees.add(oneself);
							transferees.addAll(list);
						}
					});
					handler.sendEmptyMessage(MSG_REFRESH_LIST);
				} else if ("04011005".equals(resp.optString("code"))) {
					Message message = handler.obtainMessage();
					message.what = 2;
					message.obj = "您的会员卡存在异常，请拨打55500转1转7联系客服";
					handler.sendMessage(message);
				} else {
					String errMsg = resp.optString("msg");
					// Falls back to the server-busy text when the response has no msg.
					if (StringUtils.isEmpty(errMsg)) {
						errMsg = getResources().getString(R.string.tip_error_server_busy);
					}
					Message message = handler.obtainMessage();
					message.what = 1;
					message.obj = errMsg;
					handler.sendMessage(message);
				}
			} else {
				Message message = handler.obtainMessage();
				message.what = 1;
				message.obj = getResources().getString(R.string.tip_error_server_busy);

				handler.sendMessage(message);
			}

		}

		@Override
		public void onFailure(WLFailResponse wlFailResponse) {

			// Reported through what 1, which also hides the loading indicator.
			Message message = handler.obtainMessage();
			message.what = 1;
			message.obj = getResources().getString(R.string.tip_error_network);
			handler.sendMessage(message);
		}
	};
	/**
	 * Handles the delNewAlieneeInfos response; on success it empties the list before re-querying,
	 * so positions held by the old rows are not used against the new data.
	 */
	private WLResponseListener deleteListener = new WLResponseListener() {

		@Override
		public void onSuccess(WLResponse response) {

			JSONObject json = response.getResponseJSON();

			String statusCode = json.optString("statusCode");
			if ("200".equals(statusCode)) {
				JSONObject resp = json.optJSONObject("resp");
				String code = resp.optString("code");
				// A success code refreshes the list; other codes post an error message.
				if (code.equals(AppConstants.RESP_CODE_SUCCESS)) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							if (transferees != null) {
								transferees.clear();
							}
						}
					});
					handler.sendEmptyMessage(MSG_REFRESH_LIST);
					// What 55 only logs the delete event and hides loading; queryTransferees then
					// shows loading again and reloads the list.
					Message message = handler.obtainMessage(55);
					message.sendToTarget();
					queryTransferees();
				} else {
					String errMsg = resp.optString("msg");
					if (StringUtils.isEmpty(errMsg)) {
						errMsg = getResources().getString(R.string.tip_error_server_busy);
					}
					Message message = handler.obtainMessage(1, errMsg);
					message.sendToTarget();
				}
			} else {
				Message message = handler.obtainMessage(1, getResources().getString(R.string.tip_error_server_busy));
				message.sendToTarget();
			}

		}

		@Override
		public void onFailure(WLFailResponse wlFailResponse) {
			// Unlike the other paths, this one skips the handler and hides loading and shows the
			// toast directly on the UI thread.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					hideLoading();
					ToastUtil.show(context, getResources().getString(R.string.tip_error_network));
				}
			});
		}
	};

	/**
	 * Binds each AwardTransferee in transferees to an item_award_transferee row, reusing views
	 * through a ViewHolder stored as the view's tag.
	 */
	private class TransfereeAdapter extends BaseAdapter {

		@Override
		public int getCount() {

			return transferees.size();
		}

		@Override
		public Object getItem(int position) {

			return transferees.get(position);
		}

		@Override
		public long getItemId(int position) {

			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view;
			ViewHolder holder;
			// A fresh row looks up its child views once and keeps them in the holder; a recycled
			// row gets them back from its tag.
			if (convertView == null) {
				view = View.inflate(context, R.layout.item_award_transferee, null);
				holder = new ViewHolder();
				holder.rootView = view.findViewById(R.id.view_root);
				holder.nameView = (TextView) view.findViewById(R.id.tv_transferee_name);
				holder.idNameView = (TextView) view.findViewById(R.id.tv_transferee_id_name);
				holder.idNumberView = (TextView) view.findViewById(R.id.tv_transferee_id_number);
				holder.awardView = (TextView) view.findViewById(R.id.iv_award_transferee);
				holder.applyDateLayout = view.findViewById(R.id.ll_transferee_apply_date);
				holder.startDateLayout = view.findViewById(R.id.ll_transferee_start_date);
				holder.applyDateView = (TextView) view.findViewById(R.id.tv_transferee_apply_date);
				holder.startDateView = (TextView) view.findViewById(R.id.tv_transferee_start_date);
				holder.deleteView = (TextView) view.findViewById(R.id.iv_award_transferee_del);
				view.setTag(holder);
			} else {
				view = convertView;
				holder = (ViewHolder) view.getTag();
			}

			AwardTransferee award = transferees.get(position);
			// Y 已冻结 N 未冻结
			if ("Y".equals(award.status)) {
				holder.rootView.setEnabled(false);
			} else {
				holder.rootView.setEnabled(true);
				holder.rootView.setSelected(true);
			}
			List<AwardTransferee.CredentialInfos> credentialInfosList = award.CredentialInfos;
			// Re-shown on every bind because recycled rows carry whatever visibility was set
			// before.
			holder.applyDateLayout.setVisibility(View.VISIBLE);
			holder.startDateLayout.setVisibility(View.VISIBLE);
			holder.awardView.setVisibility(View.VISIBLE);
			// An empty or missing date gives an empty text; otherwise the value is shown after a
			// leading colon.
			holder.applyDateView.setText(award != null && !StringUtils.isEmpty(award.applyDate) ? ":" + award.applyDate
					: "");
			holder.startDateView.setText(award != null && !StringUtils.isEmpty(award.startDate) ? ":" + award.startDate : "");
			String number = "";
			String name = "";
			// Only the first credential is shown; with no credentials the ID type is empty and the
			// number shown is the formatted empty string after a colon.
			if (credentialInfosList != null && credentialInfosList.size() > 0) {
				number = credentialInfosList.get(0).CredentialNumber;
				name = credentialInfosList.get(0).CredentialTypeDesc;
			}
			// With language "en" or "jn", or when both Chinese name parts are empty, the row shows
			// lastName, a space and firstName; otherwise the two Chinese parts are joined without
			// a space.
			if (("en".equals(TravelUtils.LanguageUtil.getLanguage()) || "jn".equals(TravelUtils.LanguageUtil.getLanguage()))
					|| (StringUtils.isEmpty(award.cnLastName) && StringUtils.isEmpty(award.cnFirstName))) {
				// 英文和拼音只存在姓名和名字字段
				holder.nameView.setText(award.lastName + " " + award.firstName.trim());
			} else {
				holder.nameView.setText(award.cnLastName + award.cnFirstName.trim());
			}
			// Listeners are replaced on every bind so that a recycled row acts on its current
			// position rather than the one it was created for.
			holder.deleteView.setOnClickListener(new SafeClick.SafeClickListener() {
				@Override
				protected void onSafeClick(View v) {
					confirmDelete(position);
				}
			});

			holder.awardView.setOnClickListener(new SafeClick.SafeClickListener() {
				@Override
				protected void onSafeClick(View v) {
					EventTracker.onEvent(context, "A04110102");
					// Uses request code 3, which onActivityResult turns into opening
					// TransfereeDetialsActivity for this position.
					startChosePhoneWays(REQUEST_CODE_DELETE_CHOICE + 1, position);
				}
			});
			holder.idNameView.setText(name.trim());
			holder.idNumberView.setText(":" + StringUtils.formatIdNumber(number.trim()));

			return view;
		}
	}

	/**
	 * Cached child views of one row, kept in the row's tag.
	 */
	private class ViewHolder {
		private View rootView;
		public TextView nameView;
		public TextView idNameView;
		public TextView idNumberView;
		public TextView awardView;
		public View applyDateLayout;
		public View startDateLayout;
		public TextView applyDateView;
		public TextView startDateView;
		public TextView deleteView;
	}

	public NBSTraceUnit _nbs_trace;

	@Override
	protected void initView() {
		// Shows the back button and the right-hand text in the action bar's custom view and sets
		// the title; only the back button gets a click listener here.
		View view = actionBar.getCustomView();
		TextView titleView = (TextView) view.findViewById(R.id.tv_actionbar_title);
		LinearLayout imageButton = (LinearLayout) view.findViewById(R.id.layout_actionbar_left);
		TextView tvRight = (TextView) view.findViewById(R.id.tv_right);
		imageButton.setVisibility(View.VISIBLE);
		tvRight.setVisibility(View.VISIBLE);
		titleView.setText(getResources().getString(R.string.award_transferee));
		imageButton.setOnClickListener(this);
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initListener() {

		// The content view must be set before the findViewById calls below, and the adapter must
		// exist before the first query because the refresh message calls notifyDataSetChanged on
		// it.
		setContentView(R.layout.layout_activity_award_transferee);
		RelativeLayout rootView = (RelativeLayout) findViewById(R.id.layout_award_transferee);
		ListView listView = (ListView) findViewById(R.id.lv_award_transferee_list);
		adapter = new TransfereeAdapter();
		listView.setAdapter(adapter);
		// Clicking the root layout starts the add flow in onClick.
		rootView.setOnClickListener(this);
		queryTransferees();

	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		switch (v.getId()) {
			case R.id.layout_actionbar_left:
				finish();
				break;
			case R.id.layout_award_transferee:
				EventTracker.onEvent(context, "A04110101");
				if (transferees == null) {
					NBSActionInstrumentation.onClickEventExit();
					return;
				}
				DialogUtils.showConfirm(context, getString(R.string.trip_for_add_assignee), new DialogUtils.DialogCallback() {
					@Override
					public void onConfirm() {
						// Nine entries means the member's own record plus eight transferees, so no
						// more can be added and a tip is shown instead.
						if (transferees.size() >= 9) {
							DialogUtils.showTip(context, getString(R.string.add_tran_hint));
						} else {
							startChosePhoneWays(REQUEST_CODE_ADD_CHOICE, -1);
						}
					}
				});
				break;
			default:
				break;
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	/**
	 * Returns without showing loading when no user is signed in; otherwise it shows loading and
	 * sends the request on a new thread, with queryListener receiving the result.
	 */
	private void queryTransferees() {
		UserInfo userInfo = UserManager.getInstance().getUserInfo();
		if (userInfo == null) {
			return;
		}
		showLoading();
		final Map<String, String> params = new HashMap<>();
		params.put("mId", userInfo.getmId());
		params.put("userId", userInfo.getUserId());
		params.put("qryFlag", "0");
		params.put("internationalFlag", "");
		new Thread(new Runnable() {
			@Override
			public void run() {
				WlRequestHelper.request("ACMileage", "qryNewAlieneeInfos", queryListener, "zh_CN",
						params);
			}
		}).start();

	}

	/**
	 * Looks up the row by position in transferees, which must still match the list shown when the
	 * delete was confirmed; sends its alieneeId and the first credential's id, or an empty id when
	 * there is none.
	 */
	private void deleteTransferee(int position) {
		UserInfo userInfo = UserManager.getInstance().getUserInfo();
		if (userInfo == null) {
			return;
		}
		EventTracker.onEvent(context, "A04110103A");
		showLoading();
		final Map<String, String> params = new HashMap<>();
		params.put("mId", userInfo.getmId());
		params.put("userId", userInfo.getUserId());
		params.put("alieneeId", transferees.get(position).alieneeId);
		List<AwardTransferee.CredentialInfos> credentialInfos = transferees.get(position).CredentialInfos;
		if (credentialInfos == null || credentialInfos.size() == 0) {
			params.put("credentialId", "");
		} else {
			params.put("credentialId", credentialInfos.get(0).CredentialId);
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				WlRequestHelper.request("ACMileage", "delNewAlieneeInfos", deleteListener, "zh_CN"
						, params);
			}
		}).start();

	}

	/**
	 * Confirming does not delete yet; it starts the verification step with request code 2, and the
	 * delete happens in onActivityResult.
	 */
	private void confirmDelete(final int position) {
		DialogUtils.showDialog(context, getResources().getString(R.string.confirm_delete_award), getResources()
				.getString(R.string.want_delete_award), getResources().getString(R.string.confirm), getResources().getString(
				R.string.cancel), true, new DialogUtils.DialogCallback2() {

			@Override
			public void onCancel() {
			}

			@Override
			public void onConfirm() {
				startChosePhoneWays(REQUEST_CODE_DELETE_CHOICE, position);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A result code of 0 is RESULT_CANCELED, so backing out of any step ends the flow.
		if (resultCode == 0) {
			return;
		}
		switch (requestCode) {
			case REQUEST_CODE_ADD_CHOICE:
				// Both choice results carry a boolean "result"; only true goes on to the add
				// screen or the delete.
				boolean add = data.getBooleanExtra("result", false);
				if (add) {
					startActivityForResult(new Intent(AwardTransfereeActivity.this, AddTransfereeActivity.class),
							REQUEST_CODE_ADD_TRANSFEREE);
				}
				break;
			case REQUEST_CODE_DELETE_CHOICE:
				boolean delete = data.getBooleanExtra("result", false);
				if (delete) {
					// -1 is the position sent for the add flow, so a delete result without a real
					// row is ignored.
					int position = data.getIntExtra("position", -1);
					if (position == -1) {
						return;
					}
					deleteTransferee(position);
				}
				break;
			case REQUEST_CODE_ADD_TRANSFEREE:
				// After the add screen returns, the list is cleared and refreshed before the new
				// query so old rows are not shown in the meantime.
				if (transferees != null) {
					transferees.clear();
				}
				handler.sendEmptyMessage(MSG_REFRESH_LIST);
				queryTransferees();
				break;
			case REQUEST_CODE_DELETE_CHOICE + 1:
				Intent intent = new Intent(AwardTransfereeActivity.this, TransfereeDetialsActivity.class);
				// Defaults to row 0 when the result carries no position; the chosen row is passed
				// along with its index to the details screen.
				int position = data.getIntExtra("position", 0);
				intent.putExtra("position", position);
				intent.putExtra("awardTransfreeInfo", transferees.get(position));
				startActivityForResult(intent, 7788);
				break;
			// Any non-cancelled return from the details screen reloads the list.
			case 7788:
				queryTransferees();
				break;
		}
	}

	/**
	 * The code is sent both as an extra and as the request code, and position goes as an extra;
	 * onActivityResult reads "result" and "position" from the returned data.
	 */
	private void startChosePhoneWays(int code, int position) {
		Intent intent = new Intent(AwardTransfereeActivity.this, ChoseModifyPhoneWaysActivity.class);
		intent.putExtra("from", this.getClass().getSimpleName());
		intent.putExtra("code", code);
		// Appending an empty string turns the phone value into text, so a null phone is sent as
		// the string "null".
		intent.putExtra("phoneNum", UserManager.getInstance().getUserInfo().getPhone() + "");
		intent.putExtra("change_srr", true);
		intent.putExtra("position", position);
		startActivityForResult(intent, code);
	}

	@Override
	protected void initOther() {
		// Sets the page name fields inherited from BaseActivity.
		pageName = "选择兑奖受让人页面";
		tcPageName = "041001";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Tracing starts before super.onCreate and the create-end marker follows it, so the
		// measured span covers the base class setup.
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
		// Restart, resume and start are wrapped the same way, with markers around the super call.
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
		// Reports the stop to the application state monitor before the base class handles it.
		NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
		super.onStop();
	}
}
