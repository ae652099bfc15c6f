/*
 * Supplies an expandable list in which each group is one refund ticket and each child is one
 * flight segment of that ticket. Group rows hand the whole ticket to a RefundPersonLayout. Child
 * rows show the schedule, airports with terminals, flight number, cabin, duration, airline logo, a
 * selection icon and an optional reason text. getGroup and getChild return null past the end of
 * their lists, and both row builders then return the view without binding data. Each row type
 * keeps its looked-up views in a holder stored as the view's tag, so recycled rows skip
 * findViewById.
 */
package app.refund.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrarix.base.model.common.CredentialModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.refund.TicketRefundBean;
import com.zalnolia.talrarix.refund.view.RefundPersonLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RefundFlightAdapter2 extends BaseExpandableListAdapter {

    private Context context;

    /**
     * Never null after construction, because a null argument is replaced by an empty list. The
     * caller's list is kept by reference, not copied.
     */
    private List<TicketRefundBean.NewRefundTicketInfosBean> tickets;

    private LayoutInflater inflater;

    /**
     * Maps credential id to credential type name, filled once from the app configuration in the
     * constructor.
     */
    private HashMap<String, String> credentialTypes;

    /**
     * The configuration's credential list must be non-null, since it is iterated directly. If two
     * entries share an id, the later one overwrites the earlier in the map.
     */
    public RefundFlightAdapter2(Context mContext, List<TicketRefundBean.NewRefundTicketInfosBean> origin) {
        this.context = mContext;
        inflater = LayoutInflater.from(context);
        tickets = origin;
        if (tickets == null) {
            tickets = new ArrayList<>();
        }
        credentialTypes = new HashMap<>();
        for (CredentialModel model : AppConfigHolder.getAppConfig().getCredentialList()) {
            credentialTypes.put(model.credentialId, model.credentialType);
        }
    }

    /**
     * Returns null when the group is missing or the index is at or past its segment count. For a
     * ticket with 2 segments, index 1 gives the second segment and index 2 gives null. The
     * ticket's segment list itself must be non-null.
     */
    @Override
    public TicketRefundBean.NewRefundTicketInfosBean.NewRefundFlightInfosBean getChild(int listPosition, int expandedListPosition) {
        TicketRefundBean.NewRefundTicketInfosBean group = getGroup(listPosition);
        if (group == null || expandedListPosition >= group.getNewRefundFlightInfos().size()) {
            return null;
        }
        return group.getNewRefundFlightInfos().get(expandedListPosition);
    }

    /**
     * Only the upper bound is checked: with 3 tickets, positions 0 to 2 return a ticket and 3 or
     * more return null.
     */
    @Override
    public TicketRefundBean.NewRefundTicketInfosBean getGroup(int listPosition) {
        if (listPosition >= tickets.size()) {
            return null;
        }
        return tickets.get(listPosition);
    }

    @Override
    public View getChildView(int listPosition, int expandedListPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        // A new row is inflated from item_ticket_refund2 only when there is nothing to recycle. A
        // recycled row must be one this method produced, since its tag is cast to the child
        // holder.
        RefundFlightChildHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_ticket_refund2, null);
            holder = new RefundFlightChildHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (RefundFlightChildHolder) convertView.getTag();
        }
        TicketRefundBean.NewRefundTicketInfosBean.NewRefundFlightInfosBean child = getChild(listPosition, expandedListPosition);
        if (child == null) return convertView;
        // Only a coupon status of exactly "F" shows the icon unselected; any other value, null
        // included, shows it selected. Both states are set every time because recycled rows keep
        // their previous state.
        if ("F".equals(child.getCouponStatus())) {
            holder.selectedIcon.setSelected(false);
        } else {
            holder.selectedIcon.setSelected(true);
        }
        holder.dateText.setText(child.getDepartureDate() + " " + child.getWeekString());
        holder.departureTimeText.setText(child.getDepartureTime());
        holder.arrivalTimeText.setText(child.getArrivalTime());
        // Terminal text goes through StringUtils2.prefixSpace before being appended to each
        // airport name.
        holder.fromAirportText.setText(child.getFromAirPortName() + StringUtils2.prefixSpace(child.getDepartureTerminal()));
        holder.toAirportText.setText(child.getToAirPortName() + StringUtils2.prefixSpace(child.getArrivalTerminal()));
        holder.flightNumberText.setText(FlightTextUtils.buildFlightInfo(context,
                child.getAirlineCode() + child.getFlightNumber(), child));
        holder.dayText.setText(child.getDay());
        holder.cabinText.setText(child.getCabinName());
        holder.durationText.setText(StringUtils2.emptyIfBlank(child.getFlightTime()));
        holder.airlineLogo.setImageResource(FlightTextUtils.getNetIconRes(context, child.getAirlineCode()));
        // Visibility is set in both branches, so a recycled row that showed a reason does not keep
        // it for a segment without one.
        if (StringUtils2.isBlankOrNull(child.getUnavailableReason())) {
            holder.unavailableReasonText.setVisibility(View.GONE);
        } else {
            holder.unavailableReasonText.setVisibility(View.VISIBLE);
            holder.unavailableReasonText.setText(child.getUnavailableReason());
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int listPosition) {
        TicketRefundBean.NewRefundTicketInfosBean group = getGroup(listPosition);
        if (group != null) {
            return group.getNewRefundFlightInfos().size();
        }
        return 0;
    }

    @Override
    public int getGroupCount() {
        return tickets.size();
    }

    @Override
    public View getGroupView(int listPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        RefundPersonGroupHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_refund_person, null);
            convertView.setTag(holder = new RefundPersonGroupHolder(convertView));
        } else {
            holder = (RefundPersonGroupHolder) convertView.getTag();
        }
        TicketRefundBean.NewRefundTicketInfosBean ticket = getGroup(listPosition);
        if (ticket == null) {
            return convertView;
        }
        // Every bind resets a 10 dp top margin, converted to pixels by DensityUtils. The cast
        // needs the person layout's parent to supply MarginLayoutParams.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.personLayout.getLayoutParams();
        layoutParams.setMargins(0, DensityUtils.dpToPx(10.0F), 0, 0);
        holder.personLayout.setLayoutParams(layoutParams);
        holder.personLayout.setData(ticket);
        return convertView;
    }

    /**
     * Ids are positions and hasStableIds returns false, so an id only identifies a row within the
     * current data, not across changes.
     */
    @Override
    public long getChildId(int listPosition, int expandedListPosition) {
        return expandedListPosition;
    }

    @Override
    public long getGroupId(int listPosition) {
        return listPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int listPosition, int expandedListPosition) {
        return true;
    }

    class RefundPersonGroupHolder {
        RefundPersonLayout personLayout;

        public RefundPersonGroupHolder(View view) {
            personLayout = view.findViewById(R.id.flight_chang_person_container);
        }
    }

    /**
     * Caches the views of one item_ticket_refund2 row; getChildView binds them on every call.
     */
    class RefundFlightChildHolder {
        TextView dateText;
        TextView cabinText;
        TextView departureTimeText;
        TextView dayText;
        TextView arrivalTimeText;
        TextView fromAirportText;
        TextView toAirportText;
        ImageView airlineLogo;
        TextView flightNumberText;
        ImageView selectedIcon;
        View container;
        TextView unavailableReasonText;
        TextView durationText;

        public RefundFlightChildHolder(View view) {
            dateText = view.findViewById(R.id.item_date_text);
            cabinText = view.findViewById(R.id.item_cabin_text);
            departureTimeText = view.findViewById(R.id.item_flight_time_start);
            dayText = view.findViewById(R.id.item_date_day_refund);
            arrivalTimeText = view.findViewById(R.id.item_flight_time_end);
            fromAirportText = view.findViewById(R.id.item_flight_from_to);
            toAirportText = view.findViewById(R.id.item_flight_to_to);
            airlineLogo = view.findViewById(R.id.item_net_type_img);
            flightNumberText = view.findViewById(R.id.item_net_text_refund);
            selectedIcon = view.findViewById(R.id.flight_chang_check_img);
            container = view.findViewById(R.id.flight_chang_flight_container);
            unavailableReasonText = view.findViewById(R.id.flight_refund_flight_message_text);
            durationText = view.findViewById(R.id.item_flight_duration);
        }
    }
}
