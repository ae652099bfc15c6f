/*
 * Backs an expandable list for applying for special meals: each group is one flight segment from
 * the model list, and its children are that segment's passengers with the meal chosen so far.
 * Group rows show ticket number, departure date and time, carrier code joined to flight number,
 * and a departure-to-arrival city pair looked up through AirportManager. Child rows show the meal
 * name, or a prompt string when none is chosen. Both levels read the caller's list directly, so
 * changes made to it show after a data-set refresh.
 */
package com.neu.airchina.serviceorder.specialfood.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.model.SpecialFoodApplyModel;
import com.zalnolia.talrarix.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请特殊餐食：每个航段一组（客票号、航班号、起飞日期时间、出发到达城市），
 * 组内为该航段的乘机人及其所选餐食，未选时提示选择
 */
public class SpecialFoodApplyAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final List<SpecialFoodApplyModel> flights;

    public SpecialFoodApplyAdapter(Context context, List<SpecialFoodApplyModel> flights) {
        this.context = context;
        // A null list becomes an empty one, so getGroupCount returns 0 instead of failing. A
        // non-null list is kept by reference.
        this.flights = flights == null ? new ArrayList<SpecialFoodApplyModel>() : flights;
    }

    /**
     * The child count, child lookup and child view all go through here. A segment whose passenger
     * list is null therefore reads as having no children. The fallback is a new list on each call,
     * so anything added to it is lost.
     */
    private List<SpecialFoodApplyModel.PassengerBean> passengers(int groupPosition) {
        List<SpecialFoodApplyModel.PassengerBean> list = flights.get(groupPosition).getPassenger();
        return list == null ? new ArrayList<SpecialFoodApplyModel.PassengerBean>() : list;
    }

    /**
     * Typed accessor used by getChild and getChildView. A position out of range throws from
     * List.get.
     */
    public SpecialFoodApplyModel.PassengerBean getChildItem(int groupPosition, int childPosition) {
        return passengers(groupPosition).get(childPosition);
    }

    @Override
    public int getGroupCount() {
        return flights.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return passengers(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return flights.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildItem(groupPosition, childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds returns false, so rows are not tracked by
        // identity across data changes.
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
        // A recycled row is reused when given. Every text field is set below, so no value from an
        // earlier row stays in it.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_special_food, parent, false);
        }
        SpecialFoodApplyModel flight = flights.get(groupPosition);
        AirportManager airports = AirportManager.getInstance(context);
        ((TextView) convertView.findViewById(R.id.tv_order_number)).setText(StringUtil.valueOf(flight.getTicket_no()));
        ((TextView) convertView.findViewById(R.id.tv_order_date)).setText(StringUtil.valueOf(flight.getDeparture_date())
                + " " + StringUtil.valueOf(flight.getDeparture_time()));
        ((TextView) convertView.findViewById(R.id.tv_flight_number)).setText(StringUtil.valueOf(flight.getCarrier_code())
                + StringUtil.valueOf(flight.getFlight_no()));
        ((TextView) convertView.findViewById(R.id.tv_city_start_end)).setText(airports.getCityName(StringUtil.valueOf(flight.getDeparture_airport()))
                + " - " + airports.getCityName(StringUtil.valueOf(flight.getArrival_airport())));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_special_food, parent, false);
        }
        SpecialFoodApplyModel.PassengerBean passenger = getChildItem(groupPosition, childPosition);
        // An empty or missing food name shows the special_meals string instead, prompting the user
        // to pick a meal.
        String food = passenger.getFoodName();
        ((TextView) convertView.findViewById(R.id.tv_meals_name)).setText(StringUtils.isEmpty(food)
                ? context.getString(R.string.special_meals) : food);
        ((TextView) convertView.findViewById(R.id.tv_airport_code)).setText(StringUtil.valueOf(passenger.getPassenger_name()));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Passenger rows are selectable so that clicks on them are delivered to the list's
        // child-click handling.
        return true;
    }
}
