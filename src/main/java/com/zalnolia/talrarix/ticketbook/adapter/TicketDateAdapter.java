/*
 * Shows a strip of dates with prices, highlighting selectedDate with a background image and hiding
 * the divider on it and on the day before it. The host activity must implement DateSelectListener,
 * because the constructor casts it. A tap is ignored while immersion is enabled or clicking is
 * turned off, and also when the tapped date is already selected. A date that
 * DateUtils.compareDayStrings ranks as 1 against compareDate shows an alert. Any other tap logs
 * analytics, stores the new date, notifies the activity and redraws all rows. updateData and
 * updateDates swap in new data and selection together.
 */
package com.zalnolia.talrarix.ticketbook.adapter;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valbedor.mobilepayment.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.ticket_book.TicketLowerCalendarModel;
import com.zalnolia.talrarix.ticketbook.activity.TicketBookFlightActivity;

import java.util.ArrayList;
import java.util.List;

public class TicketDateAdapter extends BaseQuickAdapter<TicketLowerCalendarModel, BaseViewHolder> {
    /**
     * selectedDateDisplay holds the day before selectedDate, so its divider can be hidden too.
     * compareDate is the bound checked on each tap.
     */
    private String selectedDate = "", selectedDateDisplay = "", compareDate = "";
    private boolean clickable = true;
    private final MvpBaseActivity activity;
    private final DateSelectListener listener;

    public TicketDateAdapter(@Nullable List<TicketLowerCalendarModel> data, MvpBaseActivity activity, String selectedDate, String compareDate) {
        super(R.layout.item_ticket_date, data);
        // The cast throws ClassCastException at construction if the activity does not implement
        // DateSelectListener.
        listener = (DateSelectListener) activity;
        this.activity = activity;
        setSelectedDate(selectedDate);
        this.compareDate = compareDate;
    }

    private void onItemClick(TicketLowerCalendarModel item, String priceText, View view) {
        // Both conditions must allow it. Otherwise the tap is dropped silently, with no alert.
        if (!activity.getImmersionEnabled() && clickable) {
            if (TextHelper.contentEquals3(item.go, selectedDate)) {
                return;
            }
            if (DateUtils.compareDayStrings(item.go, compareDate) == 1) {
                DialogUtils.showAlertMessage(activity, mContext.getString(R.string.ticket_date_beyond));
                return;
            }
            AnalyticsTracker.trackEventAsync("TG27");
            // The selection is stored before the callback, so getSelectedDate already returns the
            // tapped date inside onDateSelected.
            setSelectedDate(item.go);
            listener.onDateSelected(item.go);
            if (activity instanceof TicketBookFlightActivity) {
                // Only the flight-list activity logs this event. Its label has the form
                // "A::<date>_B::<price>", using the price text shown on the row.
                AnalyticsEvents.trackFlightListDateClick("A::" + item.go + "_B::" + priceText);
            }
            notifyDataSetChanged();
        }
    }


    @Override
    protected void convert(BaseViewHolder holder, TicketLowerCalendarModel item) {
        TextView tvDate = holder.getView(R.id.tv_date_item_date);
        View viewDivider = holder.getView(R.id.view_divider);
        String goDateStr = StringUtils2.toSafeString(item.go);
        // The "<br>" separator splits the short date over lines once the text is parsed as HTML.
        // The price is added on a further line.
        String formatDate = DateUtils.formatShortDate(mContext, goDateStr, "<br>");
        String priceText = StringUtils2.toSafeString(item.price);
        String dateText;
        // Only the selected row keeps the default text colour. Every other row is wrapped in a
        // grey font tag over a transparent background.
        if (TextHelper.contentEquals3(selectedDate, item.go)) {
            dateText = formatDate + "<br>" + mContext.getString(R.string.RMB) + priceText;
            holder.itemView.setBackgroundResource(R.mipmap.date_item_bg_selected);
        } else {
            holder.itemView.setBackgroundResource(R.color.transparent);
            dateText = "<font color='#333333'>" + formatDate + "<br>" + mContext.getString(R.string.RMB) + priceText + "</font>";
        }
        tvDate.setText(Html.fromHtml(dateText));
        // The divider is hidden on both the selected date and the day before it. That pairing
        // comes from selectedDateDisplay.
        if (TextHelper.contentEquals3(selectedDate, item.go) || TextHelper.contentEquals3(selectedDateDisplay, item.go)) {
            viewDivider.setVisibility(View.GONE);
        } else {
            viewDivider.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(view -> onItemClick(item, priceText, view));
    }

    public String getSelectedDate() {
        return selectedDate;
    }

    /**
     * compareDate is updated first, so later taps check against the new bound. The list and
     * selection are then replaced through updateDates.
     */
    public void updateData(String selectedDate, String compareDate, List<TicketLowerCalendarModel> data) {
        this.compareDate = compareDate;
        updateDates(selectedDate, data);
    }

    public void updateDates(String selectedDate, List<TicketLowerCalendarModel> data) {
        setSelectedDate(selectedDate);
        // A null list becomes an empty one, so replaceData always receives a list.
        if (data == null) {
            data = new ArrayList<>();
        }
        replaceData(data);
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setSelectedDate(String selectedDate) {
        // Blank values are ignored and the previous selection stays. A blank date passed to the
        // constructor leaves selectedDate as "" and no row highlighted.
        if (!TextHelper.isBlankOrNull(selectedDate)) {
            this.selectedDate = selectedDate;
            // 选中日期的前一天，其分隔线同样隐藏
            this.selectedDateDisplay = DateUtils.getPreviousDay(selectedDate);
        }
    }

    public interface DateSelectListener {
        void onDateSelected(String selectedDate);
    }
}
