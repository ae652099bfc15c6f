/*
 * Binds one flight-segment map to each row of a check-in list inside a vlayout delegate adapter.
 * When the adapter is built as a placeholder, it fills the same rows with blank text and starts
 * AirTextView/AirImageView animations without reading any data. For real rows, convert reads map
 * fields through StringUtils2.toSafeString. It then picks a route header style from transferT and
 * backFlag, and a button set from status, ediFlag and ifOpen. Taps go back to the FlightListView
 * callback: check-in taps go to updateFlightItem, and detail and open taps go to showFlightDetail.
 * A transfer row reads the next item's to_city_desc, so a transfer segment must be followed by its
 * onward segment in the list.
 */
package com.zalnolia.talrarix.checkin.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.checkin.ui.FlightListView;

import app.util.SpannedTextFactory;

import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.adapter.BaseDelegateAdapter;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.widget.imageview.AirImageView;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;

import java.util.List;
import java.util.Map;

/**
 * 值机航班适配器
 */

public class FlightAdapter extends BaseDelegateAdapter<Map<String, Object>> {
    //骨架屏使用标记
    private final boolean placeholder;

    /**
     * Receives every click event this adapter forwards; it is set once in the constructor and
     * never replaced.
     */
    private final FlightListView flightCallback;

    /**
     * The placeholder flag is final, so an adapter is either a skeleton adapter or a data adapter
     * for its whole lifetime.
     */
    public FlightAdapter(Context context, LayoutHelper layoutHelper, int layoutId, List<Map<String, Object>> data, FlightListView flightCallback
            , boolean placeholder) {
        super(context, layoutHelper, layoutId, data);
        this.placeholder = placeholder;
        this.flightCallback = flightCallback;
    }

    /**
     * Drops the tap when ediFlag, read as a safe string, is "true"; otherwise it hands the adapter
     * position, the value convert passes as i (its viewType) and the row map to updateFlightItem.
     */
    private void onCheckInClick(Map map, int adapterPosition, int i, View view) {
        if ("true".equals(StringUtils2.toSafeString(map.get("ediFlag")))) {
            return;
        }
        flightCallback.updateFlightItem(adapterPosition, i, map);
    }

    /**
     * onOpenClick and onDetailClick both end in showFlightDetail, so the open-for-use button and
     * the checked-in button lead to the same callback.
     */
    private void onOpenClick(Map map, View view) {
        flightCallback.showFlightDetail(map);
    }

    private void onDetailClick(Map map, View view) {
        flightCallback.showFlightDetail(map);
    }

