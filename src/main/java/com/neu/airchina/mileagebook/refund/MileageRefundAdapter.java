/*
 * Drives the refund passenger picker: groups show a segment's flight, date and airports, and
 * children show that segment's passengers as checkboxes. One set of row indexes is shared by all
 * groups. A tap on any child row toggles it, notifyDataSetChanged redraws it in every segment, and
 * the page reads it through getSelectedPositions. This relies on every MileageRefundModel listing
 * its passengers in the same order.
 */
package com.neu.airchina.mileagebook.refund;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.neu.airchina.common.StringUtils;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.model.MileageRefundModel;
import com.zalnolia.talrarix.R;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * 里程票退票选择乘机人：每组一个航段，组内为该航段的乘机人。
 * 退票按乘机人退全部航段，所以选中的是行号：选中一行即在所有航段选中该乘机人。
 */
public class MileageRefundAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final LayoutInflater inflater;
    private final List<MileageRefundModel> refundModels;
    /**
     * The TreeSet keeps indexes unique and ascending, so taps on rows 2 then 0 still read back as
     * [0, 2].
     */
    private final TreeSet<Integer> selected = new TreeSet<>();

    public MileageRefundAdapter(Context context, List<MileageRefundModel> refundModels) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // Null becomes an empty list so getGroupCount returns 0.
        this.refundModels = refundModels == null ? new ArrayList<MileageRefundModel>() : refundModels;
    }

    public MileageRefundModel getRefundModel(int groupPosition) {
        return refundModels.get(groupPosition);
    }

    public MileageRefundModel.PassengersBean getPassenger(int groupPosition, int childPosition) {
        // Throws if the segment's passengers list is null; only positions below getChildrenCount
        // are requested.
        return refundModels.get(groupPosition).getPassengers().get(childPosition);
    }

    /** 选中乘机人的行号，从小到大 */
    public List<Integer> getSelectedPositions() {
        // Returns a new list, so changes to it do not touch the selection.
        return new ArrayList<>(selected);
    }

    /** 全部航段上选中的乘机人行号；选中按乘机人，对所有航段相同 */
    public List<Integer> getAllSelectedPositions() {
        // Same result as getSelectedPositions, because one index stands for that passenger in
        // every segment.
        return getSelectedPositions();
    }

    @Override
    public int getGroupCount() {
        return refundModels.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<MileageRefundModel.PassengersBean> passengers = refundModels.get(groupPosition).getPassengers();
        // A segment without a passenger list has no children.
        return passengers == null ? 0 : passengers.size();
    }

    @Override
    public MileageRefundModel getGroup(int groupPosition) {
        return getRefundModel(groupPosition);
    }

    @Override
    public MileageRefundModel.PassengersBean getChild(int groupPosition, int childPosition) {
        return getPassenger(groupPosition, childPosition);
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
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Reports rows as selectable, while the toggle itself is done by each row's own click
        // listener.
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_refund_main_group, parent, false);
        }
        // A missing segment or missing departure/arrival info leaves the matching fields blank
        // instead of failing.
        MileageRefundModel.SegmentBean segment = getRefundModel(groupPosition).getSegment();
        MileageRefundModel.PointBean dep = segment == null ? null : segment.getDepInfo();
        MileageRefundModel.PointBean arr = segment == null ? null : segment.getArriInfo();
        setText(convertView, R.id.groupFLT, segment == null ? "" : segment.getFlightNo());
        setText(convertView, R.id.groupData, dep == null ? "" : dep.getDate());
        setText(convertView, R.id.groupFromTime, dep == null ? "" : dep.getTime());
        // Airport codes are turned into names through AirportManager on every bind.
        setText(convertView, R.id.groupFromWhere, dep == null ? "" : AirportManager.getInstance(context).getAirportName(dep.getAirport()));
        setText(convertView, R.id.groupToTime, arr == null ? "" : arr.getTime());
        setText(convertView, R.id.groupToWhere, arr == null ? "" : AirportManager.getInstance(context).getAirportName(arr.getAirport()));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_refund_main_child, parent, false);
        }
        MileageRefundModel.PassengersBean passenger = getPassenger(groupPosition, childPosition);
        String type = context.getString("ADT".equals(passenger.getPType()) ? R.string.adt : R.string.cnn);
        CheckBox nameView = (CheckBox) convertView.findViewById(R.id.childName);
        nameView.setText(StringUtils.nullToEmpty(passenger.getName()) + "(" + type + ")");
        // The checked state comes from the shared set on each bind; with {1} selected, row 1 is
        // checked in every segment and reused rows never keep an old state.
        nameView.setChecked(selected.contains(childPosition));
        // The insurance view is hidden on every child row of this picker.
        convertView.findViewById(R.id.childInsurance).setVisibility(View.GONE);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remove returns false when the index was absent, so one tap adds it and the next
                // removes it: tapping row 1 twice gives {1} then {}.
                if (!selected.remove(childPosition)) {
                    selected.add(childPosition);
                }
                // Redraws all groups so the same row is checked or cleared in every segment.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    private static void setText(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text == null ? "" : text);
    }
}
