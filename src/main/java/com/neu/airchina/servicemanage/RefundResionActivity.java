/*
 * Lets the user pick a refund reason while showing a summary of the flight and amounts passed in
 * the map extra, then returns the choice to the caller. initListener builds the reason list from
 * the type extra, binds it to ReasonAdapter, fills the summary views and wires the confirm button.
 * ReasonAdapter keeps the one selected index, which the confirm handler reads. Choosing the last
 * row, 其他, unlocks a free-text field whose text is returned instead. Only Chinese display makes
 * the selection section visible and requires a choice. Every result is RESULT_OK with resion and
 * shouldRefundMiles extras.
 */
package com.neu.airchina.servicemanage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.adapter.BaseListAdapter;
import com.neu.airchina.common.SafeClick;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.travel.TravelUtils;
import com.neu.airchina.ui.customlistview.NoScrollListView;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;
import com.zalnolia.talrarix.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 选择退票原因
 */
@NBSInstrumented
public class RefundResionActivity extends BaseActivity {


	private NoScrollListView reasonListView;
	private ReasonAdapter reasonAdapter;
	/**
	 * Free-text reason field; ReasonAdapter.selectItem enables it only while the last row is
	 * selected.
	 */
	private EditText otherEdit;
	/**
	 * Copied from the local flag in initListener; the confirm handler reads the captured local,
	 * which holds the same value.
	 */
	private boolean isChinese = false;

	/**
	 * Flight and price summary from the map extra; it is also the source of shouldRefundMiles in
	 * the result.
	 */
	private Map<String,Object> info;

	public NBSTraceUnit traceUnit;

	@Override
	protected void initData() {


	}

