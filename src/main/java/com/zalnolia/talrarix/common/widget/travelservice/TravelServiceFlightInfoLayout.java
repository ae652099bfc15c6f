/*
 * Shows one passenger's name, id type, id number and ticket number in an inflated layout, with
 * title labels chosen by passenger type.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valbedor.mobilepayment.R;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;

import app.text.OrderHelper;

public class TravelServiceFlightInfoLayout extends ConstraintLayout {
    /**
     * Bound by ButterKnife.bind in the constructor. The three marquee fields hold labels and id
     * text that may be too long to fit on one line.
     */
    @BindView(R.id.tv_passenger_name)
    TextView tvPassengerName;
    @BindView(R.id.tv_id_type)
    MarqueeTextView tvIdType;
    @BindView(R.id.tv_id_number)
    TextView tvIdNumber;
    @BindView(R.id.tv_ticket_number)
    TextView tvTicketNumber;
    @BindView(R.id.tv_passenger_title)
    MarqueeTextView tvPassengerTitle;
    @BindView(R.id.tv_passenger_type)
    TextView tvPassengerType;
    @BindView(R.id.tv_ticket_number_title)
    MarqueeTextView tvTicketNumberTitle;

    public TravelServiceFlightInfoLayout(Context context) {
        this(context, null);
    }

    public TravelServiceFlightInfoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TravelServiceFlightInfoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflates into this view with attach true, so ButterKnife.bind can find the child ids
        // that follow.
        LayoutInflater.from(context).inflate(2131560571, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Passenger types in OrderHelper's group-four set get a different pair of title strings. When
     * isEncryption is true, the id number is passed through TextHelper.maskTail before
     * display.
     */
    public void setPassengerInfo(int passengerType, String passengerName, String idType, String
            IdNumber, String ticketNumber, boolean isEncryption) {
        //按旅客类型切换标题文字
        if (OrderHelper.isGroupFourType(passengerType)) {
            tvPassengerTitle.setText(2131823429);
            tvTicketNumberTitle.setText(2131825697);
        } else {
            tvPassengerTitle.setText(2131823410);
            tvTicketNumberTitle.setText(2131825695);
        }
        // Name, id type and ticket number are shown exactly as passed; only the id number can be
        // masked.
        tvPassengerName.setText(passengerName);
        tvIdType.setText(idType);
        if (isEncryption) {
            tvIdNumber.setText(TextHelper.maskTail(IdNumber));
        } else {
            tvIdNumber.setText(IdNumber);
        }
        tvTicketNumber.setText(ticketNumber);
    }

    /**
     * Takes a CharSequence so that styled text can be shown, and leaves the other fields as they
     * are.
     */
    public void setPassengerName(CharSequence passengerName) {
        tvPassengerName.setText(passengerName);
    }
}
