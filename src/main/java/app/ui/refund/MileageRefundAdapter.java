/*
 * Binds a two-level expandable list of mileage refund data: each group is one refund ticket
 * showing the passenger's surname, adult or child label and credential type and number, and each
 * child is one flight segment of that ticket with dates, times, airports, cabin, flight summary
 * and airline icon. The constructor replaces a null ticket list with an empty one and builds a
 * lookup from credential id to credential type from the app config, which getGroupView uses to
 * show the type. getGroup and getChild return null for positions past the end, and the view
 * methods then return the row unbound. Rows are reused through view holders stored in their tags.
 */
package app.ui.refund;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.imageload.ImageLoader;

import com.talrarix.base.model.common.CredentialModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.model.refund.mileage.MileageRefundPersonModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 积里换票 退票乘机人列表适配器
 */

public class MileageRefundAdapter extends BaseExpandableListAdapter {

    /**
     * Group data; never null after construction, as a null argument is replaced by an empty list.
     * The caller's list itself is kept, so changes made through that reference are seen by this
     * adapter.
     */
    private List<MileageRefundPersonModel.RefundTicketInfosBean> refundTickets;
    private Context context;
    private LayoutInflater inflater;

    /**
     * Maps credentialId to credentialType; if two config entries share an id, the later one wins,
     * since HashMap.put replaces the value.
     */
    private HashMap<String, String> credentialTypes;