    /**
     * Sets visibility, text, left drawable, selection, text colour and background explicitly.
     * Holders are recycled, so this view may arrive styled by bindOpenForUse; the click opens
     * flight details.
     */
    private void bindCheckedIn(AirTextView airTextView, final Map<String, Object> item) {
        airTextView.setVisibility(View.VISIBLE);
        airTextView.setText(context.getString(R.string.assign_seat));
        airTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.hight_airplanee, 0, 0, 0);
        airTextView.setSelected(true);
        airTextView.setTextColor(ContextCompat.getColor(context, R.color.white));
        airTextView.setBackgroundResource(R.drawable.login_btn_shape);
        airTextView.setOnClickListener(v -> {
            onDetailClick(item, v);
        });
    }

    /**
     * True when transferT, as a safe string, is not blank; convert uses it to choose the
     * three-city transfer header.
     */
    public boolean hasTransfer(Map<String, Object> item) {
        return !TextHelper.isBlankOrNull(StringUtils2.toSafeString(item.get("transferT")));
    }

    /**
     * True when backFlag, as a safe string, is not blank; convert checks it only after hasTransfer
     * is false.
     */
    public boolean hasBackFlag(Map<String, Object> item) {
        return !TextHelper.isBlankOrNull(StringUtils2.toSafeString(item.get("backFlag")));
    }

    @SuppressLint("NewApi")
    @Override
    protected void convert(BaseViewHolder holder, int position, int viewType) {
        // Skeleton rows: the runs of spaces give these views text with a width to show, while the
        // views below are cleared. The header is forced into the plain two-city form (middle city
        // gone) before the animations start.
        if (placeholder) {
            holder.<AirTextView>getView(R.id.air_port_code_tv).setText("                ");
            holder.<AirTextView>getView(R.id.staff_number_tv).setText("                ");
            holder.<AirTextView>getView(R.id.tvDepartTime).setText("          ");
            holder.<AirTextView>getView(R.id.tvArriveTime).setText("          ");
            holder.<AirTextView>getView(R.id.ss_tv).setText("          ");

            holder.<AirTextView>getView(R.id.flightNo).setText("");
            holder.<AirTextView>getView(R.id.ArrivalAddress).setText("");
            holder.<AirTextView>getView(R.id.tv_to_airport).setText("");
            holder.getView(R.id.layout_top).setVisibility(View.VISIBLE);
            holder.<AirTextView>getView(R.id.air_port_code_tv).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_middle_city).setVisibility(View.GONE);
            holder.getView(R.id.line_city).setVisibility(View.VISIBLE);
            holder.<AirTextView>getView(R.id.staff_number_tv).setVisibility(View.VISIBLE);

            holder.<AirTextView>getView(R.id.air_port_code_tv).startAnimation();
            holder.<AirTextView>getView(R.id.staff_number_tv).startAnimation();
            holder.<AirTextView>getView(R.id.ss_tv).startAnimation();

            holder.<AirTextView>getView(R.id.button).setType(2);
            holder.<AirTextView>getView(R.id.button).startAnimation();
            holder.<AirTextView>getView(R.id.tvDepartTime).startAnimation();
            holder.<AirTextView>getView(R.id.tvArriveTime).startAnimation();
            holder.<AirTextView>getView(R.id.ArrivalAddress).startAnimation();
            holder.<AirTextView>getView(R.id.tv_to_airport).startAnimation();
            holder.<AirTextView>getView(R.id.flightNo).startAnimation();
            holder.<AirImageView>getView(R.id.iconArrivalAddress).startAnimation();
            holder.<AirImageView>getView(R.id.iconDepartAddress).startAnimation();
            holder.<AirTextView>getView(R.id.bt_participle).startAnimation();
            holder.<AirImageView>getView(R.id.imageViewLogo).setShadowShap(1);
            holder.<AirImageView>getView(R.id.imageViewLogo).startAnimation();
            holder.<AirTextView>getView(R.id.tv_flight_desc).startAnimation();
            // These two views are null-checked, so a layout without hui_count or transfer_city_tv
            // still binds here.
            if(holder.getView(R.id.hui_count) != null)
                holder.getView(R.id.hui_count).setVisibility(View.GONE);
            if(holder.getView(R.id.transfer_city_tv) != null)
                holder.getView(R.id.transfer_city_tv).setVisibility(View.GONE);

            // Returning here means getItem is never called for placeholder rows, so their data
            // contents are not read.
            return;
        }
        Map item = getItem(position);

        //出发地 到达地
        holder.<AirTextView>getView(R.id.ArrivalAddress).setText(StringUtils2.toSafeString(item.get("from_air_port_desc")) + StringUtils2.toSafeString(item.get("fromTerminal")));
        holder.<AirTextView>getView(R.id.tv_to_airport).setText(StringUtils2.toSafeString(item.get("to_air_port_desc")) + StringUtils2.toSafeString(item.get("toTerminal")));
        // Shows tourDate followed by the weekday name DateUtils derives from that same tourDate
        // string.
        holder.<AirTextView>getView(R.id.ss_tv).setText(StringUtils2.toSafeString(item.get("tourDate")) + " " + DateUtils.getWeekdayNamesNow(StringUtils2.toSafeString(item.get("tourDate")), context));

        //航班号
        String net = StringUtils2.toSafeString(item.get("netFlag"));
        // Builds the flight number, then for netFlag "W" or "I" appends a space and "wifi" with a
        // drawable (the two differ only in which drawable). Any other netFlag leaves just the
        // number.
        SpannedTextFactory.SpanBuilder2 sb = TextBuilderUtils.fromSequence("");
        sb.setText(StringUtils2.toSafeString(item.get("flightNumber")));
        if ("W".equals(net)) {
            sb.setText(" ").setText("wifi").setDrawableRes(R.drawable.wifi_image_f6f6f6, true);
        } else if ("I".equals(net)) {
            sb.setText(" ").setText("wifi").setDrawableRes(R.drawable.wifi_image, true);
        }
        holder.<AirTextView>getView(R.id.flightNo).setText(sb.build());

        //出发时间
        holder.<AirTextView>getView(R.id.tvDepartTime).setText(StringUtils2.toSafeString(item.get("tourFromTime")));

        //到达时间
        holder.<AirTextView>getView(R.id.tvArriveTime).setText(StringUtils2.toSafeString(item.get("tourToTime")));

        //天数  +X
        ((TextView) holder.getView(R.id.tvDays)).setText(StringUtils2.toSafeString(item.get("days")));

        //飞行时长
        ((TextView) holder.getView(R.id.tvFlightTime)).setText(StringUtils2.toSafeString(item.get("formatTime")));

        //转机时长
        if (!TextHelper.isBlankOrNull(StringUtils2.toSafeString(item.get("transferT")))) {
            // Fills "transfer_city | city retention_time duration". Each single letter d, h and m
            // in transferT is replaced by the localized unit, e.g. "2h30m" becomes "2" + hour +
            // "30" + minute.
            holder.getView(R.id.transfer_city_tv).setVisibility(View.VISIBLE);
            String transferFormat = context.getString(R.string.transfer_city) + " | %1$s "
                    + context.getString(R.string.retention_time) + " %2$s";
            ((TextView) holder.getView(R.id.transfer_city_tv)).setText(String.format(transferFormat
                    , StringUtils2.toSafeString(item.get("to_city_desc"))
                    , StringUtils2.toSafeString(item.get("transferT")).replace("d", context.getString(R.string.day))
                            .replace("h", context.getString(R.string.hour))
                            .replace("m", context.getString(R.string.minute))));
        } else {
            // Hidden explicitly so a recycled holder that showed a transfer does not keep the
            // text.
            holder.getView(R.id.transfer_city_tv).setVisibility(View.GONE);
        }

        //航班logo
        int resId = ResourceUtils2.getCompanyIconRes(context, StringUtils2.toSafeString(item.get("companyCode")));
        // The logo resource is looked up from companyCode.
        holder.<AirImageView>getView(R.id.imageViewLogo).setImageResource(resId);


        // The last row shows space_line and hides line_has_next. The transfer branch below then
        // hides space_line again; the other branches only touch these lines for non-last rows.
        if (position == getItemCount() - 1) {
            holder.getView(R.id.space_line).setVisibility(View.VISIBLE);
            holder.getView(R.id.line_has_next).setVisibility(View.GONE);
        }
        // Transfer header: from_city_desc, then this segment's to_city_desc as the middle city,
        // then the next item's to_city_desc as the final city. This requires position + 1 to
        // exist.
        if (hasTransfer(item)) {//转机中间地 需要绑定下一个数据

            holder.getView(R.id.space_line).setVisibility(View.GONE);
            holder.getView(R.id.line_has_next).setVisibility(View.GONE);

            holder.getView(R.id.air_port_code_tv).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_middle_city).setVisibility(View.VISIBLE);
            holder.getView(R.id.layout_top).setVisibility(View.VISIBLE);
            holder.getView(R.id.line_city).setVisibility(View.VISIBLE);
            holder.getView(R.id.staff_number_tv).setVisibility(View.VISIBLE);
            ((AirTextView) holder.getView(R.id.air_port_code_tv)).setText(StringUtils2.toSafeString(item.get("from_city_desc")));
            ((AirTextView) holder.getView(R.id.tv_middle_city)).setText(StringUtils2.toSafeString(item.get("to_city_desc")));
            ((AirTextView) holder.getView(R.id.staff_number_tv)).setText(StringUtils2.toSafeString(getItem(position + 1).get("to_city_desc")));
            // Widths are only known after layout, so the caps are computed in a one-shot listener
            // that unregisters itself first. Each side gets (row width - middle city width - 59dp)
            // / 2; e.g. a 1080px row with a 200px middle city, where 59dp converts to 177px, gives
            // 351px per side.
            holder.itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    holder.itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int totalWidth = holder.itemView.getWidth()
                            - holder.getView(R.id.tv_middle_city).getWidth()
                            - DensityUtils.dpToPx(59.0F);
                    ((TextView) holder.getView(R.id.air_port_code_tv)).setMaxWidth(totalWidth / 2);
                    ((TextView) holder.getView(R.id.staff_number_tv)).setMaxWidth(totalWidth / 2);

                }
            });
        } else if (hasBackFlag(item)) {//往返
            // Round-trip return row: the whole city header is hidden. The line after these sets
            // line_has_next gone again, so a non-last back row ends with both line_has_next and
            // space_line gone.
            if (position != getItemCount() - 1) {
                holder.getView(R.id.line_has_next).setVisibility(View.VISIBLE);
                holder.getView(R.id.space_line).setVisibility(View.GONE);
            }
            holder.getView(R.id.layout_top).setVisibility(View.GONE);
            holder.getView(R.id.air_port_code_tv).setVisibility(View.GONE);
            holder.getView(R.id.tv_middle_city).setVisibility(View.GONE);
            holder.getView(R.id.line_city).setVisibility(View.GONE);
            holder.getView(R.id.staff_number_tv).setVisibility(View.GONE);
            holder.getView(R.id.line_has_next).setVisibility(View.GONE);
        } else {//正常情况 绑定出发地 和到达地
            // Plain header: from and to city only. For non-last rows it shows line_has_next
            // instead of space_line.
            if (position != getItemCount() - 1) {
                holder.getView(R.id.line_has_next).setVisibility(View.VISIBLE);
                holder.getView(R.id.space_line).setVisibility(View.GONE);
            }
            holder.getView(R.id.layout_top).setVisibility(View.VISIBLE);
            holder.getView(R.id.air_port_code_tv).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_middle_city).setVisibility(View.GONE);
            holder.getView(R.id.line_city).setVisibility(View.VISIBLE);
            holder.getView(R.id.staff_number_tv).setVisibility(View.VISIBLE);
            ((AirTextView) holder.getView(R.id.air_port_code_tv)).setText(StringUtils2.toSafeString(item.get("from_city_desc")));
            ((AirTextView) holder.getView(R.id.staff_number_tv)).setText(StringUtils2.toSafeString(item.get("to_city_desc")));

            // Same one-shot width cap as the transfer case, without a middle city: each side gets
            // (row width - 49dp) / 2. E.g. 1080px with 49dp as 147px gives 933 / 2 = 466px by
            // integer division.
            holder.itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    holder.itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int totalWidth = holder.itemView.getWidth()
                            - DensityUtils.dpToPx(49.0F);
                    ((TextView) holder.getView(R.id.air_port_code_tv)).setMaxWidth(totalWidth / 2);
                    ((TextView) holder.getView(R.id.staff_number_tv)).setMaxWidth(totalWidth / 2);

                }
            });
        }

        // Checked-in rows show hui_count, coloured by ediFlag. Its tap still goes through
        // onCheckInClick, which ignores it when ediFlag is "true". The right button shows the
        // guide text unselected, and bt_participle becomes the assign-seat button.
        if ("CHECKED IN".equals(StringUtils2.toSafeString(item.get("status")))) {
            holder.getView(R.id.hui_count).setVisibility(View.VISIBLE);
            if ("true".equals(StringUtils2.toSafeString(item.get("ediFlag")))) {
                ((TextView) holder.getView(R.id.hui_count)).setTextColor(ContextCompat.getColor(context, R.color.hint_alte));
            } else {
                ((TextView) holder.getView(R.id.hui_count)).setTextColor(ContextCompat.getColor(context, R.color.text_history_sub));
            }
            holder.getView(R.id.hui_count).setOnClickListener(v -> {
                onCheckInClick(item, position, viewType, v);
            });

            bindButton(holder.getView(R.id.button), View.VISIBLE, R.string.guide, false);
            bindCheckedIn(holder.<AirTextView>getView(R.id.bt_participle), item);

        } else if ("OPEN FOR USE".equals(StringUtils2.toSafeString(item.get("status")))) {
            // bindOpenForUse runs first so the recycled bt_participle is reset to the blue,
            // drawable-free style before the ediFlag and ifOpen cases adjust it.
            bindOpenForUse(holder.<AirTextView>getView(R.id.bt_participle), item);
            holder.getView(R.id.hui_count).setVisibility(View.GONE);
            // Here the raw map value is compared, so only a String "true" takes this branch; the
            // button is hidden and bt_participle stays selected.
            if (item.containsKey("ediFlag") && "true".equals(item.get("ediFlag"))) {
                holder.<AirTextView>getView(R.id.button).setVisibility(View.GONE);
                holder.<AirTextView>getView(R.id.bt_participle).setText(context.getString(R.string.check_myttrip));
                holder.<AirTextView>getView(R.id.bt_participle).setSelected(true);
            } else {
                holder.<AirTextView>getView(R.id.button).setVisibility(View.VISIBLE);
                holder.<AirTextView>getView(R.id.bt_participle).setText(context.getString(R.string.check_myttrip));
                // ifOpen "N": the button is selected with already_opened text and bt_participle is
                // unselected. "F": the button shows close unselected and bt_participle is hidden.
                // Any other value, including missing: bt_participle is selected and the button is
                // hidden.
                if ("N".equals(StringUtils2.toSafeString(item.get("ifOpen")))) {
                    holder.<AirTextView>getView(R.id.bt_participle).setSelected(false);
                    holder.<AirTextView>getView(R.id.button).setSelected(true);
                    holder.<AirTextView>getView(R.id.button).setVisibility(View.VISIBLE);
                    holder.<AirTextView>getView(R.id.button).setText(context.getString(R.string.already_opened));
                } else if ("F".equals(StringUtils2.toSafeString(item.get("ifOpen")))) {
                    holder.<AirTextView>getView(R.id.button).setText(context.getString(R.string.close));
                    holder.<AirTextView>getView(R.id.button).setSelected(false);
                    holder.<AirTextView>getView(R.id.bt_participle).setVisibility(View.GONE);
                } else {
                    holder.<AirTextView>getView(R.id.bt_participle).setSelected(true);
                    holder.<AirTextView>getView(R.id.button).setSelected(false);
                    holder.<AirTextView>getView(R.id.button).setVisibility(View.GONE);
                }
            }
        } else {
            // Any other status hides all three action views.
            holder.getView(R.id.hui_count).setVisibility(View.GONE);
            holder.<AirTextView>getView(R.id.bt_participle).setVisibility(View.GONE);
            holder.<AirTextView>getView(R.id.button).setVisibility(View.GONE);
        }
    }

    /**
     * Returns 1 for every position.
     */
    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    /**
     * Resets text colour, background and compound drawables, which bindCheckedIn may have set on
     * this recycled view, makes it visible and routes taps to onOpenClick.
     */
    public void bindOpenForUse(AirTextView view, Map<String, Object> item) {
        view.setOnClickListener(v -> {
            onOpenClick(item, v);
        });
        view.setTextColor(Color.WHITE);
        view.setBackgroundResource(R.drawable.shape_radius_blue_6);
        view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        view.setVisibility(View.VISIBLE);

    }

    /**
     * text is a string resource id resolved through context; seleceted sets the view's selected
     * state.
     */
    public void bindButton(AirTextView rightButton, int visibility, int text, boolean seleceted) {
        rightButton.setVisibility(visibility);
        rightButton.setText(context.getString(text));
        rightButton.setSelected(seleceted);
    }
}
