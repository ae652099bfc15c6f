/*
 * A compact card that shows one passenger's flight for a baggage service. The card shows the
 * airport name in a marquee view, the flight number, the passenger name, the time and the ID
 * number. The constructor inflates and binds the layout. setFlightInfo then sets all five texts in
 * one call, and a repeated call replaces them.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;

public class BaggageHomeFlightLayout extends ConstraintLayout {

    @BindView(R.id.mtv_flight_airport_name)
    MarqueeTextView mtv_flight_airport_name;

    @BindView(R.id.tv_flight_number)
    TextView tv_flight_number;

    @BindView(R.id.tv_flight_passage_name)
    TextView tv_flight_passage_name;

    @BindView(R.id.tv_flight_time)
    TextView tv_flight_time;

    @BindView(R.id.tv_flight_passage_idcard)
    TextView tv_flight_passage_idcard;


    /**
     * Only the attribute-taking constructors exist, so code that creates this view must pass an
     * AttributeSet, even a null one.
     */
    public BaggageHomeFlightLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflation precedes ButterKnife.bind because the bound ids must already be children of this
     * view.
     */
    public BaggageHomeFlightLayout(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_baggage_home_id_name, this, true);
        ButterKnife.bind(this);
    }

    /**
     * The arguments are matched by position to the airport, flight number, passenger name, time
     * and ID number views. Swapping two strings of the same type would compile but show them in
     * the wrong places.
     */
    public void setFlightInfo(String airportName, String flightNumber, String flight_passage_name, String flight_time, String flightPassage_idcard) {
        mtv_flight_airport_name.setText(airportName);
        tv_flight_number.setText(flightNumber);
        tv_flight_passage_name.setText(flight_passage_name);
        tv_flight_time.setText(flight_time);
        // Only the ID number passes through StringUtils2.maskTail; the other values are shown
        // exactly as passed.
        tv_flight_passage_idcard.setText(StringUtils2.maskTail(flightPassage_idcard));
    }
}
