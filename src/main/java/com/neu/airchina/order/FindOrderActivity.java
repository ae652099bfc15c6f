/*
 * Collects order-search criteria, a start date, an end date and an order status, and hands them
 * back to the caller through setResult. Each date row opens a DatePickerDialog2 that writes
 * straight into its TextView. The status row opens a bottom PopupWindow holding a WheelView over
 * the orderTypes labels. The confirmed status lives in selectedOrderTypeIndex, which is shared by
 * the popup's confirm button, the status row and the returned result. The finish button reads both
 * dates back from the TextViews, puts them in ascending order, and returns them with the status
 * index. The NBS calls bracket lifecycle and click handlers for instrumentation.
 */
package com.neu.airchina.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.ui.WheelView;
import com.neu.airchina.ui.dialog.DatePickerDialog2;
import com.zalnolia.talrarix.R;

import java.util.Arrays;
import java.util.Calendar;

/**
 * 查找订单界面
 */
@NBSInstrumented
public class FindOrderActivity extends BaseActivity implements OnClickListener {

    public static final String TAG = "FindOrderActivity";

    public NBSTraceUnit _nbs_trace;

    /**
     * Result code the caller must look for; onClick passes it to setResult together with the
     * criteria extras.
     */
    public static final int ORDER_STATUS_RESULT_CODE = 11;// 带回参数时的resultCode

    private LinearLayout rootLayout;
    private PopupWindow popupWindow;// 选择订单状态底部弹出框
    private RelativeLayout orderTypeLayout;// 订单状态选择布局
    private TextView orderTypeText;// 订单状态文字选择
    /**
     * Status labels in fixed order; the index into this array is what is returned as orderStatus,
     * so reordering it changes the meaning of returned values.
     */
    private String[] orderTypes;
    /**
     * Index of the confirmed status; it stays 0, the first label, until the user confirms another
     * one in the popup.
     */
    private int selectedOrderTypeIndex = 0;
    private LinearLayout cancelLayout;// 底部弹出框取消按钮布局
    private LinearLayout confirmLayout;// 底部弹出框确定按钮布局
    private WheelView wheelView;// 底部弹出框的wheelview

    private TextView startTimeText;
    private RelativeLayout startTimeLayout;// 起始时间选择布局
    private TextView endTimeText;
    private RelativeLayout endTimeLayout;// 结束时间选择布局

    /**
     * Dates the caller passed as "start" and "end", possibly null. They only seed the text fields
     * and bound the pickers, and are never updated when the user picks a date.
     */
    private String startDate, endDate;

    @Override
    protected void onCreate(Bundle arg0) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        // 布局页面
        setContentView(R.layout.layout_activity_find_order);
        // Labels are read from resources before super.onCreate, so the array already exists during
        // any setup the base class runs there.
        orderTypes = new String[]{getString(R.string.totle_all),
                getString(R.string.pc_pay), getString(R.string.have_to_pay),
                getString(R.string.have_completed),
                getString(R.string.predetermined_failure),
                getString(R.string.canceled)};
        super.onCreate(arg0);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initView() {
        // 自定义标题栏
        actionBar = getBaseActionBar();
        // The ids looked up below must exist in the action bar's custom view, or findViewById
        // returns null.
        View view = actionBar.getCustomView();
        // 标题
        TextView titile = (TextView) view
                .findViewById(R.id.tv_actionbar_title);
        titile.setText(R.string.query_order);
        // 返回按钮
        LinearLayout leftLayout = (LinearLayout) view
                .findViewById(R.id.layout_actionbar_left);
        leftLayout.setVisibility(View.VISIBLE);
        TextView tv_right = (TextView) view.findViewById(R.id.tv_right);
        tv_right.setText(R.string.btn_finish);
        tv_right.setVisibility(View.VISIBLE);
        // The back layout and the finish text both route to this activity's onClick, which tells
        // them apart by view id.
        leftLayout.setOnClickListener(this);
        tv_right.setOnClickListener(this);
    }

