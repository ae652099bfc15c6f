/*
 * Adds passenger selection on top of the shared group binding. The checked flag lives on each
 * Child object, so the page's own Group list records what is selected. After the base text
 * binding, each row shows its insurance marker and its check state, and its own click listener
 * flips the flag and redraws. getCheckedItems and hasNonRefundableTickets read that state back for
 * the page.
 */
package com.neu.airchina.refund.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;

import com.neu.airchina.refund.RefundMainActivity;
import com.neu.talrarix.refund.data.Child;
import com.neu.talrarix.refund.data.Group;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 退票选择乘机人：每组一个航班，组内每行一位乘机人，点击行选中/取消。
 * 退保险模式下只有买了保险的乘机人可选，选没有保险的乘机人时向页面发 MSG_REFUND_ERROR。
 * 列表本身被页面禁用，所以点击由每行自己处理。
 */
public class RefundExpandableAdapter extends RefundConfirmGroupAdapter {

    private final Handler handler;
    private boolean insuranceMode = false;

    public RefundExpandableAdapter(Context context, Handler handler, List<Group> groups, int groupLayout, String[] groupFrom,
                                   int[] groupTo, int childLayout, String[] childFrom, int[] childTo) {
        super(context, groups, groupLayout, groupFrom, groupTo, childLayout, childFrom, childTo);
        this.handler = handler;
    }

    /**
     * No redraw happens here. The list shows the new groups only after notifyDataSetChanged.
     */
    public void setGroups(List<Group> groups) {
        this.groups = groups == null ? new ArrayList<Group>() : groups;
    }

    public void setInsuranceMode(boolean insuranceMode) {
        // Row listeners read this field at tap time, so a change applies to rows already on
        // screen.
        this.insuranceMode = insuranceMode;
    }

    /** 清除所有选中 */
    public void resetSelection() {
        // Only the flags are cleared; the list is not redrawn here.
        for (Group group : groups) {
            for (int i = 0; i < group.getChildrenCount(); i++) {
                group.getChildItem(i).setChecked(false);
            }
        }
    }

    /**
     * 选中的乘机人，按航班、行的顺序。每项含 groupPos、childPos 和 personID（票号）。
     */
    public ArrayList<HashMap<String, Object>> getCheckedItems() {
        // Example: if only child 1 of flight 0 and child 0 of flight 1 are checked, the result
        // holds two maps in that order, with groupPos/childPos 0/1 and then 1/0. A null ticket
        // number gives an empty personID.
        ArrayList<HashMap<String, Object>> items = new ArrayList<>();
        for (int g = 0; g < groups.size(); g++) {
            Group group = groups.get(g);
            for (int c = 0; c < group.getChildrenCount(); c++) {
                Child child = group.getChildItem(c);
                if (child.getChecked()) {
                    HashMap<String, Object> item = new HashMap<>();
                    item.put("groupPos", g);
                    item.put("childPos", c);
                    item.put("personID", child.getTicketNumber() == null ? "" : child.getTicketNumber());
                    items.add(item);
                }
            }
        }
        return items;
    }

    /** 选中的乘机人中是否有客票状态为 A（已值机/机场控制）而不能退的 */
    public boolean hasNonRefundableTickets() {
        for (Group group : groups) {
            for (int i = 0; i < group.getChildrenCount(); i++) {
                Child child = group.getChildItem(i);
                // Returns at the first checked child whose isCheckIn is true.
                if (child.getChecked() && child.isCheckIn()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        convertView = super.getChildView(groupPosition, childPosition, isLastChild, convertView, parent);
        final Child child = getChild(groupPosition, childPosition);
        // A second pass over the same key and id pairs. The "insurance" key sets the view's
        // visibility, and any other Checkable view shows the checked flag.
        for (int i = 0; i < childFrom.length && i < childTo.length; i++) {
            View view = convertView.findViewById(childTo[i]);
            if (view == null) {
                continue;
            }
            if ("insurance".equals(childFrom[i])) {
                view.setVisibility(child.isHasInsurance() ? View.VISIBLE : View.GONE);
            } else if (view instanceof Checkable) {
                ((Checkable) view).setChecked(child.getChecked());
            }
        }
        convertView.setSelected(child.getChecked());
        // A new listener is set on every bind, so a recycled row always acts on the child it now
        // shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only checking is blocked; an already checked child without insurance can still
                // be unchecked.
                if (insuranceMode && !child.isHasInsurance() && !child.getChecked()) {
                    handler.sendEmptyMessage(RefundMainActivity.MSG_REFUND_ERROR);
                    return;
                }
                child.toggle();
                notifyDataSetChanged();
            }
        });
        return convertView;
    }
}
