/*
 * Renders a horizontal strip of dates, each showing a month-and-day line and a weekday line as
 * HTML. Styling depends on the model's isSelect flag ("1" or "4") and on whether the weekday text
 * matches either of two string resources. Taps are forwarded by position to an
 * OnDateClickListener.
 */
package com.zalnolia.talrarix.ticketbook.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.ticket_book.TicketCalendarModel;

import java.util.List;

public class DateAdapter extends RecyclerView.Adapter<DateAdapter.ViewHolder> {

    /**
     * Must be non-null before the list is laid out, because getItemCount reads its size.
     */
    public List<TicketCalendarModel> dates = null;
    private Context context;
    private OnDateClickListener listener;

    public DateAdapter(List<TicketCalendarModel> dates, Context context) {
        this.dates = dates;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate
                (2131559827, parent, false));
        return holder;
    }

    /**
     * Any exception thrown by the listener is swallowed, so a failing click handler does not crash
     * the list.
     */
    private void onItemClick(int position, View view) {
        try {
            if (listener != null) {
                listener.onDateClick(position);
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * The weekday name comes from DateUtils.getWeekdayText using the app resources, and it is
     * compared against two resource strings below.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        TicketCalendarModel horizontalItem = dates.get(position);
        String date = StringUtils2.toSafeString(horizontalItem.date);
        String isSelect = StringUtils2.toSafeString(horizontalItem.isSelect);
        String weekDayText = DateUtils.getWeekdayText(date, context.getResources());
        String monthAndDay = date;
        // For a string like yyyy-MM-dd this drops the first five characters and leaves MM-dd; a
        // string of exactly five characters becomes empty.
        if (!TextHelper.isBlankOrNull(date) && date.length() >= 5)
            monthAndDay = monthAndDay.substring(5);

        // "1" makes the whole cell bold in #DF3736. A weekday that matches either resource string
        // colours only the weekday line. Any other date gets plain text.
        String dateFormat;
        if (context.getString(2131826161).equals(weekDayText)
                || context.getString(2131826163).equals(weekDayText)
                || "1".equals(isSelect)) {
            if ("1".equals(isSelect)) {
                dateFormat = "<b><font color='#DF3736'>" + monthAndDay + "<br>" + weekDayText + "</font></b>";
            } else {
                dateFormat = monthAndDay + "<br><font color='#DF3736'>" + weekDayText + "</font>";
            }
        } else
            dateFormat = monthAndDay + "<br>" + weekDayText;

        holder.dateText.setText(Html.fromHtml(dateFormat));
        // Only "4" and "1" get their own backgrounds; any other isSelect value gets the default
        // one.
        if ("4".equals(isSelect))
            holder.dateText.setBackgroundResource(2131100293);
        else if ("1".equals(isSelect))
            holder.dateText.setBackgroundResource(2131099893);
        else
            holder.dateText.setBackgroundResource(2131100298);
        // Passes the position captured at bind time, not the holder's current adapter position.
        holder.dateText.setOnClickListener(v -> onItemClick(position, v));
    }

    /**
     * Replaces the list reference and rebinds every row.
     */
    public void setDates(List<TicketCalendarModel> dates) {
        this.dates = dates;
        notifyDataSetChanged();
    }

    public void setOnDateClickListener(OnDateClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView dateText;

        public ViewHolder(View view) {
            super(view);
            dateText = (TextView) view.findViewById(2131366957);
        }
    }

    public interface OnDateClickListener {
        void onDateClick(int position);
    }
}
