/*
 * Shows the signed-in user's saved bank cards for one payment channel and either hands a picked
 * card back to the caller or, in management mode, lets the user add, edit and delete cards.
 * initView, initListener and initData set up the action bar, layout, presenter and list listeners,
 * and onResume asks the presenter for the cards. The presenter's view callbacks post to a
 * main-looper handler, which updates the shared bankList and redraws BankCardAdapter. The intent
 * extras method, payType and isEdit choose the mode, the screens opened and whether tapping a row
 * opens an editor or returns the card.
 */
package com.neu.airchina.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.HomeActivity;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.AddressFormatter;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.database.AirportManager;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.pay.presenter.AddCardPresenter;
import com.neu.airchina.register.LoginActivity;
import com.zalnolia.talrarix.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 
 * 选择信用卡类
 * 
 */
@NBSInstrumented
public class SelectBankActivity extends BaseActivity implements OnClickListener, AddCardPresenter.AddCardView {

	public NBSTraceUnit _nbs_trace;
	private ListView bankListView;
	private BankCardAdapter bankAdapter;
	/**
	 * Reused by every onResume query, so a key put once (such as orderAmount) stays in later
	 * requests.
	 */
	private Map<String, Object> requestParams = new ConcurrentHashMap<String, Object>();
	private AddCardPresenter presenter = null;
	/**
	 * Rows shown by BankCardAdapter, which reads this field directly. The handler replaces it with
	 * the loaded list and removes the entry of a deleted card.
	 */
	private List<Map<String, Object>> bankList = new ArrayList<Map<String, Object>>();
	/**
	 * Filled in initListener with the locally stored domestic and overseas bank entries.
	 */
	private List<Map<String, Object>> cardList = new ArrayList<Map<String, Object>>();
	/** 编辑模式 */
	private boolean isEditMode = false;
	/**
	 * Row index picked by the last long-press in edit mode, with -1 meaning none. The handler
	 * reads it once the server confirms the delete.
	 */
	private int deletePosition = -1;
	// 卡管理页的页面编码：境内卡 05130201，境外卡 05130202
	private String pageCode = "";

	/**
	 * Presenter callbacks post here, so list and dialog work runs on the main thread whichever
	 * thread the presenter calls back on. Codes: 0 error text, 1 loaded list, 2 redraw, 3 delete
	 * confirmed, 4 delete failed, 100 generic system error.
	 */
	private Handler handler = new Handler(Looper.getMainLooper()) {
		public void handleMessage(android.os.Message msg) {
			// Runs before the finishing check, so the loading indicator is hidden even when the
			// screen is closing.
			hideLoading();
			if (isFinishing()) { return; }
			switch (msg.what) {
			case 0:
				String error = (String) msg.obj;
				// An empty or null message from onPayError falls back to the server-busy text.
				if (TextUtils.isEmpty(error)) {
					error = getString(R.string.tip_error_server_busy);
				}
				DialogUtils.showAlert(context, error);
				break;
			case 1:
				// Takes the presenter's list object as the new data source. A null list shows as
				// zero rows, because the adapter checks for null.
				bankList = (List<Map<String, Object>>) msg.obj;
				refreshList();
				break;
			case 2:
				refreshList();
				break;
			case 3:
				// The bound check keeps a stale index from an earlier, shorter list from throwing.
				// For example, with 3 cards and deletePosition 5, nothing is removed.
				if (deletePosition != -1 && deletePosition < bankList.size()) {
					bankList.remove(deletePosition);
					refreshList();
				}
				break;
			case 4:
				if (msg.obj != null) {
					DialogUtils.showAlert(context, msg.obj.toString());
				} else {
					DialogUtils.showAlert(context, getString(R.string.system_error));
				}
				break;
			case 100:
				DialogUtils.showAlert(context, getString(R.string.system_error));
				break;
			default:
				break;
			}
			// Closes any dialog left by the presenter call for every message handled while the
			// activity is still running.
			DialogUtils.dismiss();
		};
	};

