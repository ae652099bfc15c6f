/*
 * Wires PreFlightInfoLayout's four public text views by looking each one up by id in the source
 * view, in the way ButterKnife does. unbind nulls them again and throws if it is called a second
 * time.
 */
package com.zalnolia.talrarix.travel.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class PreFlightInfoLayout_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the check in unbind relies on this.
     */
    private PreFlightInfoLayout target;

    @UiThread
    public PreFlightInfoLayout_ViewBinding(PreFlightInfoLayout target, View source) {
        this.target = target;

        // Each lookup throws when its id is missing or the view is not a TextView, and the field
        // name goes into the message.
        target.tv_start_state = Utils.findRequiredViewAsType(source, R.id.tv_start_state, "field 'tv_start_state'", TextView.class);
        target.tv_start_plan_time = Utils.findRequiredViewAsType(source, R.id.tv_start_plan_time, "field 'tv_start_plan_time'", TextView.class);
        target.tv_end_plan_time = Utils.findRequiredViewAsType(source, R.id.tv_end_plan_time, "field 'tv_end_plan_time'", TextView.class);
        target.tv_end_state = Utils.findRequiredViewAsType(source, R.id.tv_end_state, "field 'tv_end_state'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PreFlightInfoLayout target = this.target;
        // A second call fails here because target was set to null during the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_start_state = null;
        target.tv_start_plan_time = null;
        target.tv_end_plan_time = null;
        target.tv_end_state = null;
    }
}
