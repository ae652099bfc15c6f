/*
 * Shows one traveller as the single group header and that traveller's ticket coupons as its rows,
 * keeping the chosen coupons in a SparseArray keyed by the numeric coupon number. toggleSelection
 * flips a row, redraws the list and tells the listener whether anything is still chosen;
 * getChildView reads the same map to draw each check mark. Because SparseArray keeps its keys
 * sorted, getSelectedCouponNumbers and isJfptSelected see coupons in coupon-number order, not in
 * tap order. Certificate type names are loaded from the app config once, in the constructor.
 */
package changedate;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.talrarix.base.model.common.CredentialModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.changedate.ChangeDateTravelModel;
import com.zalnolia.talrarix.model.changedate.TicketCouponListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 改期航段选择：一组为乘机人，组内为该客票的航段。航段以航段号为键选中，最多上报前两个
 * (same rule as ChangeDateSelectTripsDialog).
 */
public class ChangeDateAdapter extends BaseExpandableListAdapter {

    public interface OnSelectionChangedListener {
        void onSelectionChanged(boolean isSelected);
    }

    private final Context context;
    private final LayoutInflater inflater;
    private final ChangeDateTravelModel travelModel;
    /**
     * Never null, because a missing list becomes an empty one, so counts and lookups need no null
     * check.
     */
    private final List<TicketCouponListBean> coupons;
    /**
     * Index of the only coupon that may be chosen (the segment picked before this page), -1 for
     * any coupon.
     */
    private final int selectIndex;
    /**
     * Coupons whose numbers parse to the same int share one entry, so selecting one of them shows
     * every such row as checked.
     */
    private final SparseArray<TicketCouponListBean> selectedCoupons = new SparseArray<>();
    /**
     * Credential id to display type, filled once in the constructor; a later config change is not
     * seen by this adapter.
     */
    private final Map<String, String> certTypeNames = new HashMap<>();
    private OnSelectionChangedListener listener;

