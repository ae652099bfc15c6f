/*
 * Lets the user pick a special meal for each passenger on each segment during booking. Groups are
 * segment maps, children are the maps in each segment's passengerInfoList, and the adapter
 * registers itself as the list's child-click listener. A click remembers its positions, builds a
 * filtered copy of that segment's speclialMeal categories and hands it to
 * SpecialFoodSelectListener. The page later calls updateSelectedFood, which writes the choice into
 * the remembered passenger map under selectSpeclialFood and redraws. getFoodList returns those
 * same maps, now holding the choices.
 */
package com.neu.airchina.serviceorder.specialfood.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.database.AirportManager;
import com.zalnolia.talrarix.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 预订时为各乘机人选择特殊餐食：每个航段一组（航班号、起飞日期时间、出发到达城市），组内为该航段的乘机人
 * （passengerInfoList）及其已选餐食（selectSpeclialFood）。点选乘机人后把该航段可选的餐食（speclialMeal，
 * 成人不含婴儿餐BBML，与预订页单人单程时相同）交给页面，页面选好后经updateSelectedFood写回这位乘机人
 */
public class SpecialFoodSelectAdapter extends BaseExpandableListAdapter implements ExpandableListView.OnChildClickListener {

    /**
     * Receives the meal categories a clicked passenger may choose from. Each entry is a copy of a
     * category map whose list holds only the allowed foods.
     */
    public interface SpecialFoodSelectListener {
        void onFoodSelected(List<Map<String, Object>> listFood);
    }

    private final Context context;
    private final List<Map<String, Object>> segments;
    private final SpecialFoodSelectListener listener;
    /**
     * Positions of the last clicked passenger. They are -1 until the first click, and
     * updateSelectedFood does nothing while they are unset.
     */
    private int selectedGroup = -1;
    private int selectedChild = -1;

    public SpecialFoodSelectAdapter(Context context, List<Map<String, Object>> segments, ExpandableListView listView,
            SpecialFoodSelectListener listener) {
        this.context = context;
        this.segments = segments == null ? new ArrayList<Map<String, Object>>() : segments;
        this.listener = listener;
        // The adapter hooks itself to this list view, so child clicks go to onChildClick without
        // the page wiring them.
        listView.setOnChildClickListener(this);
    }

    /** 各航段及其乘机人的选择 */
    public List<Map<String, Object>> getFoodList() {
        // Returns the caller's list itself, so selections written by updateSelectedFood are
        // visible in it.
        return segments;
    }

    /** 为最近点选的乘机人记下所选餐食 */
    public void updateSelectedFood(Map<String, Object> food) {
        // Bounds are checked again at write time, since the segment list may have changed size
        // since the click.
        if (selectedGroup < 0 || selectedGroup >= segments.size()) {
            return;
        }
        List<Map<String, Object>> passengers = passengers(selectedGroup);
        if (selectedChild >= 0 && selectedChild < passengers.size()) {
            // The food map is stored by reference in the passenger map. notifyDataSetChanged then
            // redraws the row so the meal name replaces the prompt.
            passengers.get(selectedChild).put("selectSpeclialFood", food);
            notifyDataSetChanged();
        }
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> listOf(Object value) {
        // Non-list values, null included, become a new empty list; writes to that fallback are not
        // kept.
        return value instanceof List ? (List<Map<String, Object>>) value : new ArrayList<Map<String, Object>>();
    }

    private List<Map<String, Object>> passengers(int groupPosition) {
        return listOf(segments.get(groupPosition).get("passengerInfoList"));
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        selectedGroup = groupPosition;
        selectedChild = childPosition;
        // passengerType "1" counts as adult. Any other or missing value counts as not adult, and
        // that passenger keeps every meal.
        boolean adult = "1".equals(StringUtil.valueOf(passengers(groupPosition).get(childPosition).get("passengerType")));
        List<Map<String, Object>> meals = new ArrayList<>();
        for (Map<String, Object> category : listOf(segments.get(groupPosition).get("speclialMeal"))) {
            // Each category is shallow-copied before its list is replaced, so filtering never
            // overwrites the segment's own speclialMeal data.
            Map<String, Object> copy = new HashMap<>(category);
            List<Map<String, Object>> foods = new ArrayList<>();
            for (Map<String, Object> food : listOf(category.get("list"))) {
                // Example: for an adult, a category listing BBML and one other meal yields a copy
                // holding just the other meal; for any other passenger type both stay.
                if (!adult || !"BBML".equals(StringUtil.valueOf(food.get("MEAL_TYPE")))) {
                    foods.add(food);
                }
            }
            copy.put("list", foods);
            meals.add(copy);
        }
        if (listener != null) {
            listener.onFoodSelected(meals);
        }
        // Returning true marks the click as handled.
        return true;
    }

    @Override
    public int getGroupCount() {
        return segments.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return passengers(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return segments.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return passengers(groupPosition).get(childPosition);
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
        Map<String, Object> segment = segments.get(groupPosition);
        AirportManager airports = AirportManager.getInstance(context);
        // This adapter fills no order number, so that field of the shared row layout is hidden on
        // every bind.
        convertView.findViewById(R.id.tv_order_number).setVisibility(View.GONE);
        ((TextView) convertView.findViewById(R.id.tv_order_date)).setText(StringUtil.valueOf(segment.get("flightDepdatePlan"))
                + " " + StringUtil.valueOf(segment.get("flightDeptimePlan")));
        ((TextView) convertView.findViewById(R.id.tv_flight_number)).setText(StringUtil.valueOf(segment.get("flightNo")));
        ((TextView) convertView.findViewById(R.id.tv_city_start_end)).setText(airports.getCityName(StringUtil.valueOf(segment.get("flightDep")))
                + " - " + airports.getCityName(StringUtil.valueOf(segment.get("flightArr"))));
        return convertView;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_special_food, parent, false);
        }
        // The name shown is lastName followed directly by firstName, with no separator.
        Map<String, Object> passenger = passengers(groupPosition).get(childPosition);
        ((TextView) convertView.findViewById(R.id.tv_airport_code)).setText(StringUtil.valueOf(passenger.get("lastName"))
                + StringUtil.valueOf(passenger.get("firstName")));
        Object selected = passenger.get("selectSpeclialFood");
        // Only a Map counts as a choice, and its MEAL_NAME is shown. No choice, or an empty name,
        // falls back to the special_meals prompt.
        String mealName = selected instanceof Map ? StringUtil.valueOf(((Map<String, Object>) selected).get("MEAL_NAME")) : "";
        ((TextView) convertView.findViewById(R.id.tv_meals_name)).setText(StringUtils.isEmpty(mealName)
                ? context.getString(R.string.special_meals) : mealName);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
