/*
 * Adapts check-in query results, given as a list of groups of segment maps, to an expandable list.
 * The group header comes from the first segment's passenger name and ticket number. Each child row
 * shows flight, date, airport names, checked-in status and, for connecting segments, a checkbox.
 * The checkbox listeners write the shared selection state selectedGroup and selectedChildren. The
 * page reads that state through getSelectedGroup and getSelectedChildren, and setData resets it.
 */
package com.neu.airchina.checkin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.neu.airchina.common.StringUtil;
import com.neu.airchina.database.AirportManager;
import com.zalnolia.talrarix.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 值机查询结果：每组是一张客票（组头为旅客姓名和票号），组内每项一个航段。联程航段
 * （connectFlag、connectOutput 或 connectInput 为 "Y"）带勾选框，可以勾选同一组里的几段一起查询；
 * 勾选另一组的航段时之前的勾选清空。
 */
public class CheckinFlightAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private List<List<Map<String, Object>>> data;
    /**
     * Holds -1 while nothing is ticked. The first tick sets it to that group's position, and
     * removing the last tick sets it back to -1.
     */
    private int selectedGroup = -1;
    // 勾选的组内位置，按勾选先后，存为字符串
    private final List<String> selectedChildren = new ArrayList<>();

    public CheckinFlightAdapter(Context context, List<List<Map<String, Object>>> data) {
        this.context = context;
        this.data = data;
    }

    /** 换一组查询结果，勾选清空；null 时列表为空 */
    public void setData(List<List<Map<String, Object>>> data) {
        this.data = data;
        selectedGroup = -1;
        selectedChildren.clear();
        notifyDataSetChanged();
    }

    /** 有联程航段时可以勾选几段一起查询 */
    public boolean canConnectQuery() {
        // With no data there is nothing to select, so the connected query is not offered.
        if (data == null) {
            return false;
        }
        for (List<Map<String, Object>> group : data) {
            for (Map<String, Object> child : group) {
                // Returns on the first connecting segment found in any group.
                if (isConnecting(child)) {
                    return true;
                }
            }
        }
        return false;
    }

    public int getSelectedGroup() {
        return selectedGroup;
    }

    public List<String> getSelectedChildren() {
        return selectedChildren;
    }

    public Map<String, Object> getChildMap(int groupPosition, int childPosition) {
        // Positions are not range-checked; they come from the list view's own counts.
        return data.get(groupPosition).get(childPosition);
    }

    private static boolean isConnecting(Map<String, Object> child) {
        // A flag counts only when its value equals exactly "Y"; any other value leaves the segment
        // unticked-able.
        return "Y".equals(StringUtil.valueOf(child.get("connectFlag")))
                || "Y".equals(StringUtil.valueOf(child.get("connectOutput")))
                || "Y".equals(StringUtil.valueOf(child.get("connectInput")));
    }

    @Override
    public int getGroupCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group list must be non-null here, unlike the null check on the outer list.
        return data.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildMap(groupPosition, childPosition);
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
        // Ids are plain positions, which change whenever setData swaps the lists, so they are not
        // stable.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = View.inflate(context, R.layout.item_checkin_flight_group, null);
        }
        List<Map<String, Object>> group = data.get(groupPosition);
        // An empty group gets a blank header instead of an index error.
        Map<String, Object> first = group.isEmpty() ? null : group.get(0);
        ((TextView) view.findViewById(R.id.tv_passenger_name)).setText(first == null ? "" : StringUtil.valueOf(first.get("passengerName")));
        ((TextView) view.findViewById(R.id.tv_ticket_no)).setText(first == null ? "" : StringUtil.valueOf(first.get("tKTNumber")));
        return view;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = View.inflate(context, R.layout.item_checkin_flight_child, null);
        }
        Map<String, Object> child = getChildMap(groupPosition, childPosition);
        AirportManager airports = AirportManager.getInstance(context);
        ((TextView) view.findViewById(R.id.tv_flight_no)).setText(StringUtil.valueOf(child.get("flightNumber")));
        ((TextView) view.findViewById(R.id.tv_flight_date)).setText(StringUtil.valueOf(child.get("tourDate")));
        ((TextView) view.findViewById(R.id.tv_flight_route)).setText(
                airports.getAirportName(StringUtil.valueOf(child.get("fromCity"))) + " - "
                        + airports.getAirportName(StringUtil.valueOf(child.get("toCity"))));
        ((TextView) view.findViewById(R.id.tv_flight_status)).setText(
                "CHECKED IN".equals(StringUtil.valueOf(child.get("status"))) ? context.getString(R.string.checked_in) : "");
        CheckBox selectBox = (CheckBox) view.findViewById(R.id.cb_select);
        // Only connecting segments can be ticked. Other rows hide the box so they never enter
        // selectedChildren.
        selectBox.setVisibility(isConnecting(child) ? View.VISIBLE : View.GONE);
        final String index = String.valueOf(childPosition);
        // The tick is rebuilt from the shared state on every bind, so a recycled row never keeps
        // another row's tick.
        selectBox.setChecked(selectedGroup == groupPosition && selectedChildren.contains(index));
        selectBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ticking in a different group starts a new selection. For example, with group 0
                // holding "0" and "1", ticking child 2 of group 1 leaves selectedGroup 1 and the
                // list ["2"].
                if (selectedGroup != groupPosition) {
                    selectedGroup = groupPosition;
                    selectedChildren.clear();
                }
                // By the time onClick runs, the box already shows its new state.
                if (((CheckBox) v).isChecked()) {
                    selectedChildren.add(index);
                } else {
                    // index is a String, so this removes the matching entry rather than the
                    // element at that position.
                    selectedChildren.remove(index);
                    if (selectedChildren.isEmpty()) {
                        selectedGroup = -1;
                    }
                }
                // Redraws all rows so ticks cleared in another group disappear from view.
                notifyDataSetChanged();
            }
        });
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
