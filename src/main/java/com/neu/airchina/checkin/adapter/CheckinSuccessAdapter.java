/*
 * Pairs two lists by position: groupedPassengers gives the group and child counts, and flightList
 * gives each group's header text. Child rows show a passenger's name, a success or failure text in
 * its own colour, and the seat. setData replaces only the passenger results. The flight list is
 * fixed at construction, so both lists must keep the same order.
 */
package com.neu.airchina.checkin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.neu.airchina.common.StringUtil;
import com.zalnolia.talrarix.R;

import java.util.List;
import java.util.Map;

/**
 * 团队值机结果：一组为一个航班（flightList 中同一位置），组内为该航班各乘机人的值机结果
 * （姓名、成功与否、座位号）。
 */
public class CheckinSuccessAdapter extends BaseExpandableListAdapter {

    private final Context context;
    /**
     * Group i here belongs to the flight at index i of flightList.
     */
    private List<List<Map<String, Object>>> groupedPassengers;
    private final List<Map<String, Object>> flightList;

    public CheckinSuccessAdapter(Context context, List<List<Map<String, Object>>> groupedPassengers,
                                 List<Map<String, Object>> flightList) {
        this.context = context;
        this.groupedPassengers = groupedPassengers;
        this.flightList = flightList;
    }

    public void setData(List<List<Map<String, Object>>> groupedPassengers) {
        this.groupedPassengers = groupedPassengers;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        // A null result list shows no groups.
        return groupedPassengers == null ? 0 : groupedPassengers.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<Map<String, Object>> passengers = groupedPassengers.get(groupPosition);
        // A null passenger list for one flight shows that group with no children.
        return passengers == null ? 0 : passengers.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupedPassengers.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groupedPassengers.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, android.R.layout.simple_list_item_1, null);
        }
        // 航班号 出发-到达 日期
        String title = "";
        // A missing flight list, or one shorter than the result groups, leaves the extra headers
        // blank. For example, 3 result groups with 2 flights leave the third header empty.
        if (flightList != null && groupPosition < flightList.size()) {
            Map<String, Object> flight = flightList.get(groupPosition);
            // For example, companyCode "CA", flightNO "1234", org "PEK" and dst "SHA" give "CA1234
            // PEK-SHA  " followed by flightDate.
            title = StringUtil.valueOf(flight.get("companyCode")) + StringUtil.valueOf(flight.get("flightNO"))
                    + "  " + StringUtil.valueOf(flight.get("org")) + "-" + StringUtil.valueOf(flight.get("dst"))
                    + "  " + StringUtil.valueOf(flight.get("flightDate"));
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(title);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_checkin_success_list, null);
        }
        // Reads passengerEnName, code and seatNO from the result map. The seat line is written
        // whatever the code says, so a failed row still shows the seat label with seatNO.
        Map<String, Object> result = groupedPassengers.get(groupPosition).get(childPosition);
        TextView statusText = (TextView) convertView.findViewById(R.id.tv_status);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(StringUtil.valueOf(result.get("passengerEnName")));
        // 颜色两种情况都设，复用的行可能带着另一种颜色
        if ("00000000".equals(StringUtil.valueOf(result.get("code")))) {
            // Success is only the code "00000000". Any other code, including a missing one, shows
            // the failure text.
            statusText.setText(R.string.checkin_success);
            statusText.setTextColor(context.getResources().getColor(R.color.common_dark_blue));
        } else {
            statusText.setText(R.string.checkin_failed);
            statusText.setTextColor(context.getResources().getColor(R.color.common_text_color));
        }
        ((TextView) convertView.findViewById(R.id.tv_seatNO)).setText(
                context.getString(R.string.tv_boarding_pass_seat_str) + StringUtil.valueOf(result.get("seatNO")));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
