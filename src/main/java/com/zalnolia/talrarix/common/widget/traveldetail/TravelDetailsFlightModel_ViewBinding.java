/*
 * Assigns the four @BindView fields of a TravelDetailsFlightModel from its view and clears them in
 * unbind. tv_flight_model_more is looked up as a plain View with no type check, while the others
 * are checked against their declared types. No listeners are set here; the more link's listener
 * comes from bindModel, so unbind does not remove it.
 */
package com.zalnolia.talrarix.common.widget.traveldetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.flowlayout.TagFlowLayout;

public class TravelDetailsFlightModel_ViewBinding<T extends TravelDetailsFlightModel> implements Unbinder {
    protected T target;

    public TravelDetailsFlightModel_ViewBinding(T target, View source) {
        this.target = target;

        target.iv_flight_model = Utils.findRequiredViewAsType(source, R.id.iv_flight_model, "field 'iv_flight_model'", ImageView.class);
        target.tv_flight_model_type = Utils.findRequiredViewAsType(source, R.id.tv_flight_model_type, "field 'tv_flight_model_type'", TextView.class);
        target.tag_flow_layout = Utils.findRequiredViewAsType(source, R.id.tag_flow_layout, "field 'tag_flow_layout'", TagFlowLayout.class);
        target.tv_flight_model_more = Utils.findRequiredView(source, R.id.tv_flight_model_more, "field 'tv_flight_model_more'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Reached on a second unbind, since target is null only after a previous call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.iv_flight_model = null;
        target.tv_flight_model_type = null;
        target.tag_flow_layout = null;
        target.tv_flight_model_more = null;

        this.target = null;
    }
}
