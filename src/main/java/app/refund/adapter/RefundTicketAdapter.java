/*
 * Supplies an expandable list in which each group is one refund ticket and each child is one
 * flight segment of that ticket. Group rows show the passenger surname, an adult or child label,
 * the credential type name and a masked credential number, and show or hide an insurance marker.
 * Child rows show the segment's schedule, airports, cabin, flight number, duration and airline
 * logo, with a check icon driven by the segment's insurance check flag. Out-of-range positions
 * yield null from getGroup and getChild, and the row builders then return the view unbound.
 * getTickets gives callers the same list the adapter renders.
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
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.model.refund.TicketRefundBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RefundTicketAdapter extends BaseExpandableListAdapter {

    private Context context;

    /**
     * Never null after construction, and held by reference, so what getTickets returns is this
     * exact list.
     */
    private List<TicketRefundBean.NewRefundTicketInfosBean> tickets;

    private LayoutInflater inflater;

    /**
     * Maps credential id to credential type name, built once in the constructor and read in
     * getGroupView to label each passenger's credential kind.
     */
    private HashMap<String, String> credentialTypes;

    /**
     * Iterates the configured credential list directly, so it must be non-null. A repeated id
     * keeps the last type seen.
     */
    public RefundTicketAdapter(Context mContext, List<TicketRefundBean.NewRefundTicketInfosBean> origin) {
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
     * Returns null when the group is absent or the index is at or past the segment count, for
     * example index 2 of a two-segment ticket.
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
     * Returns the live backing list, not a copy. Changes a caller makes to it change what the
     * adapter shows once the list view refreshes.
     */
    public List<TicketRefundBean.NewRefundTicketInfosBean> getTickets() {
        return tickets;
    }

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
        // Rows are inflated from item_ticket_refund2 only when nothing is recycled, and the holder
        // lives in the view's tag for later reuse.
        RefundChildHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_ticket_refund2, null);
            holder = new RefundChildHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (RefundChildHolder) convertView.getTag();
        }
        TicketRefundBean.NewRefundTicketInfosBean.NewRefundFlightInfosBean child = getChild(listPosition, expandedListPosition);
        if (child == null) return convertView;
        // The check icon is selected only for an insurance check flag of exactly "1"; null or any
        // other value leaves it unselected. Both states are set so recycled rows do not carry over
        // their previous state.
        if ("1".equals(child.getInsuranceCheckFlag())) {
            holder.checkIcon.setSelected(true);
        } else {
            holder.checkIcon.setSelected(false);
        }
        holder.dateText.setText(child.getDepartureDate() + " " + child.getWeekString());
        holder.departureTimeText.setText(child.getDepartureTime());
        holder.arrivalTimeText.setText(child.getArrivalTime());
        // Airport names are shown as given, without terminal text.
        holder.fromAirportText.setText(child.getFromAirPortName());
        holder.toAirportText.setText(child.getToAirPortName());
        holder.cabinText.setText(child.getCabinName());
        holder.flightNumberText.setText(FlightTextUtils.buildFlightInfo(context,
                child.getAirlineCode() + child.getFlightNumber(), child));
        holder.dayText.setText(child.getDay());
        holder.durationText.setText(StringUtils2.emptyIfBlank(child.getFlightTime()));
        holder.airlineLogo.setImageResource(FlightTextUtils.getNetIconRes(context, child.getAirlineCode()));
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
        // Group rows use item_refund_header. The tag is cast to RefundGroupHolder, so only views
        // produced by this method may be passed back.
        RefundGroupHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_refund_header, null);
            convertView.setTag(holder = new RefundGroupHolder(convertView));
        } else {
            holder = (RefundGroupHolder) convertView.getTag();
        }
        TicketRefundBean.NewRefundTicketInfosBean ticket = getGroup(listPosition);
        if (ticket == null) {
            return convertView;
        }
        holder.surnameText.setText(ticket.getSurname());
        // Only a ticket type of exactly "ADT" gets the adult label and the selected state; every
        // other type, null included, is labelled as a child ticket.
        if ("ADT".equals(ticket.getTicketType())) {
            holder.ticketTypeText.setText(context.getString(R.string.adult_ticket));
        } else {
            holder.ticketTypeText.setText(context.getString(R.string.child_ticket));
        }
        holder.ticketTypeText.setSelected("ADT".equals(ticket.getTicketType()));
        // A blank or null identity kind becomes an empty string before the map lookup. A kind
        // missing from the map gives null text.
        holder.identityKindText.setText(credentialTypes.get(StringUtils2.emptyIfBlank(ticket.getIdentityKind())));
        // The number passes through StringUtils2.maskTail together with the identity kind rather
        // than being shown as is.
        holder.identityNoText.setText(StringUtils2.maskTail(ticket.getIdentityKind(), ticket.getIdentityNo()));
        // The insurance marker is hidden only when the flag is exactly "0"; null or any other
        // value shows it.
        holder.insuranceView.setVisibility("0".equals(ticket.getInsuranceFlag()) ? View.GONE : View.VISIBLE);
        return convertView;
    }

    /**
     * Ids are positions and hasStableIds returns false, so an id names a row only for the current
     * data.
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

    class RefundGroupHolder {
        TextView surnameText;
        TextView ticketTypeText;
        AirTextView identityKindText;
        AirTextView identityNoText;
        TextView insuranceView;

        public RefundGroupHolder(View view) {
            surnameText = view.findViewById(R.id.refund_item_title_tv);
            ticketTypeText = view.findViewById(R.id.refund_item_type_tv);
            insuranceView = view.findViewById(R.id.refund_order_insurance);
            identityKindText = view.findViewById(R.id.identity_kind_text);
            identityNoText = view.findViewById(R.id.identity_no_text);
        }
    }

    class RefundChildHolder {
        TextView dateText;
        TextView cabinText;
        TextView departureTimeText;
        TextView dayText;
        TextView arrivalTimeText;
        TextView fromAirportText;
        TextView toAirportText;
        ImageView airlineLogo;
        TextView flightNumberText;
        ImageView checkIcon;
        View container;
        TextView durationText;

        public RefundChildHolder(View view) {
            dateText = view.findViewById(R.id.item_date_text);
            cabinText = view.findViewById(R.id.item_cabin_text);
            departureTimeText = view.findViewById(R.id.item_flight_time_start);
            dayText = view.findViewById(R.id.item_date_day_refund);
            arrivalTimeText = view.findViewById(R.id.item_flight_time_end);
            fromAirportText = view.findViewById(R.id.item_flight_from_to);
            toAirportText = view.findViewById(R.id.item_flight_to_to);
            airlineLogo = view.findViewById(R.id.item_net_type_img);
            flightNumberText = view.findViewById(R.id.item_net_text_refund);
            checkIcon = view.findViewById(R.id.flight_chang_check_img);
            container = view.findViewById(R.id.flight_chang_flight_container);
            durationText = view.findViewById(R.id.item_flight_duration);
        }
    }
}
