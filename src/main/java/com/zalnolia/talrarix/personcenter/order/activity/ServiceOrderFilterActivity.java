/*
 * A filter form for service orders with a begin date, an end date and an order type chosen from a
 * grid. It opens prefilled from an incoming OrderBundleModel, or with today's date and no type
 * when there is none. Confirm checks the dates and the type, then returns a new bundle under
 * "orderBundleModel", which ServiceOrderActivity uses to rebuild its tabs. Reset returns a null
 * bundle, which sends the caller back to its generic "SERVICE" tabs.
 */
package com.zalnolia.talrarix.personcenter.order.activity;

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
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.textview.TextBottomLineView;
import com.zalnolia.talrarix.model.OrderBundleModel;
import com.zalnolia.talrarix.model.OrderTypeModel;
import com.zalnolia.talrarix.personcenter.order.adapter.OrderListTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import order.status.OrderStatusHelper;

@NBSInstrumented
public class ServiceOrderFilterActivity extends ActionBarActivity {

    @BindView(R.id.tv_begin_date)
    TextBottomLineView tvBeginDate;
    @BindView(R.id.tv_end_date)
    TextBottomLineView tvEndDate;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.button_reset)
    AirButton btnReset;
    @BindView(R.id.button_confirm)
    AirButton btnConfirm;
    /**
     * "" means no type is chosen yet, and confirm refuses to proceed while it stays empty.
     */
    private String registerType = "";
    private OrderBundleModel orderBundle;
    private OrderListTypeAdapter typeAdapter;

    /**
     * A tap stores the key and passes it to the adapter straight away; nothing is sent back until
     * confirm.
     */
    private void onTypeItemClick(RecyclerHolder holder, OrderTypeModel model, int position) {
        registerType = model.getOrderType();
        typeAdapter.setOrderType(registerType);
    }

    private void showBeginDate(String date) {
        tvBeginDate.setText(date);
    }

    private void showEndDate(String date) {
        tvEndDate.setText(date);
    }

    /**
     * Builds a list of 19 entries in display order: "ALL", then two null entries, then 16 numbered
     * service types. Each numbered type is labelled by OrderStatusHelper.getServiceText and keyed
     * by its number as text, so 23 becomes "23". A grid position maps to this order.
     */
    public List<OrderTypeModel> buildOrderTypes(Context context) {

        List<OrderTypeModel> orderTypes = new ArrayList<>();

        orderTypes.add(new OrderTypeModel(context.getString(R.string.main_order_all), "ALL"));
        orderTypes.add(null);
        orderTypes.add(null);

        // The key becomes registerType on confirm, and ServiceOrderActivity parses it back with
        // Integer.parseInt.
        orderTypes.add(new OrderTypeModel(OrderStatusHelper.getServiceText(context, Integer.valueOf(3)), String.valueOf(3)));
        orderTypes.add(new OrderTypeModel(OrderStatusHelper.getServiceText(context, Integer.valueOf(4)), String.valueOf(4)));
        orderTypes.add(new OrderTypeModel(OrderStatusHelper.getServiceText(context, Integer.valueOf(23)), String.valueOf(23)));

        orderTypes.add(new OrderTypeModel(OrderStatusHelper.getServiceText(context, Integer.valueOf(14)), String.valueOf(14)));
        orderTypes.add(new OrderTypeModel(OrderStatusHelper.getServiceText(context, Integer.valueOf(6)), String.valueOf(6)));
        orderTypes.add(new OrderTypeModel(OrderStatusHelper.getServiceText(context, Integer.valueOf(5)), String.valueOf(5)));

        orderTypes.add(new OrderTypeModel(OrderStatusHelper.getServiceText(context, Integer.valueOf(30)), String.valueOf(30)));
        orderTypes.add(new OrderTypeModel(OrderStatusHelper.getServiceText(context, Integer.valueOf(31)), String.valueOf(31)));
        orderTypes.add(new OrderTypeModel(OrderStatusHelper.getServiceText(context, Integer.valueOf(8)), String.valueOf(8)));

        orderTypes.add(new OrderTypeModel(OrderStatusHelper.getServiceText(context, Integer.valueOf(7)), String.valueOf(7)));
        orderTypes.add(new OrderTypeModel(OrderStatusHelper.getServiceText(context, Integer.valueOf(25)), String.valueOf(25)));
        orderTypes.add(new OrderTypeModel(OrderStatusHelper.getServiceText(context, Integer.valueOf(20)), String.valueOf(20)));

        orderTypes.add(new OrderTypeModel(OrderStatusHelper.getServiceText(context, Integer.valueOf(19)), String.valueOf(19)));
        orderTypes.add(new OrderTypeModel(OrderStatusHelper.getServiceText(context, Integer.valueOf(16)), String.valueOf(16)));
        orderTypes.add(new OrderTypeModel(OrderStatusHelper.getServiceText(context, Integer.valueOf(17)), String.valueOf(17)));
        orderTypes.add(new OrderTypeModel(OrderStatusHelper.getServiceText(context, Integer.valueOf(28)), String.valueOf(28)));


        return orderTypes;
    }


    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.order_search);
        orderBundle = intent.getParcelableExtra("orderBundleModel");

        // The adapter first gets "" and its data, and is only then given the bundle's type, so the
        // selection is set after the entries exist.
        typeAdapter = new OrderListTypeAdapter();
        typeAdapter.setOrderType(registerType);
        typeAdapter.setItemClickListener(this::onTypeItemClick);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(typeAdapter);
        typeAdapter.setData2(buildOrderTypes(self()));

        // With no incoming bundle, both dates default to today's date string.
        tvBeginDate.setText(orderBundle == null ? DateUtils.getCurrentDate() : orderBundle.getBeginDate());
        tvEndDate.setText(orderBundle == null ? DateUtils.getCurrentDate() : orderBundle.getEndDate());
        registerType = orderBundle == null ? "" : orderBundle.getRegisterType();
        typeAdapter.setOrderType(registerType);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_service_order_filter;
    }

    @OnClick({R.id.tv_begin_date, R.id.tv_end_date, R.id.button_reset, R.id.button_confirm})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_begin_date:
                // Opens the date picker with the field's current text and today's date. The chosen
                // date is written back through showBeginDate, or through showEndDate below.
                DialogYMDFragment.show(self(), tvBeginDate.getText().toString(), "", DateUtils.getCurrentDate(), getString(R.string.common_date_select), this::showBeginDate);
                break;
            case R.id.tv_end_date:
                DialogYMDFragment.show(self(), tvEndDate.getText().toString(), "", DateUtils.getCurrentDate(), getString(R.string.common_date_select), this::showEndDate);
                break;
            case R.id.button_reset:
                // Returns null under "orderBundleModel", which the caller treats as clearing the
                // filter.
                IntentUtils2.setResultParcelable(self(), "orderBundleModel", null);
                break;
            case R.id.button_confirm: {
                // Only a comparison result other than 0 or 1 lets confirm go on; each of those two
                // results shows its own alert. The type is checked after the dates.
                int compareResult = DateUtils.compareDayStrings(tvBeginDate.getText().toString(), tvEndDate.getText().toString());
                if (compareResult == 0) {
                    ToastUtils.showToast(getString(R.string.alert_18));
                } else if (compareResult == 1) {
                    ToastUtils.showToast(getString(R.string.alert_66));
                } else if (StringUtils.isEmptyOrNull(registerType)) {
                    ToastUtils.showToast(getString(R.string.alert_17));
                } else {
                    // The returned bundle carries only the type and the two date strings exactly
                    // as displayed.
                    OrderBundleModel bundleModel = new OrderBundleModel();
                    bundleModel
                            .setRegisterType(registerType)
                            .setBeginDate(tvBeginDate.getText().toString())
                            .setEndDate(tvEndDate.getText().toString());
                    IntentUtils2.setResultParcelable(self(), "orderBundleModel", bundleModel);
                }
                break;
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(i, this.getClass().getName());
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
