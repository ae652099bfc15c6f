/*
 * Shows a row of dates with ticket availability for BriroZaFlightActivity and highlights one
 * selected date. The activity is the string source, the flight-data gate and the
 * DateSelectListener all at once. A click checks that flight data exists and that the date is not
 * after today. It then updates selectedDate and previousDate, notifies the activity and rebinds
 * every item. refresh sets the selected date and swaps in a new page of dates.
 */
package com.zalnolia.talrarix.fhzy.mileage_ticket.adapter;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valbedor.mobilepayment.R;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.fhzy.mileage_ticket.activity.BriroZaFlightActivity;
import com.zalnolia.talrarix.model.mileage_ticket.MileageLowerModel;

import java.util.List;

public class TicketDateAdapter extends BaseQuickAdapter<MileageLowerModel, BaseViewHolder> {

    public interface DateSelectListener {
        void onDateSelected(String date);
    }

    private final BriroZaFlightActivity activity;
    private final DateSelectListener listener;

    /**
     * selectedDate and previousDate only change together, through setSelectedDate. previousDate is
     * used only to hide a divider.
     */
    private String selectedDate = "";
    private String previousDate = "";
    /**
     * Upper bound for clickable dates: a date after it shows an alert instead of being selected.
     */
    private String today = "";

    public TicketDateAdapter(@Nullable List<MileageLowerModel> data, BriroZaFlightActivity activity,
                             String initialSelectedDate, String today) {
        super(R.layout.item_mileage_ticket_date, data);
        this.activity = activity;
        // BriroZaFlightActivity must implement DateSelectListener. The same object also
        // answers hasFlightData and supplies strings.
        this.listener = activity;
        setSelectedDate(initialSelectedDate);
        this.today = today;
    }

    // ==================== 渲染 ====================

    @Override
    protected void convert(BaseViewHolder holder, MileageLowerModel item) {
        TextView tvDate = holder.getView(R.id.tv_ticket_date_item);
        View splitLine = holder.getView(R.id.line_split);

        String dateStr = ObjectUtils.toSafeString(item.date);
        // "<br>" is passed as the separator, so the formatted date spans lines once the text is
        // parsed as HTML.
        String datesInfo = DateUtils.formatShortDate(mContext, dateStr, "<br>");

        String ticketInfo = ObjectUtils.toSafeString(item.hasTicket);
        // "A" 与 "0" 替换为对应文案，其余值原样展示
        if (StringUtils2.contentEquals3(ticketInfo, "A")) {
            ticketInfo = activity.getString(R.string.seat_booking_date_yes);
        } else if (StringUtils2.contentEquals3(ticketInfo, "0")) {
            ticketInfo = activity.getString(R.string.str_dialog_booking_no_ticket_specific_day);
        }

        // The selected item gets the highlight background and keeps the default text color. Every
        // other item gets a transparent background and text wrapped in #333333.
        if (StringUtils2.contentEquals3(selectedDate, item.date)) {
            datesInfo += "<br>" + ticketInfo;
            holder.itemView.setBackgroundResource(R.mipmap.shape_date_mileage_select_bg);
        } else {
            holder.itemView.setBackgroundResource(com.valbedor.mobilepayment.R.color.transparent);
            datesInfo = "<font color='#333333'>" + datesInfo + "<br>" + ticketInfo + "</font>";
        }

        tvDate.setText(Html.fromHtml(datesInfo));
        // 选中日及其前一天不显示分隔线
        if (StringUtils2.contentEquals3(selectedDate, item.date)
                || StringUtils2.contentEquals3(previousDate, item.date)) {
            splitLine.setVisibility(View.GONE);
        } else {
            splitLine.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(v -> onDateClick(item, v));
    }

    // ==================== 事件点击 ====================

    /**
     * 点击日期：无航班数据或点中已选日期时忽略；晚于 {@code today} 时弹出提示；
     * 否则切换选中日期并通知上层。
     *
     * @param item 当前点击的日期项
     */
    private void onDateClick(MileageLowerModel item, View v) {
        // Clicks do nothing until the activity reports flight data.
        if (!activity.hasFlightData()) {
            return;
        }
        if (StringUtils2.contentEquals3(item.date, selectedDate)) {
            return;
        }
        // A date after today only shows an alert and leaves the selection unchanged.
        if (DateUtils.compareDayStrings(item.date, today) == 1) {
            DialogUtils.showAlertMessage(activity, activity.getString(2131822165));
            return;
        }
        // The state is updated before the callback. notifyDataSetChanged then redraws the old and
        // new selected items and the divider of the day before each.
        setSelectedDate(item.date);
        listener.onDateSelected(item.date);
        notifyDataSetChanged();
    }

    /**
     * 更新当前选中日期，同步更新其“前一天”缓存。
     */
    private void setSelectedDate(String selectedDate) {
        this.selectedDate = selectedDate;
        // previousDate is derived from the selected date string with DateUtils.
        this.previousDate = DateUtils.getPreviousDay(this.selectedDate);
    }

    /**
     * 更新当前选中日期并替换数据。
     */
    public void refresh(String selectedDate, List<MileageLowerModel> curPageDates) {
        // The date is set first, so the rebinding triggered by replaceData already uses the new
        // selection.
        setSelectedDate(selectedDate);
        replaceData(curPageDates);
    }

}
