/*
 * Shows the passengers picked for a booking confirmation screen, keeps counts of adults and
 * children, and opens the selection and edit screens. setAirEditTextListener must run first,
 * because it builds the adapter that the list methods, onRemove and refreshPassengers all read.
 * The adapter's data list is the one store of selected passengers. refreshPassengers recounts
 * adults and children from that list, rewrites the summary text and reports "view_passenger" to
 * the listener. A tap on the choose button packs the current list and the purchase limits into a
 * Bundle for the selection screen. A tap on a row opens an edit screen, chosen by whether the trip
 * is international.
 */
package com.zalnolia.talrarix.find.dorrelio.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.find.dorrelio.activity.DorreLioConfirmActivity;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.model.dorrelio.DorreLioConfirmModel;
import com.zalnolia.talrarix.model.dorrelio.DorreLioFlightListModel;
import com.zalnolia.talrarix.ticketbook.activity.TicketOppChinaEditActivity;
import com.zalnolia.talrarix.ticketbook.activity.TicketOppOverEditActivity;
import com.zalnolia.talrarix.ticketbook.activity.TicketOppSelectActivity;
import com.zalnolia.talrarix.ticketbook.adapter.PassengerSelectedAdapter;

import app.passenger.FlagChecks;

import listener.AirEditTextListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class DorreLioPassengeLayout extends ConstraintLayout implements BaseQuickAdapter.OnItemClickListener, PassengerSelectedAdapter.PassengerRemoveListener {

    @BindView(R.id.tv_person_info)
    TextView tv_person_info;
    @BindView(R.id.recycle_view_pass)
    RecyclerView recycle_view_pass;

    /**
     * Null until setAirEditTextListener runs. After that its data list holds the selected
     * passengers and is read and changed in place.
     */
    private PassengerSelectedAdapter passengerAdapter;

    /**
     * childNumber and adtNumber are recomputed only by refreshPassengers. Passengers without a
     * selected card id count toward neither, so their sum can be less than getPassengerSize().
     * Both stay 0 until the first refresh.
     */
    private int childNumber = 0;
    private int adtNumber = 0;
    /**
     * Bundle key for the serialized passenger list handed to the selection screen.
     */
    public static String selectPassengerListKey = "selectPassengetList";
    /**
     * After setAirEditTextListener, listener and confirmActivity hold the same object. The
     * assignment only compiles because DorreLioConfirmActivity is also an AirEditTextListener.
     */
    private AirEditTextListener listener;
    private DorreLioConfirmActivity confirmActivity;

    /**
     * Both constructors only inflate and bind the layout. The list stays unusable until
     * setAirEditTextListener supplies the activity.
     */
    public DorreLioPassengeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public DorreLioPassengeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Builds a fresh, empty adapter that uses this view both as its row-click listener and as its
     * remove callback. Any passengers shown before are dropped. The activity supplies the context
     * for the layout manager and the divider drawable.
     */
    private void setupRecyclerView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(confirmActivity);
        passengerAdapter = new PassengerSelectedAdapter(new ArrayList<>(), this);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(confirmActivity,
                DividerItemDecoration.VERTICAL);
        Drawable divider = ContextCompat.getDrawable(confirmActivity, R.drawable.line_list_divider);
        itemDecoration.setDrawable(divider);
        recycle_view_pass.addItemDecoration(itemDecoration);
        recycle_view_pass.setLayoutManager(layoutManager);

        recycle_view_pass.setAdapter(passengerAdapter);
        passengerAdapter.setOnItemClickListener(this);
    }

    /**
     * Returns false both before setup, when the adapter is null, and when the list is empty.
     */
    public boolean hasSelectedPassengers() {
        return passengerAdapter != null && ListUtils.isNotEmpty(passengerAdapter.getData());
    }

    public int getAdtNumber() {
        return adtNumber;
    }

    public int getChildNumber() {
        return childNumber;
    }

    /**
     * Counts every entry, including ones with no card id. It needs the adapter, so it must not be
     * called before setAirEditTextListener.
     */
    public int getPassengerSize() {
        return getSelectPassengerList().size();
    }

    @OnClick({R.id.tv_choose_person})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);

        // Does nothing without an activity, because the flight data comes from the activity's
        // confirm model.
        if (view.getId() == R.id.tv_choose_person && confirmActivity != null) {


            // Fallback limits, kept when the model's numbers can't be parsed.
            int minNum = 1;
            int maxChd = 4;
            int maxAdt = 4;

            DorreLioConfirmModel confirmData = confirmActivity.getConfirmModel();
            // An is_international value of "2" becomes "1" under "isInterNational" in the Bundle.
            // Any other value becomes "0".
            String int_flag = StringUtils2.toSafeString(confirmData.is_international);
            DorreLioFlightListModel flightModel = confirmData.mFlightListModel;
            // Takes the first outbound segment, so flightSegmentList must not be empty.
            String TripDate = flightModel.flightSegmentList.get(0).departDate;

            List<DorreLioFlightListModel.FlightSegmentList> back_segmet = flightModel.backFlightSegmentList;
            // Stays empty for trips with no return segments. Otherwise it holds the first return
            // segment's departure date.
            String backDate = "";
            if (ListUtils.isNotEmpty(back_segmet)) {
                backDate = back_segmet.get(0).departDate;
            }


            // Parsing stops at the first value that fails, so values parsed before it keep their
            // parsed numbers and the rest keep their defaults. For example, if maxPurchaseNumChd
            // fails, minNum is parsed while maxChd and maxAdt stay 4.
            try {
                minNum = Integer.parseInt(StringUtils2.toDisplayNumber(flightModel.minPurchaseNum));
                maxChd = Integer.parseInt(StringUtils2.toDisplayNumber(flightModel.maxPurchaseNumChd));
                maxAdt = Integer.parseInt(StringUtils2.toDisplayNumber(flightModel.maxPurchaseNum));
                // The adult cap is the lower of the purchase limit and the seats left. Example:
                // maxPurchaseNum "9" and seatNum "3" give maxAdt 3. If seatNum fails to parse,
                // maxAdt keeps the value from the line above.
                maxAdt = Math.min(Integer.parseInt(StringUtils2.toDisplayNumber(flightModel.maxPurchaseNum))
                        , Integer.parseInt(StringUtils2.toDisplayNumber(flightModel.seatNum)));
            } catch (Exception e) {
            }
            //团队最小乘机人数
            String minTickStr = StringUtils2.toSafeString(flightModel.minPurchase);

            // The "adtNumber" and "childNumber" keys carry the limits, not the current counts. The
            // adult cap is sent under three keys and the child cap under two.
            Bundle bundle = new Bundle();
            bundle.putSerializable(selectPassengerListKey, (Serializable) getSelectPassengerList());
            bundle.putString("isInterNational", TextHelper.contentEquals3(int_flag, "2") ? "1" : "0");
            bundle.putString("startDate", TripDate);
            bundle.putString("adtNumber", maxAdt + "");
            bundle.putString("backDate", backDate);
            bundle.putBoolean("isfromDorreLio", true);
            bundle.putString("minTralvePassengerAlert", minTickStr);
            bundle.putInt("minTralvePassengerNumber", minNum);
            bundle.putInt("maxTralvePassengerNumber", maxAdt);
            bundle.putInt("maxAdtPassengerNumber", maxAdt);
            bundle.putInt("maxChdPassengerNumber", maxChd);
            bundle.putString("childNumber", maxChd + "");
            TicketOppSelectActivity.start(confirmActivity, bundle);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Opens an edit screen for the tapped passenger. It passes the outbound departure date, and
     * for international trips also the last return segment's departure date when that is not
     * blank. Domestic trips get only the outbound date.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PassengerModel passengerModel = (PassengerModel) adapter.getItem(position);
        DorreLioConfirmModel confirmData = confirmActivity.getConfirmModel();
        DorreLioFlightListModel flightModel = confirmData.mFlightListModel;
        String TripDate = flightModel.flightSegmentList.get(0).departDate;
        List<String> TripDates = new ArrayList<>();
        TripDates.add(TripDate);

        if (confirmData.isInternational()) {
            List<DorreLioFlightListModel.FlightSegmentList> backSegList = flightModel.backFlightSegmentList;

            String endDate = "";
            if (ListUtils.isNotEmpty(backSegList)) {
                // Uses the last return segment, whereas onClick sends the first.
                DorreLioFlightListModel.FlightSegmentList backSegModel = backSegList.get(backSegList.size() - 1);
                endDate = backSegModel.departDate;
            }

            if (!TextHelper.isBlankOrNull(endDate)) {
                TripDates.add(endDate);
            }

            TicketOppOverEditActivity.launchForEdit(confirmActivity, "", passengerModel, TripDates, true);
        } else {
            TicketOppChinaEditActivity.start(confirmActivity, "", TripDates, passengerModel, true, "");
        }

    }

    /**
     * Refuses to remove the only adult while at least one child is counted, and shows an alert
     * instead. Example: with counts of 1 adult and 2 children, removing the adult changes nothing.
     * The counts come from the last refreshPassengers call.
     */
    @Override
    public void onRemove(PassengerModel removePassenger) {

        if (FlagChecks.isAdult(removePassenger.getRealPassengerType()) && getAdtNumber() == 1
                && getChildNumber() >= 1) {
            DialogUtils.showAlertMessage(confirmActivity, confirmActivity.getString(R.string.t730_9));
            return;
        }

        // Removes the passenger from the adapter's own list by equals, then recounts and redraws
        // it through refreshPassengers.
        List<PassengerModel> passengers = passengerAdapter.getData();
        passengers.remove(removePassenger);
        refreshPassengers(passengers);
    }

    /**
     * Must be called before any method that reads the adapter. Calling it again resets the list to
     * empty.
     */
    public void setAirEditTextListener(DorreLioConfirmActivity listener) {
        this.listener = listener;
        confirmActivity = listener;
        setupRecyclerView();
    }

    /**
     * Replaces only the first entry with the same personId and adds nothing when none matches. The
     * counts and summary text are left as they were, so a changed passenger type only shows after
     * the next refreshPassengers.
     */
    public void setSelectPassengerInfo(PassengerModel passenger) {
        List<PassengerModel> passengers = passengerAdapter.getData();
        for (int i = 0; i < passengers.size(); i++) {
            PassengerModel oldPassenger = passengers.get(i);
            if (TextHelper.contentEquals3(oldPassenger.getPersonId(), passenger.getPersonId())) {
                passengers.set(i, passenger);
                break;
            }
        }
        passengerAdapter.replaceData(passengers);
        if (listener != null)
            listener.onContentChanged("view_passenger");

    }

    /**
     * Example: an adult with a card, a child with a card and an adult without a card give
     * adtNumber 1 and childNumber 1, while the list keeps all three.
     */
    public void refreshPassengers(List<PassengerModel> passengers) {
        childNumber = 0;
        adtNumber = 0;
        for (int i = 0; i < passengers.size(); i++) {
            PassengerModel selectPassenger = passengers.get(i);
            if (!TextHelper.isBlankOrNull(selectPassenger.getSelectCardId())) {
                String passengerFlag = selectPassenger.getRealPassengerType();

                if (FlagChecks.isAdult(passengerFlag)) {
                    adtNumber++;
                } else if (FlagChecks.isChild(passengerFlag)) {
                    childNumber++;
                }
            }
        }

        // Formats the summary string with the adult count first and the child count second, both
        // passed as strings.
        tv_person_info.setText(confirmActivity.getString(R.string.t400_199, adtNumber + "", childNumber + ""));
        // The adapter takes the given list as its data. From onRemove this is the adapter's own
        // list.
        passengerAdapter.replaceData(passengers);
        if (listener != null)
            listener.onContentChanged("view_passenger");
    }

    public List<PassengerModel> getSelectPassengerList() {
        return passengerAdapter.getData();
    }

    /**
     * Inflates the layout into this view, binds the annotated fields and the click handler, then
     * sets a white background.
     */
    public void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.view_free_tour_passenges, this);
        ButterKnife.bind(this, view);
        view.setBackgroundResource(R.color.white);
    }
}
