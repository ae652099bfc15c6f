/*
 * Backs the passenger-choice list of the award booking page, with one group per AwardTransferee
 * and one child per credential. The constructor fixes the travel date once, and refresh() rewrites
 * each passenger's passangerType from that date before redrawing. getGroupView binds checkbox,
 * name, type and first credential. It routes row taps, the view button and the edit button back to
 * the hosting activity.
 */
package com.neu.airchina.mileagebook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.mileagebook.MileageAwardActivity;
import com.neu.airchina.model.AwardTransferee;
import com.neu.airchina.travel.TravelUtils;
import com.zalnolia.talrarix.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑奖受让人（乘机人）列表：每组一位受让人，组内为其全部证件。
 * 乘机人类型按乘机日（订回程时为回程日期）的年龄定：满 12 岁为 ADT，否则 CNN。
 * 点击行交给页面的 onItemClick 选中/取消；点证件行展开/收起全部证件；
 * “查看”“编辑”经页面的手机验证后打开受让人详情。人数是否符合由页面在确认时检查。
 */
public class PassengerExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * Must be the hosting MileageAwardActivity and also an AdapterView.OnItemClickListener, since
     * the click handlers cast it to both.
     */
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Used to expand or collapse groups and to find a group's flat position for the item-click
     * callback.
     */
    private final ExpandableListView listView;
    /**
     * Fixed at construction; a change of dates needs a new adapter.
     */
    private final String travelDate;
    private List<AwardTransferee> passengers;

    public PassengerExpandableAdapter(Context context, List<AwardTransferee> passengers, ExpandableListView listView,
                                      String userTypeFlag, String flightDate, boolean isBookFlightBack, String backdate,
                                      int adultCount, int childCount) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listView = listView;
        // With isBookFlightBack true and backdate set, backdate is used; if either fails,
        // flightDate is used.
        this.travelDate = isBookFlightBack && !StringUtils.isEmpty(backdate) ? backdate : flightDate;
        setData(passengers);
    }

    public void setData(List<AwardTransferee> passengers) {
        // Null becomes an empty list so the counts are 0; the list is kept by reference, so
        // refresh() writes types onto the caller's objects.
        this.passengers = passengers == null ? new ArrayList<AwardTransferee>() : passengers;
    }

    /** 按乘机日重新确定每位乘机人的类型后刷新列表 */
    public void refresh() {
        for (AwardTransferee passenger : passengers) {
            // birthDay is used when present, birthDate only when birthDay is empty.
            String birthday = StringUtils.isEmpty(passenger.birthDay) ? passenger.birthDate : passenger.birthDay;
            passenger.passangerType = DateUtils.isAdult(travelDate, birthday) ? "ADT" : "CNN";
        }
        // Types are written before notifying so the redrawn group rows show the new labels.
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return passengers.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<AwardTransferee.CredentialInfos> credentials = passengers.get(groupPosition).CredentialInfos;
        // A passenger with null credentials gets no children.
        return credentials == null ? 0 : credentials.size();
    }

    @Override
    public AwardTransferee getGroup(int groupPosition) {
        return passengers.get(groupPosition);
    }

    @Override
    public AwardTransferee.CredentialInfos getChild(int groupPosition, int childPosition) {
        // Assumes CredentialInfos is non-null; it is reached only for positions below
        // getChildrenCount.
        return passengers.get(groupPosition).CredentialInfos.get(childPosition);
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
        // Children cannot be selected; choosing happens on the group row.
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_mileage_award_passenger, parent, false);
        }
        AwardTransferee passenger = getGroup(groupPosition);
        ((CheckBox) convertView.findViewById(R.id.cb_check)).setChecked("1".equals(passenger.isChecked));
        // Any type other than "ADT", including null, is labelled as a child.
        String type = context.getString("ADT".equals(passenger.passangerType) ? R.string.adt : R.string.cnn);
        ((TextView) convertView.findViewById(R.id.tv_award_passenger_name)).setText(displayName(passenger) + "  " + type);
        TextView credentialView = (TextView) convertView.findViewById(R.id.tv_award_passenger_credential);
        // 首个证件（页面已按用户类型排好序）
        credentialView.setText(getChildrenCount(groupPosition) > 0 ? credentialText(getChild(groupPosition, 0)) : "");
        // Toggles the group using the isExpanded value given when this row was last bound.
        credentialView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isExpanded) {
                    listView.collapseGroup(groupPosition);
                } else {
                    listView.expandGroup(groupPosition);
                }
            }
        });
        // Final copy of the row so the click handler can pass it as the clicked view.
        final View row = convertView;
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flat position shifts with expanded groups above: with group 0 expanded to 3
                // credentials, group 2 sits at flat position 5. The group index is passed as the
                // id, matching getGroupId.
                int flatPosition = listView.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(groupPosition));
                ((AdapterView.OnItemClickListener) context).onItemClick(listView, row, flatPosition, groupPosition);
            }
        });
        // Both buttons cast context to MileageAwardActivity and hand over only the group index.
        convertView.findViewById(R.id.tv_award_passenger_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MileageAwardActivity) context).startViewForPosition(groupPosition);
            }
        });
        convertView.findViewById(R.id.tv_award_passenger_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MileageAwardActivity) context).startEditForPosition(groupPosition);
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The child layout's root must itself be a TextView, as the cast below requires.
            convertView = inflater.inflate(R.layout.item_mileage_award_credential, parent, false);
        }
        ((TextView) convertView).setText(credentialText(getChild(groupPosition, childPosition)));
        return convertView;
    }

    private static String credentialText(AwardTransferee.CredentialInfos credential) {
        // Yields "type:number": null parts become empty and are trimmed before the number goes
        // through formatIdNumber.
        return StringUtils.nullToEmpty(credential.CredentialTypeDesc).trim() + ":"
                + StringUtils.formatIdNumber(StringUtils.nullToEmpty(credential.CredentialNumber).trim());
    }

    /** 英文、日文界面或没有中文姓名时显示“姓 名”拼音，否则显示中文姓名 */
    private static String displayName(AwardTransferee passenger) {
        // Compares the codes "en" and "jn" exactly as getLanguage returns them.
        String language = TravelUtils.LanguageUtil.getLanguage();
        if ("en".equals(language) || "jn".equals(language)
                || (StringUtils.isEmpty(passenger.cnLastName) && StringUtils.isEmpty(passenger.cnFirstName))) {
            // Latin form is lastName, one space, then firstName trimmed; "ZHANG" and "SAN " give
            // "ZHANG SAN".
            return StringUtils.nullToEmpty(passenger.lastName) + " " + StringUtils.nullToEmpty(passenger.firstName).trim();
        }
        // Chinese form joins last and first name with no space.
        return StringUtils.nullToEmpty(passenger.cnLastName) + StringUtils.nullToEmpty(passenger.cnFirstName).trim();
    }
}
