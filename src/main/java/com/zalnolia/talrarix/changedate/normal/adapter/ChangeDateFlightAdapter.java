/*
 * Lists the flight segments of one ticket inside a delegate-based recycler layout, either as
 * animated placeholder rows or as real segments. Each real row fills in times, airports, the date
 * and weekday, the flight number and the airline icon. It then chooses one of three header
 * layouts: a stopover row when a connection time is present and the ticket has exactly two
 * segments, a bare row for the end of a connection, or a plain route row. Some header widths are
 * only known after layout, so a one-shot global layout listener caps the city names at half of the
 * space left. The row's button sends the travel model and the segment to the ChangeDateSelectView
 * callback.
 */
package com.zalnolia.talrarix.changedate.normal.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.adapter.BaseDelegateAdapter;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.widget.imageview.AirImageView;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.model.changedate.ChangeDateTravelModel;
import com.zalnolia.talrarix.model.changedate.TicketCouponListBean;

import contract.ChangeDateSelectView;

public class ChangeDateFlightAdapter extends BaseDelegateAdapter<TicketCouponListBean> {

    /**
     * 是否替换按钮文案
     */
    private boolean reBookHint;

    /**
     * 是否展示占位数据
     */
    private final boolean placeholder;

    private final ChangeDateSelectView callback;
    /**
     * Passed back unchanged with every segment click; its coupon list is the adapter's data.
     */
    private ChangeDateTravelModel travelModel;

    public ChangeDateFlightAdapter(Context context,
                                   LayoutHelper lh, int layoutId,
                                   ChangeDateTravelModel data,
                                   ChangeDateSelectView callback,
                                   boolean reBookHint,
                                   boolean placeholder) {
        // The travel model's coupon list becomes the data, so the model must be non-null and each
        // row is one coupon segment.
        super(context, lh, layoutId, data.getTicketCouponList());
        this.placeholder = placeholder;
        this.callback = callback;
        this.travelModel = data;
        this.reBookHint = reBookHint;
    }

    /**
     * Forwards the whole travel model together with the tapped segment, so the callback receives
     * both the ticket and the chosen segment.
     */
    private void onRebookClick(TicketCouponListBean bean, View view) {
        callback.onFlightSegmentClick(travelModel, bean);
    }

