/*
 * Shows the passengers chosen for a group booking in a list, counts the adults and children that
 * have a selected card, and opens the screens that add or edit passengers. The confirm activity
 * must be attached with setAirEditTextListener first: that call stores it as both host and change
 * listener and creates the adapter that the list methods rely on. Flight dates are read from the
 * activity's intent extras on each click. A list change through refreshPassengers or
 * setSelectPassengerInfo replaces the adapter data and notifies the listener with
 * "view_passenger".
 */
package com.zalnolia.talrarix.find.group_book.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.find.group_book.activity.NorviTecConfirmActivity;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.model.ticket_group.GroupFlightModel;
import com.zalnolia.talrarix.ticketbook.activity.TicketOppChinaEditActivity;
import com.zalnolia.talrarix.ticketbook.activity.TicketOppOverEditActivity;
import com.zalnolia.talrarix.ticketbook.activity.TicketOppSelectActivity;
import com.zalnolia.talrarix.ticketbook.adapter.PassengerSelectedAdapter;

import app.passenger.FlagChecks;

import listener.AirEditTextListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Receives row clicks from the adapter to edit a passenger, and remove requests to drop one.
 */
@NBSInstrumented
public class GroupPassengeLayout extends ConstraintLayout implements BaseQuickAdapter.OnItemClickListener, PassengerSelectedAdapter.PassengerRemoveListener {

    @BindView(R.id.tv_person_info)
    TextView tv_person_info;
    @BindView(R.id.recycle_view_pass)
    RecyclerView recycle_view_pass;

    private NorviTecConfirmActivity activity;

    /**
     * Bundle key for the current selection sent to the passenger select screen.
     */
    public static String SELECT_PASSENGER_KEY = "selectPassengetList";
    private PassengerSelectedAdapter passengerAdapter;
    private AirEditTextListener listener;

    /**
     * Counts from the last refreshPassengers; a passenger is counted only when its selected card
     * id is non-blank.
     */
    private int childNumber = 0;
    private int adtNumber = 0;

