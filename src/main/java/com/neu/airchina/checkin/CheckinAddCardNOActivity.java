/*
 * Lets the user enter a membership card number and pick the airline it belongs to during check-in,
 * then hands both back to the calling screen. It starts from the intent extras cardID, cardAirline
 * and position. It builds a filtered copy of the airline list from AirportManager and a parallel
 * list of programme names for the picker. A picker choice is mapped back by index to an airline
 * code. Submitting returns the card number, code and position with result code 1001 on the
 * launching intent. Back returns the same intent, updating only position.
 */
package com.neu.airchina.checkin;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.ListUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.ui.dialog.PickerDialog;
import com.zalnolia.talrarix.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 类目标：值机中对会员卡号的操作
 */
@NBSInstrumented
public class CheckinAddCardNOActivity extends BaseActivity implements PickerDialog.OnPickerSelectListener {

	TextView titleView; // action标题
	Resources resources;
	Resources baseResources;

	LinearLayout actionBarLeftLayout;// 左键
	Button submitButton; // 确保提交
	EditText cardNoEditText; // 卡号
	ListView listView; // 航空公司列表
	List<Map<String, Object>> itemList;

	TextView cardTypeView; // 所选的航空公司
	/**
	 * Only stored when the picker reports a choice; nothing else reads it.
	 */
	private int selectedIndex = 0; // 选中的第几个航空公司
	/**
	 * Tags the picker so onPickerSelected acts only on callbacks carrying this request code.
	 */
	private static final int REQUEST_CODE_CHOOSE_COMPANY = 0x2329;
	InputMethodManager inputMethodManager = null;
	/**
	 * Filled in initListener, one name per kept companyList entry in the same order.
	 */
	private List<String> frequentFlyerPrograms = new ArrayList<>();
	String cardId;
	String cardAirline = null;
	int position;
    private List<Map<String, Object>> companyList = new ArrayList<>();

