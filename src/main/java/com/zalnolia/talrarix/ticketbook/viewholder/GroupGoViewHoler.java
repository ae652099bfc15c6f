/*
 * Fills one leg of a group flight summary from a FlightListBean. The constructor binds the views
 * of the given row, labels the row as outbound or return by isFirst, and writes the route line and
 * the departure and arrival times. City codes turn into names through the app configuration, and
 * the date is formatted with its weekday.
 */
package com.zalnolia.talrarix.ticketbook.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;
import com.zalnolia.talrarix.model.ticket_group.GroupFlightModel;

public class GroupGoViewHoler {
    @BindView(R.id.tv_title_type)
    TextView tv_title_type;

    @BindView(R.id.tv_show_info)
    MarqueeTextView tv_show_info;

    @BindView(R.id.tv_start_time)
    TextView tv_start_time;

    @BindView(R.id.tv_change_trip)
    TextView tv_change_trip;

    @BindView(R.id.tv_change_city)
    TextView tv_change_city;

    @BindView(R.id.tv_end_time)
    TextView tv_end_time;

    public GroupGoViewHoler(AppCompatActivity activity, View view, GroupFlightModel.FfListBean.FlightListBean detailBean, boolean isFirst) {
        ButterKnife.bind(this, view);
        String typeName = isFirst ? activity.getString(R.string.ticket_went) : activity.getString(R.string.ticket_back);
        tv_title_type.setText(typeName);
        String departCity = AppConfigHolder.getAppConfig().getCityName(detailBean.org);
        String arriveCity = AppConfigHolder.getAppConfig().getCityName(detailBean.dst);
        String departDate = DateUtils.formatWithWeekday(activity, detailBean.departureDate);
        // For example, two city names, a formatted date and a class name give "A - B | date |
        // class" on the scrolling text view.
        String info = departCity + " - " + arriveCity + " | " + departDate + " | " + detailBean.lowClassName;
        tv_show_info.setText(info);
        tv_start_time.setText(detailBean.departureTime);
        tv_end_time.setText(detailBean.arrivalTime);
    }
}
