/*
 * Assigns the activity's ten annotated view fields from the inflated layout and clears them again.
 * The constructor looks up each id under source and casts it to the field's type, failing on a
 * missing or mistyped view. unbind nulls every field and may run only once.
 */
package com.zalnolia.talrarix.travelservice.checkin_choseseat.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.ContactLayout;
import com.zalnolia.talrarix.common.widget.layout.EnglishNumberLayout;
import com.zalnolia.talrarix.common.widget.layout.FlightNumberLayout;
import com.zalnolia.talrarix.common.widget.layout.PhoneLayout;
import com.zalnolia.talrarix.common.widget.layout.SmsCodeLayout;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlFomatTextView;

/**
 * Keeps the bound activity until unbind, so a second unbind call can be detected.
 */
public class CheckInChoseSeatTravelQueryActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind. That null is what makes a repeated call throw.
     */
    private CheckInChoseSeatTravelQueryActivity target;

    @UiThread
    public CheckInChoseSeatTravelQueryActivity_ViewBinding(CheckInChoseSeatTravelQueryActivity target, View source) {
        this.target = target;

        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.tvQueryTitle = Utils.findRequiredViewAsType(source, R.id.tv_query_title, "field 'tvQueryTitle'", TextView.class);
        target.ilPassenger = Utils.findRequiredViewAsType(source, R.id.il_passenger, "field 'ilPassenger'", ContactLayout.class);
        target.ilVoucherNumber = Utils.findRequiredViewAsType(source, R.id.il_voucher_number, "field 'ilVoucherNumber'", EnglishNumberLayout.class);
        target.ilPhoneNumber = Utils.findRequiredViewAsType(source, R.id.il_phone_number, "field 'ilPhoneNumber'", PhoneLayout.class);
        target.ilSmsCode = Utils.findRequiredViewAsType(source, R.id.il_sms_code, "field 'ilSmsCode'", SmsCodeLayout.class);
        target.ilFlightNumber = Utils.findRequiredViewAsType(source, R.id.il_flight_number, "field 'ilFlightNumber'", FlightNumberLayout.class);
        target.btnGetTrip = Utils.findRequiredViewAsType(source, R.id.btn_get_trip, "field 'btnGetTrip'", AirButton.class);
        target.tvCheckinAddTravelHint2 = Utils.findRequiredViewAsType(source, R.id.tv_checkin_add_travel_hint2, "field 'tvCheckinAddTravelHint2'", AirHtmlFomatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckInChoseSeatTravelQueryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvEmpty = null;
        target.llEmpty = null;
        target.tvQueryTitle = null;
        target.ilPassenger = null;
        target.ilVoucherNumber = null;
        target.ilPhoneNumber = null;
        target.ilSmsCode = null;
        target.ilFlightNumber = null;
        target.btnGetTrip = null;
        target.tvCheckinAddTravelHint2 = null;
    }
}