    public NBSTraceUnit _nbs_trace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());

        setContentView(R.layout.layout_activity_checkin_add_cardno);
		baseResources = this.getBaseContext().getResources();
		super.onCreate(savedInstanceState);

		setupData();

		NBSAppInstrumentation.activityCreateEndIns();
    }
	
	@Override
    protected void initListener() {
		context = this;
		// titleView is assigned in initView, so initView must run before this method.
		titleView.setText(R.string.title_checkin_add_cardno);

		submitButton = (Button)findViewById(R.id.btn_checkin_add_cardno);
		cardNoEditText = (EditText)findViewById(R.id.et_checkin_add_cardno);
		cardTypeView = (TextView)findViewById(R.id.tv_checkin_add_cardno_cardtype);
		position = getIntent().getIntExtra("position", 0);
		// The card number is pre-filled only when the extra is present and non-empty.
		if (getIntent().getStringExtra("cardID") != null && !"".equals(getIntent().getStringExtra("cardID"))) {
			cardNoEditText.setText(getIntent().getStringExtra("cardID").toString());
		}

        companyList = AirportManager.getInstance(context).getAirCompanies();
        // Removals below work on this copy, leaving the list returned by AirportManager untouched.
        companyList = new ArrayList<>(companyList);
        Iterator<Map<String, Object>> iterator = companyList.iterator();
        while (iterator.hasNext()) {
            Map<String, Object> item = iterator.next();
            // Entries whose companyId is SC, TV, KY, G5, LY or NX are dropped outright. Any other
            // entry is dropped only when it has no frequent-flyer programme; for example, CA with
            // an empty programme is removed, while CA with a programme name stays.
            if (!"SC".equals(item.get("companyId")) && !"TV".equals(item.get("companyId")) &&
                    !"KY".equals(item.get("companyId")) && !"G5".equals(item.get("companyId")) && !"LY".equals(item.get("companyId"))
           && !"NX".equals(item.get("companyId"))
                    ) {
                if (TextUtils.isEmpty(StringUtil.valueOf(item.get("frequentFlyerProgram")))) {
                    iterator.remove();
                }
            } else {
                iterator.remove();
            }
        }

		if (getIntent().getStringExtra("cardAirline") != null && !"".equals(getIntent().getStringExtra("cardAirline"))) {
            cardAirline = getIntent().getStringExtra("cardAirline");
		} else {
		    // A missing or empty extra falls back to the code CA.
		    cardAirline = "CA";
        }
        String company = ListUtils.getCompanyName(companyList, cardAirline);
        cardTypeView.setText(company);
        if (companyList != null && companyList.size() >= 1) {
            for (Map<String, Object> item : companyList) {
                // onPickerSelected indexes companyList with the picker position, so this list must
                // stay one-to-one and in order with companyList. The removal loop above keeps only
                // entries that have a programme name.
                String frequentFlyerProgram = item.get("frequentFlyerProgram").toString();
                if (!TextUtils.isEmpty(frequentFlyerProgram)) {
                    frequentFlyerPrograms.add(frequentFlyerProgram);
                }
            }
        }
    }

	@Override
    protected void initData() {
		// 确认卡号的按钮
		submitButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				// An empty card number shows an alert and returns early. The exit call comes
				// before the return so that the instrumentation enter call stays paired.
				if (TextUtils.isEmpty(cardNoEditText.getText())) {
					// 提示会员卡号不能为空
					DialogUtils.showAlert(context, resources.getString(R.string.et_checkin_add_cardno), new DialogUtils.DialogCallback() {
						@Override
			            public void onConfirm() {}
					});
					NBSActionInstrumentation.onClickEventExit();
					return;
				}
				cardTypeView.getText();
				
				// The launching intent is reused as the result, so any extras it came with are
				// returned as well; putExtra overwrites these three keys.
				Intent intent = CheckinAddCardNOActivity.this.getIntent();
				intent.putExtra("cardID", cardNoEditText.getText().toString());	// 向上一界面传值
				intent.putExtra("cardAirline", cardAirline);
				intent.putExtra("position", position);
				// Both submit and back use result code 1001. On back, cardID and cardAirline keep
				// whatever values the caller originally sent.
				setResult(1001, intent);
				finish();
				NBSActionInstrumentation.onClickEventExit();
			}
			
		});
		
		// 点击选择卡类型
		cardTypeView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				// 如果显示状态，隐藏软键盘
				inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				if (inputMethodManager.isActive()) {
					inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
				}
				// The picker shows programme names, but the choice is later read back as an index
				// into companyList.
				showCompanyPicker(cardTypeView, resources.getString(R.string.please_choose_air_company), 
						frequentFlyerPrograms, REQUEST_CODE_CHOOSE_COMPANY);
				NBSActionInstrumentation.onClickEventExit();
			}
		});
    }

    @Override
    protected void initView() {
    	// resources is set here and used by the click handlers in initData, so initView must run
    	// before those clicks can occur.
    	resources = getResources();
        View view = actionBar.getCustomView();
        actionBarLeftLayout = (LinearLayout)view.findViewById(R.id.layout_actionbar_left);
        titleView = (TextView)view.findViewById(R.id.tv_actionbar_title);
        titleView.setVisibility(View.VISIBLE);
        actionBarLeftLayout.setVisibility(View.VISIBLE);
        // Back in the action bar goes through backClickListener, which returns the result instead
        // of a plain finish.
        actionBarLeftLayout.setOnClickListener(backClickListener);
    }

    private View.OnClickListener backClickListener = new View.OnClickListener() {

		@Override
        public void onClick(View arg0) {
			NBSActionInstrumentation.onClickEventEnter(arg0, this);
			Intent intent = CheckinAddCardNOActivity.this.getIntent();	
			// Only position is written back, read again from the current intent with a default of
			// 0.
			intent.putExtra("position", getIntent().getIntExtra("position", 0));
			setResult(1001, intent);
			finish();
			NBSActionInstrumentation.onClickEventExit();
        }
	};

    @Override
    protected void initOther() {
		pageName = "添加会员卡号";
    }
    
    private void setupData() {
		
	}

    public void showCompanyPicker(View showFromView, String title, List<String> datas,
                                  int requestCode) {
        // A new dialog is created on each tap, with this activity as the listener and the request
        // code passed through to the callback.
        PickerDialog companyPicker = new PickerDialog(context, requestCode);
        companyPicker.setTitle(title);
        companyPicker.setOnPickerSelectListener(this);
        companyPicker.setData(datas, 1);
        companyPicker.show(showFromView);
    }

    @Override
    public void onPickerSelected(int selectedIndex, int requestCode) {
        if (requestCode == REQUEST_CODE_CHOOSE_COMPANY) {
            this.selectedIndex = selectedIndex;
            // The picker index selects the companyList entry directly. This depends on
            // frequentFlyerPrograms matching companyList position for position.
            Map<String, Object> company = companyList.get(this.selectedIndex);
            this.cardTypeView.setText(company.get("companyName").toString());
            // cardAirline takes the code, not the displayed name; submit returns this code.
            cardAirline = company.get("companyId").toString();
        }
    }



	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// Records the key press for instrumentation, then keeps the default key handling.
    	NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
    	
        return super.onKeyDown(keyCode, event);
    }

	@Override
	protected void onRestart() {
    	// Instrumentation begin and end calls bracket the super call in each lifecycle method
    	// below.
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
    	// The stop event is reported before the system stop runs, and no end call follows it.
    	NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
		super.onStop();
		
	}
}
