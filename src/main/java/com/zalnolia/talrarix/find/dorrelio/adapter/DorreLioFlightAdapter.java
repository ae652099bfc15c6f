/*
 * Lists flight offers in two layouts: type 1 uses the one-way layout and type 2 the round-trip
 * layout, chosen by each row's view type. Each bind shows the departure of the first segment and
 * the arrival of the last segment, along with the price, seat class with an optional seat count,
 * and the day span. It marks the row at selectedPosition and sets a container click that routes by
 * ffType. selectedPosition is shared between binding, getSelectedItem and setSelectedPosition.
 */
package com.zalnolia.talrarix.find.dorrelio.adapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;
import com.zalnolia.talrarix.model.dorrelio.DorreLioFlightListModel;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import dorrelio.util.DorreLioHelper;

public class DorreLioFlightAdapter extends BaseMultiItemQuickAdapter<DorreLioFlightListModel, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is marked until setSelectedPosition changes it.
     * getSelectedItem indexes the data with this value.
     */
    private int selectedPosition = 0;
    /**
     * bookingTag and bookingSource are passed unchanged to DorreLioHelper on every click whose
     * ffType is not "2".
     */
    private final String bookingTag;
    private final String bookingSource;

    public DorreLioFlightAdapter(List<DorreLioFlightListModel> list, String bookingTag, String bookingSource) {
        super(list);
        // These register the layouts for item types 1 and 2. convert does nothing for any other
        // type.
        addItemType(1, R.layout.item_free_flight_one_way);
        addItemType(2, R.layout.item_free_flight_two_way);
        this.bookingTag = bookingTag;
        this.bookingSource = bookingSource;
    }

    @Override
    protected void convert(BaseViewHolder helper, DorreLioFlightListModel item) {
        int type = helper.getItemViewType();
        switch (type) {
            case 1:
                bindOneWayView(helper, item);
                break;
            case 2:
                bindRoundTripView(helper, item);
                break;
            default:
                break;
        }
    }

    /**
     * 单程
     */
    private void bindOneWayView(BaseViewHolder helper, DorreLioFlightListModel item) {

        TextView tvPurchase = helper.getView(R.id.tv_purchase);
        TextView tvDepartFlight = helper.getView(R.id.tv_flight_date);
        TextView tvDepartDateRange = helper.getView(R.id.tv_flight_date_range);
        TextView tvDepartDateTime = helper.getView(R.id.tv_depart_time);
        MarqueeTextView tvDepartCity = helper.getView(R.id.tv_depart_city);
        TextView tvArrivalTime = helper.getView(R.id.tv_arrival_time);
        MarqueeTextView tvArrivalCity = helper.getView(R.id.tv_arrival_city);
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvSeatLevel = helper.getView(R.id.tv_seat_level);

        ImageView selectImg = helper.getView(R.id.iv_selected_img);

        // The segment list must be non-empty, or get(0) throws. The first segment supplies the
        // departure and the last supplies the arrival, so a three-leg trip A→B, B→C, C→D shows A's
        // departure and D's arrival.
        List<DorreLioFlightListModel.FlightSegmentList> segmentList = item.flightSegmentList;
        DorreLioFlightListModel.FlightSegmentList firstSegmentList = segmentList.get(0);
        DorreLioFlightListModel.FlightSegmentList lastSegmentList = segmentList.get(segmentList.size() - 1);

        List<String> stopInfo = new ArrayList<>();
        for (DorreLioFlightListModel.FlightSegmentList flightSegmentList : segmentList) {
            if (!TextHelper.isBlankOrNull(flightSegmentList.stopStation)) {
                stopInfo.add(flightSegmentList.stopStation);
            }
        }

        // The minimum-purchase label is shown only when it is not blank. Its visibility is reset
        // on each bind because rows are recycled.
        if (TextHelper.isBlankOrNull(item.minPurchase)) {
            tvPurchase.setVisibility(View.GONE);
        } else {
            tvPurchase.setText(item.minPurchase);
            tvPurchase.setVisibility(View.VISIBLE);
        }

        String shortFlightDate = DateUtils.formatShortDate(mContext, firstSegmentList.departDate, " ");
        String seatLevel = ObjectUtils.toSafeString(item.seatName);
        String seatShowNum = "";

        tvDepartFlight.setText(ObjectUtils.toSafeString(firstSegmentList.flightNo) + " | " + shortFlightDate);
        tvDepartDateTime.setText(ObjectUtils.toSafeString(firstSegmentList.departTime));
        tvArrivalTime.setText(ObjectUtils.toSafeString(lastSegmentList.arriveTime));
        // The city short name and the terminal are joined with no separator between them.
        tvDepartCity.setText(AppConfigHolder.getAppConfig().getCityShortName(ObjectUtils.toSafeString(firstSegmentList.org)) + ObjectUtils.toSafeString(firstSegmentList.departTerminal));
        tvArrivalCity.setText(AppConfigHolder.getAppConfig().getCityShortName(ObjectUtils.toSafeString(lastSegmentList.dst)) + ObjectUtils.toSafeString(lastSegmentList.arrTerminal));

        // The price fills free_reservations_39 with the currency symbol, and the result is parsed
        // as HTML.
        String showPrice = String.format(mContext.getString(R.string.free_reservations_39),
                mContext.getString(R.string.flight_symbol), ObjectUtils.toSafeString(item.price));
        tvPrice.setText(Html.fromHtml(showPrice));

        // The displayed count is parsed as a BigDecimal, so a non-numeric string throws here.
        // compareTo returns 1 only when the count exceeds 100: a count of 150 shows
        // flight_seat_num_more, while 100 shows flight_seat_num with "100". Three leading spaces
        // separate the count from the seat class name.
        if (item.isSeatNumShow()) {
            String seatNumStr = ObjectUtils.toDisplayNumber(item.seatNum);
            BigDecimal seatNum = new BigDecimal(seatNumStr);
            if (seatNum.compareTo(new BigDecimal(100)) == 1) {//舱位后面余票数大于100的话
                seatShowNum = mContext.getString(R.string.flight_seat_num_more);
            } else {
                seatShowNum = mContext.getString(R.string.flight_seat_num, seatNumStr);
            }
            seatShowNum = "   " + seatShowNum;
        }

        tvSeatLevel.setText(seatLevel + seatShowNum);
        // The day span runs from the first segment's departure date to the last segment's arrival
        // date.
        tvDepartDateRange.setText(DateUtils.formatDayDifference(mContext, ObjectUtils.toSafeString(firstSegmentList.departDate), ObjectUtils.toSafeString(lastSegmentList.arriveDate)));
        // INVISIBLE, not GONE, keeps the marker's space, so the row layout does not shift when the
        // selection moves.
        selectImg.setVisibility(selectedPosition == helper.getAdapterPosition() ? View.VISIBLE : View.INVISIBLE);
        // The listener is replaced on every bind so it captures the item currently shown by this
        // recycled row.
        helper.getView(R.id.ll_flight_container).setOnClickListener(v -> onOneWayClick(item, v));
    }

    /**
     * 往返
     */
    private void bindRoundTripView(BaseViewHolder helper, DorreLioFlightListModel item) {

        TextView tvPurchase = helper.getView(R.id.tv_purchase);

        TextView tvDepartFlight = helper.getView(R.id.tv_flight_date);
        TextView tvDepartDateTime = helper.getView(R.id.tv_depart_time);
        TextView tvDepartDateRange = helper.getView(R.id.tv_flight_date_range);
        TextView tvArrivalTime = helper.getView(R.id.tv_arrival_time);
        MarqueeTextView tvDepartCity = helper.getView(R.id.tv_depart_city);
        MarqueeTextView tvArrivalCity = helper.getView(R.id.tv_arrival_city);
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvSeatLevel = helper.getView(R.id.tv_seat_level);

        TextView tvBackDepartFlight = helper.getView(R.id.tv_flight_date2);
        TextView tvBackDepartDateTime = helper.getView(R.id.tv_depart_time2);
        TextView tvBackDepartDateRange = helper.getView(R.id.tv_flight_date_range2);
        TextView tvBackArrivalTime = helper.getView(R.id.tv_arrival_time2);
        MarqueeTextView tvBackDepartCity = helper.getView(R.id.tv_depart_city2);
        MarqueeTextView tvBackArrivalCity = helper.getView(R.id.tv_arrival_city2);

        ImageView selectImg = helper.getView(R.id.iv_selected_img);

        // Both segment lists must be non-empty for a type 2 item, since each one is read with
        // get(0) and get(size - 1).
        List<DorreLioFlightListModel.FlightSegmentList> segmentList = item.flightSegmentList;
        DorreLioFlightListModel.FlightSegmentList departSegmentList = segmentList.get(0);
        DorreLioFlightListModel.FlightSegmentList arrivalSegmentList = segmentList.get(segmentList.size() - 1);

        List<DorreLioFlightListModel.FlightSegmentList> backSegmentList = item.backFlightSegmentList;
        DorreLioFlightListModel.FlightSegmentList backDepartSegmentList = backSegmentList.get(0);
        DorreLioFlightListModel.FlightSegmentList backArrivalSegmentList = backSegmentList.get(backSegmentList.size() - 1);

        if (TextHelper.isBlankOrNull(item.minPurchase)) {
            tvPurchase.setVisibility(View.GONE);
        } else {
            tvPurchase.setText(item.minPurchase);
            tvPurchase.setVisibility(View.VISIBLE);
        }

        // 往程信息
        String shortFlightDate = DateUtils.formatShortDate(mContext, departSegmentList.departDate, " ");
        String seatLevel = ObjectUtils.toSafeString(item.seatName);
        String seatShowNum = "";

        tvDepartFlight.setText(ObjectUtils.toSafeString(departSegmentList.flightNo) + " | " + shortFlightDate);
        tvDepartDateTime.setText(ObjectUtils.toSafeString(departSegmentList.departTime));
        tvArrivalTime.setText(ObjectUtils.toSafeString(arrivalSegmentList.arriveTime));
        tvDepartCity.setText(AppConfigHolder.getAppConfig().getCityShortName(ObjectUtils.toSafeString(departSegmentList.org)) + ObjectUtils.toSafeString(departSegmentList.departTerminal));
        tvArrivalCity.setText(AppConfigHolder.getAppConfig().getCityShortName(ObjectUtils.toSafeString(arrivalSegmentList.dst)) + ObjectUtils.toSafeString(arrivalSegmentList.arrTerminal));
        String showPrice = String.format(mContext.getString(R.string.free_reservations_39),
                mContext.getString(R.string.flight_symbol), ObjectUtils.toSafeString(item.price));
        tvPrice.setText(Html.fromHtml(showPrice));

        // This uses the same seat count rule as the one-way row: above 100 shows the "more"
        // string, and anything else shows the count.
        if (item.isSeatNumShow()) {
            String seatNumStr = ObjectUtils.toDisplayNumber(item.seatNum);
            BigDecimal seatNum = new BigDecimal(seatNumStr);
            if (seatNum.compareTo(new BigDecimal(100)) == 1) {//舱位后面余票数大于100的话
                seatShowNum = mContext.getString(R.string.flight_seat_num_more);
            } else {
                seatShowNum = mContext.getString(R.string.flight_seat_num, seatNumStr);
            }
            seatShowNum = "   " + seatShowNum;
        }
        tvSeatLevel.setText(seatLevel + seatShowNum);
        tvDepartDateRange.setText(DateUtils.formatDayDifference(mContext, ObjectUtils.toSafeString(departSegmentList.departDate), ObjectUtils.toSafeString(arrivalSegmentList.arriveDate)));

        // 回程信息
        String shortBackFlightDate = DateUtils.formatShortDate(mContext, backDepartSegmentList.departDate, " ");
        // The return leg is filled from backFlightSegmentList the same way, using its first and
        // last segments, into the fields whose IDs end in 2.
        tvBackDepartFlight.setText(ObjectUtils.toSafeString(backDepartSegmentList.flightNo) + " | " + shortBackFlightDate);
        tvBackDepartDateTime.setText(ObjectUtils.toSafeString(backDepartSegmentList.departTime));
        tvBackArrivalTime.setText(ObjectUtils.toSafeString(backArrivalSegmentList.arriveTime));
        tvBackDepartCity.setText(AppConfigHolder.getAppConfig().getCityShortName(ObjectUtils.toSafeString(backDepartSegmentList.org)) + ObjectUtils.toSafeString(backDepartSegmentList.departTerminal));
        tvBackArrivalCity.setText(AppConfigHolder.getAppConfig().getCityShortName(ObjectUtils.toSafeString(backArrivalSegmentList.dst)) + ObjectUtils.toSafeString(backArrivalSegmentList.arrTerminal));
        tvBackDepartDateRange.setText(DateUtils.formatDayDifference(mContext, ObjectUtils.toSafeString(backDepartSegmentList.departDate), ObjectUtils.toSafeString(backArrivalSegmentList.arriveDate)));

        // Only one marker is shown per row, so a selected round-trip row marks both legs together.
        selectImg.setVisibility(selectedPosition == helper.getAdapterPosition() ? View.VISIBLE : View.INVISIBLE);
        helper.getView(R.id.ll_flight_container).setOnClickListener(v -> onRoundTripClick(item, v));
    }

    /**
     * ffType "2" opens a web page with the item's request appended to a fixed URL. Any other value
     * goes through DorreLioHelper with the booking tag and source. onOneWayClick applies the same
     * rule, so keep the two in step.
     */
    private void onRoundTripClick(DorreLioFlightListModel item, View v2) {
        if (StringUtils.equalsSequence(item.ffType, "2")) {
            // The item's getFFReq() value is appended to the URL path, followed by an
            // isTransferRmind query parameter with no value.
            WebViewActivity.startWithUrl(mContext, "https://m.carrier.example/app/c/invoke/17/353/42/" + item.getFFReq() + "?isTransferRmind=");
        } else {
            DorreLioHelper.openGroupTourWeb(mContext, item, bookingTag, bookingSource, "");
        }
    }

    private void onOneWayClick(DorreLioFlightListModel item, View v2) {
        if (StringUtils.equalsSequence(item.ffType, "2")) {
            WebViewActivity.startWithUrl(mContext, "https://m.carrier.example/app/c/invoke/17/353/42/" + item.getFFReq() + "?isTransferRmind=");
        } else {
            DorreLioHelper.openGroupTourWeb(mContext, item, bookingTag, bookingSource, "");
        }
    }

    /**
     * Returns null when the list is empty. Otherwise it returns the row at selectedPosition, and a
     * position past the end throws.
     */
    public DorreLioFlightListModel getSelectedItem() {
        if (ListUtils.isNotEmpty(getData())) {
            return getData().get(selectedPosition);
        }
        return null;
    }

    /**
     * The position is not range-checked. notifyDataSetChanged rebinds every row, so the old marker
     * is hidden and the new one shown in the same pass.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
