/*
 * Adapts a trip's evaluation items for a FlowLayout: BaseFlowAdapter holds the list and asks
 * createView for each position, which inflates one tag view from a shared layout.
 */
package evaluate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.flowlayout.BaseFlowAdapter;
import com.zalnolia.talrarix.common.widget.flowlayout.FlowLayout;
import com.zalnolia.talrarix.model.travel.TravelDetailsModel;

import java.util.List;

/**
 * Evaluation tags of a trip: one selectable tag per item, showing its INFO text.
 */
public class EvaluateTagAdapter extends BaseFlowAdapter<TravelDetailsModel.EvaluateBean.EvaluateInfoBean> {

    /**
     * Built once from the constructor's context and reused for every tag.
     */
    private final LayoutInflater inflater;

    public EvaluateTagAdapter(Context context, List<TravelDetailsModel.EvaluateBean.EvaluateInfoBean> items) {
        super(items);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View createView(FlowLayout parent, int position, TravelDetailsModel.EvaluateBean.EvaluateInfoBean item) {
        // With attachToRoot false the inflated TextView itself is returned and parent supplies
        // only layout params; the layout's root must be a TextView for the cast to hold.
        TextView tv = (TextView) inflater.inflate(R.layout.flight_dynamics_bar_flow_tv, parent, false);
        tv.setText(item.getINFO());
        return tv;
    }
}
