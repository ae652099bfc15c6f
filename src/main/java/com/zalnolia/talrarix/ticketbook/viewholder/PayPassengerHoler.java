/*
 * Fills a read-only passenger summary from PayShowBaseModel.PassengerModel in a single constructor
 * pass and stores nothing beyond the bound views. Optional lines are hidden when their source
 * value is blank.
 */
package com.zalnolia.talrarix.ticketbook.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrarix.base.model.pay.PayShowBaseModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ViewUtils3;

import app.ticket2.TicketBookHelper;

public class PayPassengerHoler {

    @BindView(R.id.tv_passenger_name)
    TextView tv_passenger_name;
    @BindView(R.id.tv_passenger_type)
    TextView tv_passenger_type;
    @BindView(R.id.tv_passenger_cardno)
    TextView tv_passenger_cardno;
    @BindView(R.id.tv_pmwd_no)
    TextView tv_pmwd_no;
    @BindView(R.id.tv_passenger_ffcardno)
    TextView tv_passenger_ffcardno;
    @BindView(R.id.tv_oneprice_twoseat)
    TextView tv_oneprice_twoseat;

    public PayPassengerHoler(View view, PayShowBaseModel.PassengerModel passenger) {
        ButterKnife.bind(this, view);
        tv_passenger_name.setText(passenger.name);
        ViewUtils3.setStatusStyle(tv_passenger_type, passenger.passengerType);
        // Document line: the configured certificate name, two spaces, then the number passed
        // through TextHelper.maskTail.
        final String cardType = AppConfigHolder.getAppConfig().getCertificateName(passenger.crdentityType);
        final String cardNo = TextHelper.maskTail(StringUtils2.toSafeString(passenger.crdentityNo));
        tv_passenger_cardno.setText(cardType + "  " + cardNo);
        // A blank frequent-flyer number hides the line. Otherwise its value passes through
        // maskMiddleDigits.
        if (TextHelper.isBlankOrNull(passenger.ffCardNo)) {
            // Lines hidden here and below are never set VISIBLE again, so the shown case relies on
            // the layout's default visibility.
            tv_passenger_ffcardno.setVisibility(View.GONE);
        } else {
            tv_passenger_ffcardno.setText(view.getContext().getString(R.string.fly_frequently_card_no) + "  " + TextHelper.maskMiddleDigits(passenger.ffCardNo));
        }

        //pwmdNo
        if (TextHelper.isBlankOrNull(passenger.pwmdNo)) {
            tv_pmwd_no.setVisibility(View.GONE);
        } else {
            // The label comes from TicketBookHelper by pwmdType, and the number is shown as given,
            // unlike the masked document and frequent-flyer numbers.
            tv_pmwd_no.setText(TicketBookHelper.getPwmdLabel(view.getContext(), passenger.pwmdType) + "  " + passenger.pwmdNo);
        }
        //为一价中的二人组  twoseat 1:是二人组
        tv_oneprice_twoseat.setVisibility(TextHelper.contentEquals3(passenger.twoSeatFlag, "1") ? View.VISIBLE : View.GONE);
    }
}
