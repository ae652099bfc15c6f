/*
 * Shows a booked special-meal order as an expandable list built from loosely typed maps. Each
 * group map is one segment: its nested orderDetail and fltInfo maps fill the group row, and its
 * orderList entries become the children. Nested values are checked with instanceof before casting,
 * so a missing or wrongly typed entry gives blank text or no children rather than a
 * ClassCastException. Rows are for display only, and children cannot be selected.
 */
package com.neu.airchina.serviceorder.specialfood.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.neu.airchina.common.StringUtil;
import com.neu.airchina.database.AirportManager;
import com.zalnolia.talrarix.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 特殊餐食订单详情：每个航段一组（订单号、日期、航班号、出发到达城市，取自orderDetail与fltInfo），
 * 组内为该航段各乘机人预订的餐食（orderList：MEAL_NAME、PASSENGER_NAME）
 */
public class SpecialFoodDetailAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final List<Map<String, Object>> segments;

    public SpecialFoodDetailAdapter(Context context, List<Map<String, Object>> segments) {
        this.context = context;
        // A null list becomes empty, so the list simply shows no groups. A non-null list is used
        // as given.
        this.segments = segments == null ? new ArrayList<Map<String, Object>>() : segments;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> mapOf(Object value) {
        // Returns null for anything that is not a Map, null included. Callers test for null and
        // show empty text.
        return value instanceof Map ? (Map<String, Object>) value : null;
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> meals(int groupPosition) {
        // orderList counts only when it is a List; any other value gives a new empty list, so the
        // segment shows no meals. Its elements are cast unchecked, so a non-map element only fails
        // when getChildView reads it.
        Object list = segments.get(groupPosition).get("orderList");
        return list instanceof List ? (List<Map<String, Object>>) list : new ArrayList<Map<String, Object>>();
    }

    @Override
    public int getGroupCount() {
        return segments.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return meals(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return segments.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return meals(groupPosition).get(childPosition);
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_special_food, parent, false);
        }
        // Example: orderDetail present but fltInfo absent shows the register number, while date,
        // flight number and route stay blank.
        Map<String, Object> segment = segments.get(groupPosition);
        Map<String, Object> order = mapOf(segment.get("orderDetail"));
        Map<String, Object> flight = mapOf(segment.get("fltInfo"));
        ((TextView) convertView.findViewById(R.id.tv_order_number)).setText(order == null ? "" : StringUtil.valueOf(order.get("register_number")));
        ((TextView) convertView.findViewById(R.id.tv_order_date)).setText(flight == null ? "" : StringUtil.valueOf(flight.get("dstDate")));
        ((TextView) convertView.findViewById(R.id.tv_flight_number)).setText(flight == null ? "" : StringUtil.valueOf(flight.get("flightNo")));
        // The route starts empty and is built only when fltInfo exists, because the city lookup
        // needs the org and dst codes from it.
        String route = "";
        if (flight != null) {
            AirportManager airports = AirportManager.getInstance(context);
            route = airports.getCityName(StringUtil.valueOf(flight.get("org"))) + " - "
                    + airports.getCityName(StringUtil.valueOf(flight.get("dst")));
        }
        ((TextView) convertView.findViewById(R.id.tv_city_start_end)).setText(route);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_special_food, parent, false);
        }
        // Each child is one booked meal; MEAL_NAME and PASSENGER_NAME fill the row.
        Map<String, Object> meal = meals(groupPosition).get(childPosition);
        ((TextView) convertView.findViewById(R.id.tv_meals_name)).setText(StringUtil.valueOf(meal.get("MEAL_NAME")));
        ((TextView) convertView.findViewById(R.id.tv_airport_code)).setText(StringUtil.valueOf(meal.get("PASSENGER_NAME")));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Meal rows are display-only, so child clicks are not selectable here.
        return false;
    }
}
