/*
 * Connects FlightModelLayout's view fields to the child views found by id under a source view, and
 * later disconnects them. The constructor looks up six ids and assigns each result directly to the
 * target's fields. Type is checked for every field except tv_flight_model_more, which stays a
 * plain View. A required view that is missing makes the lookup throw instead of leaving a null
 * field. unbind nulls every field, so the layout no longer holds its views.
 */
package com.zalnolia.talrarix.travel.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class FlightModelLayout_ViewBinding implements Unbinder {
    private FlightModelLayout target;

    @UiThread
    public FlightModelLayout_ViewBinding(FlightModelLayout target, View source) {
        this.target = target;

        target.iv_flight_model = Utils.findRequiredViewAsType(source, R.id.iv_flight_model, "field 'iv_flight_model'", ImageView.class);
        target.tv_flight_model_type = Utils.findRequiredViewAsType(source, R.id.tv_flight_model_type, "field 'tv_flight_model_type'", TextView.class);
        target.tag_flow_layout = Utils.findRequiredViewAsType(source, R.id.tag_flow_layout, "field 'tag_flow_layout'", RecyclerView.class);
        target.tv_flight_model_more = Utils.findRequiredView(source, R.id.tv_flight_model_more, "field 'tv_flight_model_more'");
        target.tv_flight_model_vr = Utils.findRequiredViewAsType(source, R.id.tv_flight_model_vr, "field 'tv_flight_model_vr'", TextView.class);
        target.ll_flight_model_vr = Utils.findRequiredViewAsType(source, R.id.ll_flight_model_vr, "field 'll_flight_model_vr'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FlightModelLayout target = this.target;
        // The target reference is dropped before the fields are cleared, so a second unbind call
        // throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_flight_model = null;
        target.tv_flight_model_type = null;
        target.tag_flow_layout = null;
        target.tv_flight_model_more = null;
        target.tv_flight_model_vr = null;
        target.ll_flight_model_vr = null;
    }
}
