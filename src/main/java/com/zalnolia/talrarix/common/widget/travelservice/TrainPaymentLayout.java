/*
 * Shows a train order on the payment screen. setData converts the PayRequestModel's showObject to
 * a string, parses it into a TrainOrderDetailsModel, and writes the date, stations, times, run
 * time and a carrier line into the bound views. PassengerAdapter then lists the passengers in a
 * vertical RecyclerView. Each call to setData creates a new layout manager and adapter, so the
 * passenger list always shows only the latest model.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.JsonUtils;
import app.reference.ReferenceDataFacade;
import app.util.DateUtils;
import app.util.SpannedTextFactory;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrarix.base.model.pay.PayRequestModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import app.ticket.ui.TicketViewBinder;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.air_train.TrainOrderDetailsModel;
import com.zalnolia.talrarix.model.air_train.TrainOrderPassengerModel;

public class TrainPaymentLayout extends ConstraintLayout {
    @BindView(R.id.cl_ticket_date) TitleContentLayout clTicketDate;
    @BindView(R.id.tv_departure_time) TextView tvDepartureTime;
    @BindView(R.id.tv_days) TextView tvDays;
    @BindView(R.id.tv_arrive_time) TextView tvArriveTime;
    @BindView(R.id.tv_departure_airport) TextView tvDepartureAirport;
    @BindView(R.id.tv_arrive_airport) TextView tvArriveAirport;
    @BindView(R.id.tv_flight_time) TextView tvFlightTime;
    @BindView(R.id.iv_arrow) ImageView ivArrow;
    @BindView(R.id.tv_flight_information) TextView tvFlightInformation;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;

    public TrainPaymentLayout(Context context) {
        this(context, null);
    }

    public TrainPaymentLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrainPaymentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_train_payment, this, true);
        ButterKnife.bind(this);
    }

    public void setData(PayRequestModel pay) {
        // showObject is turned into a string before parsing, so it has to hold JSON that matches
        // TrainOrderDetailsModel.
        TrainOrderDetailsModel train = JsonUtils.fromJson(ObjectUtils.toSafeString(pay.showObject),
                TrainOrderDetailsModel.class);
        // The departure date goes into the row title through DateUtils, and the times and run time
        // are formatted by their own DateUtils helpers.
        clTicketDate.setTitleText(DateUtils.formatDateWithWeekday(train.getDEPARTURE_DATE()));
        tvDepartureAirport.setText(train.getDEPARTURE_AIRPORT_NAME());
        tvDepartureTime.setText(DateUtils.toHourMinute(train.getDEPARTURE_TIME()));
        tvArriveAirport.setText(train.getARRIVAL_AIRPORT_NAME());
        tvArriveTime.setText(DateUtils.toHourMinute(train.getARRIVAL_TIME()));
        tvFlightTime.setText(DateUtils.formatMinutesDuration(train.getRUNMINUTE()));
        // The carrier line is a 12 dp train icon, a space, the carrier code, and the train number.
        // When the seat class is non-empty, " | " and the class follow. For example, carrier "G",
        // number "123" and class "Second" give the icon followed by " G123 | Second". An empty
        // class adds nothing.
        final SpannableStringBuilder text = SpannedTextFactory.create("image").setDrawableRes(R.drawable.icon_train, true, DensityUtils.dpToPx(12f)).setText(" ").setText(train.getCARRIER_CODE()).setText(TextHelper.emptyIfBlank(train.getFLIGHT_NO())).setText(StringUtils.isNotEmpty(train.getSEAT_CLASS()) ? " | " + train.getSEAT_CLASS() : "").build();
        tvFlightInformation.setText(text);
        final RecyclerAdapter adapter = new PassengerAdapter();
        // The layout manager has to be set before the adapter's rows can be laid out.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // The passenger list from the parsed model is handed to the adapter through setData2, and
        // each item is drawn by convertItem.
        adapter.setData2(train.getCusInfo());
    }

    /**
     * Binds each passenger to a row of layout_pay_passengers, showing the name, a passenger-type
     * style and the credential.
     */
    public class PassengerAdapter extends CommonAdapter<TrainOrderPassengerModel> {

        @Override
        protected void convertItem(RecyclerHolder holder, TrainOrderPassengerModel item, int position) {
            // The last name comes directly before the first name with no separator. Each part
            // passes through TextHelper.emptyIfBlank first.
            holder.setText(R.id.tv_passenger_name, TextHelper.emptyIfBlank(item.getLAST_NAME()) + TextHelper.emptyIfBlank(item.getFIRST_NAME()));
            TicketViewBinder.INSTANCE.setPassengerTypeStyle(holder.getTextView(R.id.tv_status), item.getPASSENGER_TYPE());
            // The credential label is looked up from the identity kind through
            // ReferenceDataFacade, and the identity number is shown through TextHelper.maskTail.
            holder.setTitleAndText(R.id.tv_credential_info, ReferenceDataFacade.instance.getCredentialType(item.getIDENTITY_KIND()), TextHelper.maskTail(item.getIDENTITY_NO()));
        }

        @Override
        protected int getLayoutId3() {
            return R.layout.layout_pay_passengers;
        }

    }

}
