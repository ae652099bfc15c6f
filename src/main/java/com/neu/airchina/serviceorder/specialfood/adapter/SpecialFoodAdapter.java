/*
 * Backs a meal picker in which each group map holds a category name under "bigName" and its meals
 * under "list". The adapter registers itself as the list's child click handler. A tap clears the
 * mark on every meal in all groups, marks the tapped meal with isChecked "1", and hands the
 * listener a copy of that meal with its groupPosition. Group rows and meal rows use the same
 * layout, and group rows hide the description view.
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
import com.zalnolia.talrarix.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 特殊餐食的选择：每个餐食类别一组（bigName），组内为该类别的餐食（MEAL_NAME、MEAL_DES）。
 * 只能选一种，选中的餐食标记isChecked为"1"，连同所在组的序号（groupPosition）交给页面
 */
public class SpecialFoodAdapter extends BaseExpandableListAdapter implements ExpandableListView.OnChildClickListener {

    public interface SpecialFoodListener {
        void setSelectedFood(Map<String, Object> data);
    }

    private final Context context;
    private final List<Map<String, Object>> groups;
    private final SpecialFoodListener listener;

    public SpecialFoodAdapter(Context context, List<Map<String, Object>> groups, ExpandableListView listView,
            SpecialFoodListener listener) {
        this.context = context;
        this.groups = groups == null ? new ArrayList<Map<String, Object>>() : groups;
        this.listener = listener;
        // Registering here means taps go to onChildClick without the page setting its own
        // listener.
        listView.setOnChildClickListener(this);
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> meals(int groupPosition) {
        // A missing or non-List "list" gives a new empty list, so that group has no children.
        Object list = groups.get(groupPosition).get("list");
        return list instanceof List ? (List<Map<String, Object>>) list : new ArrayList<Map<String, Object>>();
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Every meal in every group is cleared first, so only the tapped meal is left at "1".
        for (int g = 0; g < groups.size(); g++) {
            for (Map<String, Object> meal : meals(g)) {
                meal.put("isChecked", "0");
            }
        }
        Map<String, Object> meal = meals(groupPosition).get(childPosition);
        meal.put("isChecked", "1");
        // A new map is handed out, so adding groupPosition does not change the meal row; nested
        // values are still shared.
        Map<String, Object> selected = new HashMap<>(meal);
        selected.put("groupPosition", groupPosition);
        // With no listener, the choice is only marked in the data.
        if (listener != null) {
            listener.setSelectedFood(selected);
        }
        notifyDataSetChanged();
        // True marks the tap as handled.
        return true;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return meals(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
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
        // Ids are positions, so they shift when groups or meals change.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_special_food, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_meals_name)).setText(StringUtil.valueOf(groups.get(groupPosition).get("bigName")));
        // Group rows reuse the meal layout, so the description view is hidden here.
        convertView.findViewById(R.id.tv_airport_code).setVisibility(View.GONE);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_special_food, parent, false);
        }
        Map<String, Object> meal = meals(groupPosition).get(childPosition);
        TextView name = (TextView) convertView.findViewById(R.id.tv_meals_name);
        name.setText(StringUtil.valueOf(meal.get("MEAL_NAME")));
        // Only the text "1" counts as selected. The state is set on every bind, so a recycled row
        // drops an earlier selection.
        name.setSelected("1".equals(StringUtil.valueOf(meal.get("isChecked"))));
        ((TextView) convertView.findViewById(R.id.tv_airport_code)).setText(StringUtil.valueOf(meal.get("MEAL_DES")));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // True keeps meal rows enabled so taps reach onChildClick.
        return true;
    }
}
