/*
 * Presents one leg of a multi-trip ticket form: a trip number label, a city-pair selector and a
 * date field taken from an inflated row view. The constructor binds the views, sets up their
 * listeners and fills them from a TicketMoreTripModel. When given the previous row's holder, it
 * links the two date fields in both directions, so rows should be built in position order, each
 * getting the holder made before it. The remaining methods pass reads and writes through to the
 * city widget or the date widget.
 */
package com.zalnolia.talrarix.ticketbook.view;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.listener.DeleteListener;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.widget.textview.AirCitySelectTextView;
import com.zalnolia.talrarix.model.AirPortModel;
import com.zalnolia.talrarix.model.ticket_book.TicketMoreTripModel;

public class TripMoreViewHoler {
    @BindView(R.id.tv_trip_number)
    TextView tv_trip_number;
    @BindView(R.id.tv_city_more)
    AirCitySelectTextView tv_city_more;
    @BindView(R.id.et_more_date)
    TicketFlightDateEditText et_more_date;

    /**
     * position is zero-based: the label shows position + 1, so position 2 shows "3". Only position
     * 0 uses the listener overload without a position.
     */
    public TripMoreViewHoler(AppCompatActivity activity, View view, TicketMoreTripModel moreTripModel, int position, TripMoreViewHoler lastHolder) {
        ButterKnife.bind(this, view);
        tv_city_more.setAirEditTextListener(activity, true);
        if (position == 0) {
            et_more_date.setAirEditTextListener(activity);
        } else {
            et_more_date.setAirEditTextListener(activity, position);
            // For a later row with no lastHolder, the date field is left unlinked to any
            // neighbour.
            if (lastHolder != null) {
                // chain the previous trip's date field to this one
                lastHolder.setNextDateEditText(et_more_date);
                et_more_date.setLastDateEditText(lastHolder.getDateEditText());
            }
        }
        // the hosting activity is expected to handle date deletion
        et_more_date.setDeleteListener((DeleteListener) activity);
        tv_trip_number.setText("" + (position + 1));

        tv_city_more.setStartCity(moreTripModel.getStartCity());
        tv_city_more.setEndCity(moreTripModel.getEndCity());
        et_more_date.setDateText(moreTripModel.getStartDate());
    }

    /**
     * The number is shown exactly as given, with none of the +1 the constructor applies to
     * position.
     */
    public void setTripNumber(int tripNumber) {
        tv_trip_number.setText("" + tripNumber);
    }

    public void setRightImageVisible(boolean visible) {
        et_more_date.setImageRightVisible(visible);
    }

    public void setStartDatePosition(int startDatePosition) {
        et_more_date.setMoreStartDatePosition(startDatePosition);
    }

    /**
     * Both widgets must report valid input; because of short-circuiting, the date check is skipped
     * when the city check fails.
     */
    public boolean isValid() {
        return tv_city_more.isInputValid() && et_more_date.isInputValid();
    }

    /**
     * Together with setLastDateEditText, this lets a caller re-link date fields the way the
     * constructor links adjacent rows.
     */
    public void setNextDateEditText(TicketFlightDateEditText nextDateEditText) {
        et_more_date.setNextDateEditText(nextDateEditText);
    }

    public void setLastDateEditText(TicketFlightDateEditText lastDateEditText) {
        et_more_date.setLastDateEditText(lastDateEditText);
    }

    public TicketFlightDateEditText getDateEditText() {
        return et_more_date;
    }

    /**
     * Compares the start and end city values returned by getStartCityPar and getEndCityPar using
     * StringUtils2.isEqual.
     */
    public boolean isCityPairEqual() {
        return StringUtils2.isEqual((CharSequence) tv_city_more.getStartCityPar(), (CharSequence) tv_city_more.getEndCityPar());
    }

    public void setDateText(String dateText) {
        et_more_date.setDateText(dateText);
    }

    public void setStartCity(String data) {
        tv_city_more.setStartCity(data);
    }

    public void setEndCity(String data) {
        tv_city_more.setEndCity(data);
    }

    public AirPortModel getStartCityModel() {
        return tv_city_more.getStartCityModel();
    }

    public AirPortModel getEndCityModel() {
        return tv_city_more.getEndCityModel();
    }

    public String getStartCityPar() {
        return tv_city_more.getStartCityPar();
    }

    public String getEndCityPar() {
        return tv_city_more.getEndCityPar();
    }

    public String getDate() {
        return et_more_date.getDate();
    }

    public boolean isStartCityValid() {
        return tv_city_more.isStartCityValid();
    }

    public boolean isEndCityValid() {
        return tv_city_more.isEndCityValid();
    }
}
