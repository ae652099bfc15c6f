/*
 * Binds a list of date maps into RecyclerView cells that each show month-day over weekday. The
 * selected entry is drawn in bold red, and weekend weekdays are drawn in red. The isSelect value
 * of each map picks the cell background. A click passes only the bound position to the listener
 * set through setOnItemClickListener. The page owns the list and swaps it through setData, which
 * redraws every row.
 */
package com.neu.airchina.bookticket.backcalendar;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.StringUtil;
import com.zalnolia.talrarix.R;

import java.util.List;
import java.util.Map;

/**
 * 往返日历的日期栏, 去程在上边横排, 回程在左边竖排. Each item is a map with "date" (yyyy-MM-dd)
 * and "isSelect": 0 可选, 1 被选中, 4 无法选择.
 */
public class DateAdapter extends RecyclerView.Adapter<DateAdapter.ViewHolder> {

    /**
     * Held by reference, so changes the page makes to these maps show up on the next bind;
     * getItemCount treats a null list as empty.
     */
    private List<Map<String, Object>> dates;
    private Context context;
    private OnDateItemClickListener listener;

    public DateAdapter(List<Map<String, Object>> dates, Context context) {
        this.dates = dates;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_7f0d0593,
                parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Map<String, Object> item = dates.get(position);
        String date = StringUtil.valueOf(item.get("date"));
        String isSelect = StringUtil.valueOf(item.get("isSelect"));
        // The weekday string is compared below with the Saturday and Sunday string resources, so
        // it must come back in the same language as those resources.
        String weekDay = DateUtils.getWeekDay(date, context);
        // yyyy-MM-dd 只显示 MM-dd
        String monthDay = date.length() > 5 ? date.substring(5) : date;

        // The text is HTML so one TextView can hold two lines and colours; isSelect 1 takes
        // priority over weekend red, so a selected Saturday is bold red throughout.
        String text;
        if ("1".equals(isSelect)) {
            text = "<b><font color='#DF3736'>" + monthDay + "<br>" + weekDay + "</font></b>";
        } else if (context.getString(R.string.w_saturday_string).equals(weekDay)
                || context.getString(R.string.w_sunday_string).equals(weekDay)) {
            // 周末红色
            text = monthDay + "<br><font color='#DF3736'>" + weekDay + "</font>";
        } else {
            text = monthDay + "<br>" + weekDay;
        }
        // Html.fromHtml turns the br and font tags into styled spans.
        holder.dateText.setText(Html.fromHtml(text));
        // The background is chosen separately from the text: 4 greys the cell, 1 tints it, and any
        // other value, including 0 or a missing key, gives white.
        if ("4".equals(isSelect)) {
            holder.dateText.setBackgroundResource(R.color.under_line_color);
        } else if ("1".equals(isSelect)) {
            holder.dateText.setBackgroundResource(R.color.color_red_fbebea);
        } else {
            holder.dateText.setBackgroundResource(R.color.white);
        }
        // The listener is read at click time, so setting it after binding still takes effect; the
        // position reported is the one captured when the row was bound.
        holder.dateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dates == null ? 0 : dates.size();
    }

    /**
     * Replaces the list and redraws every row, since no finer change is known.
     */
    public void setData(List<Map<String, Object>> dates) {
        this.dates = dates;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnDateItemClickListener listener) {
        this.listener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView dateText;

        public ViewHolder(View view) {
            super(view);
            // Uses the same cell layout as PriceAdapter, whose one TextView is found by the
            // tv_price id.
            dateText = (TextView) view.findViewById(R.id.tv_price);
        }
    }

    public interface OnDateItemClickListener {
        void onItemClick(int position);
    }
}
