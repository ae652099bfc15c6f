/*
 * Assigns VeldeLixCabinHolder's thirteen view fields from a segment row and sets them back to null
 * on unbind. ButterKnife.bind at the start of the holder's constructor runs this, so every view
 * access in that constructor depends on these lookups having succeeded.
 */
package com.zalnolia.talrarix.travelservice.air_train.viewholder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class VeldeLixCabinHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; the null check in unbind depends on this.
     */
    private VeldeLixCabinHolder target;

    @UiThread
    public VeldeLixCabinHolder_ViewBinding(VeldeLixCabinHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when an id is missing or the view has
        // another type. Every layout used with VeldeLixCabinHolder must therefore contain all
        // thirteen ids with matching view classes.
        target.tv_trans_time = Utils.findRequiredViewAsType(source, R.id.tv_trans_time, "field 'tv_trans_time'", TextView.class);
        target.tv_depart_date = Utils.findRequiredViewAsType(source, R.id.tv_depart_date, "field 'tv_depart_date'", TextView.class);
        target.tv_departdate_desc = Utils.findRequiredViewAsType(source, R.id.tv_departdate_desc, "field 'tv_departdate_desc'", TextView.class);
        target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
        target.tv_start_city = Utils.findRequiredViewAsType(source, R.id.tv_start_city, "field 'tv_start_city'", TextView.class);
        target.tv_flight_info = Utils.findRequiredViewAsType(source, R.id.tv_flight_info, "field 'tv_flight_info'", TextView.class);
        target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
        target.tv_end_city = Utils.findRequiredViewAsType(source, R.id.tv_end_city, "field 'tv_end_city'", TextView.class);
        target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
        target.tv_trans_stop = Utils.findRequiredViewAsType(source, R.id.tv_trans_stop, "field 'tv_trans_stop'", TextView.class);
        // Bound with RelativeLayout.class, so a layout that gives this id to another view type
        // fails here.
        target.rl_trans_stop = Utils.findRequiredViewAsType(source, R.id.rl_trans_stop, "field 'rl_trans_stop'", RelativeLayout.class);
        target.tv_direct_desc = Utils.findRequiredViewAsType(source, R.id.tv_direct_desc, "field 'tv_direct_desc'", TextView.class);
        // The holder later sets the flight or train label, icon and background on this view.
        target.tv_veldelix_type = Utils.findRequiredViewAsType(source, R.id.tv_veldelix_type, "field 'tv_veldelix_type'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VeldeLixCabinHolder owner = this.target;
        // A second call throws here, because the first call cleared target.
        if (owner == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // After these assignments the holder's fields are null. showDepartDateDesc writes
        // tv_departdate_desc, so it must not be called once the bindings are cleared.
        owner.tv_trans_time = null;
        owner.tv_depart_date = null;
        owner.tv_departdate_desc = null;
        owner.tv_start_time = null;
        owner.tv_start_city = null;
        owner.tv_flight_info = null;
        owner.tv_end_time = null;
        owner.tv_end_city = null;
        owner.tv_distance = null;
        owner.tv_trans_stop = null;
        owner.rl_trans_stop = null;
        owner.tv_direct_desc = null;
        owner.tv_veldelix_type = null;
    }
}
