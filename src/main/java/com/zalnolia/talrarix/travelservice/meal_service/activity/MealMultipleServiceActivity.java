/*
 * Shows a two-column grid of meal slots for one passenger's trip and sends the chosen meals to a
 * confirmation screen. The presenter fills the grid through showClickList. Tapping a slot's button
 * opens MealServiceActivity through resultLauncher, and handleActivityResult puts the returned
 * pick into that slot of selectTypes. The picks themselves are kept in selectedClickServices or
 * selectedServiceModel, and onContentChanged enables the transact button when either holds
 * something. handleIntent must run before refreshData, because it creates the presenter, the
 * adapter and the launcher that the other methods use.
 */
package com.zalnolia.talrarix.travelservice.meal_service.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceFlightLayout;
import com.zalnolia.talrarix.model.MealClickServiceListModel;
import com.zalnolia.talrarix.model.MealSelectType;
import com.zalnolia.talrarix.model.MealServiceModel;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.TravelModel;
import com.zalnolia.talrarix.travelservice.meal_service.adapter.MealMultipleServiceAdapter;

import app.meal.MealClickListView;
import app.meal.MealEntryView;
import app.meal2.FlightMealListPresenter;
import order.status.OrderStatusHelper;
import app.text.OrderHelper;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class MealMultipleServiceActivity extends ActionBarActivity<MealEntryView> implements MealClickListView {

    /**
     * Intent extra keys and values that MealServiceActivity uses in its result: extraModelType
     * says which kind of pick came back, and extraModelClick or extraModelSpecial carries the
     * picked model itself.
     */
    public static String extraModelType = "key_model_type";
    public static String valueModelTypeClick = "model_type_click";
    public static String valueModelTypeSpecial = "model_type_special";
    public static String extraModelSpecial = "key_model_special";
    public static String extraModelClick = "key_model_click";
    @BindView(R.id.flightLayout)
    TravelServiceFlightLayout flightLayout;
    @BindView(R.id.tv_passenger_name)
    TextView tvPassengerName;
    @BindView(R.id.rec_meal_multiple)
    RecyclerView recMealMultiple;
    @BindView(R.id.btn_transact)
    AirButton btnTransact;
    @BindView(R.id.layout_appbar)
    AppBarLayout layout_appbar;
    private TravelModel travelModel;
    private MealMultipleServiceAdapter adapter;
    private ActivityResultLauncher resultLauncher;
    /**
     * The list most recently delivered by showClickList; removing a pick restores a slot from this
     * list.
     */
    private List<MealClickServiceListModel> clickServiceList = new ArrayList<>();
    /**
     * The entries the grid shows, one per slot: it starts as a copy of clickServiceList, and slots
     * are swapped for picks as the user chooses.
     */
    private List<MealSelectType> selectTypes = new ArrayList<>();
    /**
     * The special-meal pick; when it is set, onClick sends this pick rather than the click-service
     * picks.
     */
    private MealServiceModel selectedServiceModel;

    /**
     * Click-service picks in the order they were chosen; onClick sends them as one list to the
     * confirmation screen.
     */
    private final ArrayList<MealClickServiceListModel.MealClickServiceModel> selectedClickServices = new ArrayList<>();

    /**
     * Puts the trip under the "travelModel" key, which handleIntent reads back.
     */
    public static void start(Context context, TravelModel travelModel) {
        Intent intent = new Intent(context, MealMultipleServiceActivity.class);
        intent.putExtra("travelModel", travelModel);
        context.startActivity(intent);
    }

    private void handleActivityResult(ActivityResult result) {
        // A cancelled pick changes nothing, and getData is only read after a RESULT_OK result.
        if (result.getResultCode() != RESULT_OK) return;
        Intent intent = result.getData();
        String extraType = intent.getStringExtra(extraModelType);
        // Defaults to -1 when the extra is absent, and the click branch only acts on an index of 0
        // or more.
        int selectIndex = intent.getIntExtra(MealServiceActivity.extraSelectIndex, -1);
        if (TextHelper.contentEquals3(extraType, valueModelTypeClick)) {
            if (selectIndex >= 0) {
                MealClickServiceListModel.MealClickServiceModel selectedServiceModel = intent.getParcelableExtra(extraModelClick);
                // The returned model replaces its slot in place: picking for slot 1 of [A, B, C]
                // gives [A, b', C] and appends b' to selectedClickServices.
                selectedClickServices.add(selectedServiceModel);
                selectTypes.remove(selectIndex);
                selectTypes.add(selectIndex, selectedServiceModel);
                adapter.replaceData(selectTypes);
            }
        } else if (TextHelper.contentEquals3(extraType, valueModelTypeSpecial)) {
            // A special pick collapses the grid to that single entry and discards any earlier
            // click-service picks.
            selectedServiceModel = intent.getParcelableExtra(extraModelSpecial);
            selectedClickServices.clear();
            selectTypes.clear();
            selectTypes.add(selectedServiceModel);
            adapter.replaceData(selectTypes);
        }
        // Recomputes whether the transact button is enabled.
        onContentChanged();
    }

    /**
     * Handles taps on a whole grid cell. A slot with a register number either shows an alert or
     * opens the order detail. A selected slot has its pick removed. Any other tap is ignored,
     * because choosing goes through the cell's button in onItemChildClick.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MealSelectType selectedType = (MealSelectType) this.adapter.getData().get(position);
        if (selectedType.hasRegisterNumber()) {
            // When the trip came from search, an alert is shown instead of the order detail.
            if (travelModel.isFromSearch()) {
                DialogUtils.showAlertMessage(self(), getString(R.string.s1_already_input_order_s2, OrderStatusHelper.getServiceText(self(), 524)));
                return;
            }
            // The detail screen is opened from the slot's register number, with the SIMPLIFY flag
            // set before launch.
            OrderExtraModel extraModel = OrderExtraModel.createByRegisterNumber(61, selectedType.getRegisterNumber());
            extraModel.setSIMPLIFY(true);
            OrderHelper.startOrderDetail(self(), extraModel);
            return;
        }
        if (selectedType.isSelected()) {
            if (selectedType.isSelected()) {
                MealSelectType selected = selectTypes.get(position);
                // The pick is removed from whichever holder it was added to, so the confirm button
                // state stays consistent with the grid.
                if (selected instanceof MealServiceModel) {
                    selectedServiceModel = null;
                } else if (selected instanceof MealClickServiceListModel.MealClickServiceModel) {
                    selectedClickServices.remove(selected);
                }
                selectTypes.remove(position);
                // Removing the only entry of a special pick leaves the grid empty, so the whole
                // original list is restored. Otherwise only the original entry at the same
                // position is put back: removing b' from [A, b', C] yields [A, B, C].
                if (selectTypes.size() == 0) {
                    selectTypes.addAll(clickServiceList);
                } else {
                    selectTypes.add(position, clickServiceList.get(position));
                }
            }
            this.adapter.replaceData(selectTypes);
            onContentChanged();
        }
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MealSelectType selectedType = (MealSelectType) this.adapter.getData().get(position);
        // Only the cell's own button starts a selection. It passes the slot's type code and
        // position, so the result lands back in the same slot.
        if (view.getId() == R.id.btn_transact) {
            MealServiceActivity.startForSelection(this, travelModel, selectedType.getTypeCode(), position, resultLauncher);
        }

    }

    @Override
    public void showClickList(List<MealClickServiceListModel> list) {
        clickServiceList = list;
        // Copies the list, so later remove and add calls on selectTypes leave clickServiceList
        // intact for restoring slots.
        this.selectTypes = new ArrayList<>(clickServiceList);
        adapter.replaceData(selectTypes);
        // The app bar is shown as soon as one entry lacks a register number; if every entry has
        // one, the visibility is left unchanged.
        for (MealClickServiceListModel listModel : list) {
            if (!listModel.hasRegisterNumber()) {
                layout_appbar.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.meal_service);
        presenter = new FlightMealListPresenter();
        travelModel = intent.getParcelableExtra("travelModel");
        flightLayout.setTravelModel(travelModel);
        flightLayout.setFlightSectionVisible(false);
        tvPassengerName.setText(travelModel.getPassengerName());
        // The adapter starts with no data and is filled by showClickList.
        adapter = new MealMultipleServiceAdapter(null);

        recMealMultiple.setLayoutManager(new GridLayoutManager(self(), 2));
        recMealMultiple.setAdapter(adapter);


        // registerForActivityResult must be called before the activity reaches STARTED, so this
        // registration belongs here during setup rather than in a click handler.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), MealMultipleServiceActivity.this::handleActivityResult);

        adapter.setOnItemChildClickListener((BaseQuickAdapter baseQuickAdapter, View view, int position) -> onItemChildClick(baseQuickAdapter, view, position));
        adapter.setOnItemClickListener((BaseQuickAdapter baseQuickAdapter, View view, int position) -> onItemClick(baseQuickAdapter, view, position));
    }

    @Override
    protected void refreshData() {
        // Uses the presenter created in handleIntent to load the data for this trip.
        presenter.showTravel(travelModel);
    }

    @OnClick(R.id.btn_transact)
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (view.getId() == R.id.btn_transact) {
            // A special pick takes precedence over click-service picks, and with neither set the
            // click does nothing.
            if (selectedServiceModel != null) {
                MealServiceConfirmActivity.launch(self(), 24, travelModel, selectedServiceModel);
            } else if (ListUtils.isNotEmpty(selectedClickServices)) {
                MealClickServiceConfirmActivity.start(self(), 61, travelModel, selectedClickServices);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // The framework also calls onContentChanged right after the content view is set, which may
        // happen before the view fields are bound, so a null button is skipped.
        if (btnTransact != null) {
            btnTransact.setEnabled(ListUtils.isNotEmpty(selectedClickServices) || selectedServiceModel != null);
        }
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_meal_multiple_service;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Each lifecycle override brackets the superclass call with instrumentation begin and end
        // hooks.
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
