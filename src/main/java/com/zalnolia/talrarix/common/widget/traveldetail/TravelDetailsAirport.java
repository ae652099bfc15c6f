/*
 * Fills a trip-detail widget with a connecting flight leg. Airport names and terminals come from
 * the query and the model, and the next flight's number, times and route come from the model's
 * trip info. The view fields are assigned by the matching _ViewBinding class. bindTripDetails only
 * writes anything when trip info is present, and it swallows any exception thrown along the way.
 */
package com.zalnolia.talrarix.common.widget.traveldetail;

import android.content.Context;
import android.support.constraint.Group;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AddressManager;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.widget.constraintlayout.BaseConstraintLayout;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.model.travel.TravelDetailsModel;
import com.zalnolia.talrarix.model.travel.TravelDetailsQryModel;
import com.zalnolia.talrarix.model.travel.TripInfoBean;

public class TravelDetailsAirport extends BaseConstraintLayout {
    @BindView(R.id.tv_start_city) public TextView tv_start_city;
    @BindView(R.id.tv_start_termail) public AirTextView tv_start_termail;
    @BindView(R.id.tv_end_termail) public AirTextView tv_end_termail;
    /**
     * Package-private rather than public, which still lets the binding class in this package
     * assign it.
     */
    @BindView(R.id.tv_guitai) TextView tv_guitai;
    @BindView(R.id.tv_qiaolang) public AirTextView tv_qiaolang;
    @BindView(R.id.tv_boading_gate_num) public TextView tv_boading_gate_num;
    @BindView(R.id.tv_arrive_baiduche) public AirTextView tv_arrive_baiduche;
    @BindView(R.id.tv_end_city) public TextView tv_end_city;
    @BindView(R.id.tv_package) public TextView tv_package;
    @BindView(R.id.tv_tianqi_content) public TextView tv_tianqi_content;
    @BindView(R.id.tv_arrice_tianqi_content) public TextView tv_arrice_tianqi_content;
    @BindView(R.id.tv_gate) public AirTextView tv_gate;
    @BindView(R.id.tv_arrive_gate_num) public TextView tv_arrive_gate_num;
    @BindView(R.id.tv_tianqi) public TextView tv_tianqi;
    @BindView(R.id.tv_arrive_tianqi) public TextView tv_arrive_tianqi;
    @BindView(R.id.iv_tianqi) public TextView iv_tianqi;
    @BindView(R.id.iv_arrive_tianqi) public TextView iv_arrive_tianqi;
    @BindView(R.id.tv_travel_details_pre_ter) AirTextView tv_travel_details_pre_ter;
    @BindView(R.id.tv_next_trips_flight_num) AirTextView tv_next_trips_flight_num;

    @BindView(R.id.cl_travel_details_zhongzhuan)
    View cl_travel_details_zhongzhuan;
    /**
     * Both groups are hidden by bindTripDetails before the route text is filled in.
     */
    @BindView(R.id.group_arr)
    public Group group_arr;
    @BindView(R.id.group_dep)
    public Group group_dep;

    public TravelDetailsAirport(Context context) {
        super(context);
    }

    public TravelDetailsAirport(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TravelDetailsAirport(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Supplies the base class hook with this widget's layout resource id.
     */
    @Override
    protected int getLayoutID() {
        return R.layout.travel_details_airport;
    }

    /**
     * With no trip info, nothing changes, including visibility. Any exception, such as from a null
     * model, query or detail info, is caught and dropped. The views set before the failure keep
     * their new text and the widget is not made visible.
     */
    public void bindTripDetails(TravelDetailsQryModel qryAction, TravelDetailsModel model) {
        try{
            if (model.getTripDetailInfo().getTripInfo() != null) {
                group_arr.setVisibility(View.GONE);
                group_dep.setVisibility(View.GONE);
                // The airport name is looked up from the query's departure name, with the
                // formatted departure terminal appended.
                tv_start_termail.setText(AddressManager.getInstance().getAirportName(qryAction.departName) + StringUtils2.formatTerminal(model.getTripDetailInfo().getDepTerminal()));
                tv_end_termail.setText(AddressManager.getInstance().getAirportName(qryAction.arrivalName) + StringUtils2.formatTerminal(model.getTripDetailInfo().getArrTerminal()));

                // 显示中转的航班信息
                TripInfoBean info = model.getTripDetailInfo().getTripInfo();
                // Airline code and flight number are joined with no separator, e.g. "AB" and "123"
                // give "AB123".
                String fly_next = StringUtils2.safeString(info.getAIRLINECODE()) + StringUtils2.safeString(info.getFLIGHTNUMBER());
                // The text is the flight number, two spaces, the departure time, a hyphen and the
                // arrival time, e.g. "AB123  08:00-10:30".
                tv_next_trips_flight_num.setText(fly_next + "  " + info.getDEPARTURETIME() + "-" + info.getAIRPORTTIME());
                // Route text is the departure airport and terminal, a hyphen, then the arrival
                // airport and terminal, with both codes resolved through AddressManager.
                tv_travel_details_pre_ter.setText(AddressManager.getInstance().getAirportName(StringUtils2.safeString(info.getDEPARTURECODE())) + StringUtils2.formatTerminal(info.getDEPARTURETERMINAL())
                        + "-" + AddressManager.getInstance().getAirportName(StringUtils2.safeString(info.getAIRPORTCODE())) + StringUtils2.formatTerminal(info.getARRIVALTERMINAL()));
                // Made visible only after every field is set, so an exception above leaves
                // visibility as it was.
                setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
        }
    }
}
