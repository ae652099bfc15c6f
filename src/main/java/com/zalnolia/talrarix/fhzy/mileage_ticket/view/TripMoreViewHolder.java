/*
 * Drives one leg of a multi-leg trip form: it binds the leg's city picker, date field and number
 * label, fills them from a TicketMoreTripModel, and exposes getters and setters that delegate to
 * those widgets. Date fields of consecutive legs are chained, so holders must be created in order,
 * each given the holder of the leg before it. The first leg's date field uses the activity as its
 * listener. Later legs are set up with mode 1 and linked both ways to the previous leg's field.
 */
package com.zalnolia.talrarix.fhzy.mileage_ticket.view;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrarix.base.model.common.AirPortModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirCitySelectTextView;
import com.zalnolia.talrarix.model.ticket_book.TicketMoreTripModel;

public class TripMoreViewHolder {
    @BindView(R.id.tv_city_more)
    AirCitySelectTextView tv_city_more;
    @BindView(R.id.et_more_date)
    TicketFlightDateEditText et_more_date;
    @BindView(R.id.tv_trip_number)
    TextView tv_trip_number;

    public TripMoreViewHolder(AppCompatActivity activity, View view, TicketMoreTripModel model, int index,
                       TripMoreViewHolder previousViewHolder) {
        // Binding must come first because every later line uses the bound fields.
        ButterKnife.bind(this, view);
        tv_city_more.setup(activity, true);
        if (index == 0) {
            et_more_date.setAirEditTextListener(activity);
        } else {
            et_more_date.setupEditText(activity, 1);
            // With a null previous holder, a later leg is set up but left out of the date chain.
            if (previousViewHolder != null) {
                previousViewHolder.setNextDateEditText(et_more_date);
                et_more_date.setLastDateEditText(previousViewHolder.getDateEditText());
            }
        }
        // The label is one-based, so index 0 shows "1" and index 2 shows "3".
        tv_trip_number.setText(index + 1 + "");
        tv_city_more.setStartCity(model.getStartCity());
        tv_city_more.setEndCity(model.getEndCity());
        et_more_date.setDateText(model.getStartDate());
    }

    public boolean isValid() {
        return tv_city_more.hasBothCities() && et_more_date
                .hasDate();
    }

    public boolean isCityOverlap() {
        String startCityPar = tv_city_more.getStartCityPar();
        String endCityPar = tv_city_more.getEndCityPar();
        // Containment is checked both ways, so "AB" and "ABC" count as overlapping. An empty code
        // is contained in any string, so an empty code on either side also counts as an overlap.
        return startCityPar.contains(endCityPar) || endCityPar.contains(startCityPar);
    }

    public String getStartCityPar() {
        return tv_city_more.getStartCityPar();
    }

    public String getEndCityPar() {
        return tv_city_more.getEndCityPar();
    }

    public AirPortModel getStartCityModel() {
        return tv_city_more.getStartCityModel();
    }

    public AirPortModel getEndCityModel() {
        return tv_city_more.getEndCityModel();
    }

    public boolean isCityComplete() {
        return tv_city_more.isEndCityUs();
    }

    public String getDate() {
        return et_more_date.getDate();
    }

    public TicketFlightDateEditText getDateEditText() {
        return et_more_date;
    }

    public void setDate(String date) {
        this.et_more_date.setDateText(date);
    }

    public void setStartCity(String startCity) {
        this.tv_city_more.setStartCity(startCity);
    }

    public void setEndCity(String endCity) {
        this.tv_city_more.setEndCity(endCity);
    }

    public void setNextDateEditText(TicketFlightDateEditText nextDateEditText) {
        this.et_more_date.setNextDateEditText(nextDateEditText);
    }
}