    @SuppressLint("InflateParams")
    @Override
    protected void initListener() {
        context = this;
        // 界面统计
        if (getIntent().hasExtra("from")) {
            if (OrderListActivity.class.getSimpleName().equals(
                    getIntent().getStringExtra("from"))) {
                tcPageName = "050303";
            }
        }

        startTimeText = (TextView) findViewById(R.id.tv_start_time);
        endTimeText = (TextView) findViewById(R.id.tv_end_time);
        orderTypeText = (TextView) findViewById(R.id.tv_order_type);
        rootLayout = (LinearLayout) findViewById(R.id.ll_root);
        // 取当前系统时间
        Calendar calendar = Calendar.getInstance();
        String year = String.valueOf(calendar.get(Calendar.YEAR));
        // Calendar months are zero-based, hence the +1; with padding, the fifth day of the third
        // month gives month "03" and day "05".
        String month = formatTwoDigits(calendar.get(Calendar.MONTH) + 1);
        String day = formatTwoDigits(calendar.get(Calendar.DAY_OF_MONTH));
        startDate = getIntent().getStringExtra("start");
        endDate = getIntent().getStringExtra("end");
        // Both passed dates must be present to be used; if either is missing, both fields fall
        // back to today, so a lone start or end is ignored.
        if (StringUtils.isEmpty(startDate) || StringUtils.isEmpty(endDate)) {
            startTimeText.setText(year + "-" + month + "-" + day);
            endTimeText.setText(year + "-" + month + "-" + day);
        } else {
            startTimeText.setText(startDate);
            endTimeText.setText(endDate);
        }
        // 订单状态选择弹出框布局
        View view = LayoutInflater.from(
                context).inflate(R.layout.layout_popu_wheelview, null);
        // Cancel, confirm and the wheel come from the inflated popup view, while the three rows
        // come from the activity's own layout.
        cancelLayout = (LinearLayout) view.findViewById(R.id.ll_cancel);
        confirmLayout = (LinearLayout) view.findViewById(R.id.ll_confirm);
        startTimeLayout = (RelativeLayout) findViewById(R.id.rl_start_time);
        endTimeLayout = (RelativeLayout) findViewById(R.id.rl_end_time);
        orderTypeLayout = (RelativeLayout) findViewById(R.id.rl_order_type);
        wheelView = (WheelView) view.findViewById(R.id.wheel_view);
        wheelView.setOffset(1);
        // The wheel holds the same array as orderTypes, so the wheel's selected index maps
        // directly onto it.
        wheelView.setItems(Arrays.asList(orderTypes));
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        // A background drawable is set because older PopupWindow versions handle back-key and
        // outside-touch dismissal only when one is present.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.popup_animation);
    }

    /**
     * 时间转为两位数
     */
    private String formatTwoDigits(int timeBefore) {
        // Pads single-digit values with a leading zero, e.g. 7 gives "07" and 12 stays "12".
        if (timeBefore < 10) {
            return "0" + String.valueOf(timeBefore);
        } else {
            return String.valueOf(timeBefore);
        }
    }