    public ChangeDateAdapter(Context context, ChangeDateTravelModel travelModel, int selectIndex) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.travelModel = travelModel;
        this.coupons = travelModel.getTicketCouponList() == null ? new ArrayList<>() : travelModel.getTicketCouponList();
        this.selectIndex = selectIndex;
        // Requires the app config and its credential list to be non-null; otherwise construction
        // throws here.
        for (CredentialModel credential : AppConfigHolder.getAppConfig().getCredentialList()) {
            certTypeNames.put(credential.credentialId, credential.credentialType);
        }
    }

    public void setOnSelectionChangedListener(OnSelectionChangedListener listener) {
        this.listener = listener;
    }

    /**
     * A selected coupon is unselected, any other is selected. A coupon other than selectIndex's is
     * ignored when selectIndex is set.
     */
    public void toggleSelection(int groupPosition, int childPosition) {
        TicketCouponListBean coupon = getChild(groupPosition, childPosition);
        // Out-of-range rows, and every row other than selectIndex when it is set, return without
        // touching the selection or calling the listener.
        if (coupon == null || (selectIndex >= 0 && childPosition != selectIndex)) {
            return;
        }
        // Selection is keyed by this number, not by row position, so the same coupon stays chosen
        // if rows are reordered.
        int couponNumber = TextHelper.parseIntOrZero(coupon.getCouponNumber());
        if (selectedCoupons.indexOfKey(couponNumber) >= 0) {
            selectedCoupons.remove(couponNumber);
        } else {
            selectedCoupons.put(couponNumber, coupon);
        }
        // Redraws every row so the tapped row's check mark shows the new state.
        notifyDataSetChanged();
        if (listener != null) {
            // Fires on every toggle, also when adding a second coupon leaves the answer true.
            listener.onSelectionChanged(hasSelection());
        }
    }

    public boolean hasSelection() {
        return selectedCoupons.size() > 0;
    }

    /**
     * True when a selected coupon is a mileage (JFPT) ticket's.
     */
    public boolean isJfptSelected() {
        for (int i = 0; i < selectedCoupons.size(); i++) {
            // Only an exact "Y" counts; null or any other value is treated as not JFPT.
            if ("Y".equals(selectedCoupons.valueAt(i).getIfJFPT())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The first two selected coupon numbers in ascending order, -1 as the second when only one is
     * selected.
     */
    public int[] getSelectedCouponNumbers() {
        // keyAt walks keys in ascending order, so with coupon numbers 3, 1 and 2 chosen this
        // returns {1, 2} and 3 is dropped.
        int first = selectedCoupons.size() > 0 ? selectedCoupons.keyAt(0) : -1;
        int second = selectedCoupons.size() > 1 ? selectedCoupons.keyAt(1) : -1;
        return new int[]{first, second};
    }

    @Override
    public int getGroupCount() {
        // Exactly one traveller per adapter, so groupPosition is ignored by every group and child
        // lookup.
        return 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return coupons.size();
    }

    @Override
    public ChangeDateTravelModel getGroup(int groupPosition) {
        return travelModel;
    }

    @Override
    public TicketCouponListBean getChild(int groupPosition, int childPosition) {
        // Returns null instead of throwing; toggleSelection and getChildView both check for it.
        if (childPosition < 0 || childPosition >= coupons.size()) {
            return null;
        }
        return coupons.get(childPosition);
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
        // A recycled view has every field set again below, so nothing from an earlier bind shows
        // through.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.cell_contacts_info_select, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_first_and_last_name)).setText(
                TextHelper.emptyIfBlank(travelModel.getSurname()) + " " + TextHelper.emptyIfBlank(travelModel.getGivenName()));
        ((TextView) convertView.findViewById(R.id.tv_certificate_type)).setText(
                certTypeNames.get(TextHelper.emptyIfBlank(travelModel.getCertType())));
        ((TextView) convertView.findViewById(R.id.tv_certificate_no)).setText(
                TextHelper.maskTail(travelModel.getCertType(), travelModel.getCertId()));
        TextView passengerType = convertView.findViewById(R.id.cell_passenger_type);
        // Any traveller type other than CHD or INF, null included, falls through to the adult
        // label.
        if ("CHD".equals(travelModel.getTravelerType())) {
            passengerType.setSelected(false);
            passengerType.setText(context.getString(R.string.str_child));
        } else if ("INF".equals(travelModel.getTravelerType())) {
            passengerType.setSelected(false);
            passengerType.setText(R.string.check_passenger_inf);
        } else {
            // Only the adult label is drawn selected; child and infant labels both use the
            // unselected look.
            passengerType.setSelected(true);
            passengerType.setText(context.getString(R.string.flight_status_adult));
        }
        // The birthday and agree icon in this shared layout are hidden on every bind.
        convertView.findViewById(R.id.tv_birthday).setVisibility(View.GONE);
        convertView.findViewById(R.id.iv_select_agree).setVisibility(View.GONE);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_chage_date_conn_select_travel, parent, false);
        }
        TicketCouponListBean coupon = getChild(groupPosition, childPosition);
        // For a position with no coupon the view is returned as it is, without being filled.
        if (coupon == null) {
            return convertView;
        }
        ((TextView) convertView.findViewById(R.id.tv_travel_city)).setText(coupon.getFrom_city_desc() + " - " + coupon.getTo_city_desc());
        ((TextView) convertView.findViewById(R.id.tv_travel_date)).setText(coupon.getDepartureDate() + " " + coupon.getWeek_string());
        ((TextView) convertView.findViewById(R.id.tv_travel_time)).setText(coupon.getDepartureTime() + " - " + coupon.getArrivalTime());
        int couponNumber = TextHelper.parseIntOrZero(coupon.getCouponNumber());
        // The check mark is read from the selection map on each bind, so it stays correct when
        // scrolling recycles views.
        convertView.findViewById(R.id.iv_travel_checked).setSelected(selectedCoupons.indexOfKey(couponNumber) >= 0);
        // Rows other than selectIndex are drawn disabled; toggleSelection applies the same rule to
        // taps.
        convertView.setEnabled(selectIndex < 0 || childPosition == selectIndex);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every row reports itself selectable, disabled ones too; toggleSelection is what refuses
        // them.
        return true;
    }
}