	@Override
	protected void initView() {
		View view = actionBar.getCustomView();

		final TextView tv_right = (TextView) view.findViewById(R.id.tv_right);
		TextView titleTv = (TextView) view.findViewById(R.id.tv_actionbar_title);

		titleTv.setText(getString(R.string.title_select_credit_card));

		LinearLayout layout_actionbar_left = (LinearLayout) view.findViewById(R.id.layout_actionbar_left);
		layout_actionbar_left.setVisibility(View.VISIBLE);

		tv_right.setText(getString(R.string.edit));
		tv_right.setOnClickListener(this);

		ImageView iv_actionbar_right = (ImageView) view.findViewById(R.id.iv_actionbar_right);
		LinearLayout layout_actionbar_right = (LinearLayout) view.findViewById(R.id.layout_actionbar_right);

		// method "personal" selects card-management mode with a home button. Any other value
		// selects picking mode with the edit toggle.
		String method = getIntent().getStringExtra("method");
		String payType = getIntent().getStringExtra("payType");

		if (method != null && "personal".equals(method)) {
			if ("MPAY".equals(payType)) {
				titleTv.setText(getString(R.string.domestic_card_manager));
				pageCode = "05130201";
			} else if ("CYBS".equals(payType)) {
				titleTv.setText(getString(R.string.oversea_card_manager));
				pageCode = "05130202";
			}

			iv_actionbar_right.setImageResource(R.drawable.actionbar_home);
			iv_actionbar_right.setVisibility(View.VISIBLE);
			layout_actionbar_right.setVisibility(View.VISIBLE);
			tv_right.setVisibility(View.GONE);
		} else {
			titleTv.setText(getString(R.string.title_select_bank_card));
			layout_actionbar_right.setVisibility(View.GONE);
			tv_right.setVisibility(View.VISIBLE);
		}

		layout_actionbar_left.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				// With no cards, the caller gets RESULT_OK and isEmpty=true. Otherwise finish()
				// sets no result, so the caller receives the platform default of RESULT_CANCELED.
				if (bankList.size() == 0) {
					Intent intent = new Intent();
					intent.putExtra("isEmpty", true);
					setResult(Activity.RESULT_OK, intent);
					finish();
				} else {
					finish();
				}
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		layout_actionbar_right.setOnClickListener(this);
	}

	@Override
	protected void initListener() {
		// The layout is inflated here, so bankListView and the presenter exist before initData
		// attaches listeners to the list.
		setContentView(R.layout.layout_activity_select_bank);

		presenter = new AddCardPresenter();
		presenter.attachView(this);

		findViewById(R.id.layout_add_bank).setOnClickListener(this);

		bankListView = (ListView) findViewById(R.id.lv_bank);
		bankAdapter = new BankCardAdapter();
		bankListView.setAdapter(bankAdapter);

		isEditMode = getIntent().getBooleanExtra("isEdit", false);

		// 获取本地信用卡银行列表
		List<Map<String, Object>> bankList = AirportManager.getInstance(context).getDomesticBanks();
		List<Map<String, Object>> bankList1 = AirportManager.getInstance(context).getOverseasBanks();

		cardList.addAll(bankList);
		cardList.addAll(bankList1);
	}

	@Override
	protected void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
		super.onResume();