    public MileageRefundAdapter(Context context, List<MileageRefundPersonModel.RefundTicketInfosBean> refundTickets) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.refundTickets = refundTickets;
        if(refundTickets ==null){
            this.refundTickets = new ArrayList<>();
        }
        credentialTypes = new HashMap<>();
        List<CredentialModel> credentialModels = AppConfigHolder.getAppConfig().getCredentialModels();
        for (CredentialModel model : credentialModels) {
            credentialTypes.put(model.credentialId, model.credentialType);
        }
    }

    @Override
    public MileageRefundPersonModel.RefundTicketInfosBean.RefundFlightInfosBean getChild(int groupPosition, int childPosition) {
        // Returns null when the group is missing or childPosition is at or past the group's flight
        // count, e.g. child 2 of a group with two flights.
        MileageRefundPersonModel.RefundTicketInfosBean groupBean = getGroup(groupPosition);
        if (groupBean == null) {
            return null;
        }
        if (childPosition < groupBean.getRefundFlightInfos().size()) {
            return groupBean.getRefundFlightInfos().get(childPosition);
        }
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public MileageRefundPersonModel.RefundTicketInfosBean getGroup(int groupPosition) {
        if (groupPosition < refundTickets.size()) {
            return refundTickets.get(groupPosition);
        }
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        FlightViewHolder holder;
        // A new row is inflated with no parent and its holder stored as the tag; a recycled row
        // yields its holder from the tag, so the view lookups run once per inflated row.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_mileage_refund_flight_info, null);
            holder = new FlightViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (FlightViewHolder) convertView.getTag();
        }
        MileageRefundPersonModel.RefundTicketInfosBean.RefundFlightInfosBean model = getChild(groupPosition, childPosition);
        // With no child at this position the row is returned without binding any field.
        if (model == null) {
            return convertView;
        }
        // 根据客票状态设置航段选中状态
        if ("F".equals(model.getCouponStatus())) {
            holder.selectIcon.setSelected(false);
        } else {
            holder.selectIcon.setSelected(true);
        }
        // The date label is the departure date and the week string separated by one space.
        holder.date.setText(model.getDepartureDate() + " " + model.getWeekString());
        holder.departureTime.setText(model.getDepartureTime());
        holder.arrivalTime.setText(model.getArrivalTime());
        holder.fromAirport.setText(model.getFromAirPortName() + TextHelper.prefixSpace(model.getDepartureTerminal()));
        holder.toAirport.setText(model.getToAirPortName() + TextHelper.prefixSpace(model.getArrivalTerminal()));
        // The flight number passed on is airline code plus number, e.g. "AB" and "123" give
        // "AB123", and the whole model goes with it to buildFlightSummary.
        holder.flightNumber.setText(FlightTextUtils.buildFlightSummary(model.getAirlineCode() + model.getFlightNumber(), model));
        holder.day.setText(model.getDay());
        holder.cabin.setText(TextHelper.emptyIfBlank(model.getCabinName()));
        holder.flightTime.setText(TextHelper.emptyIfBlank(model.getFlightTime()));

        // The airline icon resource is found from the airline code and loaded into the logo view
        // through ImageLoader.
        int resId = ResourceUtils2.getCompanyIconRes(context, StringUtils2.toSafeString(model.getAirlineCode()));
        ImageLoader.getInstance().loadResId(context, resId, holder.airlineLogo);

        return convertView;

    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns 0 for a missing group, matching getChild's null for it.
        MileageRefundPersonModel.RefundTicketInfosBean groupBean = getGroup(groupPosition);
        return groupBean != null ? groupBean.getRefundFlightInfos().size() : 0;
    }

    @Override
    public int getGroupCount() {
        return refundTickets.size();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_mileage_refund_person_info, null);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        MileageRefundPersonModel.RefundTicketInfosBean groupBean = getGroup(groupPosition);
        if (groupBean == null) {
            return convertView;
        }
        holder.surname.setText(groupBean.getSurname());
        // Only ticket type "CHD" shows the child label with the label unselected; every other
        // type, null included, shows the adult label selected.
        if ("CHD".equals(groupBean.getTicketType())) {
            holder.ticketTypeLabel.setText(context.getString(R.string.child_));
            holder.ticketTypeLabel.setSelected(false);
        } else {
            holder.ticketTypeLabel.setSelected(true);
            holder.ticketTypeLabel.setText(context.getString(R.string.adult));
        }
        // The identity kind is looked up as a credential id in credentialTypes; an id with no
        // entry yields null text.
        holder.identityKind.setText(credentialTypes.get(TextHelper.emptyIfBlank(groupBean.getIdentityKind())));
        holder.identityNo.setText(TextHelper.maskTail(groupBean.getIdentityNo()));
        // The hidden tag view is set to GONE on every bind.
        holder.hiddenTag.setVisibility(View.GONE);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every flight row can be selected.
        return true;
    }

    /**
     * Holds the group row's views, found once when the row is inflated.
     */
    class GroupViewHolder {
        TextView surname;
        TextView ticketTypeLabel;
        TextView hiddenTag;
        AirTextView identityKind;
        AirTextView identityNo;

        public GroupViewHolder(View convertView) {
            surname = convertView.findViewById(R.id.id_surname_text);
            ticketTypeLabel = convertView.findViewById(R.id.passenger_type_and_name_Text);
            hiddenTag = convertView.findViewById(R.id.id_hidden_quickly_single_passenger_text);
            identityKind = convertView.findViewById(R.id.id_certificate_type_text);
            identityNo = convertView.findViewById(R.id.id_certificate_number_text);
        }
    }

    /**
     * Holds a flight row's views, found once per inflated row; day and arrivalTime are bound to
     * the days_difference_left and days_difference_right ids.
     */
    class FlightViewHolder {
        TextView date;
        TextView cabin;
        TextView departureTime;
        TextView day;
        TextView arrivalTime;
        TextView fromAirport;
        TextView toAirport;
        ImageView airlineLogo;
        TextView flightNumber;
        ImageView selectIcon;
        View divider;
        TextView flightTime;

        public FlightViewHolder(View convertView) {
            date = convertView.findViewById(R.id.id_flight_date_text);
            cabin = convertView.findViewById(R.id.cabinType);
            departureTime = convertView.findViewById(R.id.id_departure_time_text);
            day = convertView.findViewById(R.id.days_difference_left);
            arrivalTime = convertView.findViewById(R.id.days_difference_right);
            fromAirport = convertView.findViewById(R.id.id_airport_departure_text);
            toAirport = convertView.findViewById(R.id.id_stop_over_text);
            airlineLogo = convertView.findViewById(R.id.id_flight_airline_logo);
            flightNumber = convertView.findViewById(R.id.id_flight_number_text);
            selectIcon = convertView.findViewById(R.id.id_is_choosed_activity_radio_button);
            divider = convertView.findViewById(R.id.passenger_card_bottom_line);
            flightTime = convertView.findViewById(R.id.id_day_stay_text);
        }
    }
}
