/*
 * Shows the payment summary for a carbon-offset service. setModel parses the pay request's
 * serviceType to an int to pick the header text, then deserializes its showObject JSON into a
 * details model whose segment list feeds the adapter. The adapter picks one row layout for all
 * items from the list size. It binds airports with terminals, times, flight info, departure date
 * and a day-offset label from each segment.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrarix.base.model.pay.PayRequestModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.CarbonOffsetDetailsModel;
import com.zalnolia.talrarix.model.TravelModel;

import app.common.JsonUtils;

import order.status.OrderStatusHelper;

public class CarbonOffsetPaymentLayout extends ConstraintLayout {
    @BindView(R.id.tv_travel_service_title)
    TextView tvTravelServiceTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Created in the constructor and refilled on every setModel call.
     */
    private PaymentSegmentAdapter adapter;

    public CarbonOffsetPaymentLayout(Context context) {
        this(context, null);
    }

    public CarbonOffsetPaymentLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarbonOffsetPaymentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_carbon_offset_payment, this, true);
        ButterKnife.bind(this);
        adapter = new PaymentSegmentAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @SuppressLint("SetTextI18n")
    public void setModel(PayRequestModel model) {
        // showObject must hold JSON for a CarbonOffsetDetailsModel, because the parsed result's
        // segment list is used directly.
        int type = TextHelper.parseIntOrZero(model.serviceType);
        CarbonOffsetDetailsModel detailsModel = JsonUtils.fromJson(
                StringUtils2.toSafeString(model.showObject), CarbonOffsetDetailsModel.class);
        tvTravelServiceTitle.setText(OrderStatusHelper.getServiceText(getContext(), type));
        adapter.setData2(detailsModel.getSegmentList());
    }

    /**
     * Two row types: 2 selects the connecting layout and any other value selects the plain one.
     */
    static class PaymentSegmentAdapter extends RecyclerAdapter<TravelModel, RecyclerHolder> {

        @Override
        protected RecyclerHolder createHolder(ViewGroup parent, int viewType) {
            if (viewType != 2) {
                return RecyclerHolder.inflate(parent, R.layout.item_payment_segment);
            }
            return RecyclerHolder.inflate(parent, R.layout.item_payment_segment_connect);
        }

        @Override
        public int getItemType(TravelModel data, int pos) {
            // The type depends on the whole list, not the position. One segment gives type 1 and
            // the plain layout; two or more give every row type 2 and the connecting layout.
            if (getData().size() > 1) {
                return 2;
            }
            return 1;
        }

        @Override
        protected void convert(RecyclerHolder holder, TravelModel data, int pos) {
            // Airport and terminal are concatenated with no separator.
            holder.setText(R.id.tv_departure_airport, data.getDepartureAirPort()
                    + data.getDepartureterminal());
            holder.setText(R.id.tv_arrival_airport, data.getArrivalAirPort()
                    + data.getArrivalterminal());
            holder.setText(R.id.tv_flight_number, data.getFormatTime());
            holder.setText(R.id.tv_departure_time, data.getDeparturetime());
            holder.setText(R.id.tv_arrival_time, data.getArrivaltime());
            holder.setText(R.id.tv_plan_info, data.getFlightInfo());
            holder.setText(R.id.tv_departure_name, data.getDepartureDateFormat(holder.getContext()));
            // The day-offset text compares the segment's departure date with its arrival date.
            holder.setText(R.id.tv_day_shift, FlightTextUtils.getDayOffsetText(
                    holder.getContext(), data.getDeparturedate(), data.getArrivaldate()));
        }
    }
}
