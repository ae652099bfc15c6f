/*
 * Shows a two-column grid of meal choices for a group booking and hands the edited list back to
 * the screen that started it. start packs a list of GroupPassengerFoodModel into the intent.
 * handleIntent flattens that list into one header entry per trip segment, each followed by one
 * entry per passenger, and GroupFoodTripAdapter renders those entries. The adapter reports through
 * onFoodStateChanged whether confirming is allowed, and a special-meal result under request code 5
 * is pushed into the adapter. Confirming asks the adapter to assign its choices to a fresh copy of
 * the launch list, then returns that list with RESULT_OK under the same extra key.
 */
package com.zalnolia.talrarix.find.group_book.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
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
import com.zalnolia.talrarix.base.activity.ToolbarActivity;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.find.group_book.adapter.GroupFoodTripAdapter;
import com.zalnolia.talrarix.model.MealServiceModel;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.model.ticket_book.PassengerFoodModel;
import com.zalnolia.talrarix.model.ticket_group.GroupFoodTripModel;
import com.zalnolia.talrarix.model.ticket_group.GroupPassengerFoodModel;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class GroupFoodTripActivity extends ToolbarActivity implements GroupFoodTripAdapter.FoodStateListener {
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    /**
     * Created in initFoodList. confirmSelection and onActivityResult both dereference it, so they
     * depend on handleIntent having run first.
     */
    private GroupFoodTripAdapter adapter;

    /**
     * The cast requires an ArrayList of Parcelable elements; any other List type throws
     * ClassCastException. The caller gets the result in onActivityResult under request code 9 and
     * reads the edited list from the same extra key.
     */
    public static void start(Activity activity, List<GroupPassengerFoodModel> list) {
        Intent intent = new Intent(activity, GroupFoodTripActivity.class);
        intent.putParcelableArrayListExtra("ticketPassengerFoodModels", (ArrayList<? extends Parcelable>) list);
        activity.startActivityForResult(intent, 9);
    }

    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithHtmlTitle(this, toolbar, iv_toolbar_back,
                tv_toolbar_title, getString(R.string.flight_meals_choose_meals));
        initFoodList();
    }

    /*已选餐食列表*/
    private void initFoodList() {
        // Flattens the segments into one list the adapter can index. For two segments with three
        // passengers each, this yields 8 entries: per segment, a segment-only header followed by
        // its three passenger rows.
        List<GroupPassengerFoodModel> list =
                getIntent().getParcelableArrayListExtra("ticketPassengerFoodModels");
        List<GroupFoodTripModel> foodList = new ArrayList<>();
        for (GroupPassengerFoodModel item : list) {
            foodList.add(new GroupFoodTripModel(item.ticketBookTripSegModel));
            List<PassengerModel> tempP = item.passengerModelList;
            List<MealServiceModel> tempF = item.passengerFoodList;
            for (int i = 0; i < tempP.size(); i++) {
                PassengerModel passengerModel = tempP.get(i);
                // When a segment carries meals, passenger i is paired with meal i, so the meal
                // list must hold at least as many entries as there are passengers. When isNotEmpty
                // is false, every passenger row starts with a null meal.
                if (ListUtils.isNotEmpty(tempF)) {
                    foodList.add(new GroupFoodTripModel(item.ticketBookTripSegModel,
                            passengerModel, tempF.get(i)));
                } else {
                    foodList.add(new GroupFoodTripModel(item.ticketBookTripSegModel,
                            passengerModel, null));
                }
            }
        }
        // Entries fill the two columns in list order.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        recycle_view.setLayoutManager(manager);
        adapter = new GroupFoodTripAdapter(this, foodList);
        recycle_view.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_group_food_trip;
    }

    @OnClick({R.id.btn_confirm})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.btn_confirm:
                confirmSelection();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onFoodStateChanged(final boolean canSelect) {
        btn_confirm.setEnabled(canSelect);
    }

    private void confirmSelection() {
        Intent intent = new Intent();
        // The list is read again from the launch intent rather than kept in a field, so the
        // adapter receives the segments and passengers exactly as they were launched.
        List<GroupPassengerFoodModel> list =
                getIntent().getParcelableArrayListExtra("ticketPassengerFoodModels");

        // assignFoodToPassengers must return an ArrayList, or the cast below throws. The result
        // goes back under the key the caller used for the input.
        List<GroupPassengerFoodModel> modelList = adapter.assignFoodToPassengers(list);
        intent.putParcelableArrayListExtra("ticketPassengerFoodModels", (ArrayList<? extends Parcelable>) modelList);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the current selections untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 5://特殊餐食
                // The returned model's getsFood value becomes the adapter's selected food. Confirm
                // is then enabled directly, without waiting for the adapter's own callback.
                PassengerFoodModel model = data.getParcelableExtra("selectSpeclialFood");
                adapter.setSelectedFood(model.getsFood());
                onFoodStateChanged(true);
                break;
        }
    }

    /*NBS_AUTOGEN_EDIT_START.*/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the end marker follows it, so the measured span
        // covers the base class setup.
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

    /**
     * The stop is reported to the state monitor before super.onStop, and no end hook follows it.
     */
    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    /*NBS_AUTOGEN_EDIT_END.*/
}
