/*
 * Shows a member's mileage statement for one mileage type and either one month or a whole year.
 * refreshData asks the presenter for the types, and showEmpty4 picks the first type, from the
 * "selectMileageIndex" extra or index -1, then calls loadBills. loadBills sends type, year, month
 * and member ids, and showBillDetail fills the list, date header and mileage totals. The title
 * opens a type popup and the header opens a date picker. Both paths change selectedType,
 * selectedMonth or yearSelection, which every later loadBills reads.
 */
package com.zalnolia.talrarix.fhzy.mileage_bill.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.model.user.UserInfo;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.decoration.sticky.StickyHeadContainer;
import com.zalnolia.talrarix.common.dialogfragment.DialogYMFragment;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.InstanceProvider;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.fhzy.mileage_bill.adapter.VelriMexAdapter;
import com.zalnolia.talrarix.model.calandar.CalendarModel;
import com.zalnolia.talrarix.model.mileage_bill.VelriMexModel;
import com.zalnolia.talrarix.model.mileage_bill.VelriMexTypeModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.user.UserSession;

import app.popup.VelriMexPopup;

import app.callback2.DateViewCallback;

import vallalio.view.VelriMexView;

import app.velrimex.VelriMexTypePresenter;

import app.query.QueryBuilder2;

/**
 * 哩程明细页
 */
