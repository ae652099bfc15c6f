/*
 * Connects the activity's view fields to the views of its layout and clears them again on unbind.
 * The constructor runs the base binding first and then looks up each id in the given root view.
 * unbind nulls every field, which is what lets handleMessage2's null check notice a screen whose
 * views are gone.
 */
package com.neu.airchina.serviceorder.parking;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.neu.airchina.activity.BaseButterknifeActivity_ViewBinding;
import com.zalnolia.talrarix.R;

public class ParkingServiceOrderActivity_ViewBinding<T extends ParkingServiceOrderActivity> extends BaseButterknifeActivity_ViewBinding<T> {
    /**
     * Butterknife's required-view lookup throws an IllegalStateException quoting the given field
     * description when an id is absent. A layout lacking any of these ids therefore fails here
     * rather than later.
     */
    @UiThread
    public ParkingServiceOrderActivity_ViewBinding(T target, View view) {
        super(target, view);
        target.all_parent = Utils.findRequiredView(view, R.id.fl_all_parking_service_order, "field 'all_parent'");
        target.unfilled_parent = Utils.findRequiredView(view, R.id.fl_unfilled_parking_service_order, "field 'unfilled_parent'");
        target.tv_no_order_tip = Utils.findRequiredViewAsType(view, R.id.tv_no_order_tip, "field 'tv_no_order_tip'", TextView.class);
        target.tv_unfinish_no_order_tip = Utils.findRequiredViewAsType(view, R
                .id.tv_unfinish_no_order_tip, "field 'tv_unfinish_no_order_tip'", TextView.class);
        target.lv_all = Utils.findRequiredViewAsType(view, R.id.lv_all_parking_service_order, "field 'lv_all'", PullToRefreshListView.class);
        target.lv_unfilled = Utils.findRequiredViewAsType(view, R.id.lv_unfilled_parking_service_order, "field 'lv_unfilled'",
                PullToRefreshListView.class);
        target.rg_order_list = Utils.findRequiredViewAsType(view, R.id.rg_order_list, "field 'rg_order_list'", RadioGroup.class);
        target.rb_unfilled_order = Utils.findRequiredViewAsType(view, R.id.rb_unfilled_order, "field 'rb_unfilled_order'", RadioButton.class);
        target.rb_all_order = Utils.findRequiredViewAsType(view, R.id.rb_all_order, "field 'rb_all_order'", RadioButton.class);
    }

    @Override
    public void unbind() {
        // The target is read before super.unbind, and each field set by the constructor is then
        // nulled.
        T target = this.target;

        super.unbind();

        target.all_parent = null;
        target.unfilled_parent = null;
        target.tv_no_order_tip = null;
        target.tv_unfinish_no_order_tip = null;
        target.lv_all = null;
        target.lv_unfilled = null;
        target.rg_order_list = null;
        target.rb_unfilled_order = null;
        target.rb_all_order = null;
    }
}
