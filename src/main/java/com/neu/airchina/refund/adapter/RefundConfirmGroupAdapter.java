/*
 * Binds an expandable list of Group rows with Child rows under them by pairing key names with view
 * ids. The key at index i of a from array picks a field through groupValue or childValue, and that
 * text goes into the view whose id sits at index i of the matching to array. Rows are recycled,
 * and every paired view is rewritten on each bind. Subclasses can reach the inflater, the groups
 * list and the child key and id arrays, which are protected.
 */
package com.neu.airchina.refund.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.neu.talrarix.refund.data.Child;
import com.neu.talrarix.refund.data.Group;

import java.util.ArrayList;
import java.util.List;

/**
 * 退票航班列表：每组一个航班（Group），组内为乘机人或退票规则（Child）。
 * from 中的键按 Group/Child 的同名字段取值，填入 to 中同位置的 TextView。
 * 确认页的规则行只作展示，点击不做处理。
 */
public class RefundConfirmGroupAdapter extends BaseExpandableListAdapter implements ExpandableListView.OnChildClickListener {

    protected final Context context;
    protected final LayoutInflater inflater;
    protected List<Group> groups;
    private final int groupLayout;
    private final String[] groupFrom;
    private final int[] groupTo;
    private final int childLayout;
    protected final String[] childFrom;
    protected final int[] childTo;

    public RefundConfirmGroupAdapter(Context context, List<Group> groups, int groupLayout, String[] groupFrom, int[] groupTo,
                                     int childLayout, String[] childFrom, int[] childTo) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // A null list is replaced by an empty one. The list and arrays are stored as given, not
        // copied.
        this.groups = groups == null ? new ArrayList<Group>() : groups;
        this.groupLayout = groupLayout;
        this.groupFrom = groupFrom;
        this.groupTo = groupTo;
        this.childLayout = childLayout;
        this.childFrom = childFrom;
        this.childTo = childTo;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Child counts and items are read from the Group on each call.
        return groups.get(groupPosition).getChildrenCount();
    }

    @Override
    public Group getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Child getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getChildItem(childPosition);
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
        // Ids are plain positions, so they do not stay with an item when the groups list changes
        // order or size.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // True keeps child rows enabled, so taps on them reach a child click listener.
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(groupLayout, parent, false);
        }
        Group group = getGroup(groupPosition);
        // Pairs are bound only up to the length of the shorter array. With groupFrom
        // {"FLT","Data"} and three ids in groupTo, only the first two ids are filled and the third
        // view is left as it was.
        for (int i = 0; i < groupFrom.length && i < groupTo.length; i++) {
            bindText(convertView.findViewById(groupTo[i]), groupValue(group, groupFrom[i]));
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(childLayout, parent, false);
        }
        Child child = getChild(groupPosition, childPosition);
        for (int i = 0; i < childFrom.length && i < childTo.length; i++) {
            bindText(convertView.findViewById(childTo[i]), childValue(child, childFrom[i]));
        }
        return convertView;
    }

    /**
     * Returning true marks the tap as handled, so the list does nothing further with it.
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // 规则行只作展示
        return true;
    }

    /** 值为 null 的键（如本行不用的字段）显示为空 */
    protected static void bindText(View view, String value) {
        // A missing (null) view, or any view that is not a TextView, is skipped without error.
        if (view instanceof TextView) {
            ((TextView) view).setText(value == null ? "" : value);
        }
    }

    protected static String groupValue(Group group, String key) {
        // Keys are matched exactly and must not be null, since a switch on a null String throws
        // NullPointerException. Unknown keys give null, which shows as blank.
        switch (key) {
            case "Route":
                return group.getRoute();
            case "FLT":
                return group.getFLT();
            case "Data":
                return group.getData();
            case "FromTime":
                return group.getFromTime();
            case "FromWhere":
                return group.getFromWhere();
            case "ToTime":
                return group.getToTime();
            case "ToWhere":
                return group.getToWhere();
            default:
                return null;
        }
    }

    protected static String childValue(Child child, String key) {
        switch (key) {
            case "Name":
                return child.getUsername();
            case "description":
                return child.getRfContents();
            default:
                return null;
        }
    }
}
