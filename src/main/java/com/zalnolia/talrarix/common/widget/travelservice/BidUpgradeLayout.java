/*
 * Shows a bid-upgrade order: a flight summary, passenger and class rows, the EMD number and fee,
 * and a vertical timeline list. The constructor inflates the layout, binds the views and installs
 * one TimeAxisAdapter with a vertical LinearLayoutManager. bindData then pushes the model's
 * reversed timeline into that adapter and fills every text row. The ticket number and both class
 * rows are shown only when the order status reports success, and tapping the ticket number row's
 * right view copies the number to the clipboard.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.ClipboardUtils2;
import com.zalnolia.talrarix.common.widget.layout.OrderTitleLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.BidUpgradeDetailsModel;
import com.zalnolia.talrarix.model.OrderStatusModel;

public class BidUpgradeLayout extends LinearLayout {
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.tv_days)
    TextView tvDays;
    @BindView(R.id.tv_departure_time)
    TextView tvDepartureTime;
    @BindView(R.id.tv_departure_airport)
    TextView tvDepartureAirport;
    @BindView(R.id.tv_arrive_time)
    TextView tvArriveTime;
    @BindView(R.id.tv_arrive_airport)
    TextView tvArriveAirport;
    @BindView(R.id.tv_flight_time)
    TextView tvFlightTime;
    @BindView(R.id.view_flight_line)
    View viewFlightLine;
    @BindView(R.id.tv_flight_information)
    TextView tvFlightInformation;
    @BindView(R.id.tl_passenger_name)
    TitleContentLayout tlPassengerName;
    @BindView(R.id.tl_original_class)
    TitleContentLayout tlOriginalClass;
    @BindView(R.id.tl_new_class)
    TitleContentLayout tlNewClass;
    @BindView(R.id.cl_product_ticket_number)
    TitleContentLayout clProductTicketNumber;
    @BindView(R.id.cl_bid_upgrade_fee)
    TitleContentLayout clBidUpgradeFee;
    @BindView(R.id.cl_ticket_date)
    TitleContentLayout clTicketDate;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.orderTitleLayout)
    OrderTitleLayout orderTitleLayout;
    /**
     * Created once in the constructor and reused by each bindData call, which only hands it new
     * data.
     */
    private TimeAxisAdapter adapter;

    public BidUpgradeLayout(Context context) {
        this(context, null);
    }

    public BidUpgradeLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BidUpgradeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_bid_upgrade, this, true);
        ButterKnife.bind(this);
        // The adapter and layout manager are set here, after binding, because recyclerView is null
        // until ButterKnife.bind runs.
        adapter = new TimeAxisAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @SuppressLint("SetTextI18n")
    public void bindData(OrderStatusModel orderStatusModel, BidUpgradeDetailsModel detailsModel) {
        // A null or empty timeline hides the list; otherwise the reversed list from the model is
        // shown.
        if (detailsModel.getTimeAxis() != null && !detailsModel.getTimeAxis().isEmpty()) {
            recyclerView.setVisibility(VISIBLE);
            adapter.setData2(detailsModel.getReverseTimeAxis());
        } else {
            recyclerView.setVisibility(GONE);
        }
        clProductTicketNumber.setContentText(detailsModel.getEmdNo());
        // The listener captures this model, so each bindData call replaces it with one for the
        // latest model.
        clProductTicketNumber.getRightView().setOnClickListener(v -> copyEmdNo(detailsModel, v));
        // The fee is appended raw after the ticket-price string, with no number formatting.
        clBidUpgradeFee.setContentText(getContext().getString(R.string.ticket_price) + detailsModel.getEmdFee());
        clTicketDate.setTitleText(FlightTextUtils.formatDateWithWeekday(getContext(), detailsModel.getDepartDate()));
        tvDepartureTime.setText(detailsModel.getDepartureTime());
        tvArriveTime.setText(detailsModel.getArrivalTime());
        // City name and terminal are joined with no separator, so the terminal text follows the
        // city name directly.
        tvDepartureAirport.setText(AppConfigHolder.getInstance().getCityName(detailsModel.getDepartCityCode()) + detailsModel.getOrgTerminal());
        tvArriveAirport.setText(AppConfigHolder.getInstance().getCityName(detailsModel.getArriCityCode()) + detailsModel.getDstTerminal());
        tvFlightTime.setText(detailsModel.getFormatTime());
        tvFlightInformation.setText(detailsModel.getFlightInfo());
        tlPassengerName.setContentText(detailsModel.getTrvlName());
        // The day-offset text is derived from the departure and arrival dates together.
        String dayText = FlightTextUtils.getDayOffsetText(getContext(), detailsModel.getDepartDate(), detailsModel.getArrivalDate());
        tvDays.setText(dayText);
        tlOriginalClass.setContentText(detailsModel.getOldSeatClassName());
        tlNewClass.setContentText(detailsModel.getSeatClassName());
        // The three success-only rows are filled above in every case; only their visibility
        // depends on the status.
        clProductTicketNumber.setVisibility(orderStatusModel.isSuccess() ? VISIBLE : GONE);
        tlOriginalClass.setVisibility(orderStatusModel.isSuccess() ? VISIBLE : GONE);
        tlNewClass.setVisibility(orderStatusModel.isSuccess() ? VISIBLE : GONE);
    }

    private void copyEmdNo(BidUpgradeDetailsModel detailsModel, View v) {
        // Copies the number from the model, not from the row's displayed text.
        ClipboardUtils2.copyText(getContext(), detailsModel.getEmdNo());
    }

    /**
     * Renders one timeline row per item; the row's position decides the connector lines and the
     * marker style.
     */
    private static class TimeAxisAdapter extends CommonAdapter<BidUpgradeDetailsModel.TimeAxisModel> {

        @Override
        protected int getLayoutId3() {
            return R.layout.item_bid_upgrade_time_axis;
        }

        @Override
        protected void convertItem(RecyclerHolder holder, BidUpgradeDetailsModel.TimeAxisModel timeAxisModel, int position) {
            // The first row hides its upper connector and the last hides its lower one, so a
            // one-item list shows neither.
            holder.setVisibility(R.id.view_line, position == 0 ? GONE : VISIBLE);
            holder.setVisibility(R.id.v_line_bottom, position == getDataCount() - 1 ? GONE : VISIBLE);
            // The cast assumes the marker sits in a ConstraintLayout; the params object is changed
            // in place and reapplied below.
            ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.getImageView(R.id.iv_circle).getLayoutParams();
            // Row 0 gets a 20 dp check icon with the color_5493E3 text colour, and every other row
            // gets a 12 dp green icon with color_FF6767. Both branches set size and colour, so a
            // recycled holder never keeps the other style.
            if (position == 0) {
                holder.setImageResource(R.id.iv_circle, R.mipmap.icon_account_check);
                layoutParams.width = DensityUtils.dpToPx(20.0F);
                layoutParams.height = DensityUtils.dpToPx(20.0F);
                holder.getImageView(R.id.iv_circle).setLayoutParams(layoutParams);
                holder.setTextColor(R.id.tv_describe, ContextCompat.getColor(holder.getContext(), R.color.color_5493E3));
            } else {
                holder.setImageResource(R.id.iv_circle, R.drawable.ic_green_recommend);
                layoutParams.width = DensityUtils.dpToPx(12.0F);
                layoutParams.height = DensityUtils.dpToPx(12.0F);
                holder.getImageView(R.id.iv_circle).setLayoutParams(layoutParams);
                holder.setTextColor(R.id.tv_describe, ContextCompat.getColor(holder.getContext(), R.color.color_FF6767));
            }
            holder.setText(R.id.tv_describe, timeAxisModel.getDescribe());
            holder.setText(R.id.tv_time, timeAxisModel.getTime());
        }
    }
}