		// Without a user, the login screen opens and no query is sent. Because the query runs on
		// every resume, the list reloads after returning from the login, add or edit screens.
		UserInfo userInfo = UserManager.getInstance().getUserInfo();
		if (userInfo == null) {
			AppConstants.loginSourcePage = "选择信用卡";
			startActivity(new Intent(context, LoginActivity.class));
		} else {
			if (presenter != null) {
				showLoading();
				requestParams.put("userId", userInfo.getUserId());
				requestParams.put("bankType", getIntent().getStringExtra("payType"));
				// orderAmount is added only when the caller passed a non-empty totalAmount.
				if (!StringUtils.isEmpty(getIntent().getStringExtra("totalAmount"))) {
					requestParams.put("orderAmount", getIntent().getStringExtra("totalAmount"));
				}
				presenter.queryCards(requestParams);
			}
		}
		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	protected void initData() {

		bankListView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				NBSActionInstrumentation.onItemClickEnter(view, position, this);
				final Map<String, Object> item = (Map<String, Object>) parent.getItemAtPosition(position);
				String payType = getIntent().getStringExtra("payType");
				final String method = getIntent().getStringExtra("method");

				// In edit mode a tap opens the editor for the channel, and "personal" is passed on
				// so the editor keeps the management context. payType values other than MPAY and
				// CYBS do nothing.
				if (isEditMode) {
					if ("MPAY".equals(payType)) {
						Intent intent = new Intent(context, AddDomesticCardActivity.class);
						intent.putExtra("bank", (Serializable) item);
						if (method != null && "personal".equals(method)) {
							intent.putExtra("method", method);
						}
						startActivity(intent);
					} else if ("CYBS".equals(payType)) {
						Intent intent = new Intent(context, EditOverSeasCardPayActivity.class);
						intent.putExtra("bank", (Serializable) item);
						if (method != null && "personal".equals(method)) {
							intent.putExtra("method", method);
						}
						startActivity(intent);
					}
				} else {
					// A card flagged payFlag "N" is refused with an alert, and no result is set.
					if("N".equals(StringUtil.valueOf(item.get("payFlag")))){
						DialogUtils.showAlert(context, getResources().getString(R.string.string_alert_card_nomoney));
						NBSActionInstrumentation.onItemClickExit();
						return;
					}
					// An overseas (CYBS) card with no state must be completed first. On confirm
					// the user goes to the overseas editor instead of having the card returned.
					if (StringUtils.isEmpty(StringUtil.valueOf(item.get("state"))) && "CYBS".equals(payType)) {
						DialogUtils.showAlertWithAction(context, getString(R.string.please_input_state), new DialogUtils.DialogCallback() {

							@Override
							public void onConfirm() {
								Intent intent = new Intent(context, EditOverSeasCardPayActivity.class);
								intent.putExtra("bank", (Serializable) item);
								if (method != null && "personal".equals(method)) {
									intent.putExtra("method", method);
								}
								startActivity(intent);

							}
						});
					} else {
						// The picked row map goes back to the caller whole, under bankCard, with
						// isEmpty=false.
						Intent intent = new Intent();
						intent.putExtra("isEmpty", false);
						intent.putExtra("bankCard", (Serializable) item);
						setResult(Activity.RESULT_OK, intent);
						finish();
					}
				}

				NBSActionInstrumentation.onItemClickExit();
			}

		});
		bankListView.setOnItemLongClickListener(new OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				// Long-press deletion works only in edit mode. Returning true consumes the
				// gesture, and returning false leaves it unhandled.
				if (isEditMode) {
					deletePosition = position;
					final Map<String, Object> item = (Map<String, Object>) parent.getItemAtPosition(position);
					DialogUtils.showConfirm(context, getString(R.string.tip_confirm_delete_card), new DialogUtils.DialogCallback() {

						@Override
						public void onConfirm() {
							Map<String, Object> params = new ConcurrentHashMap<String, Object>();
							UserInfo userInfo = UserManager.getInstance().getUserInfo();
							if (userInfo != null) {
								// The delete request uses the key "userid", while the list query
								// uses "userId". The id and cardNo values come straight from the
								// row map.
								params.put("userid", userInfo.getUserId());
							}
							params.put("id", item.get("id"));
							params.put("cardNo", item.get("cardNo"));
							params.put("type", "1");
							deleteCard(params);
						}

					});
					return true;
				}
				return false;
			}
		});
	}

	/**
	 * The result comes back through onPayResult, which drives handler codes 3 or 4.
	 */
	private void deleteCard(Map<String, Object> params) {
		if (presenter != null) {
			presenter.deleteCard(params);
		}
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		switch (v.getId()) {
		case R.id.tv_right:
			// Switches between the Edit and Finish labels, then redraws the rows so each one shows
			// or hides its delete icon.
			if (isEditMode) {
				isEditMode = false;
				((TextView) v).setText(R.string.edit);
			} else {
				isEditMode = true;
				((TextView) v).setText(R.string.finish);
			}

			if (bankAdapter != null) {
				bankAdapter.notifyDataSetChanged();
			}
			break;
		case R.id.layout_actionbar_right:
			String payType = getIntent().getStringExtra("payType");
			if ("MPAY".equals(payType)) {
				// Logs the tap under the page title of the current channel before leaving.
				EventTracker.trackEvent(context, "0002", getString(R.string.domestic_card_manager));
			} else if ("CYBS".equals(payType)) {
				EventTracker.trackEvent(context, "0002", getString(R.string.oversea_card_manager));
			}

			Intent intent = new Intent();
			intent.setClass(this, HomeActivity.class);
			// FLAG_ACTIVITY_CLEAR_TOP returns to an existing HomeActivity instance and closes the
			// activities above it.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
			break;
		// Opens the add screen that matches payType (domestic for MPAY, overseas for CYBS) and
		// passes on "personal" when present. The new card appears through the reload in onResume.
		case R.id.layout_add_bank:
			final String method1 = getIntent().getStringExtra("method");
			String payType1 = getIntent().getStringExtra("payType");
			if ("MPAY".equals(payType1)) {
				Intent intent1 = new Intent(context, AddDomesticCardActivity.class);
				if (method1 != null && "personal".equals(method1)) {
					intent1.putExtra("method", method1);
				}
				startActivity(intent1);
			} else if ("CYBS".equals(payType1)) {
				Intent intent1 = new Intent(context, AddOverSeasCardActivity.class);
				if (method1 != null && "personal".equals(method1)) {
					intent1.putExtra("method", method1);
				}
				startActivity(intent1);
			}
			break;
		default:
			break;
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	@Override
	public void onPayError(String errorCode, String errorDetail) {
		// Replaces the detail for the two codes that have a fixed local message. Any other code
		// keeps the presenter's text.
		if ("10000".equals(errorCode)) {
			errorDetail = getString(R.string.tip_error_network);
		} else if ("20000".equals(errorCode)) {
			errorDetail = getString(R.string.tip_error_server_busy);
		}
		handler.obtainMessage(0, errorDetail).sendToTarget();
	}

	@Override
	public void onListLoaded(List<Map<String, Object>> list) {
		handler.obtainMessage(1, list).sendToTarget();
	}

	@Override
	public void onPayResult(int flag, Map<String, Object> map) {
		// Only flag 1 with a code is acted on, and other callbacks post nothing. Code "00000000"
		// removes the row, and any other code shows the server's msg, or the system-error text if
		// msg is absent.
		if (flag == 1 && map != null && map.containsKey("code")) {
			if ("00000000".equals(map.get("code"))) {
				// 从列表中移除已删除的卡
				handler.sendEmptyMessage(3);
			} else {
				if (map.containsKey("msg")) {
					android.os.Message msg = new android.os.Message();
					msg.what = 4;
					// Converting msg to a string here passes plain text to the handler's case 4.
					msg.obj = map.get("msg").toString();
					handler.sendMessage(msg);
				} else {
					handler.sendEmptyMessage(4);
				}
			}
		}
	}

	/**
	 * Binds bankList rows to item_select_bank views. Rows are recycled through BankCardViewHolder,
	 * stored as the view tag.
	 */
	class BankCardAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return bankList == null ? 0 : bankList.size();
		}

		@Override
		public Object getItem(int position) {
			return bankList == null ? null : bankList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint({ "DefaultLocale", "InflateParams" })
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			BankCardViewHolder holderView = null;
			if (convertView == null) {
				holderView = new BankCardViewHolder();
				convertView = LayoutInflater.from(context).inflate(R.layout.item_select_bank, null);
				holderView.iv_bank = (ImageView) convertView.findViewById(R.id.iv_bank);
				holderView.tv_bank = (TextView) convertView.findViewById(R.id.tv_bank);
				holderView.tv_bank_num = (TextView) convertView.findViewById(R.id.tv_bank_num);
				holderView.iv_delete = (ImageView) convertView.findViewById(R.id.iv_arrow);
				holderView.iv_check = (ImageView) convertView.findViewById(R.id.iv_check);
				convertView.setTag(holderView);
			} else {
				holderView = (BankCardViewHolder) convertView.getTag();
			}

			if (bankList != null && bankList.size() > 0) {
				Map<String, Object> item = bankList.get(position);
				// Resolves the logo drawable by name. For example, bankcode "ABC" looks up
				// "icon_abc". getIdentifier returns 0 for an unknown name, and
				// setBackgroundResource(0) then clears the background.
				String bankCode = item.get("bankcode").toString().toLowerCase();
				int drawableId = getResources().getIdentifier("icon_" + bankCode, "drawable", getPackageName());
				if (holderView.iv_bank != null) {
					holderView.iv_bank.setBackgroundResource(drawableId);
				}
				String bankCode1 = StringUtil.valueOf(item.get("bankcode"));
				// The shown bank name comes from the local bank table, not from the row's own
				// fields.
				holderView.tv_bank.setText(AirportManager.getInstance(context).getBankName(bankCode1));

				// Each bind sets the delete icon's visibility from isEditMode, so
				// notifyDataSetChanged after a toggle updates every visible row.
				if (isEditMode) {
					holderView.iv_delete.setVisibility(View.VISIBLE);
				} else {
					holderView.iv_delete.setVisibility(View.GONE);
				}

				// The trailing " ****" is appended before formatting. For example, cardNo "6225"
				// is formatted as "6225 ****".
				String number = item.get("cardNo").toString() + " ****";
				String formator = AddressFormatter.formatCardNumber(number);

				holderView.tv_bank_num.setText(formator);
			}
			return convertView;
		}

		class BankCardViewHolder {
			ImageView iv_bank;
			TextView tv_bank;
			TextView tv_bank_num;
			ImageView iv_delete;
			ImageView iv_check;
		}
	}

	/**
	 * Called only from the handler, so it always runs on the main thread.
	 */
	private void refreshList() {
		if (bankAdapter != null) {
			bankAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onDestroy() {
		// Closes any open dialog before teardown, so the dialog does not outlive its activity
		// window.
		DialogUtils.dismiss();
		super.onDestroy();
	}

	@Override
	protected void initOther() {
		// Uses the same pageName for both channels and for both modes.
		pageName = "境内信用卡列表页面";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Tracing starts before super.onCreate, which runs the base-activity setup, so that setup
		// falls inside the traced span.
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
		NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	protected void onStart() {
		// The state monitor is told about the start before super.onStart, and the end marker
		// follows it. The lifecycle overrides below follow the same pattern of wrapping the super
		// call.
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
