/*
 * A card for a subway leg of an air-linked trip. It shows the date, the two cities and, when
 * allowed and available, a contact phone that can be tapped to dial. It inflates and binds its own
 * layout in the constructor. bindData fills the views from a TripsModel, and AirTransportLayout
 * calls it before adding the card to a link item.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.PhoneUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.model.AirTransportModel;

public class AirSubwayLayout extends ConstraintLayout {
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_departure)
    TextView tvDeparture;
    @BindView(R.id.tv_arrive)
    TextView tvArrive;
    @BindView(R.id.tv_time_required)
    TextView tvTimeRequired;
    @BindView(R.id.tl_contact_phone)
    TitleContentLayout tlContactPhone;

    public AirSubwayLayout(Context context) {
        this(context, null);
    }

    public AirSubwayLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflation must come before ButterKnife.bind so that the bound ids can be found among this
     * view's children.
     */
    public AirSubwayLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_air_subway, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Requires a non-null tripsModel. showContact lets the caller suppress the phone row even when
     * a number exists.
     */
    @SuppressLint("SetTextI18n")
    public void bindData(AirTransportModel.TripsModel tripsModel, boolean showContact) {
        // The date text is followed by a space and the weekday name computed from the same date
        // string.
        tvDate.setText(tripsModel.getTakeAirTransDate() + " " +
                DateUtils.getWeekdayNamesNow(tripsModel.getTakeAirTransDate(), getContext()));
        tvDeparture.setText(tripsModel.getOriCity());
        tvArrive.setText(tripsModel.getDesCity());

        // The phone row is shown only when both conditions hold. For example, showContact true
        // with an empty contact still hides it.
        if (showContact && StringUtils.isNotEmpty(tripsModel.getProviderContact())) {
            tlContactPhone.setVisibility(VISIBLE);
            tlContactPhone.setContentText(tripsModel.getProviderContact());
            // The click listener is placed on the content view inside the row, not on the whole
            // row. A fresh listener replaces the old one each time data is bound.
            tlContactPhone.getContentView().setOnClickListener(v -> dialContact(tripsModel, v));
        } else {
            // Hiding the row in every other case matters because the same instance could have been
            // shown by an earlier call.
            tlContactPhone.setVisibility(GONE);
        }
    }

    /**
     * Reads the contact from the model at tap time and hands it to PhoneUtils together with this
     * view's context.
     */
    private void dialContact(AirTransportModel.TripsModel tripsModel, View v) {
        PhoneUtils.callPhone(getContext(), tripsModel.getProviderContact());
    }
}
