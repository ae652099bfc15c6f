/*
 * Binds flight travel rows: airports, date, times, flight summary, stopover note and airline
 * network icon. It then picks a route layout from back_flag and direct_flag: transfer, nonstop or
 * hidden. updateArrowVisibility and the last-row rule switch the newcover_top and newcover_middle
 * views. resetPlaceholders puts the row into a blank animated placeholder state. Route text widths
 * are capped in one-shot global layout listeners, because the row width is only known after
 * layout.
 */
package com.zalnolia.talrarix.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.talrarix.base.model.common.AirPortModel;
import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.widget.imageview.AirImageView;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceTravelModel;

import app.travelservice.SpecialServiceTravelView;

import java.util.List;

public class BaseSpecialServiceAdapter<T extends SpecialServiceTravelModel> extends BaseDelegateAdapter<T> {
    /**
     * Receives exchangeTravel when a row's title is tapped.
     */
    protected SpecialServiceTravelView listener;
    protected boolean showDirectFlag;

    public BaseSpecialServiceAdapter(Context context, LayoutHelper layoutHelper, int layoutResId, List<T> data,
                                     SpecialServiceTravelView listener, boolean showDirectFlag) {
        super(context, layoutHelper, layoutResId, data);
        this.listener = listener;
        this.showDirectFlag = showDirectFlag;
    }

    private void onItemClick(SpecialServiceTravelModel info, View view) {
        // The tapped view is not forwarded; the second argument is always null.
        listener.exchangeTravel(info, null);
    }