    public GroupPassengeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public GroupPassengeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Starts the adapter with an empty list. setAirEditTextListener calls this method, so the
     * adapter is null before then, and hasPassengers is the only reader here that allows for a
     * null adapter.
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        passengerAdapter = new PassengerSelectedAdapter(new ArrayList<>(), this);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(activity, R.drawable.recycler_divider_h_1));
        recycle_view_pass.addItemDecoration(itemDecoration);
        recycle_view_pass.setLayoutManager(linearLayoutManager);
        recycle_view_pass.setAdapter(passengerAdapter);
        passengerAdapter.setOnItemClickListener(this);
    }

    public boolean hasPassengers() {
        return passengerAdapter != null && ListUtils.isNotEmpty(passengerAdapter.getData());
    }

    public int getAdtNumber() {
        return adtNumber;
    }

    public int getChildNumber() {
        return childNumber;
    }

    public int getPassengerSize() {
        return getSelectPassengerList().size();
    }

    public List<PassengerModel> getSelectPassengerList() {
        return passengerAdapter.getData();
    }

    @OnClick(R.id.img_passenger_add)
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.img_passenger_add:
                // Reads the trip type and the selected flight model from the activity's intent.
                // The departure date is that of the first outbound flight, and the return date
                // stays empty unless a back flight exists.
                if (activity != null) {
                    Bundle bundle = activity.getIntent().getExtras();
                    String type = ObjectUtils.toSafeString(bundle.getString("isInterNational"));
                    GroupFlightModel.FfListBean groupModel = bundle.getParcelable("selectFlightModel");
                    String departDate = groupModel.flightList.get(0).departureDate;
                    String backDate = "";
                    List<GroupFlightModel.FfListBean.FlightListBean> backFlightList = groupModel.backflightList;
                    if (ListUtils.isNotEmpty(backFlightList)) {
                        backDate = backFlightList.get(0).departureDate;
                    }

                    Bundle boundle = new Bundle();
                    boundle.putSerializable(SELECT_PASSENGER_KEY, (Serializable) getSelectPassengerList());
                    // The select screen gets "1" when the trip type is "2" and "0" for any other
                    // value.
                    boundle.putString("isInterNational", TextHelper.contentEquals3(type, "2") ? "1" : "0");
                    boundle.putString("startDate", departDate);
                    boundle.putString("adtNumber", "4");
                    boundle.putString("childNumber", "3");
                    boundle.putString("backDate", backDate);
                    boundle.putBoolean("isfromGroup", true);
                    //设置显示的旅客最大数量
                    boundle.putInt("maxTralvePassengerNumber", bundle.getInt("maxTralvePassengerNumber", 9));
                    TicketOppSelectActivity.start(activity, boundle);
                }
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public void init(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_group_passage_layout, this);
        ButterKnife.bind(this, view);
        view.setBackgroundResource(R.color.white);
    }

    /**
     * Opens the edit screen for the tapped passenger with the trip's dates. Trip type "2" adds a
     * non-blank return date and uses the overseas editor; any other type uses the domestic editor
     * with only the departure date.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PassengerModel passengerModel = (PassengerModel) adapter.getItem(position);
        Bundle bundle = activity.getIntent().getExtras();
        String isAir = bundle.getString("isInterNational");
        GroupFlightModel.FfListBean groupModel = bundle.getParcelable("selectFlightModel");
        String departDate = groupModel.flightList.get(0).departureDate;
        List<String> dataList = new ArrayList<>();
        dataList.add(departDate);
        if ("2".equals(isAir)) {
            List<GroupFlightModel.FfListBean.FlightListBean> backFlightList = groupModel.backflightList;
            String backDate = "";
            if (ListUtils.isNotEmpty(backFlightList)) {
                backDate = backFlightList.get(0).departureDate;
            }
            if (!TextHelper.isBlankOrNull(backDate)) {
                dataList.add(backDate);
            }
            TicketOppOverEditActivity.launchForEdit(activity, "", passengerModel, dataList, true);
        } else {
            TicketOppChinaEditActivity.start(activity, "", dataList, passengerModel, true, "");
        }
    }

    @Override
    public void onRemove(PassengerModel passengerModel) {
        // Blocks removing the only adult while any child remains; for example, 1 adult and 2
        // children blocks removing the adult. It uses the card-filtered counts from the last
        // refresh.
        if (FlagChecks.isAdult(passengerModel.getRealPassengerType()) && getAdtNumber() == 1 && getChildNumber() >= 1) {
            DialogUtils.showAlertMessage(activity, activity.getString(R.string.tips_124));
            return;
        }
        List<PassengerModel> passengers = passengerAdapter.getData();
        // Removes the passenger from the adapter's own list in place, then refreshPassengers
        // recounts and pushes that same list back.
        passengers.remove(passengerModel);
        refreshPassengers(passengers);
    }

    /**
     * Must run before the list is used, since it creates the adapter; the activity serves as both
     * host and change listener.
     */
    public void setAirEditTextListener(NorviTecConfirmActivity confirmActivity) {
        this.listener = confirmActivity;
        this.activity = confirmActivity;
        initRecyclerView();
    }

    /**
     * Replaces only the first passenger whose personId matches the model's. With no match the list
     * is unchanged but is still redrawn and the listener is still notified. The counts are not
     * recomputed here.
     */
    public void setSelectPassengerInfo(PassengerModel model) {
        List<PassengerModel> passengerModelList = passengerAdapter.getData();
        for (int i = 0; i < passengerModelList.size(); i++) {
            PassengerModel sourceModel = passengerModelList.get(i);
            if (TextHelper.contentEquals3(sourceModel.getPersonId(), model.getPersonId())) {
                passengerModelList.set(i, model);
                break;
            }
        }
        passengerAdapter.replaceData(passengerModelList);
        if (this.listener != null) {
            this.listener.onContentChanged("view_passenger");
        }
    }

    /**
     * Resets both counts before counting, so repeated calls never add up. Passengers without a
     * selected card id are skipped, and types that are neither adult nor child are ignored.
     */
    public void refreshPassengers(List<PassengerModel> passengers) {
        childNumber = 0;
        adtNumber = 0;
        for (int i = 0; i < passengers.size(); i++) {
            PassengerModel model = passengers.get(i);
            if (!TextHelper.isBlankOrNull(model.getSelectCardId())) {
                String fType = model.getRealPassengerType();
                if (FlagChecks.isAdult(fType)) {
                    adtNumber++;
                } else if (FlagChecks.isChild(fType)) {
                    childNumber++;
                }
            }
        }
        // The summary shows adults then children; for example, two carded adults and one carded
        // child give "2" and "1".
        tv_person_info.setText(activity.getString(R.string.group_txt_passeng_type, "" + adtNumber, "" + childNumber));

        passengerAdapter.replaceData(passengers);
        if (listener != null) {
            listener.onContentChanged("view_passenger");
        }

    }

}
