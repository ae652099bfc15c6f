/*
 * Binds one candidate replacement flight per row for a change-date search, comparing the first
 * segment of each result with the original coupon at ticketIndex in the travel model. Airports
 * that differ from the original are shown bold in the changed color, and a row where either
 * airport differs gets a highlighted background. The row also shows plan times, airport names from
 * the app config, day difference, lowest price or sold-out text, remaining stock, duration and a
 * direct marker. It also shows two nested tag lists, whose adapters are created once per item view
 * and refilled on each bind.
 */
package com.zalnolia.talrarix.changedate.normal.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.changedate.ChangeDateTravelModel;
import com.zalnolia.talrarix.model.changedate.FlightInfomationListBean;

import java.util.List;

public class ChangeDateSelectFlightAdapter extends BaseQuickAdapter<FlightInfomationListBean, BaseViewHolder> {
    /**
     * Index into the travel model's coupon list naming the original coupon that every row is
     * compared with. It must be a valid index there, since each bind calls get with it twice.
     */
    private int ticketIndex;
    private ChangeDateTravelModel travelModel;

    public ChangeDateSelectFlightAdapter(int layoutResId, @Nullable List<FlightInfomationListBean> data,
                                         ChangeDateTravelModel travelModel, int ticketIndex) {
        super(layoutResId, data);
        this.travelModel = travelModel;
        this.ticketIndex = ticketIndex;
    }