    /**
     * Shows newcover_top only for position 0 or 1, when that row is not the last, the list has
     * more than 3 items and direct_flag is non-blank. Example: 5 items, position 1, direct_flag
     * "3" gives top visible; position 2 hides both. newcover_middle is hidden in every case.
     */
    public void updateArrowVisibility(BaseViewHolder holder, int position, SpecialServiceTravelModel item) {
        if (getItemCount() - 1 > position
                && position < 2 && getItemCount() > 3 && !StringUtils2.isBlankOrNull(item.direct_flag)) {
            holder.getView(R.id.newcover_middle).setVisibility(View.GONE);
            holder.getView(R.id.newcover_top).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.newcover_middle).setVisibility(View.GONE);
            holder.getView(R.id.newcover_top).setVisibility(View.GONE);
        }
    }

    /**
     * Transfer layout: departure name, near slot, direct mark, arrival name and back icon are all
     * shown.
     */
    public void bindTransferRoute(BaseViewHolder holder, SpecialServiceTravelModel info) {
        holder.getView(R.id.tv_dep_city_name).setVisibility(View.VISIBLE);
        holder.getView(R.id.tv_arr_city_near).setVisibility(View.VISIBLE);
        holder.getView(R.id.tv_direct).setVisibility(View.VISIBLE);
        holder.getView(R.id.tv_arr_city_name).setVisibility(View.VISIBLE);
        holder.getView(R.id.iv_back).setVisibility(View.VISIBLE);

        ((AirTextView) holder.getView(R.id.tv_dep_city_name)).setText(info.depcityNameDesc);
        String arrCity = info.arrcityNameDesc;
        // A non-blank city name from the app config airport entry for arrivalairportname takes
        // priority over arrcityNameDesc.
        AirPortModel airport = AppConfigHolder.getAppConfig().getAirPortModel(info.arrivalairportname);
        if (!StringUtils2.isBlankOrNull(airport.cityName)) {
            arrCity = airport.cityName;
        }
        ((AirTextView) holder.getView(R.id.tv_arr_city_name)).setText(arrCity);
        // Runs once: the listener removes itself on its first call, then caps the widths.
        holder.itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                holder.itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Space left after the arrival name and 59dp is split evenly between departure and
                // near. Example: a 1080px row, 200px name and 59dp = 177px at 3x density give
                // 703px, so each text is capped at 351px.
                int maxWidth = holder.itemView.getWidth() - holder.getView(R.id.tv_arr_city_name).getWidth() - DensityUtils.dpToPx(59.0F);
                ((TextView)holder.getView(R.id.tv_dep_city_name)).setMaxWidth(maxWidth/2);
                ((TextView)holder.getView(R.id.tv_arr_city_near)).setMaxWidth(maxWidth/2);
            }
        });
        // direct_airport_code 经停字段,3: 1次经停  4: 两次经停
        ((AirTextView) holder.getView(R.id.tv_arr_city_near)).setText("");
        // Clears the second stop row first, so a recycled row does not keep stops from an earlier
        // item when parsing fails or gives other counts.
        holder.getView(R.id.tv_arr_city_near2).setVisibility(View.GONE);
        holder.getView(R.id.tv_direct2).setVisibility(View.GONE);
        try {
            // Parts are split on "-". 3 parts put the third code in the near slot; 4 parts put the
            // third code in near2 and the fourth in near. Other counts leave near empty and near2
            // hidden. Any exception here, such as a null field, is ignored, and the rows above
            // stay bound.
            String[] airportCodes = info.direct_airport_code.split("-");
            if (airportCodes.length == 3) {
                ((AirTextView) holder.getView(R.id.tv_arr_city_near)).setText(airportCodes[2]);
                holder.getView(R.id.tv_arr_city_near2).setVisibility(View.GONE);
                holder.getView(R.id.tv_direct2).setVisibility(View.GONE);
            }
            if (airportCodes.length == 4) {
                holder.getView(R.id.tv_arr_city_near2).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_direct2).setVisibility(View.VISIBLE);
                ((AirTextView) holder.getView(R.id.tv_arr_city_near2)).setText(airportCodes[2]);
                ((AirTextView) holder.getView(R.id.tv_arr_city_near)).setText(airportCodes[3]);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Nonstop layout: the arrival city goes in the near slot, and the arrival name and back icon
     * are hidden.
     */
    public void bindNonstopRoute(BaseViewHolder holder, SpecialServiceTravelModel info) {
        holder.getView(R.id.tv_dep_city_name).setVisibility(View.VISIBLE);
        holder.getView(R.id.tv_arr_city_near).setVisibility(View.VISIBLE);
        holder.getView(R.id.tv_direct).setVisibility(View.VISIBLE);
        holder.getView(R.id.tv_arr_city_name).setVisibility(View.GONE);
        holder.getView(R.id.iv_back).setVisibility(View.GONE);
        ((AirTextView) holder.getView(R.id.tv_dep_city_name)).setText(info.depcityNameDesc);
        ((AirTextView) holder.getView(R.id.tv_arr_city_near)).setText(info.arrcityNameDesc);
        holder.getView(R.id.tv_arr_city_near2).setVisibility(View.GONE);
        holder.getView(R.id.tv_direct2).setVisibility(View.GONE);
                holder.itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        holder.itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // Only 49dp is reserved here, because the arrival name view is gone; the
                        // rest is halved between the two names.
                        int maxWidth = holder.itemView.getWidth() - DensityUtils.dpToPx(49.0F);
                        ((TextView)holder.getView(R.id.tv_dep_city_name)).setMaxWidth(maxWidth/2);
                        ((TextView)holder.getView(R.id.tv_arr_city_near)).setMaxWidth(maxWidth/2);
                    }
                });
    }

    /**
     * Hides all five route views but leaves their text as it was.
     */
    public void hideRouteViews(BaseViewHolder holder) {
        holder.getView(R.id.tv_dep_city_name).setVisibility(View.GONE);
        holder.getView(R.id.tv_arr_city_near).setVisibility(View.GONE);
        holder.getView(R.id.tv_direct).setVisibility(View.GONE);
        holder.getView(R.id.tv_arr_city_name).setVisibility(View.GONE);
        holder.getView(R.id.iv_back).setVisibility(View.GONE);
    }

    /**
     * Fills texts with runs of spaces rather than empty strings, so those views keep some width,
     * then starts each view's animation.
     */
    public void resetPlaceholders(BaseViewHolder holder) {
        ((AirTextView) holder.getView(R.id.tv_dep_city_name)).setText("                ");
        ((AirTextView) holder.getView(R.id.tv_arr_city_near)).setText("                ");
        ((AirTextView) holder.getView(R.id.tv_dep_time)).setText("          ");
        ((AirTextView) holder.getView(R.id.tv_arr_time)).setText("          ");
        ((AirTextView) holder.getView(R.id.tv_date)).setText("          ");
        ((AirTextView) holder.getView(R.id.tv_flight)).setText("");
        ((AirTextView) holder.getView(R.id.tv_dep_airport2)).setText("");
        ((AirTextView) holder.getView(R.id.tv_arr_airport2)).setText("");
        // INVISIBLE keeps the direct mark's space in the layout, unlike GONE.
        holder.getView(R.id.tv_direct).setVisibility(View.INVISIBLE);
        ((AirTextView) holder.getView(R.id.tv_dep_city_name)).setVisibility(View.VISIBLE);
        holder.getView(R.id.tv_arr_city_name).setVisibility(View.GONE);
        holder.getView(R.id.iv_back).setVisibility(View.VISIBLE);
        ((AirTextView) holder.getView(R.id.tv_arr_city_near)).setVisibility(View.VISIBLE);
        ((AirTextView) holder.getView(R.id.tv_dep_city_name)).startAnimation();
        ((AirTextView) holder.getView(R.id.tv_arr_city_near)).startAnimation();
        ((AirTextView) holder.getView(R.id.tv_date)).startAnimation();
        ((AirTextView) holder.getView(R.id.tv_flight_number)).setVisibility(View.GONE);
        ((AirTextView) holder.getView(R.id.tv_dep_time)).startAnimation();
        ((AirTextView) holder.getView(R.id.tv_arr_time)).startAnimation();
        ((AirTextView) holder.getView(R.id.tv_dep_airport2)).startAnimation();
        ((AirTextView) holder.getView(R.id.tv_arr_airport2)).startAnimation();
        ((AirTextView) holder.getView(R.id.tv_flight)).startAnimation();
        ((AirImageView) holder.getView(R.id.iv_logo)).startAnimation();
        ((AirImageView) holder.getView(R.id.iv_arrow_right_low)).startAnimation();
        ((AirTextView) holder.getView(R.id.tv_title)).startAnimation();
        ((AirImageView) holder.getView(R.id.iv_net)).setShadowShap(1);
        ((AirImageView) holder.getView(R.id.iv_net)).startAnimation();
        ((AirTextView) holder.getView(R.id.tv_tip)).startAnimation();
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share view type 1.
        return 1;
    }

    /**
     * Overloads rather than overrides the base bindItem hook, because the parameter order differs.
     * The convert chain of BaseDelegateAdapter never reaches it, so it must be called directly
     * with the item.
     */
    public void bindItem(SpecialServiceTravelModel info, BaseViewHolder holder, int position) {
        holder.getView(R.id.tv_title).setOnClickListener(view -> onItemClick(info, view));
        ((AirTextView) holder.getView(R.id.tv_dep_airport2)).setText(info.departureairportnamedesc + StringUtils2.prefixSpace(info.departureterminal));
        ((AirTextView) holder.getView(R.id.tv_arr_airport2)).setText(info.arrivalairportnamedesc + StringUtils2.prefixSpace(info.arrivalterminal));
        ((AirTextView) holder.getView(R.id.tv_date)).setText(info.departuredate + " " + DateUtils.getWeekdayNamesNow(info.departuredate, context));
        ((AirTextView) holder.getView(R.id.tv_flight)).setText(FlightTextUtils.buildFlightSummary(info.airlinecode + " " + info.flightnumber, info));
        ((AirTextView) holder.getView(R.id.tv_dep_time)).setText(info.departuretime);
        ((AirTextView) holder.getView(R.id.tv_arr_time)).setText(info.arrivaltime);
        ((TextView) holder.getView(R.id.tv_day)).setText(StringUtils2.emptyIfBlank(info.day));
        // The stop note shows only when direct_flag is "1" or "2" and direct_time is non-blank;
        // otherwise the note is hidden.
        if (("1".equals(info.direct_flag) || "2".equals(info.direct_flag)) && !StringUtils2.isBlankOrNull(info.direct_time)) {
            holder.getView(R.id.tv_stop).setVisibility(View.VISIBLE);
            // Filled with the arrival city and direct_time after "dd" becomes "d", "hh" becomes
            // "h" and "0d" is removed. Example: "0dd3hh" becomes "0d3h", then "3h".
            String format = context.getString(R.string.c035_1_6_s31);
            String arrCity = info.arrcityNameDesc;
            AirPortModel airport = AppConfigHolder.getAppConfig().getAirPortModel(info.arrivalairportname);
            if (!StringUtils2.isBlankOrNull(airport.cityName)) {
                arrCity = airport.cityName;
            }
            ((TextView) holder.getView(R.id.tv_stop)).setText(String.format(format,
                    arrCity,
                    StringUtils2.emptyIfBlank(info.direct_time).replace("dd", "d").replace("hh", "h").replace("0d", "")));

        } else {
            holder.getView(R.id.tv_stop).setVisibility(View.GONE);
        }
        ((AirImageView) holder.getView(R.id.iv_net)).setImageResource(FlightTextUtils.getNetIconRes(context, info.airlinecode));

        // back_flag "Y" wins over direct_flag and always uses the nonstop layout.
        if ("Y".equals(info.back_flag)) {
            this.bindNonstopRoute(holder, info);
            this.updateArrowVisibility(holder, position, info);
        } else if (StringUtils2.isBlankOrNull(info.direct_flag)) {
            this.bindNonstopRoute(holder, info);
            this.updateArrowVisibility(holder, position, info);
        } else {
            // "1" gives the transfer layout, "2" hides the route, and "3" shows the nonstop layout
            // on row 0 only. Any other value is nonstop. Cases "1" and "2" hide both covers
            // instead of calling updateArrowVisibility.
            switch (info.direct_flag) {
                case "1":
                    this.bindTransferRoute(holder, info);
                    holder.getView(R.id.newcover_middle).setVisibility(View.GONE);
                    holder.getView(R.id.newcover_top).setVisibility(View.GONE);
                    break;
                case "2":
                    this.hideRouteViews(holder);
                    holder.getView(R.id.newcover_middle).setVisibility(View.GONE);
                    holder.getView(R.id.newcover_top).setVisibility(View.GONE);
                    break;
                case "3":
                    if (position == 0) {
                        this.bindNonstopRoute(holder, info);
                    } else {
                        this.hideRouteViews(holder);
                    }
                    this.updateArrowVisibility(holder, position, info);
                    break;
                default:
                    this.bindNonstopRoute(holder, info);
                    this.updateArrowVisibility(holder, position, info);
                    break;
            }
        }
        // Applied after every branch: the last row always shows newcover_middle and hides
        // newcover_top.
        if (position == getItemCount() - 1) {
            holder.getView(R.id.newcover_middle).setVisibility(View.VISIBLE);
            holder.getView(R.id.newcover_top).setVisibility(View.GONE);
        }
    }
}
