/*
 * Lists the orders carried by a meal detail model and opens an order's detail when a row is
 * clicked. start copies each order's register number into a local field and passes the model in
 * the "data" extra. handleIntent reads the model back, sets each order's register type to 61 and
 * restores the register number from the local copy before giving the list to the adapter. A click
 * matches the order to a meal entry by register number and opens the order detail with that entry
 * as JSON.
 */
package com.zalnolia.talrarix.travelservice.enjoy_flying.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.MealClickMealDetailsModel;
import com.zalnolia.talrarix.model.OrderListModel;
import com.zalnolia.talrarix.model.enjoy_flying.RalviRioMealListDetailModel;
import com.zalnolia.talrarix.personcenter.order.adapter.OrderListAdapter;

import java.util.ArrayList;

import app.text.OrderHelper;

@NBSInstrumented
public class RalviRioOrderActivity extends ActionBarActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Read from the "data" extra in handleIntent. The click handler later searches its meal
     * entries.
     */
    private RalviRioMealListDetailModel mealDetail;
    private OrderListAdapter adapter;

    public static void start(Context context, RalviRioMealListDetailModel data) {
        final Intent starter = new Intent(context, RalviRioOrderActivity.class);
        // Changes the caller's order models in place before they go into the intent, so the copied
        // register number travels with the extra.
        for (OrderListModel model : data.getOrderList()) {
            model.setREGISTER_NUMBER_LOCAL(model.getREGISTER_NUMBER());
        }
        starter.putExtra("data", data);
        context.startActivity(starter);
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.global_title_order1);
        // The extra must be present: getOrderList is called on the result right away with no null
        // check.
        mealDetail = (RalviRioMealListDetailModel) intent.getSerializableExtra("data");
        adapter = new OrderListAdapter(null);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(self()));
        final ArrayList<OrderListModel> data2 = mealDetail.getOrderList();
        for (OrderListModel model : data2) {
            // Every order gets register type 61, and its register number is taken back from the
            // copy made in start.
            model.setREGISTER_TYPE(61);
            model.setREGISTER_NUMBER(model.getREGISTER_NUMBER_LOCAL());
        }
        adapter.setData2(data2);
        adapter.setItemClickListener(this::bindOrderItem);
    }

    /**
     * Used as the row click listener. It compares each meal entry's register number with the
     * clicked order's using contentEquals3. On the first match it marks the entry as external
     * channel, stores it as JSON in the order's DATA and opens the order detail. If nothing
     * matches, nothing happens.
     */
    private void bindOrderItem(RecyclerHolder holder, OrderListModel model, int position) {
        final String registerNumber = model.getREGISTER_NUMBER();
        final ArrayList<MealClickMealDetailsModel> data = mealDetail.getData();
        for (MealClickMealDetailsModel orderModel : data) {
            if (StringUtils2.contentEquals3(orderModel.getRegister_number(), registerNumber)) {
                orderModel.setExternalChannel(true);
                model.setDATA(JsonUtils.toJsonString(orderModel));
                OrderHelper.startOrderDetail(self(), model);
                // Stops at the first match, so later entries with the same register number are
                // ignored.
                break;
            }
        }
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_enjoy_flying_order;
    }

    @Override
    public void onCreate(Bundle bundle) {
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
