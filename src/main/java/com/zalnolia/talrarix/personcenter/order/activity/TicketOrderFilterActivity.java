/*
 * Lets the user pick an order status from a three-column grid and a begin and end date, then opens
 * the ticket order result screen with those choices and closes. handleIntent builds the grid
 * adapter before resetFilter(), which sets both dates to today and clears the chosen type, so on a
 * fresh screen confirm refuses until a grid item is tapped. Date fields are filled by picker
 * callbacks. selectedOrderType is shared by the grid's item listener, resetFilter() and the
 * confirm check. The lifecycle overrides only wrap their super calls with instrumentation.
 */
package com.zalnolia.talrarix.personcenter.order.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogYMDFragment;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.TitleSwitchLayout;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.textview.TextBottomLineView;
import com.zalnolia.talrarix.model.OrderBundleModel;
import com.zalnolia.talrarix.model.OrderTypeModel;
import com.zalnolia.talrarix.personcenter.order.adapter.OrderListTypeAdapter;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class TicketOrderFilterActivity extends ActionBarActivity {
    @BindView(R.id.tv_begin_date)
    TextBottomLineView tvBeginDate;
    @BindView(R.id.tv_end_date)
    TextBottomLineView tvEndDate;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btn_confirm)
    AirButton btnConfirm;
    @BindView(R.id.tsl_promotional_messages)
    TitleSwitchLayout tslPromotionalMessages;

    private OrderListTypeAdapter orderTypeAdapter;
    /**
     * Order status code of the tapped grid item; empty means none was chosen, which confirm
     * rejects.
     */
    private String selectedOrderType = "";

    /**
     * Opened for a result under requestCode, so the caller must be an Activity.
     */
    public static void start(Activity context, int requestCode) {
        context.startActivityForResult(new Intent(context, TicketOrderFilterActivity.class), requestCode);
    }


    @Override
    protected int getLayoutId4() {
        return R.layout.act_ticket_order_filter;
    }

    /**
     * The incoming intent is not read. The adapter must exist before resetFilter() runs, since
     * resetFilter() calls into it.
     */
    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.order_filter);
        orderTypeAdapter = new OrderListTypeAdapter();
        orderTypeAdapter.setOrderType(selectedOrderType);
        orderTypeAdapter.setItemClickListener(this::onOrderTypeSelected);
        // Three columns for four options gives one row of three and a second row holding the last
        // option.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(orderTypeAdapter);
        orderTypeAdapter.setData2(createOrderTypes(self()));
        resetFilter();
    }

    /**
     * The adapter is given the new code so it can mark the chosen item; holder and position are
     * not used.
     */
    private void onOrderTypeSelected(RecyclerHolder holder, OrderTypeModel orderTypeModel, int position) {
        selectedOrderType = orderTypeModel.getOrderType();
        orderTypeAdapter.setOrderType(selectedOrderType);
    }

    /**
     * Each entry pairs a localized label with the code that confirm passes on as the order status.
     */
    public List<OrderTypeModel> createOrderTypes(Context context) {
        List<OrderTypeModel> list = new ArrayList<>();
        list.add(new OrderTypeModel(context.getText(R.string.filter_all), "QB"));
        list.add(new OrderTypeModel(context.getText(R.string.filter_completed), "YWC"));
        list.add(new OrderTypeModel(context.getText(R.string.filter_canceled), "YQX"));
        list.add(new OrderTypeModel(context.getText(R.string.filter_not_check_in), "DCP"));
        return list;
    }

    @OnClick({R.id.tv_begin_date, R.id.tv_end_date, R.id.btn_confirm})
    @SuppressLint("WrongConstant")
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            // The picker opens at the field's current text, limited from 2000-01-01 up to today,
            // and writes the picked date back through setBeginDate2.
            case R.id.tv_begin_date:
                DialogYMDFragment
                        .show(self(),
                                tvBeginDate.getText().toString(),
                                "2000-01-01",
                                DateUtils.getNowDate(DateUtils.createDefaultDateFormat()),
                                getString(R.string.date_format),
                                this::setBeginDate2);
                break;
            case R.id.tv_end_date:
                DialogYMDFragment
                        .show(self(),
                                tvEndDate.getText().toString(),
                                "2000-01-01",
                                DateUtils.getNowDate(DateUtils.createDefaultDateFormat()),
                                getString(R.string.date_format), this::setEndDate2);
                break;
            case R.id.btn_confirm:
                // Only a comparison result of exactly 1 stops here with the begin-later-than-end
                // message. Any other result falls through to the type check, so the date check
                // always runs first.
                if (DateUtils.compareDayStrings(tvBeginDate.getText().toString(), tvEndDate.getText().toString()) == 1) {
                    ToastUtils.showStringResToast(R.string.date_begin_later_end);
                } else if (StringUtils.isEmptyOrNull(selectedOrderType)) {
                    ToastUtils.showStringResToast(R.string.order_filter_must_choose_type);
                } else {
                    // The bundle setters chain; when the switch is on the register type is
                    // "REFUND", and when it is off it is "TICKET".
                    OrderBundleModel orderBundle = new OrderBundleModel();
                    orderBundle.setType(10002)
                            .setRegisterType(tslPromotionalMessages.isSwitchChecked() ? "REFUND" : "TICKET")
                            .setOrderStatus(selectedOrderType)
                            .setBeginDate(tvBeginDate.getText().toString())
                            .setEndDate(tvEndDate.getText().toString());
                    TicketOrderResultActivity.start(self(), orderBundle);
                    // Closed after starting the results screen, so going back from there does not
                    // return to this filter.
                    finish();
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void setBeginDate2(String s) {
        tvBeginDate.setText(s);
    }


    private void setEndDate2(String s) {
        tvEndDate.setText(s);
    }


    /**
     * Both dates start as today's date, and the grid shows no selection until one is tapped.
     */
    public void resetFilter() {
        tvBeginDate.setText(DateUtils.getCurrentDate());
        tvEndDate.setText(DateUtils.getCurrentDate());
        selectedOrderType = "";
        orderTypeAdapter.setOrderType("");
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the base class setup falls inside the trace.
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