@NBSInstrumented
public class VelriMexActivity extends MvpBaseActivity<VelriMexTypePresenter>
        implements VelriMexPopup.VelriMexCallback, DialogYMFragment.OnMonthSelectListener,
        VelriMexView, DateViewCallback {
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.recycleview_bill)
    RecyclerView recycleview_bill;
    @BindView(R.id.head_container)
    StickyHeadContainer head_container;
    @BindView(R.id.tv_select_date)
    TextView tv_select_date;
    @BindView(R.id.tv_mileage)
    TextView tv_mileage;
    @BindView(R.id.tv_empty_data)
    TextView tv_empty_data;
    /**
     * 标示所选的是否为年
     */
    private boolean yearSelection = false;

    /**
     * 所选的年月
     */
    private String selectedMonth = DateUtils.getNowDate(DateUtils.createFormat("yyyyMM"));

    // bill adapter
    private VelriMexAdapter billAdapter;
    /**
     * Null until showEmpty4 or the type popup sets it, and while it is null loadBills sends
     * operType "-1".
     */
    private VelriMexTypeModel selectedType;

    /**
     * Opens the page without the index extra, so showEmpty4 reads the default of -1.
     */
    public static void start(Context context) {
        // 打开activity
        IntentUtils2.startActivity(context, VelriMexActivity.class);
    }

    /**
     * The index is read only in showEmpty4, and only while no type has been selected yet.
     */
    public static void startWithIndex(Context context, int selectMileageIndex) {
        Intent intent = new Intent(context, VelriMexActivity.class);
        intent.putExtra("selectMileageIndex", selectMileageIndex);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_mileage_bill;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Sets up the toolbar, presenter and list. The showHeader call shows the current month
        // label and an empty mileage text before any data arrives.
        pageName = "HY60";
        // 初始化toolbar
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title
                , getString(R.string.str_8));
        // 初始化presenter
        presenter = new VelriMexTypePresenter();
        // 初始化日期筛选的点击监听
        showHeader(tv_select_date, null);
        // 初始化列表
        initRecyclerView();
    }

    @Override
    protected void refreshData() {
        // No parameters go with the type request. Type and month only enter the bill query that
        // loadBills builds.
        presenter.loadTypes(new HashMap<>());
    }

    private void initRecyclerView() {
        // init adapter
        billAdapter = new VelriMexAdapter(this, new ArrayList<>());
        recycleview_bill.setLayoutManager(new LinearLayoutManager(this));
        recycleview_bill.setAdapter(billAdapter);
        // init presenter
        presenter = new VelriMexTypePresenter();
    }

    @OnClick({R.id.tv_toolbar_title, R.id.head_container})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tv_toolbar_title: // 哩程类型选择
                List<VelriMexTypeModel> typeList = presenter.getTypeList();
                // The popup opens only when the presenter already holds types, so a tap before
                // they load does nothing. The arrow becomes ic_arrow_white while the popup is up,
                // and onDismiss switches it back.
                if (ListUtils.isNotEmpty(typeList)) {
                    tv_toolbar_title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_white, 0);
                    VelriMexPopup.showVelriMexPopup(this, tv_toolbar_title
                            , selectedType, typeList, this);
                }
                break;
            case R.id.head_container: // 日期筛选
                Calendar currentCalendar = Calendar.getInstance();
                // The picker opens on the month held in selectedMonth, parsed as yyyyMM.
                currentCalendar.setTime(DateUtils.parseDateWithPattern(selectedMonth, "yyyyMM"));

                Calendar startDateC = Calendar.getInstance();
                // Only the year field is moved back by three, so the earliest choice keeps today's
                // month and day. The latest choice is the current date.
                startDateC.set(Calendar.YEAR, startDateC.get(Calendar.YEAR) - 3);
                Calendar endDateC = CalendarModel.getInstance(DateUtils.getCurrentDate()).toCalendar();
                // The activity is passed as the DateViewCallback, and selectMonth is handed to
                // build together with the current yearSelection.
                new QueryBuilder2(this, this)
                        .setFlags(new boolean[]{true, true, false, false, false, false})
                        // 设置日期范围
                        .setDateRange(startDateC, endDateC)
                        // 当前日期
                        .setStartDate(currentCalendar)
                        // 构建dateFragment
                        .build(true, yearSelection, this::selectMonth)
                        // 显示dateFragment
                        .show(tv_toolbar_title);

                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void selectMonth(String month) {
        // This must be set before loadBills, which reads it to send month "all" instead of a month
        // number.
        yearSelection = true;
        // Only the first four characters are used afterwards. With month "2023", selectedMonth
        // becomes "20231", loadBills sends year "2023", and the label reads "2023" followed by
        // str_40.
        selectedMonth = month + "1";
        loadBills(month);
        tv_select_date.setText(selectedMonth.substring(0, 4) + getString(R.string.str_40));
    }

    private void loadBills(String date) {
        // The list, the mileage text and the empty hint are cleared before the request, so rows
        // for the previous filter do not stay on screen. date must be yyyyMM in month mode and at
        // least four characters in year mode.
        tv_empty_data.setVisibility(View.GONE);
        tv_mileage.setText("");
        billAdapter.replaceData(new ArrayList<>());
        // 初始化用户信息
        UserInfo userInfo = UserSession.getUserInfo();
        // 参数设置
        Map<String, Object> params = new HashMap<>();
        // typeIndex is sent as text, with "-1" standing for no type chosen yet.
        params.put("operType", selectedType == null ? "-1" : selectedType.getTypeIndex() + "");
        if (yearSelection) {
            params.put("month", "all");
        } else {
            // Month mode takes characters 4 to 6, so "202403" gives month "03" and year "2024",
            // and a string shorter than six characters throws here.
            params.put("month", date.substring(4, 6));
        }
        params.put("year", date.substring(0, 4));
        // Without user info, the member id and card number are left out of the query altogether.
        if (userInfo != null) {
            params.put("crmMemberId", userInfo.getMId());
            params.put("mainVipCard", userInfo.getZiYinNo());
        }
        // 获取账户明细
        presenter.loadStatement(params);
    }

    /**
     * A blank title removes the arrow. Otherwise showMoreUp picks ic_arrow_white_drop_up, and
     * false picks ic_arrow_white.
     */
    private void updateTitle(boolean showMoreUp, String title) {
        tv_toolbar_title.setText(title);
        if (TextHelper.isBlankOrNull(title)) {
            tv_toolbar_title.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else if (showMoreUp) {
            tv_toolbar_title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_white_drop_up, 0);
        } else {
            tv_toolbar_title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_white, 0);
        }
    }

    @Override
    public void onTypeSelected(VelriMexTypeModel model) {
        selectedType = model;
        // The title gets the ic_arrow_white arrow, and bills reload for the month already chosen
        // with the new type.
        updateTitle(false, selectedType.getSubType());
        loadBills(selectedMonth);
    }

    @Override
    public void onDismiss() {
        // Restores the drop-up arrow that onClick replaced when the popup opened.
        tv_toolbar_title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_white_drop_up, 0);
    }

    @Override
    public void onMonthSelected(String month) {
        // Dashes are removed, so "2024-03" becomes "202403". yearSelection keeps its current
        // value, and loadBills still reads it.
        selectedMonth = month.replace("-", "");
        loadBills(selectedMonth);
    }

    @Override
    public void onDateView(Date date, View view) {
        // Returns to month mode. The picked date is stored as yyyyMM for the query and shown with
        // formatter_date4.
        yearSelection = false;
        selectedMonth = DateUtils.formatDate(date, DateUtils.createFormat("yyyyMM"));
        loadBills(selectedMonth);
        SimpleDateFormat format = new SimpleDateFormat(getString(R.string.formatter_date4));
        tv_select_date.setText(DateUtils.formatDate(date, format));
    }

    @Override
    public void showBillDetail(VelriMexModel latestBillModel, List<VelriMexModel> details, String hint) {
        // 显示列表
        billAdapter.replaceData(details);
        // showHeader redraws the date label from selectedMonth and yearSelection, and fills the
        // mileage from latestBillModel, which may be null.
        showHeader(tv_select_date, latestBillModel);

        // An empty list shows tv_empty_data, which loadBills hid before the request.
        if (details.size() == 0) {
            tv_empty_data.setVisibility(View.VISIBLE);
        } else {
            tv_empty_data.setVisibility(View.GONE);
        }
        // A non-blank hint from the presenter appears as an alert after the list is filled.
        if (!TextHelper.isBlankOrNull(hint)) {
            DialogUtils.showAlertMessage(this, hint);
        }
        // 关闭加载对话框
        InstanceProvider.getInstance().dismissAllDialogs();
    }

    @Override
    public void showEmpty4() {
        // 初始化哩程显示
        if (selectedType == null) {
            // A type is chosen only while none is selected, so later calls keep the user's choice
            // and just reload. -1 is both the default of the extra and the fallback when the given
            // index matches no type.
            int startIndex = getIntent().getIntExtra("selectMileageIndex", -1);
            selectedType = presenter.findTypeByIndex(startIndex);
            if (selectedType == null) {
                selectedType = presenter.findTypeByIndex(-1);
            }
            if (selectedType != null) {
                // The chosen type is marked selected, and the title gets the drop-up arrow.
                selectedType.setSelected(true);
                updateTitle(true, selectedType.getSubType());
            }
        }
        // Bills load even when no type was found, in which case operType is "-1".
        loadBills(selectedMonth);
    }

    public void showHeader(TextView tv_date, VelriMexModel latestBillModel) {
        // Year mode shows the first four characters of selectedMonth plus str_40. Month mode
        // reformats yyyyMM with formatter_date4. A null latestBillModel empties the mileage text.
        head_container.setVisibility(View.VISIBLE);
        SimpleDateFormat format = new SimpleDateFormat(getString(R.string.formatter_date4));

        if (yearSelection) {
            tv_date.setText(selectedMonth.substring(0, 4) + getString(R.string.str_40));
        } else {
            String monthStr = DateUtils.parseString(selectedMonth
                    , DateUtils.createFormat("yyyyMM"), format);
            tv_date.setText(monthStr);
        }

        if (latestBillModel != null) {
            showMileage(this, latestBillModel);
        } else {
            tv_mileage.setText("");
        }
    }

    private void showMileage(final Context context, final VelriMexModel latestBillModel) {
        // "-1" in either model value counts as missing. With only the sum present, just str_8_1 is
        // shown. If the sum is missing, str_8_2 is shown with the raw mileMinus. With both
        // present, for example sum "120" and minus "30", both formatted strings are joined.
        boolean sumEmpty = true, minusEmpty = true;
        String sumMileage = "0", minusMileage = "0";
        // 加哩程数
        String mileSum = latestBillModel.getMileSum();
        if (!TextHelper.contentEquals3(mileSum, "-1")) {
            sumMileage = mileSum;
            sumEmpty = false;
        }
        // 减哩程数
        String mileMinus = latestBillModel.getMileMinus();
        if (!TextHelper.contentEquals3(mileMinus, "-1")) {
            minusMileage = mileMinus;
            minusEmpty = false;
        }
        // 判断数据的有效性
        if (sumEmpty || minusEmpty) {
            if (!sumEmpty) {
                tv_mileage.setText(context.getString(R.string.str_8_1, sumMileage));
            } else {
                tv_mileage.setText(context.getString(R.string.str_8_2, mileMinus));
            }
        } else {
            // 显示哩程数
            StringBuffer monthMil = new StringBuffer();
            monthMil.append(context.getString(R.string.str_8_1, sumMileage));
            monthMil.append(context.getString(R.string.str_8_2, minusMileage));
            if (monthMil.toString().length() < 1) {
                tv_mileage.setText("");
            } else {
                tv_mileage.setText(monthMil.toString());
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Each lifecycle override below calls NBS monitoring hooks around the base call to super
        // and changes nothing else.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
