/*
 * Builds a vertical list of passenger forms from a PNR model. setData counts adult and child
 * travellers by type, adds a header showing both counts, then adds one inflated row with a
 * PassengerPnrHoler for each traveller. isAllValid checks the holders in order.
 * getSelectPassengerList writes each holder's collected traveller back into the model's list.
 * setData must run before the other methods, and it only appends views and adds to the counts.
 */
package com.zalnolia.talrarix.ticketbook.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.model.ticket_book.TicketPnrModel;
import com.zalnolia.talrarix.ticketbook.activity.TicketPnrBookActivity;
import com.zalnolia.talrarix.ticketbook.viewholder.PassengerPnrHoler;

import app.passenger.FlagChecks;

import listener.AirEditTextListener;

import java.util.ArrayList;
import java.util.List;

public class TicketPnrPassengerLayout extends LinearLayout {
    private TicketPnrBookActivity activity;
    private TicketPnrModel pnrModel;
    private int adtNumber = 0;
    private int childNumber = 0;
    private AirEditTextListener pnrCallback;
    /**
     * One holder per traveller, in the same order as the model's traveller list;
     * getSelectPassengerList relies on that alignment.
     */
    private List<PassengerPnrHoler> passengerHolers = new ArrayList<>();

    /**
     * Sets vertical orientation and 10dp horizontal and 20dp vertical padding; the three-argument
     * constructor does neither.
     */
    public TicketPnrPassengerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        int marginH = DensityUtils2.dp2px(10f);
        int marginT = DensityUtils2.dp2px(20f);
        setPadding(marginH, marginT, marginH, marginT);
    }

    public TicketPnrPassengerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Given to every holder as a callback. If the activity's itinerary is currently valid, it
     * resets the itinerary and asks the user to fill in the card number.
     */
    private void showBackDialog() {
        boolean isItinerary = activity.isItineraryValid();
        if (isItinerary) {
            activity.resetItinerary();
            DialogUtils.showAlertMessage(activity, activity.getString(R.string.pnr_fill_in_card_number));
        }
    }

    /**
     * Stops at the first holder that fails validation, so later holders are not validated; with no
     * holders the result is true.
     */
    public boolean isAllValid() {
        boolean isAllValid = true;
        for (PassengerPnrHoler holer :
                passengerHolers) {
            boolean validate = holer.validate();
            if (!validate) {
                isAllValid = false;
                break;
            }
        }
        return isAllValid;
    }

    public void setData(TicketPnrBookActivity activity, TicketPnrModel model) {
        pnrCallback = activity;
        this.activity = activity;
        pnrModel = model;
        List<TicketPnrModel.TraversBean> travers = model.travers;
        if (ListUtils.isNotEmpty(travers)) {
            for (int i = 0; i < travers.size(); i++) {
                TicketPnrModel.TraversBean traversBean = travers.get(i);
                // Travellers whose type is neither adult nor child are added as rows but counted
                // in neither number.
                if (FlagChecks.isAdult(traversBean.Type)) {
                    adtNumber += 1;
                } else if (FlagChecks.isChild(traversBean.Type)) {
                    childNumber += 1;
                }
            }
            View passengerHeaderView = View.inflate(this.activity, R.layout.item_pnr_passenger_header, null);
            TextView item_pnr_passenger_info = passengerHeaderView.findViewById(R.id.item_pnr_passenger_info);
            // Both counts are passed to the header format string as strings.
            String passengerInfo = this.activity.getString(R.string.i189_2020_01_07_65, "" + adtNumber, "" + childNumber);
            item_pnr_passenger_info.setText(passengerInfo);
            addView(passengerHeaderView);
            for (int i = 0; i < travers.size(); i++) {
                TicketPnrModel.TraversBean traversBean = travers.get(i);
                View passengerView = View.inflate(this.activity, R.layout.item_pnr_passengers, null);
                PassengerPnrHoler passengerHoler = new PassengerPnrHoler(this.activity, passengerView,
                        model.flag, traversBean, pnrCallback, () -> showBackDialog());
                passengerHolers.add(passengerHoler);
                addView(passengerView);
            }
        }
    }

    public int getAdtNumber() {
        return adtNumber;
    }

    public int getChildNumber() {
        return childNumber;
    }

    /**
     * Replaces each traveller in the model's own list with the one its holder collects, then
     * returns that same list.
     */
    public List<TicketPnrModel.TraversBean> getSelectPassengerList() {
        List<TicketPnrModel.TraversBean> travers = pnrModel.travers;
        for (int i = 0; i < travers.size(); i++) {
            travers.set(i, passengerHolers.get(i).collectTraveler());
        }
        return travers;
    }
}