    @Override
    @SuppressLint("NewApi")
    protected void bindItem(BaseViewHolder holder, int position, int viewType) {
        //占位符
        if (placeholder) {
            // In placeholder mode no item data is read: the header views are made visible and
            // every skeleton view starts its animation, then the method returns before any real
            // binding.
            holder.getView(R.id.from_text_pos).setVisibility(View.VISIBLE);
            ((AirTextView) holder.getView(R.id.from_city_text_view_pos)).setVisibility(View.VISIBLE);
            holder.getView(R.id.to_city_text_view_pos).setVisibility(View.GONE);
            holder.getView(R.id.to_text_pos).setVisibility(View.VISIBLE);
            ((AirTextView) holder.getView(R.id.check_city_text_view_pos)).setVisibility(View.VISIBLE);
            ((AirTextView) holder.getView(R.id.from_city_text_view_pos)).startAnimation();//出发地点名称
            ((AirTextView) holder.getView(R.id.check_city_text_view_pos)).startAnimation();//到达地点名称
            ((AirTextView) holder.getView(R.id.destination_text_view)).startAnimation();//出发日期
            ((AirTextView) holder.getView(R.id.from_city_text_view)).startAnimation();//出发时间
            ((AirTextView) holder.getView(R.id.to_city_text_view)).startAnimation();//到达时间
            ((AirTextView) holder.getView(R.id.from_text_view)).startAnimation();//出发机场
            ((AirTextView) holder.getView(R.id.to_text_view)).startAnimation();//到达机场
            ((AirTextView) holder.getView(R.id.price_text_view)).startAnimation();//航班号
            ((AirImageView) holder.getView(R.id.refund_tip_text_view)).startAnimation();
            ((AirImageView) holder.getView(R.id.flight_arrow_image_view)).startAnimation();
            ((AirTextView) holder.getView(R.id.click_text_tv_pos)).startAnimation();
            ((AirImageView) holder.getView(R.id.flight_image_view)).setShadowShap(1);
            ((AirImageView) holder.getView(R.id.flight_image_view)).startAnimation();//航空公司图标
            ((AirTextView) holder.getView(R.id.flight_no_text_view)).startAnimation();
            return;
        }
        TicketCouponListBean item = getItem(position);
        ((AirTextView) holder.getView(R.id.from_text_view))
                .setText(TextHelper.emptyIfBlank(item.getFrom_air_port_desc()) + TextHelper.prefixSpace(item.getDepartureTerminal()));
        ((AirTextView) holder.getView(R.id.to_text_view))
                .setText(TextHelper.emptyIfBlank(item.getTo_air_port_desc()) + TextHelper.prefixSpace(item.getArrivalTerminal()));
        ((AirTextView) holder.getView(R.id.destination_text_view))
                .setText(TextHelper.emptyIfBlank(item.getDepartureDate()) + " " + DateUtils.getWeekdayNamesNow(item.getDepartureDate(), context));
        //航班号
        ((AirTextView) holder.getView(R.id.price_text_view))
                .setText(FlightTextUtils.buildFlightDescText(context, TextHelper.emptyIfBlank(item.getCarrierAirlineCode()) + " " + TextHelper.emptyIfBlank(item.getCarrierFlightNumber()), item));
        //出发时间
        ((AirTextView) holder.getView(R.id.from_city_text_view)).setText(TextHelper.emptyIfBlank(item.getDepartureTime()));
        //到达时间
        ((AirTextView) holder.getView(R.id.to_city_text_view)).setText(TextHelper.emptyIfBlank(item.getArrivalTime()));
        //加上间隔天数
        ((TextView) holder.getView(R.id.destination_detail_text_view))
                .setText(TextHelper.emptyIfBlank(item.getDays()));
        //航空公司图标
        ((AirImageView) holder.getView(R.id.flight_image_view))
                .setImageResource(FlightTextUtils.getNetIconRes(context, item.getCarrierAirlineCode()));
        // The last row shows the bottom block and hides the second bottom line; the branches below
        // may still hide the block again, as the stopover branch does.
        if (position == getItemCount() - 1) {
            holder.getView(R.id.layout_bottom).setVisibility(View.VISIBLE);
            holder.getView(R.id.bottom_line_two_pos).setVisibility(View.GONE);
        }
        // A non-blank notice message adds a text line at the top of the row; otherwise that line
        // is removed so a reused holder drops an old message.
        if (!TextHelper.isBlankOrNull(item.getNotMsg())) {
            ((TextView) holder.getView(R.id.layout_top_line_two_pos)).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.layout_top_line_two_pos)).setText(item.getNotMsg());
        } else {
            ((TextView) holder.getView(R.id.layout_top_line_two_pos)).setVisibility(View.GONE);
        }
        // A stopover header needs both a connection time and exactly two segments; e.g. two
        // segments with connTime "1.5" show "1.5h" together with this segment's arrival city.
        boolean hasStop = !TextHelper.isBlankOrNull(StringUtils2.toSafeString(item.getConnTime())) && getData().size() == 2;
        if (hasStop) {
            ((TextView) holder.getView(R.id.stop_time_text_view)).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.stop_time_text_view)).setText(context.getString(R.string.stop_time_one,
                    StringUtils2.toSafeString(item.getTo_city_desc()), StringUtils2.toSafeString(item.getConnTime()) + "h"));
            // In this branch the bottom block and the second bottom line are hidden at every
            // position, including the last.
            holder.getView(R.id.layout_bottom).setVisibility(View.GONE);
            holder.getView(R.id.bottom_line_two_pos).setVisibility(View.GONE);
            holder.getView(R.id.from_city_text_view_pos).setVisibility(View.VISIBLE);
            holder.getView(R.id.to_city_text_view_pos).setVisibility(View.VISIBLE);
            holder.getView(R.id.from_text_pos).setVisibility(View.VISIBLE);
            holder.getView(R.id.to_text_pos).setVisibility(View.VISIBLE);
            holder.getView(R.id.check_city_text_view_pos).setVisibility(View.VISIBLE);
            ((AirTextView) holder.getView(R.id.from_city_text_view_pos)).setText(TextHelper.emptyIfBlank(item.getFrom_city_desc()));
            ((AirTextView) holder.getView(R.id.to_city_text_view_pos)).setText(TextHelper.emptyIfBlank(item.getTo_city_desc()));
            ((AirTextView) holder.getView(R.id.check_city_text_view_pos)).setText(TextHelper.emptyIfBlank(item.getConnArriCodeDesc()));

            // 等待布局渲染完成达到动态计算TextView宽度
            holder.itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removing the listener first makes it run once per bind; left in place, it
                    // would fire on every later layout pass and pile up across rebinds.
                    holder.itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int itemViewMeasureWidth = holder.itemView.getWidth();
                    int checkBoxMeasureWidth = holder.getView(R.id.to_city_text_view_pos).getWidth();
                    int textViewOther = DensityUtils.dpToPx(59.0F);
                    // Width left after the middle city view and 59 dp of fixed content; e.g. an
                    // item 1080 px wide, a middle view of 200 px and dpToPx returning 177 leave
                    // 703, so each outer city name is capped at 351 px.
                    int textViewMeasureWidth = itemViewMeasureWidth - checkBoxMeasureWidth - textViewOther;
                    ((TextView) holder.getView(R.id.from_city_text_view_pos)).setMaxWidth(textViewMeasureWidth / 2);
                    ((TextView) holder.getView(R.id.check_city_text_view_pos)).setMaxWidth(textViewMeasureWidth / 2);
                }
            });

        } else if ("Y".equals(item.getIfConnEnd()) && getItemCount() != 1) {
            ((TextView) holder.getView(R.id.stop_time_text_view)).setVisibility(View.GONE);
            // End-of-connection rows in a list of more than one segment hide the whole city header
            // and the stop time.
            holder.getView(R.id.from_text_pos).setVisibility(View.GONE);
            holder.getView(R.id.from_city_text_view_pos).setVisibility(View.GONE);
            holder.getView(R.id.to_city_text_view_pos).setVisibility(View.GONE);
            holder.getView(R.id.to_text_pos).setVisibility(View.GONE);
            holder.getView(R.id.check_city_text_view_pos).setVisibility(View.GONE);
            holder.getView(R.id.bottom_line_two_pos).setVisibility(View.GONE);
            // Rows other than the last swap the bottom block for the thin second line.
            if (position != getItemCount() - 1) {
                holder.getView(R.id.layout_bottom).setVisibility(View.GONE);
                holder.getView(R.id.bottom_line_two_pos).setVisibility(View.VISIBLE);
            }
        } else {
            ((TextView) holder.getView(R.id.stop_time_text_view)).setVisibility(View.GONE);
            // In a plain route row the departure and arrival cities fill the two outer views, and
            // the middle city view is hidden.
            holder.getView(R.id.from_text_pos).setVisibility(View.VISIBLE);
            holder.getView(R.id.from_city_text_view_pos).setVisibility(View.VISIBLE);
            holder.getView(R.id.to_city_text_view_pos).setVisibility(View.GONE);
            holder.getView(R.id.to_text_pos).setVisibility(View.VISIBLE);
            holder.getView(R.id.check_city_text_view_pos).setVisibility(View.VISIBLE);
            ((AirTextView) holder.getView(R.id.from_city_text_view_pos)).setText(TextHelper.emptyIfBlank(item.getFrom_city_desc()));
            ((AirTextView) holder.getView(R.id.check_city_text_view_pos)).setText(TextHelper.emptyIfBlank(item.getTo_city_desc()));
            // 等待布局渲染完成达到动态计算TextView宽度
            holder.itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    holder.itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int itemViewMeasureWidth = holder.itemView.getWidth();
                    // Without a middle view only 49 dp is reserved; e.g. an item 1080 px wide with
                    // dpToPx returning 147 leaves 933, so each city is capped at 466 px.
                    int textViewMeasureWidth = itemViewMeasureWidth - DensityUtils.dpToPx(49.0F);
                    ((TextView) holder.getView(R.id.from_city_text_view_pos)).setMaxWidth(textViewMeasureWidth / 2);
                    ((TextView) holder.getView(R.id.check_city_text_view_pos)).setMaxWidth(textViewMeasureWidth / 2);
                }
            });
            if (position != getItemCount() - 1) {
                holder.getView(R.id.layout_bottom).setVisibility(View.GONE);
                holder.getView(R.id.bottom_line_two_pos).setVisibility(View.VISIBLE);
            }
        }

        // When set, the button gets a replacement label; otherwise the layout's own text stays.
        if (reBookHint) {
            ((AirTextView) holder.getView(R.id.click_text_tv_pos)).setText(context.getString(R.string.str000188));
        }
        //禁用按钮
        if ("N".equals(item.getIfReva())) {
            // Only "N" disables the button, and any other value, including null, enables it; a
            // disabled view does not deliver the click to the listener set below.
            holder.getView(R.id.click_text_tv_pos).setEnabled(false);
        } else {
            holder.getView(R.id.click_text_tv_pos).setEnabled(true);
        }
        // The lambda captures this row's segment, so the callback always gets the segment that was
        // bound to the holder.
        holder.getView(R.id.click_text_tv_pos).setOnClickListener(v -> onRebookClick(item, v));

    }


    @Override
    public int getItemViewType(int position) {
        // Every row reports view type 1, so placeholder and real rows share one holder type.
        return 1;
    }

}