	/**
	 * Sets the refund title and a back button that finishes without setting a result.
	 */
	@Override
	protected void initView() {

		View actionBarView = actionBar.getCustomView();

		TextView title = (TextView) actionBarView.findViewById(R.id.tv_actionbar_title);
		title.setText(getString(R.string.refund_order));

		LinearLayout llBack = (LinearLayout) actionBarView.findViewById(R.id.layout_actionbar_left);
		llBack.setVisibility(View.VISIBLE);
		llBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v,this);
				finish();
				NBSActionInstrumentation.onClickEventExit();
			}
		});
	}

	/**
	 * Reason texts in display order. The confirm handler treats the last index as the free-text
	 * entry, so buildReasons must keep 其他 last.
	 */
	private List<String> reasons;

	/**
	 * Inflates the layout and does all binding. The map extra must be supplied, since its fields
	 * are read with no null check on the map itself.
	 */
	@Override
	protected void initListener() {

		setContentView(R.layout.activity_layout_refund_resion);

		reasonListView = (NoScrollListView) findViewById(R.id.lv_refund_resion);
		reasons = buildReasons();

		reasonAdapter = new ReasonAdapter(this, reasons);
		reasonListView.setAdapter(reasonAdapter);
		reasonListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				NBSActionInstrumentation.onItemClickEnter(view, position, this);
				// Selection goes through the adapter so it can redraw the checkboxes and toggle
				// the free-text field.
				reasonAdapter.selectItem(position);
				NBSActionInstrumentation.onItemClickExit();
			}
		});

		otherEdit = (EditText) findViewById(R.id.et_item_refund_resion);

		// 判断是否是中文显示
		boolean isChinese = "zh".equals(TravelUtils.LanguageUtil.getLanguage());
		this.isChinese=isChinese;
		// The selection section is made visible only for zh; otherwise it keeps the layout's own
		// visibility.
		if (isChinese) {
			findViewById(R.id.ll_refund_resion_select_resion).setVisibility(View.VISIBLE);
		}

		info = (Map<String, Object>) getIntent().getSerializableExtra("map");
		setTextView(R.id.tv_flight_no, StringUtil.nullToEmpty(info.get("flight_num")));
		setTextView(R.id.tv_dep_date, StringUtil.nullToEmpty(info.get("flight_date")));
		setTextView(R.id.tv_start_time, StringUtil.nullToEmpty(info.get("start_time")));
		setTextView(R.id.tv_end_time, StringUtil.nullToEmpty(info.get("end_time")));
		setTextView(R.id.tv_end_time_space, StringUtil.nullToEmpty(info.get("time_space")));
		setLoopText(R.id.tv_start_airport,StringUtil.nullToEmpty(info.get("start_airport")));
		setLoopText(R.id.tv_end_airport,StringUtil.nullToEmpty(info.get("end_airport")));

		setTextView(R.id.tv_refund_resion_price_tag,StringUtil.nullToEmpty(info.get("price_title")));
		setTextView(R.id.tv_refund_resion_price,StringUtil.nullToEmpty(info.get("price")));

		// Expired miles and their label are shown only when expiredMiles is non-empty; otherwise
		// both views are left as the layout defines them.
		if(!StringUtils.isEmpty(StringUtil.nullToEmpty(info.get("expiredMiles")))) {
			setTextView(R.id.tv_refund_resion_shixiao_tag,StringUtil.nullToEmpty(info.get("expiredMiles_title")));
			setTextView(R.id.tv_refund_resion_shixiao,StringUtil.nullToEmpty(info.get("expiredMiles")));
			findViewById(R.id.tv_refund_resion_shixiao).setVisibility(View.VISIBLE);
			findViewById(R.id.tv_refund_resion_shixiao_tag).setVisibility(View.VISIBLE);
		}


		setTextView(R.id.tv_refund_resion_back_tag,StringUtil.nullToEmpty(info.get("refund_price_title")));
		setTextView(R.id.tv_refund_resion_back,StringUtil.nullToEmpty(info.get("refund_price")));

		findViewById(R.id.tv_refund_resion).setOnClickListener(new SafeClick.SafeClickListener()		{
			@Override
			protected void onSafeClick(View v) {
				if (isChinese) {
					int position = reasonAdapter.getSelectedPosition();
					// -1 is the adapter's initial value, so confirming before any tap only shows a
					// toast and stays on the screen.
					if (-1 == position) {
						ToastUtil.show(context, getString(R.string.please_select_refund_reason));
					} else {
						// With type 0 there are five reasons, so position 4 means 其他. Empty input
						// then returns 其他 itself, while typed text is returned as entered.
						if (reasons.size() - 1 == position) {
							String otherReasion = otherEdit.getText().toString();
							setResult(RESULT_OK, new Intent()
									.putExtra("resion", StringUtils.isEmpty(otherReasion)?"其他":otherReasion)
									.putExtra("shouldRefundMiles",StringUtil.nullToEmpty(info.get("shouldRefundMiles"))));
							finish();
						} else {
							setResult(RESULT_OK, new Intent()
									.putExtra("resion", reasons.get(position))
									.putExtra("shouldRefundMiles",StringUtil.nullToEmpty(info.get("shouldRefundMiles"))));
							finish();
						}
					}
				}else{
					// Other languages return the fixed placeholder en or jp as the reason, with no
					// selection checked.
					setResult(RESULT_OK, new Intent()
							.putExtra("resion", "en or jp")
							.putExtra("shouldRefundMiles",StringUtil.nullToEmpty(info.get("shouldRefundMiles"))));
					finish();

				}


			}
		});
	}

	/**
	 * Reads the type extra, defaulting to 0. Type 0 yields five reasons and type 1 six, each
	 * ending with 其他. Any other type returns an empty list, leaving nothing to select, so
	 * confirming in Chinese display only ever shows the toast.
	 */
	private List<String> buildReasons() {
		int type = getIntent().getIntExtra("type", 0);
		List<String> reasons = new ArrayList<String>();
		switch (type) {
			case 0:
				reasons.add("本人行程变更");
				reasons.add("行李未超重");
				reasons.add("天气原因导致未乘坐指定航班");
				reasons.add("航空公司原因导致未乘坐指定航班");
				reasons.add("其他");
				break;
			case 1:
				reasons.add("本人行程变更");
				reasons.add("未坐到购买座位/同价值座位——机型变化");
				reasons.add("未坐到购买座位/同价值座位——座椅毁坏");
				reasons.add("未坐到购买座位/同价值座位——天气原因飞机变动 ");
				reasons.add("未坐到购买座位/同价值座位——航空公司临时调整");
				reasons.add("其他");
				break;
			default:
				break;
		}

		return reasons;
	}

	@Override
	protected void initOther() {

	}


	/**
	 * Single-choice adapter over the reason strings; selectedPosition starts at -1, meaning none.
	 */
	class ReasonAdapter extends BaseListAdapter<String> {

		private int selectedPosition = -1;

		public ReasonAdapter(Activity context, List<String> items) {
			super(context, items);
		}

		@Override
		public void bindView(ViewHolder holder, List<String> items, int position) {
			((TextView) holder.getView(R.id.tv_item_refund_resion)).setText(items.get(position));


			// Both branches set the checkbox, so every bound row reflects selectedPosition alone.
			if (selectedPosition == position) {
				((CheckBox) holder.getView(R.id.cb_item_refund_resion)).setChecked(true);
			}else {
				((CheckBox) holder.getView(R.id.cb_item_refund_resion)).setChecked(false);
			}
		}

		/**
		 * Re-tapping the selected row returns early, so a selection cannot be cleared by tapping
		 * it again.
		 */
		public void selectItem(int position) {
			if (this.selectedPosition == position) {
				return;
			}
			this.selectedPosition = position;
			// notifyDataSetChanged rebinds the rows so the check mark moves to the new position.
			notifyDataSetChanged();
			// 选中最后一项“其他”时允许输入自定义原因
			if (position == (dataList.size() - 1)) {
				// The last row unlocks the field, focuses it and asks the input method to show the
				// keyboard. Other rows only disable it and keep any typed text, which confirm
				// ignores unless the last row is chosen again.
				otherEdit.setEnabled(true);
				otherEdit.setFocusable(true);
				otherEdit.setFocusableInTouchMode(true);
				otherEdit.requestFocus();
				InputMethodManager inputManager = (InputMethodManager) otherEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				inputManager.showSoftInput(otherEdit, 0);
			} else {
				otherEdit.setEnabled(false);
			}

		}

		public int getSelectedPosition() {
			return selectedPosition;
		}

		@Override
		public int getLayoutId() {
			return R.layout.item_refund_resion;
		}

	}

	/**
	 * The id must name a TextView in this layout, or the cast throws.
	 */
	private void setTextView(int id, String content) {
		TextView tv = (TextView) findViewById(id);
		tv.setText(content);
	}

	/**
	 * Same as setTextView, but for the scrolling airport name views.
	 */
	private void setLoopText(int id, String content) {
		MarqueeTextView tv = (MarqueeTextView) findViewById(id);
		tv.setText(content);
	}

	/**
	 * instrumentation 自动生成代码
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Tracing begins before super.onCreate so that base setup is included in the trace.
		NBSTraceEngine.startTracing(this.getClass().getName());
		super.onCreate(savedInstanceState);
		com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityCreateEndIns();
	}


	/**
	 * instrumentation 自动生成代码
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * instrumentation 自动生成代码
	 */
	@Override
	protected void onRestart() {
		com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
		super.onRestart();
		com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartEndIns();
	}

	/**
	 * instrumentation 自动生成代码
	 */
	@Override
	protected void onResume() {
		com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
		super.onResume();
		com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityResumeEndIns();
	}

	/**
	 * instrumentation 自动生成代码
	 */
	@Override
	protected void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
		super.onStart();
		com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityStartEndIns();

	}

	/**
	 * instrumentation 自动生成代码
	 */
	@Override
	protected void onStop() {
		// onStop reports before super and has no closing call, unlike the other overrides.
		NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
		super.onStop();
	}
}
