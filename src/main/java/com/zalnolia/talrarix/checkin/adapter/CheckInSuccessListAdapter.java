/*
 * Supplies an expandable list of check-in results. Each group is one CheckInResultModel, shown as
 * flight number, date with weekday, times, airports with terminals and airline icon. Each child is
 * one passenger from that group's passenger list. Rows are recycled through holder objects kept in
 * the view tag. A passenger whose code is "00000000" gets the success layout with boarding-pass
 * and cancel actions; any other code gets the failure layout with a re-check-in action. Every tap
 * is passed to the CheckInResultView callback with its group and child positions, and setGroups
 * swaps the whole list and redraws.
 */
package com.zalnolia.talrarix.checkin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import app.checkin.ui.CheckInResultView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrarix.base.model.checkin.CheckInBPModel;
import com.talrarix.base.model.checkin.CheckInBPPassengerModel;
import com.talrarix.base.model.checkin.CheckInResultModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;

import app.imageload.ImageLoader;

import java.util.List;

public class CheckInSuccessListAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * The list is kept by reference, not copied; getGroups returns this same object and setGroups
     * replaces it.
     */
    private List<CheckInResultModel> groups;
    /**
     * Receives every row action; the adapter itself only decides which callback to call.
     */
    private CheckInResultView callback;

    public CheckInSuccessListAdapter(Context context, List<CheckInResultModel> groups,
                                     CheckInResultView mCheckInResultView) {
        super();
        this.context = context;
        this.groups = groups;
        this.callback = mCheckInResultView;
    }

    /**
     * 重新办理
     */
    private void onReCheckInClick(int groupPosition, CheckInBPPassengerModel passenger, View v) {
        // The group is looked up again at tap time, so a list replaced since binding can make it
        // null, and then only showResultEmpty is called.
        CheckInResultModel checkInResultModel = getGroup(groupPosition);
        if (checkInResultModel == null) {
            callback.showResultEmpty();
            return;
        }
        callback.showResultError(passenger.getPsrEnName(), passenger.getTKTNumber(), checkInResultModel.getCarrFlightNO());
    }

    /**
     * 电子登机牌
     */
    private void onBoardingPassClick(CheckInBPPassengerModel passengerModel, CheckInBPModel checkInBPModel,
                                     CheckInResultModel checkInResultModel, int groupPosition, int childPosition, View v) {
        // The split number is compared as text, so both "3" and "3.0" match. In that case the
        // shared boarding-pass model itself is changed to "0" before it is handed on, and the
        // change stays on the model.
        if ("3".equals(passengerModel.getSplitNum()) || "3.0".equals(passengerModel.getSplitNum())) {
            checkInBPModel.setChangeSeats("0");
        }
        callback.showBoardingPassResult(checkInBPModel, checkInResultModel.getEdiFlag(), groupPosition, childPosition);
    }

    /**
     * 退值机
     */
    private void onCancelCheckInClick(CheckInResultModel checkInResultModel, int groupPosition, int childPosition, View v) {
        // Only the exact string "true" blocks the tap; null or any other value goes on to the
        // callback. This matches the grey colour picked for the same flag in getChildView.
        if ("true".equals(checkInResultModel.getEdiFlag())) {
            return;
        }
        callback.updateResultProgress(groupPosition, childPosition);
    }

    @Override
    public CheckInBPPassengerModel getChild(int groupPosition, int childPosition) {
        // Returns null when the list is null or either position is past the end of its list.
        if (groups != null && groupPosition < groups.size() && childPosition < groups.get(groupPosition).getPassengers().size()) {
            return groups.get(groupPosition).getPassengers().get(childPosition);
        }
        return null;
    }

    public List<CheckInResultModel> getGroups() {
        return groups;
    }

    @Override
    public CheckInResultModel getGroup(int groupPosition) {
        if (groups != null && groupPosition < groups.size()) {
            return groups.get(groupPosition);
        }
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id is just the child position, so ids repeat across groups and shift when data
        // changes, consistent with hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        ChildViewHolder childHolder;
        // A holder is created only for a freshly inflated row; a recycled row brings its holder
        // back through the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_role, null);
            childHolder = new ChildViewHolder(convertView);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildViewHolder) convertView.getTag();
        }
        CheckInBPPassengerModel checkInBPPassengerModel = getChild(groupPosition, childPosition);
        childHolder.tv_checkin_name.setText(StringUtils2.toSafeString(checkInBPPassengerModel.getPassengerEnName()));
        // Blank codes become empty strings, so a missing code also takes the failure branch. For
        // example "00000000" shows success, while "" or "00000001" shows re-check-in.
        String cnf=TextHelper.emptyIfBlank(checkInBPPassengerModel.getCode());
        if (!"00000000".equals(cnf)) {//登机牌不为0就显示重新办理
            // Each branch sets the visibility, text and selected state it changes, because a
            // recycled row may still show the other branch's state.
            childHolder.group_checkin_sucesss.setVisibility(View.GONE);
            childHolder.tv_re_checkin.setVisibility(View.VISIBLE);
            childHolder.tv_checkin_state.setText(context.getString(R.string.checkin_fail));
            childHolder.tv_seat_num.setText(TextHelper.emptyIfBlank(checkInBPPassengerModel.getSeatNO()));
            // Listeners are set again on every bind, so the lambdas capture the current positions
            // and passenger, not those of the row's earlier use.
            childHolder.tv_re_checkin.setOnClickListener(v -> onReCheckInClick(groupPosition, checkInBPPassengerModel, v));
            childHolder.tv_checkin_state.setSelected(false);
        } else {
            childHolder.group_checkin_sucesss.setVisibility(View.VISIBLE);
            childHolder.tv_re_checkin.setVisibility(View.GONE);
            childHolder.tv_checkin_state.setSelected(true);
            childHolder.tv_checkin_state.setText(context.getString(R.string.group_status_check_in_success));
            // In the success branch the seat and name come from the boarding pass, and the name
            // overwrites the passenger English name set above.
            final CheckInBPModel checkInBPModel = checkInBPPassengerModel.getBoardingPass();
            final CheckInResultModel checkInResultModel = getGroup(groupPosition);
            childHolder.tv_seat_num.setText(StringUtils2.toSafeString(checkInBPModel.getSeatNO()));
            childHolder.tv_checkin_boardingpass.setOnClickListener(v -> onBoardingPassClick(checkInBPPassengerModel, checkInBPModel, checkInResultModel, groupPosition, childPosition, v));
            childHolder.tv_checkin_name.setText(StringUtils2.toSafeString(checkInBPModel.getPsrName()));

            // Grey marks cancel as unavailable when the flag is "true", matching the early return
            // in onCancelCheckInClick.
            if ("true".equals(checkInResultModel.getEdiFlag())) {
                childHolder.tv_cancel_checkin.setTextColor(ContextCompat.getColor(context, R.color.color_909090));
            } else {
                childHolder.tv_cancel_checkin.setTextColor(ContextCompat.getColor(context, R.color.color_00ADE8));
            }
            childHolder.tv_cancel_checkin.setOnClickListener(v -> onCancelCheckInClick(checkInResultModel, groupPosition, childPosition, v));

        }

        return convertView;
    }

    // 子节点个数
    @Override
    public int getChildrenCount(int groupPosition) {

        // A null group entry yields zero children instead of failing on its passenger list.
        if (groups != null && groups.size() > groupPosition && groups.get(groupPosition) != null) {
            return groups.get(groupPosition).getPassengers().size();
        } else {
            return 0;
        }
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    // 获得组件
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_check_in_success,
                    null);
            groupHolder = new GroupViewHolder(convertView);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupViewHolder) convertView.getTag();
        }

        CheckInResultModel checkInResultModel = getGroup(groupPosition);

        // With no group at this position the row is returned unchanged, so a recycled view keeps
        // its earlier contents.
        if (checkInResultModel == null) {
            return convertView;
        }
        // 航班信息
        groupHolder.tv_flight_info.setText(FlightTextUtils.buildCheckInInfo(checkInResultModel.getCarrFlightNO(), checkInResultModel));

        // 日期
        String dateStr = StringUtils2.toSafeString(checkInResultModel.getFlightDate());
        // The weekday label is derived from the same date string and joined with two spaces.
        groupHolder.tv_flight_date.setText(dateStr + "  " + DateUtils.getWeekdayText(dateStr, context.getResources()));
        // 出发时间 到达时间
        groupHolder.tv_start_time.setText(StringUtils2.toSafeString(checkInResultModel.getTourFromTime()));
        groupHolder.tv_arrive_time.setText(StringUtils2.toSafeString(checkInResultModel.getTourToTime()));
        // The origin code is turned into an airport name via the app config; prefixSpace then adds
        // the terminal after it.
        String orgName = AppConfigHolder.getAppConfig().getAirportName(StringUtils2.toSafeString(checkInResultModel.getOrg()));
        // 出发地点、到达地点
        groupHolder.tv_flight_start_termail.setText(orgName + TextHelper.prefixSpace(StringUtils2.toSafeString(checkInResultModel.getFromTerminal())));

        groupHolder.tv_checkin_success_format_time.setText(TextHelper.emptyIfBlank(checkInResultModel.getFormatTime()));

        String dstName = AppConfigHolder.getAppConfig().getAirportName(StringUtils2.toSafeString(checkInResultModel.getDst()));
        groupHolder.tv_flight_arrive_termail.setText(dstName + TextHelper.prefixSpace(StringUtils2.toSafeString(checkInResultModel.getToTerminal())));
        // The icon is loaded only for a non-blank carrier code; otherwise it is cleared so a
        // recycled row does not keep another airline's logo.
        if (!TextHelper.isBlankOrNull(checkInResultModel.getCompanyCode())) {
            ImageLoader.getInstance().loadResId(context,FlightTextUtils.getNetIconRes(context, checkInResultModel.getCompanyCode()), groupHolder.iv_airline_icon);
        } else {
            groupHolder.iv_airline_icon.setImageDrawable(null);
        }
        return convertView;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids are positions, so they stay correct only while the list order is unchanged.
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public void setGroups(List<CheckInResultModel> groups) {
        this.groups = groups;
        // Makes the list re-query counts and rebind the visible rows against the new list.
        notifyDataSetChanged();
    }

    /**
     * Holds the group row's views; they are filled by ButterKnife.bind in the constructor and read
     * on every getGroupView call.
     */
    class GroupViewHolder {
        @BindView(R.id.iv_airline_icon)
        ImageView iv_airline_icon;
        //航班信息
        @BindView(R.id.tv_flight_info)
        TextView tv_flight_info;
        //航班日期
        @BindView(R.id.tv_flight_date)
        TextView tv_flight_date;
        //起飞时间
        @BindView(R.id.tv_start_time)
        TextView tv_start_time;
        //抵达时间
        @BindView(R.id.tv_arrive_time)
        TextView tv_arrive_time;
        //起飞机场
        @BindView(R.id.tv_flight_start_termail)
        TextView tv_flight_start_termail;
        //抵达机场
        @BindView(R.id.tv_flight_arrive_termail)
        TextView tv_flight_arrive_termail;
        //办理成功日期
        @BindView(R.id.tv_checkin_success_format_time)
        TextView tv_checkin_success_format_time;

        public GroupViewHolder(View view) {
            // Every annotated id must exist in item_check_in_success, or binding throws.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds one passenger row's views; the constraint Group toggles the success-only views
     * together as a single visibility switch.
     */
    class ChildViewHolder {

        //退值机
        @BindView(R.id.tv_cancel_checkin)
        TextView tv_cancel_checkin;
        //电子登机牌
        @BindView(R.id.tv_checkin_boardingpass)
        TextView tv_checkin_boardingpass;
        //乘客姓名
        @BindView(R.id.tv_checkin_name)
        AirTextView tv_checkin_name;
        //办理状态
        @BindView(R.id.tv_checkin_state)
        TextView tv_checkin_state;
        //座位号
        @BindView(R.id.tv_seat_num)
        TextView tv_seat_num;
        //重新办理
        @BindView(R.id.tv_re_checkin)
        TextView tv_re_checkin;
        //登机牌
        @BindView(R.id.group_checkin_sucesss)
        Group group_checkin_sucesss;

        public ChildViewHolder(View view) {
            // Every annotated id must exist in item_role, or binding throws.
            ButterKnife.bind(this, view);
        }
    }
}