    @Override
    protected void convert(BaseViewHolder holder, FlightInfomationListBean item) {
        // Only the first segment of each result is displayed, so the segment list must hold at
        // least one entry.
        FlightInfomationListBean.FlightSegmentListBean segment = item.getFlightSegmentList().get(0);
        // Ends at 1 when the row should be highlighted: a matching departure sets it to 0, and a
        // differing arrival sets it back to 1. Traces: both airports match gives 0 and a white
        // row; departure differs with arrival matching keeps the starting 1; departure matches
        // with arrival differing goes 0 then 1. Any changed airport therefore yields the orange
        // background.
        int flightCount = 1;
        // The typeface and color set here survive the later setText on the same view, because
        // setting a TextView's text does not reset its style or color.
        if (StringUtils.contentEquals2(travelModel.getTicketCouponList().get(ticketIndex).getDepartureAirportCode(), segment.getFlightDep())) {
            ((TextView) holder.getView(R.id.tv_dep)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.setTextColor(R.id.tv_dep, ResourceUtils.getColor2(R.color.color_normal_text));//起飞地点
            flightCount = 0;
        } else {
            ((TextView) holder.getView(R.id.tv_dep)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.setTextColor(R.id.tv_dep, ResourceUtils.getColor2(R.color.color_air_changed));//起飞地点
        }
        if (StringUtils.contentEquals2(travelModel.getTicketCouponList().get(ticketIndex).getArrivalAirportCode(), segment.getFlightArr())) {
            ((TextView) holder.getView(R.id.tv_arr)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.setTextColor(R.id.tv_arr, ResourceUtils.getColor2(R.color.color_normal_text));//到达
        } else {
            ((TextView) holder.getView(R.id.tv_arr)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.setTextColor(R.id.tv_arr, ResourceUtils.getColor2(R.color.color_air_changed));//到达
            flightCount = 1;
        }
        if (flightCount == 1) {
            holder.itemView.setBackgroundResource(R.color.color_half_orange_bg);
        } else {
            holder.itemView.setBackgroundResource(R.color.color_white);
        }
        // Plan times are cut to their first five characters, so each value must be at least five
        // characters long.
        holder.setText(R.id.tv_start_time, TextHelper.emptyIfBlank(segment.getFlightDeptimePlan()).substring(0, 5))//起飞时间
                .setText(R.id.tv_end_time, TextHelper.emptyIfBlank(segment.getFlightArrtimePlan()).substring(0, 5))//到达时间
                .setText(R.id.tv_dep, AppConfigHolder.getAppConfig().getAirportName(TextHelper.emptyIfBlank(segment.getFlightDep()))
                        + " " + TextHelper.emptyIfBlank(segment.getFlightTerminal()))//起飞地点
                .setText(R.id.tv_arr, AppConfigHolder.getAppConfig().getAirportName(TextHelper.emptyIfBlank(segment.getFlightArr()))
                        + " " + TextHelper.emptyIfBlank(segment.getFlightHTerminal()));//到达
        holder.setText(R.id.tv_day, DateUtils.formatDayDifference(mContext, TextHelper.emptyIfBlank(segment.getFlightDepdatePlan()), TextHelper.emptyIfBlank(segment.getFlightArrdatePlan())));
        // Only a lowest price of exactly "0" or "0.0" shows the sold-out text; other spellings
        // such as "0.00" fall through to the price branch.
        if ("0".equals(item.getLowPrice()) || "0.0".equals(item.getLowPrice())) {//价格
            holder.setText(R.id.tv_price, mContext.getString(R.string.tickets_sold_out));//没有价格说明已经卖完
        } else {
            // A trailing ".0" is removed before formatting, so "1280.0" becomes "1280" while
            // "12.50" stays unchanged.
            holder.setText(R.id.tv_price, FlightTextUtils.getHtmlText(mContext, item.getLowPrice().replaceAll("\\.0$", "")));
        }
        ((ImageView) holder.getView(R.id.segment_logo)).setImageResource(
                FlightTextUtils.getNetIconRes(mContext, segment.getOperatingAirline()));

        holder.setText(R.id.tv_flight_desc, FlightTextUtils.buildFlightDesc(mContext,
                segment.getFlightCompany() + segment.getFlightNo(), segment));

        // Remaining stock is shown only for a non-empty ticket count other than "A". Null, empty
        // and "A" all clear the text, so a recycled row never keeps an older count.
        if (item.getTicketNum() != null && !TextUtils.isEmpty(item.getTicketNum()) && !"A".equals(item.getTicketNum())) {
            holder.setText(R.id.tv_week, mContext.getString(R.string.str_inventory_remaining, item.getTicketNum()));
        } else {
            holder.setText(R.id.tv_week, "");
        }
        holder.setVisible(R.id.tv_cabin_class_type, travelModel.isQuickFlag());

        holder.setText(R.id.tv_stop_time, FlightTextUtils.formatDuration(segment.getFormatTime()));

        // Only a value equal to "1" shows the direct marker; every other value hides it, so
        // recycled rows are reset either way.
        if (TextHelper.contentEquals3(segment.getIsDirect(), "1")) {
            holder.setVisible(R.id.tv_direct, true);
        } else {
            holder.setVisible(R.id.tv_direct, false);
        }

        // Each item view owns nested RecyclerViews whose adapters survive recycling. The adapter
        // is created and attached only the first time a view is bound, and later binds just hand
        // it the current segment's tags. The left list is built with the right-aligned margin
        // mode.
        RecyclerView rlvTagsLeft = (RecyclerView) holder.getView(R.id.rlv_tags_left);
        ChangeDateSelectFlightTagAdapter leftTagAdapter = (ChangeDateSelectFlightTagAdapter) rlvTagsLeft.getAdapter();
        if (leftTagAdapter == null) {
            rlvTagsLeft.setLayoutManager(new LinearLayoutManager(mContext));
            leftTagAdapter = new ChangeDateSelectFlightTagAdapter(true);
            rlvTagsLeft.setAdapter(leftTagAdapter);
        }
        leftTagAdapter.setData2(segment.getAcivityNameListLeft());

        // Same reuse pattern for the second tag list, built with the left-side margin mode.
        RecyclerView rlvTags = (RecyclerView) holder.getView(R.id.rlv_tags);
        ChangeDateSelectFlightTagAdapter adapter = (ChangeDateSelectFlightTagAdapter) rlvTags.getAdapter();
        if (adapter == null) {
            rlvTags.setLayoutManager(new LinearLayoutManager(mContext));
            adapter = new ChangeDateSelectFlightTagAdapter(false);
            rlvTags.setAdapter(adapter);
        }
        adapter.setData2(segment.getAcivityNameList());

    }

}