    @Override
    protected void initData() {
        // Cancel only closes the popup and leaves selectedOrderTypeIndex unchanged.
        cancelLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                popupWindow.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        confirmLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Only confirm commits the wheel's index, and the label shown is looked up in
                // orderTypes by that same index.
                selectedOrderTypeIndex = wheelView.getSeletedIndex();
                orderTypeText.setText(orderTypes[selectedOrderTypeIndex]);
                popupWindow.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Resets the whole window to full opacity on every dismissal, whether by cancel,
                // confirm or the back key.
                setWindowAlpha(1.0f);
            }
        });
        // These handlers use popupWindow, wheelView and the text views, so they must run after
        // initListener has assigned those fields.
        orderTypeLayout.setOnClickListener(orderTypeClickListener);
        startTimeLayout.setOnClickListener(startTimeClickListener);
        endTimeLayout.setOnClickListener(endTimeClickListener);
    }

    @Override
    protected void onDestroy() {
        // A popup still showing when the activity is destroyed would leak its window, so it is
        // closed first.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onDestroy();
    }

    /**
     * 改变窗口透明度
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = alpha;
        getWindow().setAttributes(params);
    }

    @Override
    protected void initOther() {
        pageName = "查找订单";
    }

    /**
     * 标题栏按钮点击事件
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.layout_actionbar_left:
                finish();
                break;
            case R.id.tv_right:
                Intent intent = new Intent();
                // Dates are read from the TextViews, which the pickers update, not from startDate
                // and endDate.
                String start = startTimeText.getText().toString();
                String end = endTimeText.getText().toString();
                // Removing the dashes turns yyyy-MM-dd into the eight-digit number yyyyMMdd. Its
                // numeric order matches calendar order because each part is zero-padded with the
                // most significant first. Any other character makes Integer.valueOf throw
                // NumberFormatException.
                int s = Integer.valueOf(start.replace("-", ""));
                int e = Integer.valueOf(end.replace("-", ""));
                int q = s - e;
                // A positive difference means start is later than end, so the two are swapped;
                // equal dates pass through unchanged.
                if (q > 0) {
                    intent.putExtra("startTime", end);
                    intent.putExtra("endTime", start);
                } else {
                    intent.putExtra("startTime", start);
                    intent.putExtra("endTime", end);
                }
                // Status is returned as an index into orderTypes, with 0 for the first label.
                intent.putExtra("orderStatus", selectedOrderTypeIndex);
                // The caller receives code 11 rather than RESULT_OK, so it must check for
                // ORDER_STATUS_RESULT_CODE.
                setResult(ORDER_STATUS_RESULT_CODE, intent);
                finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    private OnClickListener orderTypeClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            // The wheel is reset to the last confirmed index on each opening, dropping any scroll
            // that was never confirmed.
            wheelView.setSeletion(selectedOrderTypeIndex);
            // Shown against rootLayout at the bottom edge, spanning the full width given by the
            // popup's MATCH_PARENT width.
            popupWindow.showAtLocation(rootLayout, Gravity.BOTTOM, 0, 0);
            NBSActionInstrumentation.onClickEventExit();
        }
    };

    private OnClickListener startTimeClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            DatePickerDialog2 dpd = new DatePickerDialog2(
                    FindOrderActivity.this);
            dpd.setTitle(getString(R.string.select_the_start_time));
            // Picker bounds are applied only when the caller supplied both dates; otherwise no
            // bounds are set here.
            if (!StringUtils.isEmpty(startDate) && !StringUtils.isEmpty(endDate)) {
                dpd.setEndDate(endDate);
                dpd.setStartDate(startDate);
            }
            // The picker writes the chosen date into startTimeText, and onClick later parses it as
            // digits and dashes.
            dpd.setTargetTextView(startTimeText);
            dpd.show(rootLayout);
            NBSActionInstrumentation.onClickEventExit();
        }
    };

    private OnClickListener endTimeClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            // 结束时间选择
            DatePickerDialog2 dpd = new DatePickerDialog2(
                    FindOrderActivity.this);
            dpd.setTitle(getString(R.string.select_an_end_date));
            if (!StringUtils.isEmpty(startDate) && !StringUtils.isEmpty(endDate)) {
                dpd.setEndDate(endDate);
                dpd.setStartDate(startDate);
            }
            // The chosen end date may fall before the start date; onClick handles that by swapping
            // the two.
            dpd.setTargetTextView(endTimeText);
            dpd.show(rootLayout);
            NBSActionInstrumentation.onClickEventExit();
        }
    };

    @Override
    protected void onRestart() {
        // Each lifecycle override only brackets the required super call with instrumentation
        // hooks.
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
        // onStart and onStop report to the state monitor before calling super.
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
