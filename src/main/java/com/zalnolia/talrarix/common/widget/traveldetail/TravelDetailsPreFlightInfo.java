/*
 * Shows the flight that comes before the current trip: its number, its route with airport names
 * and terminals, a time text and its status, and then makes the view visible. The bound bean is
 * kept so getFlightDetailsQryBean can later turn the same flight into a query bean holding flight
 * number, origin, destination and date. That call relies on an earlier bind having stored the
 * bean.
 */
package com.zalnolia.talrarix.common.widget.traveldetail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AddressManager;
import com.zalnolia.talrarix.common.utils.NullSafeUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.widget.constraintlayout.BaseConstraintLayout;
import com.zalnolia.talrarix.model.ObteRixModel;
import com.zalnolia.talrarix.model.travel.TravelDetailsModel;

public class TravelDetailsPreFlightInfo extends BaseConstraintLayout {

    @BindView(R.id.tv_start_state)
    public TextView tv_start_state;
    @BindView(R.id.tv_start_plan_time)
    public TextView tv_start_plan_time;
    @BindView(R.id.tv_end_plan_time)
    public TextView tv_end_plan_time;
    @BindView(R.id.tv_end_state)
    public TextView tv_end_state;

    /**
     * Set by bindPreFlightInfo before any text is written; it stays null until a non-null bean is
     * bound.
     */
    private TravelDetailsModel.PreFltInfoBean preFlightInfo;

    public TravelDetailsPreFlightInfo(Context context) {
        super(context);
    }

    public TravelDetailsPreFlightInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TravelDetailsPreFlightInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.item_flg_dyn_details_front_flight;
    }

    public void bindPreFlightInfo(TravelDetailsModel.PreFltInfoBean info) {
        // A null bean leaves both the view and the stored bean as they were.
        if (info == null) return;
        try {
            preFlightInfo = info;
            tv_start_state.setText(getContext().getString(R.string.pre_flight) + " " + info.getFlightNo());
            // Departure and arrival codes are passed through safeString, then mapped to airport
            // names through the shared AddressManager instance.
            String FlightDepName = AddressManager.getInstance().getAirportName(NullSafeUtils.safeString(info.getFlightDep()));
            String FlightArrName = AddressManager.getInstance().getAirportName(NullSafeUtils.safeString(info.getFlightArr()));
            // Route text is the departure name plus its formatted terminal, then " - ", then the
            // arrival name plus its formatted terminal.
            tv_start_plan_time.setText(FlightDepName
                    + StringUtils2.formatTerminal(NullSafeUtils.safeString(preFlightInfo.getFlightTerminal())) +
                    " - " +
                    FlightArrName +
                    StringUtils2.formatTerminal(NullSafeUtils.safeString(preFlightInfo.getFlightHTerminal()))
            );
            // The right-hand time slot shows the mistiming text; the status goes through maskTail.
            // Any exception in these steps is dropped and skips setVisibility.
            tv_end_plan_time.setText(NullSafeUtils.safeString(info.getMistiming()));
            tv_end_state.setText(StringUtils2.maskTail(info.getFlightStatus()));
            setVisibility(VISIBLE);
        } catch (Exception ex) {
        }
    }

    public ObteRixModel.ObteRixBean getFlightDetailsQryBean() {
        // Every field except the company id is read from the stored bean, so a bind must have
        // happened first.
        ObteRixModel.ObteRixBean bean = new ObteRixModel.ObteRixBean();
        bean.setCompanyId("");
        bean.setFlightNum(NullSafeUtils.safeString(preFlightInfo.getFlightNo()));
        bean.setOrg(NullSafeUtils.safeString(preFlightInfo.getFlightDep()));
        bean.setDst(NullSafeUtils.safeString(preFlightInfo.getFlightArr()));
        bean.setDate(NullSafeUtils.safeString(preFlightInfo.getFlightDate()));
        return bean;
    }
}
