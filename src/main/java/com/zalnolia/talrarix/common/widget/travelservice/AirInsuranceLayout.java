/*
 * Shows an insurance order: summary rows for segment count, insured-person count and paid amount,
 * then a list of insured passengers, each with a nested list of insured flight segments.
 * setInsuranceDetails fills the summaries, builds InsuranceAdapter, and reorders the title block
 * and passenger list according to the order's simplified flag. InsuranceAdapter binds each
 * passenger and gives each passenger row its own FlightAdapter, which renders the route, an
 * insurance status badge and a one-line flight summary.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.PriceFormatter;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.layout.OrderTitleLayout;
import com.zalnolia.talrarix.common.widget.layout.PassengerInfoLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.AirInsuranceDetailsModel;
import com.zalnolia.talrarix.model.AirInsurancePassengerModel;
import com.zalnolia.talrarix.model.AirInsuranceTravelModel;
import com.zalnolia.talrarix.model.OrderExtraModel;

public class AirInsuranceLayout extends LinearLayout {

    @BindView(R.id.order_title_layout)
    OrderTitleLayout orderTitleLayout;
    @BindView(R.id.tl_segment_count)
    TitleContentLayout tlSegmentCount;
    @BindView(R.id.tl_insurance_person_count)
    TitleContentLayout tlInsurancePersonCount;
    @BindView(R.id.tl_insurance_amount_actually)
    TitleContentLayout tlInsuranceAmountActually;
    @BindView(R.id.rv_insurance)
    RecyclerView rvInsurance;

    public AirInsuranceLayout(Context context) {
        this(context, null);
    }

    public AirInsuranceLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AirInsuranceLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_air_insurance, this, true);
        ButterKnife.bind(this);
        // Caps the title's status view at 112 dp so long status text cannot push out the rest of
        // the title row.
        orderTitleLayout.getStatusView().setMaxWidth(DensityUtils.dpToPx(112.0F));
    }

    public void setInsuranceDetails(OrderExtraModel orderExtra, AirInsuranceDetailsModel detailsModel) {
        tlSegmentCount.setContentText(detailsModel.getTravelNum());
        tlInsurancePersonCount.setContentText(detailsModel.getCusNum());
        tlInsuranceAmountActually.setContentText(PriceFormatter.formatRmbFromStringGlobal(detailsModel.getOrderPrices(), "", 1.0F));
        // A new passenger adapter is built on every call, so the list always reflects the latest
        // details model.
        InsuranceAdapter insuranceAdapter = new InsuranceAdapter();
        insuranceAdapter.setData2(detailsModel.getTravelerList());
        rvInsurance.setLayoutManager(new LinearLayoutManager(getContext()));
        rvInsurance.setAdapter(insuranceAdapter);
        // Both views are detached before they are re-added; addView on a view that still has a
        // parent throws, so skipping this would fail.
        removeView(rvInsurance);
        removeView(orderTitleLayout);
        // Each addView at index 0 pushes the earlier one down. Simplified orders end with the
        // passenger list first, then the title, and show the paid amount; other orders end with
        // the title first, then the list, and hide the amount.
        if (orderExtra.isSIMPLIFY()) {
            tlInsuranceAmountActually.setVisibility(VISIBLE);
            addView(orderTitleLayout, 0);
            addView(rvInsurance, 0);
        } else {
            tlInsuranceAmountActually.setVisibility(GONE);
            addView(rvInsurance, 0);
            addView(orderTitleLayout, 0);
        }
    }

    public static class InsuranceAdapter extends CommonAdapter<AirInsurancePassengerModel> {

        @Override
        protected int getLayoutId3() {
            return R.layout.adapter_insurance_passenger;
        }

        @Override
        protected void convertItem(RecyclerHolder holder, AirInsurancePassengerModel o, int position) {
            PassengerInfoLayout passengerInfoLayout = holder.getView(R.id.passenger_info_layout);
            // The display name is last name followed directly by first name, with no separator.
            passengerInfoLayout.setPassengerInfo(
                    o.getLastName() + o.getFirstName(),
                    o.getTravelType(),
                    o.getIdentifyId(),
                    o.getIdentifyNo()
            );
            RecyclerAdapter<AirInsuranceTravelModel, RecyclerHolder> travelAdapter;
            RecyclerView rvTravel = holder.getRecyclerView(R.id.rv_travel);
            // A recycled passenger row keeps its nested FlightAdapter, which is created only once
            // per row and then just gets new ticket data.
            travelAdapter = (FlightAdapter) rvTravel.getAdapter();
            if (travelAdapter == null) {
                rvTravel.setLayoutManager(new LinearLayoutManager(holder.getContext()));
                travelAdapter = new FlightAdapter();
                rvTravel.setAdapter(travelAdapter);
            }
            travelAdapter.setData2(o.getTicketList());
            // Hides the divider on the last row only: with 3 passengers, position 2 gives 3 >= 3,
            // so it is hidden, while positions 0 and 1 show it.
            holder.setVisibility(R.id.view_line, position + 1 >= getDataCount() ? GONE : VISIBLE);
        }

    }

    public static class FlightAdapter extends CommonAdapter<AirInsuranceTravelModel> {

        @Override
        protected int getLayoutId3() {
            return R.layout.adapter_insurance_travel;
        }

        @Override
        protected void convertItem(RecyclerHolder holder, AirInsuranceTravelModel o, int position) {
            // Each airport value is converted to a name through the app configuration before being
            // joined with " - ".
            String departureAndArrivalCode = AppConfigHolder.getAppConfig().getAirportName(o.getDepartureAirport()) + " - "
                    + AppConfigHolder.getAppConfig().getAirportName(o.getArrivalAirport());
            holder.setText(R.id.tv_city_code, departureAndArrivalCode);

            // status label and background by insurance status code; unknown codes hide it
            holder.setVisibility(R.id.tv_status, View.VISIBLE);
            if (StringUtils.contentEquals2(o.getInsuranceStatus(), "00")) {
                holder.setTextRes(R.id.tv_status, R.string.insurance_status_idle);
                holder.setBackgroundResource(R.id.tv_status, R.drawable.shape_insurance_status_green);
            } else if (StringUtils.contentEquals2(o.getInsuranceStatus(), "01")) {
                holder.setTextRes(R.id.tv_status, R.string.insurance_status_changeable);
                holder.setBackgroundResource(R.id.tv_status, R.drawable.shape_insurance_status_blue);
            } else if (StringUtils.contentEquals2(o.getInsuranceStatus(), "02")) {
                holder.setTextRes(R.id.tv_status, R.string.insurance_status_unchangeable);
                holder.setBackgroundResource(R.id.tv_status, R.drawable.shape_insurance_status_gray);
            } else if (StringUtils.contentEquals2(o.getInsuranceStatus(), "10")) {
                holder.setTextRes(R.id.tv_status, R.string.insurance_status_refundable);
                holder.setBackgroundResource(R.id.tv_status, R.drawable.shape_insurance_status_green);
            } else if (StringUtils.contentEquals2(o.getInsuranceStatus(), "11")) {
                holder.setTextRes(R.id.tv_status, R.string.insurance_status_unrefundable);
                holder.setBackgroundResource(R.id.tv_status, R.drawable.shape_insurance_status_red);
            } else if (StringUtils.contentEquals2(o.getInsuranceStatus(), "12")) {
                holder.setTextRes(R.id.tv_status, R.string.insurance_status_partly);
                holder.setBackgroundResource(R.id.tv_status, R.drawable.shape_insurance_status_yellow);
            } else if (StringUtils.contentEquals2(o.getInsuranceStatus(), "07")) {
                // Code "07" gets the same text and red badge as "11", and codes "00" and "10"
                // share the green background with different text.
                holder.setTextRes(R.id.tv_status, R.string.insurance_status_unrefundable);
                holder.setBackgroundResource(R.id.tv_status, R.drawable.shape_insurance_status_red);
            } else {
                holder.setVisibility(R.id.tv_status, View.GONE);
            }

            // Built from up to three optional parts: the date with weekday, the time range with
            // any day offset, and the name after " | ".
            String flightInfo = "";
            if (StringUtils.isNotEmpty(o.getDepartureDate())) {
                flightInfo = DateUtils.appendWeekdayOfDate(holder.getContext(), o.getDepartureDate(), " ") + " ";
            }
            // The time range appears only when both times are present. For example, "08:00" and
            // "10:30" with the arrival date one day later give "08:00 - 10:30(1" plus the day
            // string and ")".
            if (StringUtils.isNotEmpty(o.getDepartureTime()) && StringUtils.isNotEmpty(o.getArrivalTime())) {
                flightInfo += o.getDepartureTime() + " - " + o.getArrivalTime();
                int dateDiffer = DateUtils.daysBetween(o.getDepartureDate(), o.getArrivalDate());
                if (dateDiffer > 0) {
                    flightInfo += "(" + dateDiffer + holder.getString5(R.string.day) + ")";
                }
            }
            // The name is added only after some earlier text, so the line never starts with " | ".
            if (StringUtils.isNotEmpty(flightInfo) && StringUtils.isNotEmpty(o.getFfName())) {
                flightInfo += " | " + o.getFfName();
            }
            holder.setText(R.id.tv_flight_info, flightInfo);
        }

    }

}
