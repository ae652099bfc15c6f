/*
 * Wraps one leg of a multi-city trip form: a city pair picker, a date field and a leg number
 * label. The constructor binds the views, sets them up from the host activity and fills them from
 * the TicketMoreTripModel. The date fields of consecutive legs are linked in both directions
 * through previousViewHolder, so holders must be created in leg order. The other methods read from
 * or write to the two pickers.
 */
package com.zalnolia.talrarix.ticketbook.view;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrarix.base.model.common.AirPortModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirCitySelectTextView;
import com.zalnolia.talrarix.model.ticket_book.TicketMoreTripModel;

import listener.OnTripRemoveListener;

public class TripMoreViewHolder {

    @BindView(R.id.tv_city_more)
    AirCitySelectTextView tv_city_more;

    @BindView(R.id.et_more_date)
    TicketFlightDateEditText et_more_date;

    @BindView(R.id.tv_trip_number)
    TextView tv_trip_number;

    /**
     * number is the zero-based leg index; leg 0 only gets the activity as its text listener, while
     * later legs are bound with their index and linked to the previous leg's date field.
     */
    public TripMoreViewHolder(AppCompatActivity activity, View view, TicketMoreTripModel model, int number, TripMoreViewHolder previousViewHolder) {
        ButterKnife.bind(this, view);
        tv_city_more.setup(activity, true);
        if (number == 0) {
            et_more_date.setAirEditTextListener(activity);
        } else {
            et_more_date.bindActivity(activity, number);
            if (previousViewHolder != null) {
                previousViewHolder.setNextDateEditText(et_more_date);
                et_more_date.setLastDateEditText(previousViewHolder.getDateEditText());
            }
        }
        // Delete events reach the activity only if it implements OnTripRemoveListener.
        if (activity instanceof OnTripRemoveListener) {
            et_more_date.setDeleteListener((OnTripRemoveListener) activity);
        }
        // The addition runs before the concatenation, so leg index 0 is shown as 1.
        tv_trip_number.setText(number + 1 + "");

        tv_city_more.setStartCity(model.getStartCity());
        tv_city_more.setEndCity(model.getEndCity());
        et_more_date.setDateText(model.getStartDate());
    }

    public String getDate() {
        return et_more_date.getDate();
    }

    public AirPortModel getEndCityModel() {
        return tv_city_more.getEndCityModel();
    }

    public String getEndCityPar() {
        return tv_city_more.getEndCityPar();
    }

    public TicketFlightDateEditText getDateEditText() {
        return et_more_date;
    }

    public AirPortModel getStartCityModel() {
        return tv_city_more.getStartCityModel();
    }

    public String getStartCityPar() {
        return tv_city_more.getStartCityPar();
    }

    /**
     * Delegates to isEndCityUs on the city picker and does not read the start city.
     */
    public boolean isStartCityValid() {
        return tv_city_more.isEndCityUs();
    }

    /**
     * Delegates to isEndCityAu on the city picker.
     */
    public boolean isCityPairValid() {
        return tv_city_more.isEndCityAu();
    }

    /**
     * A leg counts as complete only when both cities and a date are set.
     */
    public boolean isTripValid() {
        return tv_city_more.hasBothCities() && et_more_date.hasDate();
    }

    public boolean isCitySimilar() {
        String startCity = tv_city_more.getStartCityPar();
        String endCity = tv_city_more.getEndCityPar();

        // Matches when either value is contained in the other, so ABC and AB give true; both
        // values must be non-null.
        return startCity.contains(endCity) || endCity.contains(startCity);
    }

    public void setDate(String date) {
        et_more_date.setDateText(date);
    }

    public void setEndCity(String city) {
        tv_city_more.setEndCity(city);
    }

    public void setImageRightVisible(boolean visible) {
        et_more_date.setImageRightVisible(visible);
    }

    public void setLastDateEditText(TicketFlightDateEditText et) {
        et_more_date.setLastDateEditText(et);
    }

    public void setMoreStartDatePosition(int position) {
        et_more_date.setMoreStartDatePosition(position);
    }

    public void setNextDateEditText(TicketFlightDateEditText et) {
        et_more_date.setNextDateEditText(et);
    }

    public void setStartCity(String city) {
        tv_city_more.setStartCity(city);
    }

    /**
     * Shows number as given, unlike the constructor, which adds 1 to its index.
     */
    public void setTripNumber(int number) {
        tv_trip_number.setText("" + number);
    }
}
