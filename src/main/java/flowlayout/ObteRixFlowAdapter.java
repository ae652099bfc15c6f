/*
 * Shows one text label per flight bean in a flow layout, in one of two modes. Mode 0 shows the
 * company ID followed by the flight number; any other value shows origin and destination joined by
 * "-". updateData swaps both the mode and the list, and then calls refresh.
 */
package flowlayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.flowlayout.BaseFlowAdapter;
import com.zalnolia.talrarix.common.widget.flowlayout.FlowLayout;
import com.zalnolia.talrarix.model.ObteRixModel;

import java.util.ArrayList;
import java.util.List;

public class ObteRixFlowAdapter extends BaseFlowAdapter<ObteRixModel.ObteRixBean> {

    private LayoutInflater inflater;
    private Context context;
    /**
     * 0 selects the flight-number label; every other value selects the route label.
     */
    private int mode;

    public ObteRixFlowAdapter(Context context, List<ObteRixModel.ObteRixBean> mVals, int mode) {
        super(mVals);
        this.context = context;
        if (items == null) {
            items = new ArrayList<>();
        }
        this.mode = mode;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View createView(FlowLayout parent, int position, ObteRixModel.ObteRixBean model) {
        TextView tv = (TextView) inflater.inflate(R.layout.flight_dynamics_bar_flow_tv, null);
        if (mode == 0) {
            // Joined with no separator; for example, company "AB" and number "123" give "AB123".
            tv.setText(model.getCompanyId() + model.getFlightNum());
        } else {
            // For example, origin "A" and destination "B" give "A-B"; a null field appears as the
            // text "null" through string concatenation.
            tv.setText(model.getOrgDesc() + "-" + model.getDstDesc());
        }
        return tv;
    }

    public void updateData(int mode, List<ObteRixModel.ObteRixBean> data) {
        // Mode is set before the items and before refresh, so the rebuilt labels use the new mode.
        this.mode = mode;
        // The caller's list is kept by reference; null is replaced with an empty list, as in the
        // constructor.
        this.items = data;
        if (items == null) {
            items = new ArrayList<>();
        }
        refresh();
    }
}
