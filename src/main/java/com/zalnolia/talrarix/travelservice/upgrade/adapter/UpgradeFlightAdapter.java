/*
 * Binds each UpgradeQueryModel to a flight row: cities and airports resolved from airport codes
 * through the app config, plus flight number, weekday, times, date range and airline logo. Row
 * decorations depend on position: the first row carries the upgrade button and the last row the
 * bottom section. A tap on that button goes to the UpgradeTravelView given at construction, which
 * the activity implements.
 */
package com.zalnolia.talrarix.travelservice.upgrade.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.adapter.BaseDelegateAdapter;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.widget.imageview.AirImageView;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.model.special_serivce.upgrade.UpgradeQueryModel;

import java.util.List;

import upgradeview.UpgradeTravelView;

/**
 * Flight row for each UpgradeQueryModel. Its view type 1 must stay distinct from
 * DrateVelAdapter's 2, because DelegateAdapter shares types across adapters.
 */
public class UpgradeFlightAdapter extends BaseDelegateAdapter<UpgradeQueryModel> {
    /**
     * Receives requestUpgradeCoupon on button taps; the activity passes itself as this listener.
     */
    private UpgradeTravelView listener;

    public UpgradeFlightAdapter(Context context, LayoutHelper helper,
                                int layoutId, List<UpgradeQueryModel> data, UpgradeTravelView listener) {
        super(context, helper, layoutId, data);
        this.listener = listener;
    }

    @Override
    @SuppressLint("NewApi")
    protected void bindItem(BaseViewHolder holder, int position, final int viewType) {
        // Holders are recycled, so every visibility chosen by position below is set in both
        // directions; otherwise a reused row would keep the previous row's state.
        UpgradeQueryModel model = getItem(position);
        ((AirTextView) holder.getView(R.id.tv_plane_start)).setText(AppConfigHolder.getAppConfig().getCityName(model.getDepartureAirportCode()));
        ((AirTextView) holder.getView(R.id.tv_plane_arrive)).setText(AppConfigHolder.getAppConfig().getCityName(model.getArrivalAirportCode()));
        ((AirTextView) holder.getView(R.id.tv_plane_day)).setText(DateUtils.getWeekdayNamesNow(model.getDepartureDate(), context));
        ((AirTextView) holder.getView(R.id.tv_plane_number)).setText(model.getFlightNumber());

        ((AirTextView) holder.getView(R.id.tv_goTime)).setText(TextHelper.emptyIfBlank(model.getDepartureTime()));
        ((AirTextView) holder.getView(R.id.tv_arriveTime)).setText(TextHelper.emptyIfBlank(model.getArrivalTime()));

        ((TextView) holder.getView(R.id.tv_plane_date)).setText(DateUtils.getDateRangeWithWeekdays(context, model.getDepartureDate(), model.getArrivalDate()));
        ((AirImageView) holder.getView(R.id.iv_airline_logo)).setImageResource(FlightTextUtils.getNetIconRes(context, model.getCarrierAirlineCode()));

        // This last-row check and its mirror below reset ll_bottom and view_line on reuse. With
        // the activity's single item, position 0 is also the last, so the bottom section shows and
        // the line hides.
        if (position == getItemCount() - 1) {
            holder.getView(R.id.ll_bottom).setVisibility(View.VISIBLE);
            holder.getView(R.id.view_line).setVisibility(View.GONE);
        }

        ((TextView) holder.getView(R.id.tv_plane_stop)).setVisibility(View.GONE);
        ((TextView) holder.getView(R.id.tv_distance_time)).setVisibility(View.GONE);

        // The time blocks and airport names are shown on every bind, while tv_arriveTime_jan is
        // always hidden.
        holder.getView(R.id.rl_time).setVisibility(View.VISIBLE);
        holder.getView(R.id.tv_port_start).setVisibility(View.VISIBLE);
        holder.getView(R.id.tv_arriveTime_jan).setVisibility(View.GONE);
        holder.getView(R.id.rl_arrive_time).setVisibility(View.VISIBLE);

        holder.getView(R.id.tv_port_arrive).setVisibility(View.VISIBLE);

        ((AirTextView) holder.getView(R.id.tv_port_start)).setText(AppConfigHolder.getAppConfig().getAirportName(model.getDepartureAirportCode()));
        ((AirTextView) holder.getView(R.id.tv_port_arrive)).setText(AppConfigHolder.getAppConfig().getAirportName(model.getArrivalAirportCode()));

        // Runs after the airport texts are set and undoes the last-row state for every other
        // position.
        if (position != getItemCount() - 1) {
            holder.getView(R.id.ll_bottom).setVisibility(View.GONE);
            holder.getView(R.id.view_line).setVisibility(View.VISIBLE);
        }

        // Only the first row shows the upgrade button. With three items, for example, positions 1
        // and 2 hide it.
        if (position == 0) {
            holder.getView(R.id.tv_upgrade).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_upgrade).setVisibility(View.GONE);
        }
        ((TextView) holder.getView(R.id.tv_upgrade)).setText(context.getString(R.string.check_upgrade));
        // Each bind sets a new listener that replaces the previous one. The listener ignores
        // position, so any row's button triggers the same request.
        holder.getView(R.id.tv_upgrade).setOnClickListener(view -> {
            onItemButtonClick(view);
        });
    }

    private void onItemButtonClick(View view) {
        // The tapped view is not used; the request carries the activity's stored extras.
        listener.requestUpgradeCoupon();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the same type for every position; the activity caps recycled views of this type
        // at ten.
        return 1;
    }
}
